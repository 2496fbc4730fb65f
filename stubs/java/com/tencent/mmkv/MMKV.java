package com.tencent.mmkv;

/** Stand-in for Tencent MMKV (not served by a registry here); only the type is named. */
public class MMKV {
}
