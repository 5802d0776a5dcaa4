package com.sellevio.yungou.ui.cashBack.bean;

/**
 * Body of extension/addWithdrawal. ifAll "1" withdraws from all shops, "0" from shopId only;
 * paymentMode "1" WeChat, "0" Alipay; number is that account. Written from Kotlin as properties, so
 * each field has a getter as well.
 */
public class WithdrawalParams {

    private String ifAll;
    private String shopId;
    private String money;
    private String paymentMode;
    private String username;
    private String number;

    public String getIfAll() {
        return ifAll;
    }

    public void setIfAll(String ifAll) {
        this.ifAll = ifAll;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
