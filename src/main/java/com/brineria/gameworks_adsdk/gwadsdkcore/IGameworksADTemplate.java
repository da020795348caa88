/*
 * Contract GWADManager uses to configure, query, show and lifecycle-drive each ad network plug-in.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.app.Activity;

/**
 * An ad network plug-in, created by GWADManager from GWADAppConfig.json.
 */
public interface IGameworksADTemplate {
    void initComponents(Activity activity);

    /**
     * GWADManager uses these to pick a ready plug-in and to fill its test panel.
     */
    boolean isInstAdAvaliable();

    boolean isVideoAdAvaliable();

    boolean isBannerAdAvaliable();

    /**
     * GWADManager passes "inst", "video" or "banner" and compares results, higher winning.
     */
    int getPriority(String adtype);

    void enableTestMode();

    /**
     * Called by GWADManager once per plug-in, right after initComponents.
     */
    void preloadAd(Activity activity, IGameworksADPreloadListener pListener);

    void reloadAd(Activity activity);

    /**
     * adType uses the same strings as getPriority.
     */
    void showAd(Activity activity, String adType);

    void setBannerLayoutGravity(int gravity);

    void showBanner(Activity activity);

    void hideBanner(Activity activity);

    void showInstAd(Activity activity);

    void showVideoAd(Activity activity);

    void reloadBanner(Activity activity);

    void setBannerListener(IGameworksADBannerListener plistener);

    void setAdListener(IGameworksADShowListener plistener);

    void setAdRewardListener(IGameworksADRewardListener plistener);

    void setAdEventTrackListener(IGameworksAdEventTrackListener pListener);

    String getPluginName();

    String getVersionCode();

    void onActivityDestroy(Activity pActivity);

    void onActivityPause(Activity pActivity);

    void onActivityResume(Activity pActivity);

    void onActivityStart(Activity pActivity);

    void onActivityStop(Activity pActivity);
}
