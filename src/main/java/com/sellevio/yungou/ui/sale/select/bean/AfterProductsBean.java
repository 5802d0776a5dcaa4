/*
 * Display-only data for lines already under after-sale: five text fields with getters and no
 * setters, so values come only from reply parsing and unset fields stay null.
 */
package com.sellevio.yungou.ui.sale.select.bean;

/**
 * One goods line already under after-sale, shown on the goods selection screen.
 */
public class AfterProductsBean {

    private String productName;
    private String productImage;
    private String sku;
    private String priceName;
    private String productOriginalPrice;

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getSku() {
        return sku;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }
}
