package com.bralerix.tortaren.model;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A key-press effect; type 0 is "no effect". Its frames are read from the unpacked folder. */
public class ButtonEffectItem {
    private int id;
    private int type;
    public String previewIcon;
    public String zip;
    /**
     * Being transient, this is left out of serialization; it is filled from disk by
     * setEffectPathListByFile.
     */
    public transient List<String> effectPathList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPreviewIcon() {
        return previewIcon;
    }

    /** The effect's frames are the image files of the folder, in name order. */
    public void setEffectPathListByFile(File dir) {
        // Clearing first means a second call replaces the frames rather than appending.
        effectPathList.clear();
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a readable directory, and the list then stays
        // empty.
        if (files == null) {
            return;
        }
        // Sorting is by path, character by character, so "10.png" comes before "2.png".
        Arrays.sort(files);
        for (File file : files) {
            // Subfolders are skipped.
            if (file.isFile()) {
                effectPathList.add(file.getAbsolutePath());
            }
        }
    }
}
