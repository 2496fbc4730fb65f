package com.bralerix.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A theme as the theme service lists it.
 */
@Keep
data class Theme(
    val key: String? = null,
    val name: String? = null,
    @SerializedName("pkg_name") val packageName: String? = null,
    @SerializedName("thumb_url") val thumbUrl: String? = null,
) {
    /** The detail screen's item for this theme. */
    fun getItem(): com.bralerix.model.app.Item = com.bralerix.model.app.Item(key, name, packageName)

    companion object {
        @JvmField
        val EMPTY = Theme()
    }
}
