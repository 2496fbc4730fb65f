package adsession;

/** Stand-in for the Open Measurement event owner (the SDK can't be had here). */
public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
