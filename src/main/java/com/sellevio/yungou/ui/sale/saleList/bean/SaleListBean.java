package com.sellevio.yungou.ui.sale.saleList.bean;

import java.util.List;

/**
 * One after-sale of after/getAfterAll. afterId is the after-sale, id its order; state 0 can still be
 * cancelled, state 5 (refused) changed.
 */
public class SaleListBean {

    private String afterId;
    private String id;
    private int state;
    private String stateName;
    private String orderPrice;
    private int productNumber;
    private List<SaleGoodsBean> productVos;

    public String getAfterId() {
        return afterId;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public List<SaleGoodsBean> getProductVos() {
        return productVos;
    }
}
