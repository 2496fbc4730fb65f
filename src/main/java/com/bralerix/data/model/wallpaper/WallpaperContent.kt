/*
 * Holds one image URL string and parcels it by writing that string, which Creator reads back in
 * the same order to rebuild the content.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WallpaperContent(val imageUrl: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<WallpaperContent> {
        /**
         * The !! throws if the parcel holds a null string, so a rebuilt imageUrl is never null.
         */
        override fun createFromParcel(parcel: Parcel): WallpaperContent = WallpaperContent(parcel.readString()!!)
        override fun newArray(size: Int): Array<WallpaperContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperContent> = Creator()
    }
}
