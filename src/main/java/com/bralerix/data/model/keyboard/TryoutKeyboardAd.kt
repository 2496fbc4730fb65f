package com.bralerix.data.model.keyboard

import ad.BannerAd
import com.bralerix.data.model.Multiple

/**
 * model for ad item in try out keyboard list
 */
data class TryoutKeyboardAd(val ad: BannerAd?) : Multiple {
    /**
     * Ad rows always report view type 1, so title view types must differ.
     */
    override val viewType: Int
        get() = 1
}
