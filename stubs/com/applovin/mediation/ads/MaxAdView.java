package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin MAX banner view (an ad service not served here): a plain grey bar whose
 * load completes on the main looper with no network.
 */
public class MaxAdView extends View implements MaxAd {
    private final String mAdUnitId;
    private MaxAdViewAdListener mListener;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(activity);
        mAdUnitId = adUnitId;
        setBackgroundColor(Color.LTGRAY);
    }

    public void setListener(MaxAdViewAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            if (AppLovinSdk.adLoadsFail())
                mListener.onAdLoadFailed(mAdUnitId, new MaxError("No fill for " + mAdUnitId));
            else
                mListener.onAdLoaded(this);
        });
    }
}
