package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): the value of a paid ad event, handed on unread. */
public final class AdValue {
}
