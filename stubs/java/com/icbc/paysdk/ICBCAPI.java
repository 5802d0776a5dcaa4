/*
 * Stand-in for ICBCAPI of the ICBC pay SDK (com.icbc.paysdk), which is not served. A payment
 * service, not rebuilt: sendReq charges nothing and answers the way the app receives ICBC results,
 * by the broadcast <package>.icbc.pay with tranCode "2" (not paid), or "1" (paid) when a test has
 * set PayStandIn.answerPaid.
 */
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Intent;

import com.icbc.paysdk.model.UnionPayReq;

public class ICBCAPI {
    private static final ICBCAPI INSTANCE = new ICBCAPI();

    public static ICBCAPI getInstance() {
        return INSTANCE;
    }

    public void sendReq(Activity activity, UnionPayReq req) {
        boolean paid = PayStandIn.answerPaid;
        Intent result = new Intent(activity.getPackageName() + ".icbc.pay")
                .setPackage(activity.getPackageName())
                .putExtra("tranCode", paid ? "1" : "2")
                .putExtra("tranMsg", paid ? "交易成功" : "未支付");
        activity.sendBroadcast(result);
    }
}
