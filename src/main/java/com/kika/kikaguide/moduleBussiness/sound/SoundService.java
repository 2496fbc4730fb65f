package com.kika.kikaguide.moduleBussiness.sound;

/**
 * The keyboard-sound module service ("kika_sound").
 */
public interface SoundService {
    /** The folder names (under the app's files) the service keeps its sounds in. */
    void setFileNames(String[] fileNames);

    /**
     * Returns the folder names last given to setFileNames.
     */
    String[] getFileNames();
}
