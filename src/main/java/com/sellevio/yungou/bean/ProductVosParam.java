/*
 * Carries one goods line of an order as eight string fields set one by one. Like ProductVos it has
 * no getters, and it adds cost price, unit price and the SKU text beside the SKU id.
 */
package com.sellevio.yungou.bean;

/**
 * One goods line of a shop in order/submit.
 */
public class ProductVosParam {

    private String id;
    private String productName;
    private String productNumber;
    /**
     * The three prices are separate strings. Nothing here relates them to each other or parses
     * them, so their format is whatever the caller sets.
     */
    private String productPrice;
    private String productCostPrice;
    private String unitPrice;
    private String skuId;
    private String sku;

    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductCostPrice(String productCostPrice) {
        this.productCostPrice = productCostPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
