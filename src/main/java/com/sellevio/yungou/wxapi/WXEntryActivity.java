package com.sellevio.yungou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sellevio.yungou.app.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where the WeChat app answers the SDK's requests. A granted sign-in (SendAuth) hands its code on
 * to LoginActivity by the broadcast com.sellevio.yungou.login; a refused or cancelled one does
 * nothing more. The screen closes at once either way.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(new Intent("com.sellevio.yungou.login")
                    .setPackage(getPackageName())
                    .putExtra("code", ((SendAuth.Resp) baseResp).code));
        }
    }
}
