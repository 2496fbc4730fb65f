package adsession;

/** Stand-in for an Open Measurement ad session configuration (the SDK can't be had here). */
public class SessionConfig {
    public Owner impressionOwner;
}
