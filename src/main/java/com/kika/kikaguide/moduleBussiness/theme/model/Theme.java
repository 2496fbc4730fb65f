package com.kika.kikaguide.moduleBussiness.theme.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A theme as the theme service's detail and list replies give it.
 */
@Keep
public class Theme implements Serializable {
    public String key;
    public String name;
    public String pkg_name;
    public String icon;
    /** Icon made for push messages; the detail screen prefers it to icon when set. */
    public String pushIcon;
    public String preview;
    public String previewCompress;
    public String download_url;
    public String android_raw_zip_url;
    /**
     * A boxed Long, so it stays null when the reply carries no size.
     */
    public Long noadZipSize;
    public boolean vip;
    public Author author;

    public boolean isVIP() {
        return vip;
    }

    /** The theme's designer. */
    @Keep
    public static class Author implements Serializable {
        public String icon;
        public String name;
    }
}
