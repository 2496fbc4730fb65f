package com.bralerix.zallerio.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One cool font: its id, the preview word drawn in it, and its letters in QWERTY key order
 * (see ZalleRioManager). Passed to the font screen as "key_resource" and stored with Gson.
 */
public class ZalleRioResouce implements Serializable {
    public String mID;
    public String mPreview;
    public boolean mSupportLowCase;
    public boolean mSupportUpperCase;
    public boolean mVip;
    /**
     * Not in equals or hashCode, so toggling it leaves a font equal to its stored copy.
     */
    public boolean mAdded;
    public String[] mLowCaseArray;
    public String[] mUpperCaseArray;

    /**
     * The letter arrays are not set here; they stay null until the setters run.
     */
    public ZalleRioResouce(String id, String preview, boolean supportLowCase, boolean supportUpperCase, boolean vip) {
        mID = id;
        mPreview = preview;
        mSupportLowCase = supportLowCase;
        mSupportUpperCase = supportUpperCase;
        mVip = vip;
    }

    public String getID() {
        return mID;
    }

    public String getPreview() {
        return mPreview;
    }

    public boolean isSupportLowCase() {
        return mSupportLowCase;
    }

    public boolean isSupportUpperCase() {
        return mSupportUpperCase;
    }

    public boolean isVip() {
        return mVip;
    }

    public boolean isAdded() {
        return mAdded;
    }

    public void setAdded(boolean added) {
        mAdded = added;
    }

    public String[] getLowCaseArray() {
        return mLowCaseArray;
    }

    public String[] getUpperCaseArray() {
        return mUpperCaseArray;
    }

    /**
     * Returns this, so both arrays can be set in one chained call.
     */
    public ZalleRioResouce setLowCaseArray(String[] array) {
        mLowCaseArray = array;
        return this;
    }

    public ZalleRioResouce setUpperCaseArray(String[] array) {
        mUpperCaseArray = array;
        return this;
    }

    /** Two fonts are the same when id and letters match; the added flag does not count. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZalleRioResouce)) {
            return false;
        }
        ZalleRioResouce other = (ZalleRioResouce) o;
        // The preview is compared as well. A null id or preview turns into the text "null", so
        // null and "null" compare equal.
        return String.valueOf(mID).equals(String.valueOf(other.mID))
                && String.valueOf(mPreview).equals(String.valueOf(other.mPreview))
                && Arrays.equals(mLowCaseArray, other.mLowCaseArray)
                && Arrays.equals(mUpperCaseArray, other.mUpperCaseArray);
    }

    @Override
    public int hashCode() {
        // Only the id and preview are hashed. Both are also compared in equals, so equal fonts
        // share a hash.
        return String.valueOf(mID).hashCode() * 31 + String.valueOf(mPreview).hashCode();
    }
}
