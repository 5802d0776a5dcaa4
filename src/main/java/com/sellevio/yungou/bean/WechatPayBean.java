/*
 * Holds the server's pay parameters, each one a string with only a getter, so the values are
 * passed on exactly as they arrived.
 */
package com.sellevio.yungou.bean;

/**
 * WeChat pay parameters for PayReq; the names are WeChat's own (appid, partnerid, ...).
 */
public class WechatPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * The timestamp stays a string like every other field, and nothing here parses or checks it.
     */
    private String timestamp;
    private String sign;
    private String signType;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }
}
