package com.sellevio.yungou.ui.cashBack.bean;

/**
 * One withdrawal record of extension/getSelfRecurrence. state: "0" pending review, "1" paid, "2"
 * refused (reason says why).
 */
public class CashBackBean {

    private String state;
    private String createTime;
    private String paymentModeName;
    private String money;
    private String reason;

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public String getMoney() {
        return money;
    }

    public String getReason() {
        return reason;
    }
}
