package com.brineria.gameworks_adsdk.gwadsdkcore;

/**
 * Interstitial and video show events, implemented by the game.
 */
public interface IGameworksADShowListener {
    /**
     * Each callback names the plugin that raised it, not the ad type.
     */
    void onShowSuccess(String pluginName);

    void onShowFailed(String pluginName, String msg);

    void onADClick(String pluginName);

    void onADClose(String pluginName);

    void onADComplete(String pluginName);
}
