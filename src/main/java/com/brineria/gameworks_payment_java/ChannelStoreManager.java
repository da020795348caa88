/*
 * Process-wide singleton holding the game's Activity, its channel and the sandbox flag, and
 * starting the channel. Initalize must run first; until then GetBundleID throws and the getters
 * return null or false.
 */
package com.brineria.gameworks_payment_java;

import android.app.Activity;

/**
 * 渠道商店管理器：保存游戏的 Activity、当前渠道和沙盒开关，并启动渠道。
 */
public class ChannelStoreManager {
    private static ChannelStoreManager sInstance;

    private Activity mActivity;
    private BaseGameCenterChannel mChannel;
    private boolean mSandboxEnabled;

    public static synchronized ChannelStoreManager GetInstance() {
        if (sInstance == null) {
            sInstance = new ChannelStoreManager();
        }
        return sInstance;
    }

    /**
     * 由游戏的 Activity 调用，启动渠道。
     * @param activity 游戏的 Activity。
     * @param channel 渠道。
     * @param isSandboxEnabled 是否启用沙盒模式。
     */
    public void Initalize(Activity activity, BaseGameCenterChannel channel, boolean isSandboxEnabled) {
        mActivity = activity;
        mChannel = channel;
        mSandboxEnabled = isSandboxEnabled;
        // Called last so the channel can already read the Activity and sandbox flag through this
        // manager.
        mChannel.Initalize(this);
    }

    public String GetBundleID() {
        return mActivity.getPackageName();
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public boolean isSandboxEnabled() {
        return mSandboxEnabled;
    }
}
