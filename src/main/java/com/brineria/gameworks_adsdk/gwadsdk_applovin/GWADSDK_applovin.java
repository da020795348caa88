/*
 * Adapts the MaxSdk wrapper for AppLovin MAX to the plugin's ad-template interface for
 * interstitial, rewarded video and banner ads. initComponents sets the SDK key and starts MaxSdk
 * with the applovinEvents dispatcher. preloadAd then schedules loads on main-looper handlers, and
 * the dispatcher's callbacks set the availability flags that the show and query methods read. SDK
 * callbacks are passed on to the banner, show, reward and preload listeners stored by the setters.
 * Failed or closed ads trigger new loads, and load failures draw on a retry counter shared by the
 * interstitial and rewarded paths.
 */
package com.brineria.gameworks_adsdk.gwadsdk_applovin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brineria.gameworks_adsdk.gwadsdk_applovin.Applovin.AdPosition;
import com.brineria.gameworks_adsdk.gwadsdk_applovin.Applovin.IApplovinEventDispatcher;
import com.brineria.gameworks_adsdk.gwadsdk_applovin.Applovin.MaxSdk;
import com.brineria.gameworks_adsdk.gwadsdkcore.BaseGameworksAdTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksAdEventTrackListener;
import com.brineria.gameworks_adsdk.utils.GLog;

public class GWADSDK_applovin extends BaseGameworksAdTemplate implements IGameworksADTemplate {
    /**
     * Returned by getPluginName and used as the key for every configuration lookup (app id, scene
     * ids, priorities).
     */
    public final static String ADSRV_MARK = "applovin";
    /**
     * Reported by getVersionCode.
     */
    public final static String ADSRV_VERSION = "11.1.0";


    /**
     * Each handler is bound to the main looper, so delayed load calls run on the UI thread
     * whichever thread posts them; being static, they are shared by all instances.
     */
    private static Handler bannerLoophandler = new  Handler(Looper.getMainLooper());
    private static Handler instLoophandler = new  Handler(Looper.getMainLooper());
    private static Handler videoLoophandler = new  Handler(Looper.getMainLooper());


    private IGameworksADBannerListener bannerlistener;
    private IGameworksADShowListener adListener;

    private IGameworksADRewardListener rewardListener;
    private IGameworksADPreloadListener preloadListener;

    /**
     * Set true by onInterstitialLoaded and false on load failure or close; showInstAd does not
     * consult it.
     */
    private boolean instAdAvaliable = false;

    /**
     * Gates showVideoAd: true after onRewardVideoLoaded, false after a rewarded load failure, show
     * failure or close.
     */
    private boolean videoAdAvaliable = false;

    private boolean isInitialized = false;

    // retry budget shared by interstitial and rewarded load failures
    private int mReloadTimes = 6;

    /**
     * Read only when onSdkInitializedEvent fires, so enableTestMode must be called before that
     * callback for the mediation debugger to open.
     */
    private boolean isTestMode = false;

    public  Activity currentActivity;

    /**
     * Only BOTTOM or TOP is ever stored; getAdPosition reads it when the delayed createBanner task
     * runs.
     */
    private int baseGravity = Gravity.BOTTOM;

    /**
     * Set by showBanner and by the display and close callbacks; showBanner uses it to hide before
     * showing again.
     */
    private boolean isBannerShown = false;


    @Override
    public void initComponents(Activity activity) {
        // Stored before the priority check, so the activity is kept even when initialization is
        // skipped.
        currentActivity = activity;
        String appId = GWADSDK_applovin.getAppid(getPluginName());
        // When no ad type has priority above 1, the SDK is never initialized and no dispatcher is
        // registered, so no ad callbacks arrive.
        if(getPriority("inst") <= 1 && getPriority("video") <= 1 && getPriority("banner") <= 1)
            return;

        if(TextUtils.isEmpty(appId))
        {
            // fallback SDK key when none is configured
            appId = "YOUR_APPLOVIN_SDK_KEY";
        }
        GLog.Log(String.format("GWADSDK_applovin::initComponents: Init applovin using appid:%s",appId));

        // The key must be set before initializeSdk; the dispatcher passed here receives all later
        // ad, banner and reward callbacks.
        MaxSdk.setSdkKey(appId);
        MaxSdk.initializeSdk(applovinEvents);
        isInitialized = true;
        // The advertising id is fetched only to be logged.
        AdvertisingIdClient.getGAID(currentActivity, new AdvertisingIdClient.IAdvertisingIdEventListener() {
            @Override
            public void onRespone(String userId) {
                GLog.Log(String.format("GWADSDK_applovin getGAID :%s",userId));

            }
        });

    }

    @Override
    public boolean isInstAdAvaliable() {
        return instAdAvaliable;
    }

    @Override
    public boolean isVideoAdAvaliable() {
        return videoAdAvaliable;
    }
    @Override
    public boolean isBannerAdAvaliable() {
        // Depends only on configuration, not on load state: priority above 1 and a non-empty
        // banner scene id.
        return (getPriority("banner") > 1) && !TextUtils.isEmpty(GWADSDK_applovin.getBannerSceneID(getPluginName()));

    }

    @Override
    public int getPriority(String adtype) {
        // Maps "inst", "video" and "banner" to their configured priorities, with 10 as the second
        // argument; any other string yields 0, which callers treat as disabled because they
        // compare against 1.
        if(adtype.equals("inst"))
            return GWADSDK_applovin.getInstAdPriority(getPluginName(), 10);
        else if(adtype.equals("video"))
            return GWADSDK_applovin.getVideoAdPriority(getPluginName(), 10);
        else if(adtype.equals("banner"))
            return GWADSDK_applovin.getBannerAdPriority(getPluginName(), 10);
        return 0;
    }


    @Override
    public void enableTestMode() {
        isTestMode = true;
    }

    @Override
    public void preloadAd(Activity activity, IGameworksADPreloadListener pListener) {
        // Stored before the priority gate, so later load callbacks can still report through it.
        preloadListener = pListener;
        if(getPriority("inst") <= 1 && getPriority("video") <= 1 && getPriority("banner") <= 1)
            return;

        try {
            String instPosId = GWADSDK_applovin.getInstSceneID(getPluginName());
            final String videoPosId = GWADSDK_applovin.getVideoSceneID(getPluginName());
            String bannerPosId = GWADSDK_applovin.getBannerSceneID(getPluginName());

            // Each format loads only with a non-empty scene id and priority above 1; the delays
            // stagger them as banner at 500 ms, interstitial at 1500 ms and video at 3500 ms.
            if(!TextUtils.isEmpty(instPosId) && (getPriority("inst") > 1)) {
                loadInterstitial(instPosId);
            }
            if(!TextUtils.isEmpty(videoPosId) && (getPriority("video") > 1)) {
                loadVideo(videoPosId);
            }
            if(!TextUtils.isEmpty(bannerPosId) && (getPriority("banner") > 1)) {
                loadBanner(bannerPosId);
            }

        } catch (Exception e) {
            // Any exception from the lookups or scheduling is reported as one preload failure; the
            // message passed on may be null.
            if(preloadListener != null) {
                preloadListener.onPreloadFailed(getPluginName(), e.getMessage());
            }
            return;
        }

    }

    /**
     * The worker thread only posts to instLoophandler, so MaxSdk.loadInterstitial runs on the main
     * thread 1500 ms later and this method returns at once.
     */
    private void loadInterstitial(final String id){
        new Thread(new Runnable() {
            @Override
            public void run() {
                instLoophandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MaxSdk.loadInterstitial(id);
                    }
                }, 1500);
            }
        }).start();
    }

    /**
     * The banner position is computed when the delayed task runs, 500 ms later, so a gravity
     * change made before then still applies.
     */
    private void loadBanner(final String id){
        new Thread(new Runnable() {
            @Override
            public void run() {
                bannerLoophandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MaxSdk.createBanner(id, getAdPosition());
                    }
                }, 500);
            }
        }).start();
    }

    /**
     * Also used by the rewarded retry and close paths, so each of those loads waits 3500 ms, while
     * interstitial retries call MaxSdk directly.
     */
    private void loadVideo(final String id){
        new Thread(new Runnable() {
            @Override
            public void run() {
                videoLoophandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MaxSdk.loadRewardedAd(id);
                    }
                }, 3500);
            }
        }).start();
    }

    @Override
    public void reloadAd(Activity activity) {
        // Shares preloadAd's gate, but calls MaxSdk immediately on the caller's thread, skips the
        // per-type priority checks and does not touch the banner.
        if(getPriority("inst") <= 1 && getPriority("video") <= 1 && getPriority("banner") <= 1)
            return;

        try {
            String instPosId = GWADSDK_applovin.getInstSceneID(getPluginName());
            String videoPosId = GWADSDK_applovin.getVideoSceneID(getPluginName());


            if(!TextUtils.isEmpty(instPosId))
                MaxSdk.loadInterstitial(instPosId);
            if(!TextUtils.isEmpty(videoPosId))
                MaxSdk.loadRewardedAd(videoPosId);


        } catch (Exception e) {
            if(preloadListener != null) {
                preloadListener.onPreloadFailed(getPluginName(), e.getMessage());
            }
            return;
        }

    }

    @Override
    public void showAd(Activity activity, String adType) {

        try {
            // "banner" is tested on its own, while "inst" and "video" form an else-if chain;
            // unknown types do nothing, and any exception, including a null adType, is swallowed
            // without notifying a listener.
            if(adType.equals("banner"))
            {
                showBanner(activity);
            }

            if(adType.equals("inst"))
            {
                showInstAd(activity);
            }
            else if(adType.equals("video"))
            {
                showVideoAd(activity);
            }

        } catch (Exception e) {
            return;
        }
    }



    @Override
    public void setBannerLayoutGravity(int gravity){
        // Values other than BOTTOM or TOP leave the current gravity unchanged.
        if(gravity == Gravity.BOTTOM)
            baseGravity = Gravity.BOTTOM;
        else if(gravity == Gravity.TOP)
            baseGravity = Gravity.TOP;
    }

    /**
     * Only TOP maps to a top position; anything else, including the default BOTTOM, gives
     * AdPosition.BottomCenter.
     */
    public String getAdPosition(){
        // With the default BOTTOM, or any stored value other than TOP, the banner is placed
        // bottom-centre.
        String adpos = AdPosition.BottomCenter;

        if(baseGravity == Gravity.TOP)
            adpos = AdPosition.TopCenter;

        return adpos;

    }
    @Override
    public void showBanner(Activity activity) {

        String bannerPosId = GWADSDK_applovin.getBannerSceneID(getPluginName());
        // A banner already marked shown is hidden first and then shown again under the same id;
        // the flag is set at once rather than waiting for onBannerDisplayed.
        if(isBannerShown)
        {
            MaxSdk.hideBanner(bannerPosId);
            isBannerShown = false;
        }
        MaxSdk.showBanner(bannerPosId);
        isBannerShown = true;

    }

    @Override
    public void  hideBanner(Activity activity) {
        String bannerPosId = GWADSDK_applovin.getBannerSceneID(getPluginName());
        // isBannerShown is left as it is here; only onBannerClosed or the hide-and-show step in
        // showBanner clears it.
        MaxSdk.hideBanner(bannerPosId);
    }

    @Override
    public void showInstAd(Activity activity) {
        // Runs on the UI thread and, unlike showVideoAd, checks no availability flag before asking
        // MaxSdk to show.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String instPosId = GWADSDK_applovin.getInstSceneID(getPluginName());
                MaxSdk.showInterstitial(instPosId,null);

            }
        });
    }

    @Override
    public void showVideoAd(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the task runs on the UI thread; if no video is ready, the
                // failure goes to adListener as a show failure.
                if(isVideoAdAvaliable()) {
                    String videoPosId = GWADSDK_applovin.getVideoSceneID(getPluginName());
                    MaxSdk.showRewardedAd(videoPosId,null);
                } else if(adListener != null) {
                    adListener.onShowFailed("applovin", "applovin reward video ad not ready");
                }
            }
        });
    }

    @Override
    public void reloadBanner(Activity activity)
    {

    }

    @Override
    public void setBannerListener(IGameworksADBannerListener plistener) {
        bannerlistener = plistener;
    }

    @Override
    public void setAdListener(IGameworksADShowListener plistener) {
        adListener = plistener;
    }

    @Override
    public void setAdRewardListener(IGameworksADRewardListener plistener) {
        rewardListener = plistener;
    }

    @Override
    public void setAdEventTrackListener(IGameworksAdEventTrackListener pListener) {

    }

    @Override
    public String getPluginName() {
        return  GWADSDK_applovin.ADSRV_MARK;
    }

    @Override
    public String getVersionCode() {
        return GWADSDK_applovin.ADSRV_VERSION;
    }

    @Override
    public void onActivityDestroy(Activity pActivity) {

    }

    @Override
    public void onActivityPause(Activity pActivity) {

    }

    @Override
    public void onActivityResume(Activity pActivity) {

    }

    @Override
    public void onActivityStart(Activity pActivity) {

    }

    @Override
    public void onActivityStop(Activity pActivity) {

    }



    /**
     * The one dispatcher handed to initializeSdk; its callbacks update the outer flags, trigger
     * reloads and pass events on to whichever listeners are set.
     */
    private final IApplovinEventDispatcher applovinEvents = new IApplovinEventDispatcher() {

        private boolean startPlay = false;
        @Override
        public void onSdkInitializedEvent(AppLovinSdkConfiguration.ConsentDialogState state) {
            // The mediation debugger opens only if test mode was enabled before initialization
            // finished.
            if(isTestMode)
                MaxSdk.showMediationDebugger();
        }

        @Override
        public void onBannerLoaded() {
            if(bannerlistener != null)
                bannerlistener.onBannerLoaded("applovin");

        }

        @Override
        public void onBannerLoadFailed(String message) {
            GLog.LogError(message);
            if(bannerlistener != null)
                bannerlistener.onBannerError(message);

        }

        @Override
        public void onBannerClick() {

        }

        @Override
        public void onBannerDisplayed() {

            if(bannerlistener != null)
                bannerlistener.onBannerShow("applovin");
            // A display reported by the SDK also marks the banner as shown, keeping the flag in
            // step with showBanner.
            isBannerShown = true;
        }


        @Override
        public void onBannerClosed() {
            isBannerShown = false;
            if(bannerlistener != null)
                bannerlistener.onBannerClose("applovin");
        }

        @Override
        public void onInterstitialLoaded() {
            instAdAvaliable = true;
            if(preloadListener != null) {
                preloadListener.onPreloadSuccess("applovin");
            }
            // Only an interstitial load success restores the retry budget to 6.
            mReloadTimes = 6;

        }

        @Override
        public void onInterstitialLoadFailed(String msg) {
            GLog.LogError(msg);
            instAdAvaliable = false;
            if(preloadListener != null) {
                preloadListener.onPreloadFailed("applovin", msg );
            }
            // Starting from 6, failures one through five each trigger a retry, and the sixth drops
            // the counter to 0 and stops retrying; rewarded failures draw on the same counter.
            mReloadTimes--;
            if (mReloadTimes > 0){
                String instPosId = GWADSDK_applovin.getInstSceneID(getPluginName());
                if(!TextUtils.isEmpty(instPosId)) {
                    MaxSdk.loadInterstitial(instPosId);
                }

            }

        }

        @Override
        public void onInterstitialDisplayed() {
            if(adListener != null)
                adListener.onShowSuccess("applovin");
        }

        @Override
        public void onInterstitialShowFailed(String msg) {
            if(adListener != null)
                adListener.onShowFailed("applovin", msg);

        }

        @Override
        public void onInterstitialClick() {
            if(adListener != null)
                adListener.onADClick("applovin");

        }

        @Override
        public void onInterstitialClose() {
            GLog.LogError("onInterstitialClose");
            // Clearing the flag and starting a new load at once means a fresh interstitial can be
            // ready for the next show.
            instAdAvaliable = false;

            if(adListener != null)
                adListener.onADClose("applovin");

            String instPosId = GWADSDK_applovin.getInstSceneID(getPluginName());

            if(!TextUtils.isEmpty(instPosId)){
                MaxSdk.loadInterstitial(instPosId);
            }

        }

        @Override
        public void onRewardVideoLoaded() {
            videoAdAvaliable = true;
            if(preloadListener != null) {
                preloadListener.onPreloadSuccess("applovin");
            }

        }

        @Override
        public void onRewardVideoLoadFailed(String msg) {
            GLog.LogError("onRewardVideoLoadFailed" + msg);
            videoAdAvaliable = false;
            if(preloadListener != null) {
                preloadListener.onPreloadFailed("applovin", msg);
            }
            // Shares the interstitial's counter; the retry goes through loadVideo and so waits
            // 3500 ms.
            mReloadTimes--;
            if (mReloadTimes > 0){
                String videoPosId = GWADSDK_applovin.getVideoSceneID(getPluginName());
                if(!TextUtils.isEmpty(videoPosId)) {
                    loadVideo(videoPosId);
                }
            }

        }

        @Override
        public void onRewardVideoDisplayed() {
            GLog.LogError("onRewardVideoDisplayed");
            startPlay = true;

            if(adListener != null)
                adListener.onShowSuccess("applovin");

        }

        @Override
        public void onRewardVideoShowFailed(String msg) {
            GLog.LogError("onRewardVideoShowFailed");
            // The video is marked unavailable without scheduling a load, so showVideoAd reports
            // not-ready until reloadAd, preloadAd or another load path fills it.
            videoAdAvaliable = false;


            if(adListener != null)
                adListener.onShowFailed("applovin", msg);

        }

        @Override
        public void onRewardVideoComplete() {

            if(adListener != null)
                adListener.onADComplete("applovin");

        }

        @Override
        public void onRewardVideoClick() {
            if(adListener != null)
                adListener.onADClick("applovin");

        }

        @Override
        public void onRewardVideoClose() {
            // After a close the next rewarded load is scheduled through loadVideo, and it does not
            // draw on the retry budget.
            videoAdAvaliable = false;


            GLog.Log("onRewardVideoClose");

            if(adListener != null)
                adListener.onADClose("applovin");
            String videoPosId = GWADSDK_applovin.getVideoSceneID(getPluginName());
            if(!TextUtils.isEmpty(videoPosId)){
                loadVideo(videoPosId);
            }

        }

        @Override
        public void onRewardGotSuccess(String rewardName) {

            // Reward results reach rewardListener separately from the onADComplete sent to
            // adListener; the reward name is passed on as received.
            if(rewardListener != null)
                rewardListener.onADRewardSuccess(rewardName);

        }

        @Override
        public void onRewardGotFailed(String msg) {

            if(rewardListener != null)
                rewardListener.onADRewardFailed("applovin", msg);

        }
    };
}
