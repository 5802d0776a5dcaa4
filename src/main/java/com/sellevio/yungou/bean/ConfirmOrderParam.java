package com.sellevio.yungou.bean;

/**
 * One line of order/getOrder's productVos: goods id, quantity and SKU id, all as text.
 */
public class ConfirmOrderParam {

    private String id;
    private String productNumber;
    private String skuId;

    public void setId(String id) {
        this.id = id;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
