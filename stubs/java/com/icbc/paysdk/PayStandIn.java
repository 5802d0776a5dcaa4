/*
 * Part of the stand-in for the ICBC pay SDK (com.icbc.paysdk), which is not served. The payment
 * service is not rebuilt: ICBCAPI, AliPayAPI and WXPayAPI charge nothing and answer "not paid".
 * Only test code sets answerPaid, to see the app's paid branch.
 */
package com.icbc.paysdk;

public final class PayStandIn {
    /** Set only by tests: the SDK then answers "paid". */
    public static volatile boolean answerPaid = false;

    private PayStandIn() {
    }
}
