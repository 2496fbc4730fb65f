package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served): the value of one paid ad event. */
public class AdValue {
}
