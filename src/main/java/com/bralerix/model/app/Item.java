/*
 * Carries a theme's key, name and package between screens as a Parcelable.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The theme handed to the detail screen (extra "key_item").
 */
public class Item implements Parcelable {
    public String key;
    public String name;
    public String pkgName;

    public Item(String key, String name, String pkgName) {
        this.key = key;
        this.name = name;
        this.pkgName = pkgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written in the order createFromParcel reads them back, and changing one
        // side without the other mixes up the fields. Null fields survive, since writeString
        // accepts null.
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(pkgName);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
