package com.yqritc.scalablevideoview;

/** Stand-in for the android-scalablevideoview library's scale modes (the library is not served); only FIT_XY is used. */
public enum ScalableType {
    /**
     * The library has more modes, such as CENTER_CROP; this has two.
     */
    NONE,
    FIT_XY
}
