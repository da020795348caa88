/*
 * The base controller's guest login passes the device CRC as uid.
 */
package com.brineria.gameworks_payment_java;

/**
 * 登录结果的回调。
 */
public interface ILoginCallback {
    void OnLoginCallback(String uid);
}
