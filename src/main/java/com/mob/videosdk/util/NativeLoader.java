/*
 * Loads a named native library at class load and exposes one native method.
 */
package com.mob.videosdk.util;

import android.content.res.AssetManager;

import app.util.StringCodec;

public class NativeLoader {

    static {
        System.loadLibrary(StringCodec.decode("<(5:9/"));
    }

    public static native String d(String str, AssetManager assetManager);
}
