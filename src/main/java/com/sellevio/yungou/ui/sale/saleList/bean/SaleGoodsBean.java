package com.sellevio.yungou.ui.sale.saleList.bean;

/**
 * One goods line of an after-sale in the list.
 */
public class SaleGoodsBean {

    private String shopName;
    private String image;
    private String sku;

    public String getShopName() {
        return shopName;
    }

    public String getImage() {
        return image;
    }

    public String getSku() {
        return sku;
    }
}
