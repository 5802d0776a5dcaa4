/*
 * Holds one goods line as text fields, quantity and price included. It has setters and no getters,
 * so app code can fill it in but cannot read the values back from it.
 */
package com.sellevio.yungou.bean;

/**
 * One goods line of order/buyAgain.
 */
public class ProductVos {

    private String id;
    private String productName;
    /**
     * Quantity is kept as text like every other field, and nothing here checks that it is a
     * number.
     */
    private String productNumber;
    private String productPrice;
    private String skuId;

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

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
