/*
 * Opens external content for the channel. Web and market links go through an ACTION_VIEW intent,
 * app download links sit behind a confirmation dialog, and WeChat mini programs open through the
 * WeChat open SDK. initialize must run first: it stores the channel's current activity and loads
 * the WeChat app id from the gamepayConf.json asset. When the linker is not initialized, the
 * config is missing, or WeChat is absent or too old, showWxMiniApp opens a default web page
 * instead.
 */
package com.brineria.channel_pujia8.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.brineria.channel_pujia8.data.QAndroidConfigFile;
import com.brineria.gameworks_payment_java.BaseGameCenterChannel;
import com.brineria.gameworks_payment_java.utility.GLog;
import com.brineria.gameworks_payment_java.utility.Utility;
import com.brineria.gwjniutils.gwcoreutils.ui.MaterialDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 这个类负责链接跳转和微信小程序等社交功能
 */
public class SocialLinker {

    /**
     * Parsed config, or null when the asset could not be read or parsed. Each WeChat path checks
     * it before use.
     */
    private QAndroidConfigFile mPayInfo;
    private Activity mActivity;
    /**
     * Set only at the end of initialize, after the config attempt, so a failed parse still counts
     * as initialized.
     */
    private boolean isInitialized = false;
    private BaseGameCenterChannel mGameCenter;
    private static final String CFG_NAME = "gamepayConf.json";
    private static final String CFG_WX_MINIAPP_ID = "YOUR_WX_MINIAPP_ID";
    private static final String CFG_DEFAULT_HTTP = "https://www.pujia8.com/";


    public SocialLinker() {
    }

    public void initialize(BaseGameCenterChannel channel) {
        if (isInitialized) {
            return;
        }

        mGameCenter = channel;

        // Captured once, so later link calls use the activity that was current at initialization.
        mActivity = mGameCenter.getCurrentActivity();

        try {
            // Reads the asset through the payment controller's activity. Any read or parse
            // exception is caught and logged and leaves mPayInfo null, so initialization does not
            // fail.
            mPayInfo = Utility.JsonDeserialize(Utility.ReadTextFileFromAssets(mGameCenter.getPaymentController().getActivity(), CFG_NAME), QAndroidConfigFile.class);
            GLog.Log(String.format("Got Wxpay APP ID:%s; Wxpay Channel ID:%s", mPayInfo.WXPAY_APP_ID, mPayInfo.SUB_CHANNEL_ID));
        } catch (Exception e) {
            GLog.Log("Error: gamepayConf.json serilization failed");
            e.printStackTrace();
            mPayInfo = null;
        }


        isInitialized = true;

    }

    public void showWxMiniApp(String miniAppId) {
        GLog.Log("[showWxMiniApp] 获取小程序miniapp id: " + miniAppId);

        if (TextUtils.isEmpty(miniAppId)) {
            miniAppId = CFG_WX_MINIAPP_ID;
        }

        if (!isInitialized) {
            GLog.LogError("SocialLinker未初始化");
            showHttpUrl(CFG_DEFAULT_HTTP);
            return;
        }
        if (mPayInfo == null || null == mGameCenter || null == mGameCenter.getPaymentController()) {
            GLog.LogError("[SocialLinker]微信组件未初始化或未找到配置文件");
            showHttpUrl(CFG_DEFAULT_HTTP);
            return;
        }
        if (isWXAppInstalledAndSupported()) {
            // Concatenating with "" turns the configured id into a String.
            String wxAppId = "" + mPayInfo.WXPAY_APP_ID;
            GLog.Log(String.format("[SocialLinker]当前微信应用ID: %s, 小程序原始ID: %s，开始跳转！", wxAppId, miniAppId));
            // 小程序
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxAppId, true);

            // Builds a launch request for the release build of the mini program named by
            // miniAppId. The api above was created with the SDK's signature check enabled through
            // its third argument.
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniAppId; // 小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            GLog.LogError("[SocialLinker]设备内未找到微信或者微信版本不支持,将跳转到默认页面");
            showHttpUrl(CFG_DEFAULT_HTTP);
        }
    }

    public void showHttpUrl(String strUrl) {
        Uri uri = Uri.parse(strUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // ActivityNotFoundException is caught, so a URL that no installed app can handle only logs
        // an error.
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            GLog.LogError("[SocialLinker]设备内未找到可以打开链接的应用: " + strUrl);
        }
    }

    /**
     * Builds and shows the dialog through runOnUiThread, since Android views must be created on
     * the UI thread. Only the download button goes on to open the link through showHttpUrl.
     */
    public void showDownloadApp(final String url) {
        // 是否要推荐下载某个应用
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final MaterialDialog dialog = new MaterialDialog(mActivity);
                dialog.setTitle("应用提示")
                        .setMessage("要下载这个应用程序吗？\n ")
                        .setPositiveButton("下载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showHttpUrl(url);
                            }
                        })
                        .setNegativeButton("关闭", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                // 可点击周边取消
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

            }
        });
    }

    //region 微信专属方法
    private boolean isWXAppInstalledAndSupported() {
        // Returns false without touching the SDK when initialization, the config or the payment
        // controller is missing.
        if (!isInitialized) {
            return false;
        }
        boolean installedAndSupported = false;
        if (mPayInfo == null || null == mGameCenter || null == mGameCenter.getPaymentController()) {
            return installedAndSupported;
        }

        try {
            String wxAppId = "" + mPayInfo.WXPAY_APP_ID;
            IWXAPI api = WXAPIFactory.createWXAPI(this.mActivity, wxAppId);

            // Registers the app id, then requires both that WeChat is installed and that its API
            // level is at least the SDK's PAY_SUPPORTED_SDK_INT. Any exception from the SDK leaves
            // the result false.
            api.registerApp(wxAppId);
            installedAndSupported = api.isWXAppInstalled()
                    && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        } catch (Exception e) {
        }

        return installedAndSupported;
    }

    //endregion
}
