/*
 * Wallpaper item model that is parcelled field by field. Strings are written directly. Each
 * nullable nested object is preceded by an int flag, 0 for null and 1 for present, followed by
 * that object's own parcel data. Creator reads the fields back in exactly this order, so any
 * change to writeToParcel must be mirrored there.
 */
package com.bralerix.data.model.wallpaper.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.wallpaper.Author
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.data.model.wallpaper.WallpaperContent

@Keep
data class ApiWallpaper(
    val key: String?,
    val title: String?,
    val content: WallpaperContent?,
    val thumbUrl: String?,
    val author: Author?,
    val lock: Lock?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        // The flag tells the reader whether nested data follows, since the reader could not
        // otherwise tell null from content.
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
        dest.writeString(thumbUrl)
        if (author == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            author.writeToParcel(dest, flags)
        }
        if (lock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lock.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ApiWallpaper> {
        override fun createFromParcel(parcel: Parcel): ApiWallpaper {
            return ApiWallpaper(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else WallpaperContent.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Lock.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ApiWallpaper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiWallpaper> = Creator()
    }
}
