package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin MAX interstitial (an ad service not served here): a load completes on
 * the main looper with no network; showing an ad that is not loaded fails; a shown ad closes at once.
 */
public class MaxInterstitialAd implements MaxAd {
    private final String mAdUnitId;
    private MaxAdListener mListener;
    private boolean mReady = false;

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        mAdUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            if (AppLovinSdk.adLoadsFail()) {
                mListener.onAdLoadFailed(mAdUnitId, new MaxError("No fill for " + mAdUnitId));
            } else {
                mReady = true;
                mListener.onAdLoaded(this);
            }
        });
    }

    public void showAd(String placement) {
        if (!mReady) {
            AppLovinSdk.post(() -> mListener.onAdDisplayFailed(this, new MaxError(mAdUnitId + " is not loaded")));
            return;
        }
        mReady = false;
        AppLovinSdk.post(() -> {
            mListener.onAdDisplayed(this);
            onShown();
            mListener.onAdHidden(this);
        });
    }

    /** Between display and close. */
    void onShown() {
    }
}
