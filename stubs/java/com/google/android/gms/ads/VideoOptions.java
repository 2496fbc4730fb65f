package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): video options of native ads. */
public final class VideoOptions {
    public static final class Builder {
        /**
         * Ignored in this stub.
         */
        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
