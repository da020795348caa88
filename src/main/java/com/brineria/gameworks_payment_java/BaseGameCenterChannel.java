package com.brineria.gameworks_payment_java;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brineria.gameworks_payment_java.payment.BasePaymentController;

/**
 * 封装了 SDK 的各渠道功能，各渠道 SDK 需要继承自该类。
 */
public abstract class BaseGameCenterChannel {

    /**
     * 渠道初始化。
     * @param manager 渠道商店管理器。
     */
    public abstract void Initalize(ChannelStoreManager manager);

    /**
     * Subclasses return the store manager handed to Initalize.
     */
    public abstract ChannelStoreManager getStoreManager();

    /**
     * 该渠道的名称。
     * @return 渠道名称。
     */
    public abstract String getChannelName();

    /**
     * 该渠道的版本。
     * @return 渠道版本。
     */
    public abstract String getChannelVersion();

    /**
     * 当前活动。
     * @return 返回一个 Activity 的实例。
     */
    public abstract Activity getCurrentActivity();

    // 获取包名
    public String getPackageName(){
        // Throws a NullPointerException if getCurrentActivity returns null, for example before
        // onCreate.
        return getCurrentActivity().getPackageName();
    }

    // 获取Bundle ID
    public String getBundleID() {
        // Reads from the global instance, so the result does not depend on which manager this
        // channel holds.
        return ChannelStoreManager.GetInstance().GetBundleID();
    }

    /**
     * 获取intent
     * @return 返回一个Intent实例
     */
    public abstract Intent getIntent();

    /**
     * 当前渠道的付款控制器。
     * @return 返回基本的付款控制器实例。
     */
    public abstract BasePaymentController getPaymentController();

    /**
     * 登录。
     * @param i_Callback 登录的回调函数。
     */
    public void login(ILoginCallback i_Callback) {
        // Login is handed straight to the payment controller; a null controller throws a
        // NullPointerException here.
        getPaymentController().Login(i_Callback);
    };

    /**
     * 是否启用沙盒模式。
     * @return 这里返回是否启用沙盒模式。
     */
    public abstract boolean isSandboxEnabled();

    /**
     * 打开 HP 链接。
     * @param url HP的URL。
     */
    public abstract void openHPLink(String url);

    /**
     * 设置该渠道的工作环境。
     */
    public abstract void SetEnvironment();

    /**
     * 当 Activity 生命周期即将完成时调用。
     */
    public abstract void onDestroy();

    /**
     * 当 Activity 创建时调用。
     * @param i_Activity 当前 Activity。
     * @param savedInstanceState 已保存的实例状态。
     */
    public abstract void onCreate(Activity i_Activity, Bundle savedInstanceState);


    /**
     * 当调用此方法，Activity 已经进入“Started”状态。
     */
    public abstract void onStart();

    /**
     * 当 Activity 进入暂停状态时调用此方法。
     */
    public abstract void onPause();

    /**
     * 当 Activity 准备与用户进行交互时调用此方法，Activity 已进入运行状态。
     */
    public abstract void onResume();

    /**
     * 当 Activity 已经不再对用户可见时调用此方法，Activity 已进入停止状态。
     */
    public abstract void onStop();

    /**
     * 当 Activity 收到新的 Intent 时调用。
     * @param intent 意图。
     */
    public abstract void onNewIntent(Intent intent);

    /**
     * 按键事件的处理。
     * @param keyCode 键码。
     * @param event 事件。
     * @return 是否已处理。
     */
    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * 附加应用程序的基础上下文时调用，默认不做处理。
     * @param application  应用程序。
     */
    public void attachApplcationBaseContext(Application application) {

    }

    /**
     * 应用程序创建时调用。
     * @param application 应用程序。
     */
    public abstract void onApplicationCreate(Application application);

}
