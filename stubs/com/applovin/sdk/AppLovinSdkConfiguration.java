package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's configuration (an ad service not served here). With no server to
 * tell the user's region, the consent dialog state is unknown.
 */
public class AppLovinSdkConfiguration {
    public enum ConsentDialogState {
        UNKNOWN, APPLIES, DOES_NOT_APPLY
    }

    public ConsentDialogState getConsentDialogState() {
        return ConsentDialogState.UNKNOWN;
    }
}
