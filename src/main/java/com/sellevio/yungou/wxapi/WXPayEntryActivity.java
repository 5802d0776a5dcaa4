package com.sellevio.yungou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sellevio.yungou.app.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat pay result activity, where the WeChat SDK delivers a payment's answer (<package>.wxapi).
 * It hands the answer's errCode (0 paid, -1 error, -2 cancelled) on to the pay screen by the
 * broadcast com.sellevio.yungou.pay, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.iwxapi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.iwxapi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent("com.sellevio.yungou.pay").setPackage(getPackageName())
                    .putExtra("errCode", resp.errCode));
        }
    }
}
