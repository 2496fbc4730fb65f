package com.kika.kikaguide.moduleBussiness.font;

/**
 * The cool-font module service ("kika_font").
 */
public interface FontService {
    /** The folder names (under the app's files) the service keeps its fonts in. */
    void setFileNames(String[] fileNames);

    /**
     * Returns the folder names last given to setFileNames.
     */
    String[] getFileNames();
}
