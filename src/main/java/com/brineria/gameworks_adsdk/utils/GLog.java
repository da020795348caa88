/*
 * Logging under one fixed tag: debug lines print only after enableDebugOutput, error lines always
 * print.
 */
package com.brineria.gameworks_adsdk.utils;

import android.util.Log;

public class GLog {
    private static final String TAG = "GWADSDK";
    private static boolean sDebugOutput = false;

    public static void enableDebugOutput() {
        // Once on, it stays on; nothing here turns it off.
        sDebugOutput = true;
    }

    /**
     * Prints only once debug output is enabled.
     */
    public static void Log(String msg) {
        if (sDebugOutput)
            Log.d(TAG, msg);
    }

    public static void LogError(String msg) {
        Log.e(TAG, msg);
    }
}
