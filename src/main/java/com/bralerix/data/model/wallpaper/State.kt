/*
 * Holds an unlockedType int and parcels it as a single int, which Creator reads back to rebuild
 * the State.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * unlockedType is a var, so writeToParcel writes whatever value it holds at that moment.
 */
@Keep
data class State(var unlockedType: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(unlockedType)
    }

    class Creator : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State = State(parcel.readInt())
        override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State> = Creator()
    }
}
