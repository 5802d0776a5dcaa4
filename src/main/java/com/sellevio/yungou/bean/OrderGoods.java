/*
 * Read-only record of one ordered goods line. It has only getters, so its values come only from
 * the parsed reply. The ids and the count are ints, while sku, the name, the prices and the image
 * are kept as text.
 */
package com.sellevio.yungou.bean;

/**
 * One goods line of an order detail (order/getById). productNumber is a count, the prices are text.
 */
public class OrderGoods {

    private int id;
    private int shopId;
    private int skuId;
    private String productName;
    private String sku;
    private int productNumber;
    private String productPrice;
    private String productOriginalPrice;
    private String image;

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSku() {
        return sku;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public String getImage() {
        return image;
    }
}
