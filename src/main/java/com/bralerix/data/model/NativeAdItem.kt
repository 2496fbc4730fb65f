/*
 * Wraps one banner ad so it can sit in an Item list.
 */
package com.bralerix.data.model

import ad.BannerAd

data class NativeAdItem(val ad: BannerAd) : Item
