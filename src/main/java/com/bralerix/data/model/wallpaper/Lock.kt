/*
 * Holds an integer lock type and parcels it as a single int, which Creator reads back to rebuild
 * the Lock.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Lock(val type: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
    }

    class Creator : Parcelable.Creator<Lock> {
        override fun createFromParcel(parcel: Parcel): Lock = Lock(parcel.readInt())
        override fun newArray(size: Int): Array<Lock?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * LOCK_NONE is 0 and LOCK_VIDEO is 1, but the constructor takes any int unchecked.
         */
        const val LOCK_NONE = 0
        const val LOCK_VIDEO = 1
        @JvmField
        val CREATOR: Parcelable.Creator<Lock> = Creator()
    }
}
