package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX reward (an ad service not served here). With no dashboard to set
 * one, the reward has the SDK's default, empty label.
 */
public class MaxReward {
    public String getLabel() {
        return "";
    }
}
