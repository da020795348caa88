/*
 * Static lookups of per-plug-in ad settings from the config that GWADManager.initialize loads into
 * sConfig. Each getter finds the plug-in by name and falls back to empty settings when it is
 * absent, so ids come back null and priorities come back as the caller's default.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the ad plug-ins: reads each plug-in's settings from the loaded GWADAppConfig.json.
 */
public abstract class BaseGameworksAdTemplate {
    /**
     * GWADAppConfig.json, loaded by GWADManager.initialize.
     */
    static class AppConfig {
        /**
         * Seconds between interstitials; GWADManager multiplies it by 1000 to get milliseconds.
         */
        int instInterval;
        Map<String, PluginConfig> plugins = new LinkedHashMap<>();
    }

    static class PluginConfig {
        String className;
        String appid;
        String instId;
        String videoId;
        String bannerId;
        /**
         * Boxed so that a key missing from the JSON stays null and the caller's default applies.
         */
        Integer instPriority;
        Integer videoPriority;
        Integer bannerPriority;
    }

    /**
     * Starts empty so every getter works, returning null or defaults, before initialize replaces
     * it.
     */
    static AppConfig sConfig = new AppConfig();

    private static PluginConfig plugin(String pluginName) {
        PluginConfig config = sConfig.plugins.get(pluginName);
        return config != null ? config : new PluginConfig();
    }

    private static int priority(Integer configured, int defaultPriority) {
        // Example: priority(null, 5) returns 5 and priority(3, 5) returns 3.
        return configured != null ? configured : defaultPriority;
    }

    public static String getAppid(String pluginName) {
        return plugin(pluginName).appid;
    }

    public static int getInstAdPriority(String pluginName, int defaultPriority) {
        return priority(plugin(pluginName).instPriority, defaultPriority);
    }

    public static int getVideoAdPriority(String pluginName, int defaultPriority) {
        return priority(plugin(pluginName).videoPriority, defaultPriority);
    }

    public static int getBannerAdPriority(String pluginName, int defaultPriority) {
        return priority(plugin(pluginName).bannerPriority, defaultPriority);
    }

    public static String getInstSceneID(String pluginName) {
        return plugin(pluginName).instId;
    }

    public static String getVideoSceneID(String pluginName) {
        return plugin(pluginName).videoId;
    }

    public static String getBannerSceneID(String pluginName) {
        return plugin(pluginName).bannerId;
    }
}
