/*
 * A keyboard sound that can be passed between Android components as a Parcelable. The parcel
 * constructor reads the eight fields back in exactly the order writeToParcel writes them.
 */
package com.kika.kikaguide.moduleBussiness.sound.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One keyboard sound. type: 2 and 5 are downloaded (5 with a preview), 3 comes from another
 * installed package, 4 is the current theme's sound, others are built in.
 */
public class Sound implements Parcelable {
    public String name;
    public String pkgName;
    public int type;
    public String icon;
    public String preview;
    public String download_url;
    public boolean isDownloading;
    public int vip_status;

    public Sound() {
    }

    /**
     * The reads must keep the same order and types as writeToParcel. Moving or dropping one shifts
     * every later field.
     */
    protected Sound(Parcel in) {
        name = in.readString();
        pkgName = in.readString();
        type = in.readInt();
        icon = in.readString();
        preview = in.readString();
        download_url = in.readString();
        // Any non-zero int reads back as true, which matches the 1 or 0 written below.
        isDownloading = in.readInt() != 0;
        vip_status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pkgName);
        dest.writeInt(type);
        dest.writeString(icon);
        dest.writeString(preview);
        dest.writeString(download_url);
        dest.writeInt(isDownloading ? 1 : 0);
        dest.writeInt(vip_status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild a Sound, and to make typed arrays when a whole array of them
     * is passed.
     */
    public static final Creator<Sound> CREATOR = new Creator<Sound>() {
        @Override
        public Sound createFromParcel(Parcel in) {
            return new Sound(in);
        }

        @Override
        public Sound[] newArray(int size) {
            return new Sound[size];
        }
    };
}
