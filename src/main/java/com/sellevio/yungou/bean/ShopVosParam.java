/*
 * Groups one shop's order data with its goods lines. Unlike ProductVosParam it has getters for id
 * and remark, so callers can read those two back while they build the request.
 */
package com.sellevio.yungou.bean;

import java.util.List;

/**
 * One shop of order/submit: its id, price, remark and goods lines.
 */
public class ShopVosParam {

    private String id;
    private String orderPrice;
    private String orderRemark;
    /**
     * The setter stores the list reference it is given and makes no copy, so later changes to that
     * list show up here.
     */
    private List<ProductVosParam> productVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setProductVos(List<ProductVosParam> productVos) {
        this.productVos = productVos;
    }
}
