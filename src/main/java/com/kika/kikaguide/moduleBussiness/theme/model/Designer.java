/*
 * A theme designer that can be passed between components as a Parcelable. The parcel constructor
 * reads the fields back in the same order writeToParcel writes them, with the tags list last.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * A theme designer (extra "key_designer"): key, name, avatar icon, description and the tags of
 * their themes.
 */
@Keep
public class Designer implements Parcelable {
    public String key;
    public String name;
    public String icon;
    public String description;
    /**
     * This starts as an empty list rather than null because the parcel constructor fills this same
     * list through readStringList instead of assigning a new one.
     */
    public ArrayList<String> tags = new ArrayList<>();

    public Designer() {
    }

    protected Designer(Parcel in) {
        key = in.readString();
        name = in.readString();
        icon = in.readString();
        description = in.readString();
        // This must stay the last read, matching writeStringList as the last write.
        in.readStringList(tags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(description);
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel in) {
            return new Designer(in);
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };
}
