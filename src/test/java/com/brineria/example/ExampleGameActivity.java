/*
 * Acts as the game side of the SDK for the tests and for ExampleLauncher. In onCreate the activity
 * registers itself as every ad listener on GWADBox, initializes the ad layer, then sets up the
 * pujia8 channel and its payment controller. It then forwards lifecycle, new-intent and key events
 * to both. Every payment and ad callback passes through print, so received holds one line per
 * callback, in arrival order, which the tests compare with expected lists.
 */
package com.brineria.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brineria.channel_pujia8.ChannelSDK_pujia8;
import com.brineria.gameworks_adsdk.gwadsdkcore.GWADBox;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_payment_java.ChannelStoreManager;
import com.brineria.gameworks_payment_java.IPaymentCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part, as a game's Activity does it: it hands its callbacks to the ad layer and the
 * pujia8 payment channel, starts both, passes its lifecycle and key events on, and prints what the
 * SDK answers.
 */
public class ExampleGameActivity extends Activity implements IPaymentCallback,
        IGameworksADShowListener, IGameworksADRewardListener, IGameworksADBannerListener {
    /**
     * Passed to ChannelStoreManager at startup; ChannelTest checks the channel reports this same
     * value from isSandboxEnabled.
     */
    public static final boolean SANDBOX = true;

    /**
     * Created with the activity, so each started game has its own channel, which the tests reach
     * directly through this field.
     */
    public final ChannelSDK_pujia8 channel = new ChannelSDK_pujia8();
    /** Every callback received, in order, as printed. */
    public final List<String> received = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three listeners are registered before initialize, so any callback the ad layer sends
        // from then on finds them already set.
        GWADBox.setAdListener(this);
        GWADBox.setRewardListener(this);
        GWADBox.setBannerListener(this);
        GWADBox.initialize(this);

        // The store manager receives the channel and the sandbox flag before the channel's own
        // onCreate runs. The payment controller is fetched only afterwards and is handed this
        // activity as its IPaymentCallback.
        ChannelStoreManager.GetInstance().Initalize(this, channel, SANDBOX);
        channel.onCreate(this, savedInstanceState);
        channel.getPaymentController().Initalize(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GWADBox.onStart(this);
        channel.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GWADBox.onResume(this);
        channel.onResume();
    }

    /**
     * In pause, stop and destroy, the ad layer and the channel are called before super, the
     * reverse of onStart and onResume, where super runs first.
     */
    @Override
    protected void onPause() {
        GWADBox.onPause(this);
        channel.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        GWADBox.onStop(this);
        channel.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        GWADBox.onDestroy(this);
        channel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channel.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The channel sees each key first. Only keys it does not consume fall through to
        // Activity's default handling, so the back key, which the channel consumes, does not reach
        // super.
        return channel.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * The single sink for every callback below. Each line is the callback name, a space and its
     * arguments; it is printed and appended to received.
     */
    private void print(String line) {
        System.out.println(line);
        received.add(line);
    }

    @Override
    public void OnProcessPurchaseCallback(String result) {
        print("OnProcessPurchaseCallback " + result);
    }

    @Override
    public void OnPurchaseFailedCallback(String result) {
        print("OnPurchaseFailedCallback " + result);
    }

    @Override
    public void OnRestoreCallback(String result) {
        print("OnRestoreCallback " + result);
    }

    @Override
    public void OnRequestPurchaseCallback(String result) {
        print("OnRequestPurchaseCallback " + result);
    }

    @Override
    public void OnPriceGetCallback(String result) {
        print("OnPriceGetCallback " + result);
    }

    @Override
    public void onShowSuccess(String pluginName) {
        print("onShowSuccess " + pluginName);
    }

    @Override
    public void onShowFailed(String pluginName, String msg) {
        print("onShowFailed " + pluginName + " " + msg);
    }

    @Override
    public void onADClick(String pluginName) {
        print("onADClick " + pluginName);
    }

    @Override
    public void onADClose(String pluginName) {
        print("onADClose " + pluginName);
    }

    @Override
    public void onADComplete(String pluginName) {
        print("onADComplete " + pluginName);
    }

    /**
     * The reward name is printed as given, so an empty label gives "onADRewardSuccess " with a
     * trailing space, as the ad tests expect.
     */
    @Override
    public void onADRewardSuccess(String rewardName) {
        print("onADRewardSuccess " + rewardName);
    }

    @Override
    public void onADRewardFailed(String pluginName, String msg) {
        print("onADRewardFailed " + pluginName + " " + msg);
    }

    @Override
    public void onBannerLoaded(String pluginName) {
        print("onBannerLoaded " + pluginName);
    }

    @Override
    public void onBannerError(String msg) {
        print("onBannerError " + msg);
    }

    @Override
    public void onBannerShow(String pluginName) {
        print("onBannerShow " + pluginName);
    }

    @Override
    public void onBannerClose(String pluginName) {
        print("onBannerClose " + pluginName);
    }
}
