/*
 * Singleton that loads GWADAppConfig.json, creates each listed plug-in by reflection and then
 * routes show, hide and lifecycle calls to them. Listener, gravity and test-mode settings are
 * cached in fields: set before initialize they are applied to each plug-in as it is created, set
 * after they are pushed to the plug-ins already in the list. For each show, choosePlugin prefers a
 * plug-in whose ad is ready and breaks ties by the plug-in's priority for that ad type.
 * Interstitials also carry a minimum interval taken from the config.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Gravity;

import com.brineria.gameworks_adsdk.utils.GLog;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the ad plug-ins listed in GWADAppConfig.json and hands each request to the fitting one.
 */
public class GWADManager {
    private static GWADManager sInstance;

    /**
     * Filled by initialize in the order the config's plug-in map is iterated; empty before that,
     * so every dispatch is then a no-op or logs an error.
     */
    final List<IGameworksADTemplate> mPlugins = new ArrayList<>();
    private IGameworksADShowListener mAdListener;
    private IGameworksADRewardListener mRewardListener;
    private IGameworksADBannerListener mBannerListener;
    private IGameworksAdEventTrackListener mAdEventTrackListener;
    private int mBannerGravity = Gravity.BOTTOM;
    private boolean mTestMode = false;
    /**
     * The plug-in that last got showBannerAd, so hideBannerAd reaches the same one; null if none
     * was chosen.
     */
    private IGameworksADTemplate mBannerPlugin;
    // elapsedRealtime before which showInterstitialAdWithTimeInterval skips
    private long mNextInterstitialTime = 0;

    private final IGameworksADPreloadListener mPreloadListener = new IGameworksADPreloadListener() {
        @Override
        public void onPreloadSuccess(String pluginName) {
            GLog.Log("GWADManager: preload success: " + pluginName);
        }

        @Override
        public void onPreloadFailed(String pluginName, String msg) {
            GLog.LogError("GWADManager: preload failed: " + pluginName + ", " + msg);
        }
    };

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized GWADManager GetInstance() {
        if (sInstance == null)
            sInstance = new GWADManager();
        return sInstance;
    }

    public void initialize(Activity activity) throws Exception {
        // A missing, unreadable or malformed asset throws out of initialize before any plug-in
        // exists; the parsed config replaces the static default.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("GWADAppConfig.json"), StandardCharsets.UTF_8)) {
            BaseGameworksAdTemplate.sConfig = new Gson().fromJson(reader, BaseGameworksAdTemplate.AppConfig.class);
        }

        // mPlugins is not cleared, so calling initialize twice appends a second set of plug-ins.
        for (BaseGameworksAdTemplate.PluginConfig config : BaseGameworksAdTemplate.sConfig.plugins.values()) {
            IGameworksADTemplate plugin;
            try {
                // The class needs an accessible no-argument constructor and must implement
                // IGameworksADTemplate; any failure, including the cast, is logged and that entry
                // skipped.
                plugin = (IGameworksADTemplate) Class.forName(config.className).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                GLog.LogError("GWADManager: can't create ad plugin " + config.className + ": " + e);
                continue;
            }
            // Listeners, gravity and test mode go in before initComponents and preloadAd, so
            // callbacks raised during setup already reach the game.
            plugin.setAdListener(mAdListener);
            plugin.setAdRewardListener(mRewardListener);
            plugin.setBannerListener(mBannerListener);
            plugin.setAdEventTrackListener(mAdEventTrackListener);
            plugin.setBannerLayoutGravity(mBannerGravity);
            if (mTestMode)
                plugin.enableTestMode();
            plugin.initComponents(activity);
            plugin.preloadAd(activity, mPreloadListener);
            mPlugins.add(plugin);
        }
    }

    public void enableDebugOutput() {
        GLog.enableDebugOutput();
        mTestMode = true;
        // Plug-ins already created get test mode now; later ones get it in initialize.
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.enableTestMode();
    }

    public void setAdListener(IGameworksADShowListener listener) {
        mAdListener = listener;
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.setAdListener(listener);
    }

    public void setRewardListener(IGameworksADRewardListener listener) {
        mRewardListener = listener;
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.setAdRewardListener(listener);
    }

    public void setBannerListener(IGameworksADBannerListener listener) {
        mBannerListener = listener;
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.setBannerListener(listener);
    }

    public void setAdEventTrackListener(IGameworksAdEventTrackListener listener) {
        mAdEventTrackListener = listener;
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.setAdEventTrackListener(listener);
    }

    public void setBannerLayoutGravity(int gravity) {
        mBannerGravity = gravity;
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.setBannerLayoutGravity(gravity);
    }

    /**
     * Any type other than "inst" or "video" is treated as banner.
     */
    private static boolean isReady(IGameworksADTemplate plugin, String adType) {
        if (adType.equals("inst"))
            return plugin.isInstAdAvaliable();
        if (adType.equals("video"))
            return plugin.isVideoAdAvaliable();
        return plugin.isBannerAdAvaliable();
    }

    /**
     * The plug-in whose ad of this type is ready, highest priority first; when none is ready, the
     * one of highest priority, which then reports the failure itself.
     */
    private IGameworksADTemplate choosePlugin(String adType) {
        IGameworksADTemplate chosen = null;
        boolean chosenReady = false;
        for (IGameworksADTemplate plugin : mPlugins) {
            boolean ready = isReady(plugin, adType);
            // Example: A not ready with priority 5, B ready with 1, C ready with 3. A is taken
            // first, B replaces it as the first ready one, and C replaces B on higher priority
            // among ready ones, so C wins. Equal priorities keep the earlier plug-in; an empty
            // list gives null.
            if (chosen == null || (ready && !chosenReady)
                    || (ready == chosenReady && plugin.getPriority(adType) > chosen.getPriority(adType))) {
                chosen = plugin;
                chosenReady = ready;
            }
        }
        return chosen;
    }

    private IGameworksADTemplate showAd(Activity activity, String adType) {
        IGameworksADTemplate plugin = choosePlugin(adType);
        if (plugin == null) {
            GLog.LogError("GWADManager: no ad plugin to show " + adType);
            return null;
        }
        plugin.showAd(activity, adType);
        return plugin;
    }

    public void showInterstitialAd(Activity activity) {
        // The interval restarts whenever an interstitial is requested through this method, whether
        // or not one is shown; with instInterval 30 the next timed show is allowed 30000 ms later.
        mNextInterstitialTime = SystemClock.elapsedRealtime() + BaseGameworksAdTemplate.sConfig.instInterval * 1000L;
        showAd(activity, "inst");
    }

    public void showInterstitialAdWithTimeInterval(Activity activity) {
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not affect
        // the interval.
        if (SystemClock.elapsedRealtime() < mNextInterstitialTime) {
            GLog.Log("GWADManager: interstitial skipped, the interval since the last one has not passed");
            return;
        }
        showInterstitialAd(activity);
    }

    public void showVideoAd(Activity activity) {
        showAd(activity, "video");
    }

    public void showBannerAd(Activity activity) {
        // Overwrites the remembered banner plug-in with whatever choosePlugin returned, including
        // null.
        mBannerPlugin = showAd(activity, "banner");
    }

    public void hideBannerAd(Activity activity) {
        if (mBannerPlugin != null)
            mBannerPlugin.hideBanner(activity);
    }

    /**
     * A dialog listing each plug-in with what is ready, and items that show each ad type.
     */
    public void showTestPanel(final Activity activity) {
        List<String> items = new ArrayList<>();
        for (IGameworksADTemplate plugin : mPlugins) {
            // Availability is read once when the panel opens and is not refreshed.
            items.add(String.format("%s %s  inst:%b video:%b banner:%b", plugin.getPluginName(), plugin.getVersionCode(),
                    plugin.isInstAdAvaliable(), plugin.isVideoAdAvaliable(), plugin.isBannerAdAvaliable()));
        }
        // Actions follow the plug-in rows: with two plug-ins, indices 2, 3 and 4 show
        // interstitial, video and banner, and taps on the rows do nothing.
        final int firstAction = items.size();
        items.add("Show interstitial");
        items.add("Show video");
        items.add("Show banner");

        new AlertDialog.Builder(activity)
                .setTitle("GWADBox test panel")
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == firstAction)
                            showInterstitialAd(activity);
                        else if (which == firstAction + 1)
                            showVideoAd(activity);
                        else if (which == firstAction + 2)
                            showBannerAd(activity);
                    }
                })
                .show();
    }

    public void onActivityStart(Activity activity) {
        // Lifecycle calls are forwarded to every plug-in in list order.
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.onActivityStart(activity);
    }

    public void onActivityStop(Activity activity) {
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.onActivityStop(activity);
    }

    public void onActivityPause(Activity activity) {
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.onActivityPause(activity);
    }

    public void onActivityResume(Activity activity) {
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.onActivityResume(activity);
    }

    public void onActivityDestroy(Activity activity) {
        for (IGameworksADTemplate plugin : mPlugins)
            plugin.onActivityDestroy(activity);
    }
}
