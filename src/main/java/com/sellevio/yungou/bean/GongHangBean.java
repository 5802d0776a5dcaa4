package com.sellevio.yungou.bean;

/**
 * Signed ICBC payment request from the pay-icbc service. The field names are the ICBC ones, so
 * biz_content keeps its underscore.
 */
public class GongHangBean {

    private String appId;
    private String msgId;
    private String format;
    private String charset;
    private String signType;
    private String sign;
    private String timestamp;
    private String biz_content;

    public String getAppId() {
        return appId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFormat() {
        return format;
    }

    public String getCharset() {
        return charset;
    }

    public String getSignType() {
        return signType;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getBiz_content() {
        return biz_content;
    }
}
