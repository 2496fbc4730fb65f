package audio;

/** Stand-in for the Open Measurement audio factory (the SDK can't be had here). */
public class AudioFactory {
}
