package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppLovin MAX rewarded ad (an ad service not served here): one per ad unit id,
 * loaded and shown as the interstitial stand-in; a shown ad completes and grants its reward before
 * it closes.
 */
public class MaxRewardedAd extends MaxInterstitialAd {
    private static final Map<String, MaxRewardedAd> sInstances = new HashMap<>();
    private MaxRewardedAdListener mRewardedListener;

    private MaxRewardedAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(adUnitId, sdk, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        return sInstances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, sdk, activity));
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
        mRewardedListener = listener;
    }

    @Override
    void onShown() {
        // The reward is granted here without the user watching anything; the real ad rewards only
        // after viewing.
        mRewardedListener.onRewardedVideoCompleted(this);
        mRewardedListener.onUserRewarded(this, new MaxReward());
    }
}
