package adsdk;

/** Stand-in for the Open Measurement SDK's activation state (the SDK can't be had here). */
public class SdkState {
    public boolean activated;
}
