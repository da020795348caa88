package com.brineria.gameworks_adsdk.gwadsdkcore;

/**
 * Rewarded video results, implemented by the game.
 */
public interface IGameworksADRewardListener {
    void onADRewardSuccess(String rewardName);

    /**
     * Failure names the plugin; success passes only a reward name.
     */
    void onADRewardFailed(String pluginName, String msg);
}
