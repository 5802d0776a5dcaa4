/*
 * Mutable holder for one bill entry: account and order form ids, total, due refund time, shop
 * name, paid amount, repayment, state and overdue. Each is a string set and read through plain
 * accessors with no parsing or checks, so amounts and times stay text and any field is null until
 * set.
 */
package com.sellevio.yungou.bean;

public class BillDetailsBean {

    private String accountFormid;
    private String orderFormid;
    /**
     * This amount, like haveMoney and repayment, is a string, so callers must parse it before
     * doing arithmetic.
     */
    private String accountTotal;
    private String shouldRefundTime;
    private String shopName;
    private String haveMoney;
    private String repayment;
    /**
     * State and overdue are free text here, and the class gives them no allowed values.
     */
    private String state;
    private String overdue;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRepayment() {
        return repayment;
    }

    public void setRepayment(String repayment) {
        this.repayment = repayment;
    }

    public String getHaveMoney() {
        return haveMoney;
    }

    public void setHaveMoney(String haveMoney) {
        this.haveMoney = haveMoney;
    }

    public String getShouldRefundTime() {
        return shouldRefundTime;
    }

    public void setShouldRefundTime(String shouldRefundTime) {
        this.shouldRefundTime = shouldRefundTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAccountFormid() {
        return accountFormid;
    }

    public void setAccountFormid(String accountFormid) {
        this.accountFormid = accountFormid;
    }

    public String getOrderFormid() {
        return orderFormid;
    }

    public void setOrderFormid(String orderFormid) {
        this.orderFormid = orderFormid;
    }

    public String getAccountTotal() {
        return accountTotal;
    }

    public void setAccountTotal(String accountTotal) {
        this.accountTotal = accountTotal;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }
}
