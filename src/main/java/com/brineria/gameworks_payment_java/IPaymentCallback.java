/*
 * Five callbacks, one per payment event, each receiving a single result string.
 */
package com.brineria.gameworks_payment_java;

/**
 * 付款结果的回调，由游戏实现。
 */
public interface IPaymentCallback {
    void OnProcessPurchaseCallback(String result);

    void OnPurchaseFailedCallback(String result);

    void OnRestoreCallback(String result);

    void OnRequestPurchaseCallback(String result);

    void OnPriceGetCallback(String result);
}
