package com.brineria.gameworks_payment_java.payment;

/**
 * 漏单处理器。
 */
public interface IMissingOrderEventHandler {
}
