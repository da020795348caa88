package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX rewarded ad listener (an ad service not served here).
 */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
