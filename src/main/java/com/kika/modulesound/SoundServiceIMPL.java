package com.kika.modulesound;

import com.kika.kikaguide.moduleBussiness.sound.SoundService;

/**
 * The sound service registered as "kika_sound"; ig.SoundManager saves downloads in its folder.
 */
public final class SoundServiceIMPL implements SoundService {
    /**
     * The default until setFileNames runs. The setter stores the array as given, so later changes
     * to it show here.
     */
    private String[] fileNames = {"sound_cache"};

    @Override
    public void setFileNames(String[] fileNames) {
        this.fileNames = fileNames;
    }

    @Override
    public String[] getFileNames() {
        return fileNames;
    }
}
