package adsession;

/** Stand-in for an Open Measurement ad session's state (the SDK can't be had here). */
public class AdSessionState {
    public boolean started;
    public boolean finished;
    public SessionConfig config;
}
