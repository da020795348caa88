package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX banner listener (an ad service not served here).
 */
public interface MaxAdViewAdListener extends MaxAdListener {
}
