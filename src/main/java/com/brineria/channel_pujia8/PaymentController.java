/*
 * Implements this channel's payment controller without a real store. A purchase is reported back
 * to the game at once as processed, and price or restore requests resolve to an empty "{}" table.
 * Initalize stores the game's IPaymentCallback. Each Send method joins its arguments with commas
 * and forwards the string to that callback, logging an error if no callback was set. The current
 * purchase and trade numbers are kept in fields that the getters expose, and the activity is read
 * from the owning channel object at call time.
 */
package com.brineria.channel_pujia8;

import android.app.Activity;
import android.content.Intent;

import com.brineria.gameworks_payment_java.BaseGameCenterChannel;
import com.brineria.gameworks_payment_java.IPaymentCallback;
import com.brineria.gameworks_payment_java.payment.BasePaymentController;
import com.brineria.gameworks_payment_java.payment.IMissingOrderEventHandler;
import com.brineria.gameworks_payment_java.payment.INetworkEventCallback;
import com.brineria.gameworks_payment_java.utility.GLog;
import com.brineria.gameworks_payment_java.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public class PaymentController extends BasePaymentController {
    //region GLOBAL
    private static boolean isInit = false;
    public static String[] permissionsREAD = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private Activity mActivity;
    private IPaymentCallback mGameCallback;
    private String mCurrentPurchaseID = "";
    private String mCurrentTradeNo = "";


    /**
     * Holds the last price table string. The value "{}" doubles as the not-yet-loaded marker that
     * GetPriceTable checks.
     */
    String _cachedpriceTable = "{}";
    //endregion

    //region Override Method
    public PaymentController(BaseGameCenterChannel mGameCenter) {
        super(mGameCenter);
    }

    @Override
    public void Initalize(IPaymentCallback callback) {
        if (isInit) {
            return;
        }

        isInit = true;
        mGameCallback = callback;

        // Cached here, though getActivity itself re-reads the channel's current activity on each
        // call.
        mActivity = getActivity();
    }

    @Override
    public Activity getActivity() {
        return getGameCenter().getCurrentActivity();
    }

    @Override
    public void SetEnvironment() {
        GLog.Log("channel_nullsdk::PaymentController::SetEnvironment()");
    }

    @Override
    public void PurchaseItem(final String productID, final String purchaseID, final String uid, boolean isRequestBillingKey) {
        // Records productID as the current purchase and reports it processed immediately with
        // order number "9000" and an empty third field. For example, product "p1" reaches the game
        // as "p1,9000,,".
        mCurrentPurchaseID = productID;
        SendProcessPurchase(productID, "9000", "");

    }

    @Override
    public void RestorePurchase() {
        // Every restore ends in SendRestore: with the map's "result" on success, or "{}" on
        // failure. RequestNonConsumablesTable here always takes the failure path.
        RequestNonConsumablesTable(new INetworkEventCallback() {
            @Override
            public void OnSuccess(Map<String, String> map) {
                String priceTableStr = map.get("result");
                SendRestore(priceTableStr);
            }

            @Override
            public void OnFail(Map<String, String> failData) {
                SendRestore("{}");
            }
        });
    }


    @Override
    public String getCurrentPurchaseID() {
        return mCurrentPurchaseID;
    }

    @Override
    public String GetFakeDeviceCRC() {
        return Utility.GetFakeDeviceCRC(getActivity());
    }

    @Override
    public String getCurrentTradeNo() {
        return mCurrentTradeNo;
    }

    @Override
    public void setCurrentTradeNo(String set) {
        mCurrentTradeNo = set;
    }
    //endregion


    //region Requests Methods
    @Override
    public void SendProcessPurchase(String transcantionID, String orderNumber, String x) {
        // Every field, including the last, is followed by a comma, so ("a", "b", "c") becomes
        // "a,b,c,".
        String authData = transcantionID + "," + orderNumber + "," + x + ",";

        if (mGameCallback != null)
            mGameCallback.OnProcessPurchaseCallback(authData);
        else
            GLog.LogError("PaymentController", "IPaymentCallback is null, can't execute OnProcessPurchaseCallback");
    }

    @Override
    public void SendPurchaseFailed(String tradeNo, String message) {
        // Unlike SendProcessPurchase, this has no trailing comma, so ("T1", "cancel") becomes
        // "T1,cancel".
        String json = tradeNo + "," + message;

        if (mGameCallback != null)
            mGameCallback.OnPurchaseFailedCallback(json);
        else
            GLog.LogError("PaymentController", "IPaymentCallback is null, can't execute OnPurchaseFailedCallback");
    }

    @Override
    public void SendRestore(String jsonList) {
        if (mGameCallback != null)
            mGameCallback.OnRestoreCallback(jsonList);
        else
            GLog.LogError("PaymentController", "IPaymentCallback is null, can't execute OnRestoreCallback");
    }
    /**
     * Overrides the base class's WeChat Pay activity hooks; all four do nothing in this channel.
     */
    @Override
    public void WxpayActivityonCreate(Activity activity, Intent intent) {
    }

    @Override
    public void WxpayActivityonNewIntent(Intent intent) {
    }

    @Override
    public void WxpayActivityonReq() {
    }

    @Override
    public void WxpayActivityononResp() {

    }
    //endregion

    //region request Price Table


    @Override
    public void SendRequestPurchase(String purchaseID, String tradeNo, String json, String originalJson) {
        // Stores purchaseID as the current trade number before notifying the game, so
        // getCurrentTradeNo returns it afterward.
        setCurrentTradeNo(purchaseID);

        // Joins the four fields with commas and adds no trailing comma.
        String authData = purchaseID + "," + tradeNo + "," + json + "," + originalJson;

        if (mGameCallback != null)
            mGameCallback.OnRequestPurchaseCallback(authData);
        else
            GLog.LogError("PaymentController", "IPaymentCallback is null, can't execute OnRequestPurchaseCallback");
    }

    @Override
    public void GetPriceTable() {
        // Only the "{}" value triggers a request; any other cached table is returned directly.
        // Because RequestPriceTable here calls OnFail, the game receives "{}" and the cache keeps
        // its "{}" value.
        if (_cachedpriceTable.equals("{}")) {
            RequestPriceTable(new INetworkEventCallback() {

                @Override
                public void OnSuccess(Map<String, String> map) {
                    String priceTableStr = map.get("result");
                    _cachedpriceTable = priceTableStr;

                    // Unlike the Send methods, this path calls mGameCallback without a null check,
                    // so Initalize must have stored a callback first.
                    mGameCallback.OnPriceGetCallback(_cachedpriceTable);

                }

                @Override
                public void OnFail(Map<String, String> failData) {
                    mGameCallback.OnPriceGetCallback("{}");


                }

            });
        } else {
            mGameCallback.OnPriceGetCallback(_cachedpriceTable);
        }
    }


    @Override
    protected void RequestPriceTable(INetworkEventCallback callback) {
        // Completes synchronously by calling OnFail at once with a map whose "result" is "{}". The
        // double-brace form creates an anonymous HashMap subclass.
        callback.OnFail(new HashMap<String, String>() {{
            put("result", "{}");
        }});
    }

    @Override
    protected void RequestNonConsumablesTable(INetworkEventCallback callback) {
        callback.OnFail(new HashMap<String, String>() {{
            put("result", "{}");
        }});
    }

    /**
     * Has nothing to release; the channel's onDestroy calls it.
     */
    public void dispose() {
    }

    /**
     * Always reports in-app purchasing as available.
     */
    public boolean isIAPAvailable() {
        return true;
    }

    protected void RequestMissingOrders(IMissingOrderEventHandler handler) {
        throw new AbstractMethodError();
    }

    //endregion
}
