/*
 * Defines string keys for ad callback events, grouped by ad format: interstitial, rewarded,
 * rewarded interstitial, banner and MRec. Each constant's value is identical to its own field
 * name, so a key reads the same whether written through the constant or as the literal name.
 */
package com.brineria.gameworks_adsdk.gwadsdk_applovin.Applovin;

public class ApplovinEvents
{
    /**
     * Interstitial keys cover load, load failure, display, click, hide and display failure, with
     * no reward event for this format.
     */
    public static final String OnInterstitialLoadedEvent                ="OnInterstitialLoadedEvent";
    public static final String OnInterstitialLoadFailedEvent            ="OnInterstitialLoadFailedEvent";
    public static final String OnInterstitialDisplayedEvent             ="OnInterstitialDisplayedEvent";
    public static final String OnInterstitialClickedEvent               ="OnInterstitialClickedEvent";
    public static final String OnInterstitialHiddenEvent                ="OnInterstitialHiddenEvent";
    public static final String OnInterstitialAdFailedToDisplayEvent     ="OnInterstitialAdFailedToDisplayEvent";

    /**
     * Rewarded keys repeat the interstitial set and add a received-reward event, seven in all.
     */
    public static final String OnRewardedAdLoadedEvent                  ="OnRewardedAdLoadedEvent";
    public static final String OnRewardedAdLoadFailedEvent              ="OnRewardedAdLoadFailedEvent";
    public static final String OnRewardedAdDisplayedEvent               ="OnRewardedAdDisplayedEvent";
    public static final String OnRewardedAdClickedEvent                 ="OnRewardedAdClickedEvent";
    public static final String OnRewardedAdHiddenEvent                  ="OnRewardedAdHiddenEvent";
    public static final String OnRewardedAdReceivedRewardEvent          ="OnRewardedAdReceivedRewardEvent";
    public static final String OnRewardedAdFailedToDisplayEvent         ="OnRewardedAdFailedToDisplayEvent";

    /**
     * Rewarded interstitial keys mirror the plain interstitial set of six and have no reward key.
     */
    public static final String OnRewardedInterstitialAdLoadedEvent      ="OnRewardedInterstitialAdLoadedEvent";
    public static final String OnRewardedInterstitialAdLoadFailedEvent  ="OnRewardedInterstitialAdLoadFailedEvent";
    public static final String OnRewardedInterstitialAdDisplayedEvent   ="OnRewardedInterstitialAdDisplayedEvent";
    public static final String OnRewardedInterstitialAdClickedEvent     ="OnRewardedInterstitialAdClickedEvent";
    public static final String OnRewardedInterstitialAdHiddenEvent      ="OnRewardedInterstitialAdHiddenEvent";
    public static final String OnRewardedInterstitialAdFailedToDisplayEvent="OnRewardedInterstitialAdFailedToDisplayEvent";

    /**
     * Banner keys have no displayed, hidden or display-failure entries, and add collapsed and
     * expanded instead.
     */
    public static final String OnBannerAdLoadedEvent                    ="OnBannerAdLoadedEvent";
    public static final String OnBannerAdLoadFailedEvent                ="OnBannerAdLoadFailedEvent";
    public static final String OnBannerAdClickedEvent                   ="OnBannerAdClickedEvent";
    public static final String OnBannerAdCollapsedEvent                 ="OnBannerAdCollapsedEvent";
    public static final String OnBannerAdExpandedEvent                  ="OnBannerAdExpandedEvent";

    /**
     * MRec keys have loaded, load-failed and clicked, plus two collapsed keys and no expanded key.
     */
    public static final String OnMRecAdLoadedEvent                      ="OnMRecAdLoadedEvent";
    public static final String OnMRecAdLoadFailedEvent                  ="OnMRecAdLoadFailedEvent";
    public static final String OnMRecAdClickedEvent                     ="OnMRecAdClickedEvent";
    /**
     * This value and the next differ only in the case of one letter, so String.equals and a switch
     * on strings treat them as two separate keys.
     */
    public static final String OnMrecAdCollapsedEvent                   ="OnMrecAdCollapsedEvent";
    public static final String OnMRecAdCollapsedEvent                   ="OnMRecAdCollapsedEvent";
}
