package com.sellevio.yungou.bean;

/**
 * Body of shopCart/addShopCart: the SKU and quantity picked in the add-to-cart or buy popup. All
 * values are text, as the popup reads them from its views.
 */
public class AddGoodsSku {

    private String productNumber;
    private String price;
    private String productName;
    private String skuId;
    private String productId;
    private String shopId;

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
