/*
 * Stand-in for WXPayAPI of the ICBC pay SDK (com.icbc.paysdk), which is not served. A payment
 * service, not rebuilt: doSdk charges nothing and answers the way the app receives WeChat pay
 * results, by the broadcast <package>.pay with errCode -1 (not paid), or 0 (paid) when a test has
 * set PayStandIn.answerPaid.
 */
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.icbc.paysdk.model.UnionPayReq;

public class WXPayAPI {
    private static final WXPayAPI INSTANCE = new WXPayAPI();

    /** Registers the WeChat app id; nothing to register with here. */
    public static void init(Context context, String appId) {
    }

    public static WXPayAPI getInstance() {
        return INSTANCE;
    }

    public void doSdk(Activity activity, UnionPayReq req) {
        Intent result = new Intent(activity.getPackageName() + ".pay")
                .setPackage(activity.getPackageName())
                .putExtra("errCode", PayStandIn.answerPaid ? 0 : -1);
        activity.sendBroadcast(result);
    }
}
