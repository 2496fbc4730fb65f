package converters;

/** Stand-in for the Open Measurement volume converter (the SDK can't be had here). */
public class VolumeConverter {
}
