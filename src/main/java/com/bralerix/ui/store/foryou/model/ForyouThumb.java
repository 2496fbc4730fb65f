/*
 * Holds one theme cell of the for-you grid as six strings. They are set once in the constructor
 * and never changed, and the getters return them as given, nulls included.
 */
package com.bralerix.ui.store.foryou.model;

/**
 * A theme cell of the for-you grid: thumbnail, download status ("GET"), package, download URL, key and name.
 */
public class ForyouThumb {
    private final String thumbnail;
    private final String status;
    private final String packageName;
    private final String downloadUrl;
    private final String key;
    private final String name;

    /**
     * All six parameters are Strings, so callers must keep this order; the compiler cannot catch a
     * swapped pair.
     */
    public ForyouThumb(String thumbnail, String status, String packageName, String downloadUrl, String key, String name) {
        this.thumbnail = thumbnail;
        this.status = status;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
        this.key = key;
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getStatus() {
        return status;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
