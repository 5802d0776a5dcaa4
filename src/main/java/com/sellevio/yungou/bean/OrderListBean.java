/*
 * Read-only record of one order row, except for ifRemind, which has the only setter. The ids,
 * paymentState and ifAfterButton are ints. The price and state are text.
 */
package com.sellevio.yungou.bean;

import java.util.List;

/**
 * One order of order/getAll. Its goods are ProductVosBean rows; ifRemind "1" means the seller was
 * already reminded.
 */
public class OrderListBean {

    private int id;
    private int parentId;
    private String orderFormid;
    private String shopName;
    private String stateName;
    private int paymentState;
    private String orderPrice;
    /**
     * A String compared as text, not an int. This flag alone can change after the list has loaded.
     */
    private String ifRemind;
    private int ifAfterButton;
    private List<ProductVosBean> productVos;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getOrderFormid() {
        return orderFormid;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStateName() {
        return stateName;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getIfRemind() {
        return ifRemind;
    }

    public void setIfRemind(String ifRemind) {
        this.ifRemind = ifRemind;
    }

    public int getIfAfterButton() {
        return ifAfterButton;
    }

    public List<ProductVosBean> getProductVos() {
        return productVos;
    }
}
