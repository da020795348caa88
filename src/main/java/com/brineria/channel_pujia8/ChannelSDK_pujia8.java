/*
 * Connects the game's payment layer to this channel. Initalize runs once with the store manager,
 * caches the current activity, and creates the PaymentController and SocialLinker that later calls
 * use. Activity and intent lookups go through the store manager, so they depend on Initalize
 * having stored it. openHPLink sorts a link by scheme and suffix and passes it to SocialLinker,
 * which shows a download prompt, opens a browser or market page, or launches a WeChat mini
 * program. Most lifecycle callbacks only log; onDestroy disposes the payment controller, and the
 * back key quits the app.
 */
package com.brineria.channel_pujia8;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brineria.channel_pujia8.social.SocialLinker;
import com.brineria.gameworks_payment_java.BaseGameCenterChannel;
import com.brineria.gameworks_payment_java.ChannelStoreManager;
import com.brineria.gameworks_payment_java.payment.BasePaymentController;
import com.brineria.gameworks_payment_java.utility.GLog;
import com.brineria.gwjniutils.gwcoreutils.GWCoreUtils;

public class ChannelSDK_pujia8 extends BaseGameCenterChannel {
    Context mApplicationContext;
    private Activity mActivity;

    private PaymentController mPaymentController;
    private SocialLinker mSocialLinker;
    // ***** For Channel SDK *****
    private ChannelStoreManager parentStoreManager;
    /**
     * Set at the start of Initalize so repeat calls return early. While it is false,
     * getCurrentActivity logs an error but still queries the store manager.
     */
    boolean isInitalized = false;

    public void onApplicationCreate(Application application) {

    }

    public void onCreate(Activity mainActivity, Bundle bundle) {
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * Only the first call does any work. parentStoreManager is assigned before getCurrentActivity
     * is used because that method reads the activity from it.
     */
    public void Initalize(ChannelStoreManager storeManager) {
        if (isInitalized) {
            return;
        }

        GLog.Log(DEBUG_TAG, "Initalize ChannelSDK_pujia8");
        isInitalized = true;

        parentStoreManager = storeManager;

        mActivity = getCurrentActivity();
        mApplicationContext = getCurrentActivity().getApplicationContext();

        // SocialLinker.initialize reads its config through getPaymentController(), which then
        // returns this instance instead of building another one.
        mPaymentController = new PaymentController(this);
        GLog.Log(DEBUG_TAG, "init PaymentController");

        mSocialLinker = new SocialLinker();
        mSocialLinker.initialize(this);
    }

    public Intent getIntent() {
        Intent intent = null;

        // Returns null when the store manager has no current activity.
        if (parentStoreManager.getCurrentActivity() != null) {
            intent = parentStoreManager.getCurrentActivity().getIntent();
        }

        return intent;
    }

    /**
     * 获取当前与Gamecenter对应的Android Activity的指针。
     */
    @Override
    public Activity getCurrentActivity() {
        if (!isInitalized) {
            GLog.LogError("[Error] ChannelStoreManager is not initialized , can't get CurrentActivity");
        }

        return parentStoreManager.getCurrentActivity();
    }

    @Override
    public BasePaymentController getPaymentController() {
        // Builds the controller lazily if a caller asks before Initalize has created one; later
        // calls return the same instance.
        if (mPaymentController == null) {
            mPaymentController = new PaymentController(this);
        }

        return mPaymentController;
    }

    public String getChannelName() {
        return "pujia8";
    }

    public String getChannelVersion() {
        return "0.1";
    }

    public void SetEnvironment() {
        // Forwards to the controller, which must already exist, so call this after Initalize.
        mPaymentController.SetEnvironment();
    }

    public boolean isSandboxEnabled() {
        return parentStoreManager.isSandboxEnabled();
    }

    public ChannelStoreManager getStoreManager() {
        return parentStoreManager;
    }

    public static final String DEBUG_TAG = "ChannelSDK_pujia8";

    // ***** 安卓生命周期 *****
    public void onStart() {
        GLog.Log(DEBUG_TAG, "onStart()");
    }

    public void onStop() {
        GLog.Log(DEBUG_TAG, "onStop()");
    }

    public void onResume() {
        GLog.Log(DEBUG_TAG, "onResume()");
    }

    public void onPause() {
        GLog.Log(DEBUG_TAG, "onPause()");
    }

    public void onDestroy() {
        GLog.Log(DEBUG_TAG, "onDestroy()");

        // Any exception from dispose is printed rather than rethrown, so destruction continues.
        try {
            mPaymentController.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void openHPLink(String url) {
        // Builds and initializes a SocialLinker on demand when Initalize has not run yet.
        if (null == mSocialLinker) {
            mSocialLinker = new SocialLinker();
            mSocialLinker.initialize(this);
        }
        String urlLow = url.toLowerCase();
        if ((urlLow.startsWith("http://") || urlLow.startsWith("https://")) && urlLow.endsWith(".apk")) {
            GLog.Log("[openHPLink] Http Link" + url);
            mSocialLinker.showDownloadApp(url);
        } else if (urlLow.startsWith("http://") || urlLow.startsWith("https://") || urlLow.startsWith("market://")) {
            GLog.Log("[openHPLink] Http Link" + url);
            mSocialLinker.showHttpUrl(url);
        } else if (urlLow.startsWith("weixin://")) {
            GLog.Log("[openHPLink] Special Weixin Link" + url);
            String wxId = url.substring(9).split("/")[0];
            mSocialLinker.showWxMiniApp(wxId);
        } else {
            GLog.LogError("[openHPLink] 错误的url, 无法解析。" + url);
        }


    }

    public boolean onKeyDown(int id, KeyEvent event) {
        if (id == KeyEvent.KEYCODE_BACK) {

            GWCoreUtils.execApplicationQuit();
            // 按返回键时退出应用，其他按键交还给安卓处理。
            return true;
        }

        return false;
    }
}
