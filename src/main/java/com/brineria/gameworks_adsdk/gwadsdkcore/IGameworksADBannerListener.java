package com.brineria.gameworks_adsdk.gwadsdkcore;

/**
 * Banner events, implemented by the game.
 */
public interface IGameworksADBannerListener {
    void onBannerLoaded(String pluginName);

    /**
     * Unlike the other callbacks, this one carries no plugin name.
     */
    void onBannerError(String msg);

    void onBannerShow(String pluginName);

    void onBannerClose(String pluginName);
}
