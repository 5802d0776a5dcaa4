package com.sellevio.yungou.bean;

/**
 * Reply of copy/getConfirmPay. ifSurpport 1 selects the proprietary pay list; message and shopNames
 * explain why account-period payment is not offered.
 */
public class PayTypeBean {

    private int ifSurpport;
    private String message;
    private String shopNames;
    private String price;

    public int getIfSurpport() {
        return ifSurpport;
    }

    public String getMessage() {
        return message;
    }

    public String getShopNames() {
        return shopNames;
    }

    public String getPrice() {
        return price;
    }
}
