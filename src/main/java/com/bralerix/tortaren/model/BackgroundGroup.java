/*
 * Bundles a group name with its backgrounds so the list can cross Android parcels. Each Background
 * is written by its own writeToParcel and rebuilt through Background.CREATOR.
 */
package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A named group of backgrounds, as the maker's background list sends it. */
public class BackgroundGroup implements Parcelable {
    public String name;
    public List<Background> resources;

    public BackgroundGroup(String name, List<Background> resources) {
        this.name = name;
        this.resources = resources;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name goes first and the list after it; createFromParcel reads them in this same
        // order.
        dest.writeString(name);
        dest.writeTypedList(resources);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BackgroundGroup> CREATOR = new Creator<BackgroundGroup>() {
        @Override
        public BackgroundGroup createFromParcel(Parcel in) {
            String name = in.readString();
            // The group read back holds a fresh ArrayList, whatever list type was written.
            ArrayList<Background> resources = new ArrayList<>();
            in.readTypedList(resources, Background.CREATOR);
            return new BackgroundGroup(name, resources);
        }

        @Override
        public BackgroundGroup[] newArray(int size) {
            return new BackgroundGroup[size];
        }
    };
}
