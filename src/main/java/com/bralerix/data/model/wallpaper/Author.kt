/*
 * Holds an author name and makes it Parcelable by hand: writeToParcel writes the one string, and
 * Creator reads it back in that same order.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Author(val name: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Author> {
        /**
         * The !! makes rebuilding throw if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): Author = Author(parcel.readString()!!)
        override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = Creator()
    }
}
