package com.bralerix.ui.store.singlecategory.model;

/**
 * A theme cell of a category grid (hot, daily): cover image, download status ("GET"), package, download URL, key,
 * name, and whether it is the left one of its row.
 */
public class SingleCategoryThemeThumb {
    private final String cover;
    private final String status;
    private final String packageName;
    private final String downloadUrl;
    private final String key;
    private final String name;
    private final boolean left;

    /**
     * Immutable: values are stored as given, nulls included, and left is fixed when the cell is
     * built.
     */
    public SingleCategoryThemeThumb(String cover, String status, String packageName, String downloadUrl, String key, String name, boolean left) {
        this.cover = cover;
        this.status = status;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
        this.key = key;
        this.name = name;
        this.left = left;
    }

    public String getCover() {
        return cover;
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

    public boolean isLeft() {
        return left;
    }
}
