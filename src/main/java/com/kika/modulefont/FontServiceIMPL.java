package com.kika.modulefont;

import com.kika.kikaguide.moduleBussiness.font.FontService;

/**
 * The font service registered as "kika_font": it keeps the folder names it is given.
 */
public final class FontServiceIMPL implements FontService {
    /**
     * The default until setFileNames runs. The setter stores the array as given, so later changes
     * to it show here.
     */
    private String[] fileNames = {"font_cache"};

    @Override
    public void setFileNames(String[] fileNames) {
        this.fileNames = fileNames;
    }

    @Override
    public String[] getFileNames() {
        return fileNames;
    }
}
