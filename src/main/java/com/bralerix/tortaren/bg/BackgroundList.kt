/*
 * Parcelable wrapper for a list of background groups. The list size is written first, then each
 * group through writeParcelable, and ListCreator reads the count and then that many groups.
 */
package com.bralerix.tortaren.bg

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.tortaren.model.BackgroundGroup

@Keep
data class BackgroundList(val backgroundList: List<BackgroundGroup>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(backgroundList.size)
        backgroundList.forEach { backgroundGroup ->
            dest.writeParcelable(backgroundGroup, flags)
        }
    }

    class ListCreator : Parcelable.Creator<BackgroundList> {
        override fun createFromParcel(parcel: Parcel): BackgroundList {
            val size = parcel.readInt()
            // The list is presized with the read count; a count of 3 reads exactly three
            // parcelables.
            val backgroundList = ArrayList<BackgroundGroup?>(size)
            for (i in 0 until size) {
                backgroundList.add(
                    parcel.readParcelable(
                        BackgroundList::class.java.classLoader
                    )
                )
            }
            // readParcelable returns a nullable value, hence the nullable list and the unchecked
            // cast back to List<BackgroundGroup>.
            @Suppress("UNCHECKED_CAST")
            return BackgroundList(backgroundList as List<BackgroundGroup>)
        }

        override fun newArray(size: Int): Array<BackgroundList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundList> = ListCreator()
    }
}
