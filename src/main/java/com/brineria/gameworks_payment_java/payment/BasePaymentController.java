/*
 * Base of per-channel payment controllers: it keeps the owning channel and gives a guest login,
 * and each subclass supplies purchase, restore, price table, trade-number and Wxpay activity
 * handling. The two protected requests report back through INetworkEventCallback.
 */
package com.brineria.gameworks_payment_java.payment;

import android.app.Activity;
import android.content.Intent;

import com.brineria.gameworks_payment_java.BaseGameCenterChannel;
import com.brineria.gameworks_payment_java.ILoginCallback;
import com.brineria.gameworks_payment_java.IPaymentCallback;

/**
 * 各渠道付款控制器的基类。
 */
public abstract class BasePaymentController {
    /**
     * Set once in the constructor; subclasses reach the channel through getGameCenter.
     */
    private final BaseGameCenterChannel mGameCenter;

    public BasePaymentController(BaseGameCenterChannel gameCenter) {
        mGameCenter = gameCenter;
    }

    public BaseGameCenterChannel getGameCenter() {
        return mGameCenter;
    }

    /**
     * 没有账号系统的渠道以游客身份登录：用户 ID 为设备的伪 CRC。
     */
    public void Login(ILoginCallback callback) {
        // Answers synchronously, before Login returns, with whatever the subclass's
        // GetFakeDeviceCRC gives.
        callback.OnLoginCallback(GetFakeDeviceCRC());
    }

    public abstract void Initalize(IPaymentCallback callback);

    public abstract Activity getActivity();

    public abstract void SetEnvironment();

    /**
     * isRequestBillingKey and the other parameters are interpreted by each subclass; this base
     * class never calls PurchaseItem.
     */
    public abstract void PurchaseItem(String productID, String purchaseID, String uid, boolean isRequestBillingKey);

    public abstract void RestorePurchase();

    public abstract String getCurrentPurchaseID();

    public abstract String GetFakeDeviceCRC();

    public abstract String getCurrentTradeNo();

    public abstract void setCurrentTradeNo(String set);

    public abstract void SendProcessPurchase(String transcantionID, String orderNumber, String x);

    public abstract void SendPurchaseFailed(String tradeNo, String message);

    public abstract void SendRestore(String jsonList);

    public abstract void WxpayActivityonCreate(Activity activity, Intent intent);

    public abstract void WxpayActivityonNewIntent(Intent intent);

    public abstract void WxpayActivityonReq();

    public abstract void WxpayActivityononResp();

    public abstract void SendRequestPurchase(String purchaseID, String tradeNo, String json, String originalJson);

    public abstract void GetPriceTable();

    /**
     * Protected, so outside this package only subclasses can start these requests; results arrive
     * through OnSuccess or OnFail.
     */
    protected abstract void RequestPriceTable(INetworkEventCallback callback);

    protected abstract void RequestNonConsumablesTable(INetworkEventCallback callback);
}
