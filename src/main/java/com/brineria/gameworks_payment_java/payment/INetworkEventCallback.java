/*
 * Outcome of a network request, delivered as a string map either way.
 */
package com.brineria.gameworks_payment_java.payment;

import java.util.Map;

public interface INetworkEventCallback {
    void OnSuccess(Map<String, String> map);

    void OnFail(Map<String, String> failData);
}
