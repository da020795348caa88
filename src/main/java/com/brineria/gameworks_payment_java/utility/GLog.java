/*
 * Wrapper over android.util.Log; one-argument forms use the GameworksPayment tag, two-argument
 * forms the caller's tag, and both levels always print.
 */
package com.brineria.gameworks_payment_java.utility;

import android.util.Log;

public class GLog {
    private static final String TAG = "GameworksPayment";

    public static void Log(String msg) {
        Log(TAG, msg);
    }

    public static void Log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void LogError(String msg) {
        LogError(TAG, msg);
    }

    public static void LogError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
