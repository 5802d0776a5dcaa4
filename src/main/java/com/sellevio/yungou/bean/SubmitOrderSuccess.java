package com.sellevio.yungou.bean;

/**
 * The order made by order/submit, as the pay screen needs it.
 */
public class SubmitOrderSuccess {

    private int id;
    private int parentId;
    private String orderFormid;
    private String receivablePrice;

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
}
