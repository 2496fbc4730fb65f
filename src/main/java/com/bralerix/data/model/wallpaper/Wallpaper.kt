package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A wallpaper of the feed, the detail list and the local history (history.json); the state holds its unlock.
 */
@Keep
data class Wallpaper(
    val key: String?,
    val title: String,
    val content: WallpaperContent,
    val thumbUrl: String,
    val author: Author,
    val lock: Lock,
    val state: State = State(Lock.LOCK_NONE)
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes fields in the same order that Creator.createFromParcel reads them. Nested parts write
     * themselves inline with no type tag, so both orders must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        content.writeToParcel(dest, flags)
        dest.writeString(thumbUrl)
        author.writeToParcel(dest, flags)
        lock.writeToParcel(dest, flags)
        state.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<Wallpaper> {
        /**
         * Reads in writeToParcel's order. The title and thumbUrl come from non-null properties, so
         * the !! holds for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): Wallpaper = Wallpaper(
            parcel.readString(),
            parcel.readString()!!,
            WallpaperContent.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            Author.CREATOR.createFromParcel(parcel),
            Lock.CREATOR.createFromParcel(parcel),
            State.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallpaper> = Creator()
    }
}

/** Locked while it asks for a video and no unlock has been recorded. */
fun Wallpaper.isLocked(): Boolean = lock.type != Lock.LOCK_NONE && state.unlockedType == Lock.LOCK_NONE
