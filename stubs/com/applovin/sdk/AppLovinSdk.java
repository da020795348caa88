package com.applovin.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK, an ad service not served here: it initialises on the main looper
 * with no network. It holds the stand-in's one switch, set only by a test's own call, which makes
 * every ad load fail.
 */
public class AppLovinSdk {
    private static boolean sAdLoadsFail = false;

    private final String mSdkKey;
    private final Context mContext;
    private String mMediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk(String sdkKey, Context context) {
        mSdkKey = sdkKey;
        mContext = context;
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        // Each call builds a new object and ignores the settings; the real SDK returns one shared
        // instance.
        return new AppLovinSdk(sdkKey, context);
    }

    /** The switch for tests: while set, ad loads fail with no fill. */
    public static void setAdLoadsFail(boolean fail) {
        sAdLoadsFail = fail;
    }

    public static boolean adLoadsFail() {
        return sAdLoadsFail;
    }

    /** The stand-in's callbacks all arrive on the main looper. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setMediationProvider(String provider) {
        mMediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** A plain dialog in place of the SDK's debugger. */
    public void showMediationDebugger() {
        new AlertDialog.Builder(mContext)
                .setTitle("Mediation Debugger")
                .setMessage("SDK key: " + mSdkKey + "\nMediation provider: " + mMediationProvider)
                .show();
    }
}
