/*
 * Exposes the ad system as static calls that each forward to the GWADManager singleton. initialize
 * runs once: it hands the activity to GWApkUtils, then starts the manager only if
 * GWADAppConfig.json sits at the root of the app's assets, and otherwise logs an error. The
 * listener, banner, interstitial and video methods catch any Exception and print its stack trace,
 * so those failures never reach the caller. showTestPanel and the activity lifecycle hooks forward
 * without a catch.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.app.Activity;
import android.content.res.AssetManager;

import com.brineria.gameworks_adsdk.utils.GLog;
import com.brineria.gwjniutils.gwcoreutils.apk.GWApkUtils;

import java.io.IOException;

@SuppressWarnings("unused")
public class GWADBox
{
    /**
     * Set before any setup work runs and cleared again if that work throws.
     */
    private static boolean isInitialized = false;

    /**
     * Only the first call does anything; later calls return at once, even if the first one found
     * no config. A call that threw is printed and leaves the next call to try again.
     */
    public static void initialize(final Activity activity) {
        if (isInitialized)
            return;

        try {
            // Setting the flag before the work means a nested call made while setup is still
            // running returns early instead of starting setup a second time.
            isInitialized = true;
            // Runs before the config check, so it happens even when the manager is never started.
            GWApkUtils.execSetContext(activity);

            if (isAppConfigExists(activity)) {
                GWADManager.GetInstance().initialize(activity);
            } else {
                GLog.LogError(String.format("App config file [%s] not exists. Can't init ad system", "GWADAppConfig.json"));
            }
        } catch (Exception e) {
            // Any exception, whether from the context setup, the asset check or the manager,
            // clears the flag so the next initialize call retries from the start.
            isInitialized = false;
            e.printStackTrace();
        }
    }

    public static void enableDebugOutput() {
        try {
            GWADManager.GetInstance().enableDebugOutput();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These setters and show methods share one pattern: on failure the caller gets no return value
     * or exception, only a printed stack trace.
     */
    public static void setAdListener(final IGameworksADShowListener pListener) {
        try {
            GWADManager.GetInstance().setAdListener(pListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setRewardListener(final IGameworksADRewardListener pListener) {
        try {
            GWADManager.GetInstance().setRewardListener(pListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gravity int is passed to the manager as given, with no range check here.
     */
    public static void setBannerLayoutGravity(int gravity) {
        try {
            GWADManager.GetInstance().setBannerLayoutGravity(gravity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAdEventTrackerListener(final IGameworksAdEventTrackListener pListener) {
        try {
            GWADManager.GetInstance().setAdEventTrackListener(pListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBannerListener(final IGameworksADBannerListener pListener) {
        try {
            GWADManager.GetInstance().setBannerListener(pListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showBannerAd(final Activity pActivity) {
        try {
            GWADManager.GetInstance().showBannerAd(pActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideBannerAd(final Activity pActivity) {
        try {
            GWADManager.GetInstance().hideBannerAd(pActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInterstitialAd(final Activity pActivity) {
        try {
            GWADManager.GetInstance().showInterstitialAd(pActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInterstitialAdWithTimeInterval(final Activity pActivity) {
        try {
            GWADManager.GetInstance().showInterstitialAdWithTimeInterval(pActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showVideoAd(final Activity pActivity) {
        try {
            GWADManager.GetInstance().showVideoAd(pActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the show methods above, an exception from the manager propagates to the caller.
     */
    public static void showTestPanel(final Activity pActivity) {
        GWADManager.GetInstance().showTestPanel(pActivity);
    }

    private static boolean isAppConfigExists(final Activity activity) {
        AssetManager assets = activity.getAssets();

        try {
            // Lists only top-level asset entries, so a file in a subfolder such as
            // ads/GWADAppConfig.json is not found, and the name match is exact and case-sensitive.
            String[] names = assets.list("");

            for (int i = 0; i < names.length; i++) {
                if (names[i].equals("GWADAppConfig.json")) {
                    return true;
                }
            }
        } catch (IOException e) {

        }

        // Printed to standard output on both the not-found and the IOException paths, separate
        // from the GLog error that initialize writes.
        System.out.println("AppConfig不存在！");

        return false;
    }

    /**
     * Lifecycle hooks forward straight to the manager with no catch and no check that initialize
     * succeeded.
     */
    public static void onStart(final Activity activity) {
        GWADManager.GetInstance().onActivityStart(activity);
    }

    public static void onStop(final Activity activity) {
        GWADManager.GetInstance().onActivityStop(activity);
    }

    public static void onPause(final Activity activity) {
        GWADManager.GetInstance().onActivityPause(activity);
    }

    public static void onResume(final Activity activity) {
        GWADManager.GetInstance().onActivityResume(activity);
    }

    public static void onDestroy(final Activity activity) {
        GWADManager.GetInstance().onActivityDestroy(activity);
    }
}
