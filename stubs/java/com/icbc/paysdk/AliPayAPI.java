/*
 * Stand-in for AliPayAPI of the ICBC pay SDK (com.icbc.paysdk), which is not served. A payment
 * service, not rebuilt: doSdk charges nothing and answers through the callback, on the main
 * thread, with result status "4000" (payment failed: not paid), or "9000" (paid) when a test has
 * set PayStandIn.answerPaid.
 */
package com.icbc.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.icbc.paysdk.model.UnionPayReq;

public class AliPayAPI {
    private static final AliPayAPI INSTANCE = new AliPayAPI();

    public interface ResultHandler {
        void onResult(String resultStatus);
    }

    public static AliPayAPI getInstance() {
        return INSTANCE;
    }

    public void doSdk(Activity activity, UnionPayReq req, final ResultHandler handler) {
        final String status = PayStandIn.answerPaid ? "9000" : "4000";
        new Handler(Looper.getMainLooper()).post(() -> handler.onResult(status));
    }
}
