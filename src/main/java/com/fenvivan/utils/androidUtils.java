package com.fenvivan.utils;

import android.util.Log;

/**
 * Android helpers shared by the ad classes.
 */
public class androidUtils {
    private static final String TAG = "misdk";

    /**
     * Debug level under the tag "misdk"; filter logcat by that tag.
     */
    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
