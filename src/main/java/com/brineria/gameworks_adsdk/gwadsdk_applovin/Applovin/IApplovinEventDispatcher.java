/*
 * Declares the callbacks an implementer receives for banner, interstitial and rewarded video ads,
 * plus one SDK initialization event, with each failure callback taking an error message string.
 */
package com.brineria.gameworks_adsdk.gwadsdk_applovin.Applovin;

import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Rewarded video has more steps than the other formats, since completion, reward success and
 * reward failure are each reported separately. The initialization callback receives an
 * AppLovinSdkConfiguration.ConsentDialogState value. No MRec or rewarded interstitial callbacks
 * are declared here.
 */
public interface IApplovinEventDispatcher
{
    //Banner-----------------------------------------
    //加载成功
    public void onBannerLoaded();

    //加载失败
    public void onBannerLoadFailed(String i_ErrorMsg);

    //展示
    public void onBannerDisplayed();

    //关闭
    public void onBannerClosed();

    //点击
    public void onBannerClick();
    //Banner-----------------------------------------

    //Interstitial-----------------------------------------
    //加载
    public void onInterstitialLoaded();

    //加载失败
    public void onInterstitialLoadFailed(String i_ErrorMsg);

    //展示
    public void onInterstitialDisplayed();

    //展示失败
    public void onInterstitialShowFailed(String i_ErrorMsg);

    //关闭
    public void onInterstitialClose();

    //点击
    public void onInterstitialClick();

    //Interstitial-----------------------------------------

    //RewardVideo-----------------------------------------
    //加载完成
    public void onRewardVideoLoaded();

    //加载失败
    public void onRewardVideoLoadFailed(String i_ErrorMsg);

    //展示
    public void onRewardVideoDisplayed();

    //展示失败
    public void onRewardVideoShowFailed(String i_ErrorMsg);

    //视频关闭
    public void onRewardVideoClose();

    //视频点击
    public void onRewardVideoClick();

    //视频完成
    public void onRewardVideoComplete();

    //发放奖品
    public void onRewardGotSuccess(String i_Message);

    //发放奖品失败
    public void onRewardGotFailed(String i_ErrorMsg);
    //RewardVideo-----------------------------------------


    //通用事件
    public void onSdkInitializedEvent(AppLovinSdkConfiguration.ConsentDialogState i_ConsentDialogState);


}
