package com.applovin.mediation.nativeAds;

/** Stand-in for the AppLovin MAX SDK (not served): the layout and view ids of a native ad. */
public final class MaxNativeAdViewBinder {
    public final int layoutId;
    public final int titleTextViewId;

    MaxNativeAdViewBinder(int layoutId, int titleTextViewId) {
        this.layoutId = layoutId;
        this.titleTextViewId = titleTextViewId;
    }

    public static final class Builder {
        private final int layoutId;
        private int titleId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder setTitleTextViewId(int id) {
            titleId = id;
            return this;
        }

        /**
         * This setter and the ones below ignore their id, unlike the MAX SDK's binder, which keeps
         * each id to bind that part.
         */
        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutId, titleId);
        }
    }
}
