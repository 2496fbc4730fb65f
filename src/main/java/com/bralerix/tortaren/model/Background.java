/*
 * Carries one picker cell across Android parcels. writeToParcel writes background, thumbnail, id,
 * drawable and type in that order, and the Parcel constructor reads them back in the same order.
 */
package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the background picker: a remote or asset image (background, thumbnail), or a
 * built-in entry (gallery / camera) shown with its drawable.
 */
public class Background implements Parcelable {
    public String background;
    public String thumbnail;
    public int id;
    public int drawable;
    public int type;

    /**
     * For built-in entries and typed cells; id stays 0.
     */
    public Background(String background, String thumbnail, int drawable, int type) {
        this.background = background;
        this.thumbnail = thumbnail;
        this.drawable = drawable;
        this.type = type;
    }

    /**
     * For server images; drawable and type stay 0.
     */
    public Background(String background, String thumbnail, int id) {
        this.background = background;
        this.thumbnail = thumbnail;
        this.id = id;
    }

    protected Background(Parcel in) {
        // Java evaluates the three reads left to right, so they take background, thumbnail and id
        // as written; reordering them here or in writeToParcel would swap fields.
        this(in.readString(), in.readString(), in.readInt());
        drawable = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(background);
        dest.writeString(thumbnail);
        dest.writeInt(id);
        dest.writeInt(drawable);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Background> CREATOR = new Creator<Background>() {
        @Override
        public Background createFromParcel(Parcel in) {
            return new Background(in);
        }

        @Override
        public Background[] newArray(int size) {
            return new Background[size];
        }
    };
}
