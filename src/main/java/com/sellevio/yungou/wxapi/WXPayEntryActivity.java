package com.sellevio.yungou.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat pay result activity, where the WeChat SDK delivers a payment's answer (<package>.wxapi).
 * It hands the answer's errCode (0 paid, -1 error, -2 cancelled) on to the pay screen by the
 * broadcast com.sellevio.yungou.pay, then closes (the handling is WXEntryActivity's).
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent("com.sellevio.yungou.pay").setPackage(getPackageName())
                    .putExtra("errCode", resp.errCode));
        }
    }
}
