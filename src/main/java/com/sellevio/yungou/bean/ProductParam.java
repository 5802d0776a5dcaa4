/*
 * A mutable holder in which every field is a String with both a getter and a setter. So counts,
 * prices and ids all stay as text, and nothing checks that they are numbers. The bean does no work
 * of its own; the code that fills it decides what each field holds.
 */
package com.sellevio.yungou.bean;

/**
 * Goods row collected from the confirm list before it is grouped by shop into ShopVosParam.
 */
public class ProductParam {

    private String id;
    /**
     * Text, unlike the int shopId of ConfirmOrderGoodsBean's goods lines, so copying between the
     * two needs a conversion.
     */
    private String shopId;
    private String productName;
    /**
     * A count kept as text, unlike the int productNumber of the goods lines it is built from.
     */
    private String productNumber;
    private String productPrice;
    private String productCostPrice;
    private String unitPrice;
    /**
     * Also text, while the goods lines of ConfirmOrderGoodsBean hold skuId as an int.
     */
    private String skuId;
    private String sku;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductCostPrice() {
        return productCostPrice;
    }

    public void setProductCostPrice(String productCostPrice) {
        this.productCostPrice = productCostPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
