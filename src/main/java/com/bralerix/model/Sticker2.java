/*
 * Plain data holders for sticker groups and sticker uploads, filled field by field, with no logic
 * of their own.
 */
package com.bralerix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sticker models: a sticker group, and the answers of the sticker upload.
 */
public final class Sticker2 {

    /**
     * Serializable, so a whole group and its sticker list can go into an Intent extra or Bundle.
     */
    public static class StickerGroup implements Serializable {
        public String key;
        public String name;
        public String author;
        public String authorIcon;
        public List<String> stickers;
    }

    public static class UploadStickers {
        public List<UploadStickerInfo> uploadStickerInfos;
    }

    public static class UploadStickerInfo {
        public String url;
        public int size;
        public int height;
        public int width;
        public String md5;
    }

    public static class UploadStickersConfig {
    }
}
