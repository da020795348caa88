/*
 * Wraps the AppLovin MAX SDK for interstitial, rewarded and banner ads and forwards SDK events to
 * a single IApplovinEventDispatcher. Calls must follow the order setSdkKey, then initializeSdk,
 * then any load, show or banner call, since these read the stored key, SDK instance and
 * dispatcher. All ad objects are built against the Activity held by GWApkUtils, so that must be
 * set first. Interstitial and banner objects are cached per ad unit id in static maps.
 */
package com.brineria.gameworks_adsdk.gwadsdk_applovin.Applovin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.brineria.gameworks_adsdk.utils.GLog;
import com.brineria.gwjniutils.gwcoreutils.apk.GWApkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives the AppLovin MAX SDK: one ad object per ad unit id, in the Activity set through
 * GWApkUtils, and each SDK event turned into its IApplovinEventDispatcher callback.
 */
public class MaxSdk {
    private static String sSdkKey;
    private static AppLovinSdk sSdk;
    private static IApplovinEventDispatcher sDispatcher;
    /**
     * Lazily filled by getInterstitial, so load and show for one ad unit id act on the same
     * object.
     */
    private static final Map<String, MaxInterstitialAd> sInterstitials = new HashMap<>();
    /**
     * Filled only by createBanner; show and hide look banners up here.
     */
    private static final Map<String, MaxAdView> sBanners = new HashMap<>();
    /**
     * One flag shared by all rewarded ad units: cleared on display, set on reward, checked on
     * close.
     */
    private static boolean sRewardGranted = false;

    private static Activity getActivity() {
        // Throws ClassCastException if GWApkUtils holds a non-Activity Context, and gives null if
        // it was never set.
        return (Activity) GWApkUtils.getContext();
    }

    public static void setSdkKey(String sdkKey) {
        sSdkKey = sdkKey;
    }

    public static void initializeSdk(IApplovinEventDispatcher dispatcher) {
        sDispatcher = dispatcher;
        Activity activity = getActivity();
        // sSdkKey must already be set by setSdkKey; the settings and the SDK are both tied to this
        // Activity.
        sSdk = AppLovinSdk.getInstance(sSdkKey, new AppLovinSdkSettings(activity), activity);
        sSdk.setMediationProvider("max");
        sSdk.initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                // Only the consent dialog state of the configuration reaches the dispatcher.
                sDispatcher.onSdkInitializedEvent(configuration.getConsentDialogState());
            }
        });
    }

    public static void showMediationDebugger() {
        sSdk.showMediationDebugger();
    }

    //Interstitial-----------------------------------------
    private static MaxInterstitialAd getInterstitial(String adUnitId) {
        MaxInterstitialAd ad = sInterstitials.get(adUnitId);
        if (ad == null) {
            ad = new MaxInterstitialAd(adUnitId, sSdk, getActivity());
            ad.setListener(interstitialListener);
            sInterstitials.put(adUnitId, ad);
        }
        return ad;
    }

    public static void loadInterstitial(String adUnitId) {
        getInterstitial(adUnitId).loadAd();
    }

    public static void showInterstitial(String adUnitId, String placement) {
        getInterstitial(adUnitId).showAd(placement);
    }

    //RewardVideo-----------------------------------------
    private static MaxRewardedAd getRewardedAd(String adUnitId) {
        // Unlike interstitials, no map is kept here; the listener is set again on every load and
        // show.
        MaxRewardedAd ad = MaxRewardedAd.getInstance(adUnitId, sSdk, getActivity());
        ad.setListener(rewardedListener);
        return ad;
    }

    public static void loadRewardedAd(String adUnitId) {
        getRewardedAd(adUnitId).loadAd();
    }

    public static void showRewardedAd(String adUnitId, String placement) {
        getRewardedAd(adUnitId).showAd(placement);
    }

    //Banner-----------------------------------------
    /**
     * Creates the banner hidden at the given AdPosition in the Activity and loads it.
     */
    public static void createBanner(String adUnitId, String position) {
        Activity activity = getActivity();
        MaxAdView adView = new MaxAdView(adUnitId, sSdk, activity);
        adView.setListener(bannerListener);
        adView.setVisibility(View.GONE);
        // Converts the 320 x 50 dp banner size to pixels; at density 2.625 that is 840 x 131,
        // since the cast truncates 131.25.
        float density = activity.getResources().getDisplayMetrics().density;
        activity.addContentView(adView, new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density), getGravity(position)));
        // Calling again with the same id adds another view to the layout; the map then keeps only
        // the newest.
        sBanners.put(adUnitId, adView);
        // Loading starts while the view is still GONE; it becomes visible only through showBanner.
        adView.loadAd();
    }

    /**
     * Reads the vertical part from the prefix and the horizontal part from the suffix of the
     * position string, falling back to centre for each. Example: "top_left" gives TOP | LEFT,
     * "bottom_center" gives BOTTOM | CENTER_HORIZONTAL, and "centered" gives CENTER_VERTICAL |
     * CENTER_HORIZONTAL; matching is case-sensitive.
     */
    private static int getGravity(String position) {
        int vertical = position.startsWith("top") ? Gravity.TOP : position.startsWith("bottom") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int horizontal = position.endsWith("left") ? Gravity.LEFT : position.endsWith("right") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        return vertical | horizontal;
    }

    public static void showBanner(String adUnitId) {
        setBannerVisible(adUnitId, true);
    }

    public static void hideBanner(String adUnitId) {
        setBannerVisible(adUnitId, false);
    }

    private static void setBannerVisible(String adUnitId, boolean visible) {
        MaxAdView adView = sBanners.get(adUnitId);
        // A banner must be created before it can be shown or hidden; otherwise the call is logged
        // and ignored without a dispatcher event.
        if (adView == null) {
            GLog.LogError("MaxSdk: banner " + adUnitId + " was not created");
            return;
        }
        adView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The dispatcher is told on every call, even when the banner was already in that state.
        if (visible)
            sDispatcher.onBannerDisplayed();
        else
            sDispatcher.onBannerClosed();
    }

    private static final MaxAdListener interstitialListener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            sDispatcher.onInterstitialLoaded();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // Only the error message reaches the dispatcher; the ad unit id and error code are
            // dropped.
            sDispatcher.onInterstitialLoadFailed(error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            sDispatcher.onInterstitialDisplayed();
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            sDispatcher.onInterstitialShowFailed(error.getMessage());
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            sDispatcher.onInterstitialClick();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            sDispatcher.onInterstitialClose();
        }
    };

    private static final MaxRewardedAdListener rewardedListener = new MaxRewardedAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            sDispatcher.onRewardVideoLoaded();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            sDispatcher.onRewardVideoLoadFailed(error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // Cleared on each display so a reward from an earlier show cannot count for this one.
            sRewardGranted = false;
            sDispatcher.onRewardVideoDisplayed();
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            sDispatcher.onRewardVideoShowFailed(error.getMessage());
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            sDispatcher.onRewardVideoClick();
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
            sDispatcher.onRewardVideoComplete();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            sRewardGranted = true;
            sDispatcher.onRewardGotSuccess(reward.getLabel());
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // Closing without onUserRewarded reports a failure first, then the close event is
            // still sent.
            if (!sRewardGranted)
                sDispatcher.onRewardGotFailed("rewarded ad closed before the reward was granted");
            sDispatcher.onRewardVideoClose();
        }
    };

    private static final MaxAdViewAdListener bannerListener = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            sDispatcher.onBannerLoaded();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            sDispatcher.onBannerLoadFailed(error.getMessage());
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            sDispatcher.onBannerClick();
        }

        // Banners are shown and hidden by showBanner and hideBanner; the SDK reports neither.
        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }
    };
}
