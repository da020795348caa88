package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX error (an ad service not served here).
 */
public class MaxError {
    /**
     * Unlike the MAX SDK, where MaxError is an interface that also gives a code, this is a class
     * holding only a message.
     */
    private final String mMessage;

    public MaxError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
