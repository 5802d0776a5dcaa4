package com.sellevio.yungou.bean;

/**
 * Reply of order/getReceivablePriceById: the amount still to pay and the ids the pay screen needs.
 * paymentState 1 means already paid.
 */
public class SelectOrder {

    private int id;
    private int parentId;
    private String orderFormid;
    private String receivablePrice;
    private int paymentState;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getOrderFormid() {
        return orderFormid;
    }

    public String getReceivablePrice() {
        return receivablePrice;
    }

    public int getPaymentState() {
        return paymentState;
    }
}
