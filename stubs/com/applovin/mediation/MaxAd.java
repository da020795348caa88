package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX ad handed to listeners (an ad service not served here).
 */
public interface MaxAd {
}
