package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK's settings (an ad service not served here): nothing is set.
 */
public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
