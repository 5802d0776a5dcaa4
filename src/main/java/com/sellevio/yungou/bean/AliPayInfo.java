package com.sellevio.yungou.bean;

/**
 * Reply of alipay/gotoPay: the signed order string handed to the Alipay SDK.
 */
public class AliPayInfo {

    private String aliStr;

    public String getAliStr() {
        return aliStr;
    }
}
