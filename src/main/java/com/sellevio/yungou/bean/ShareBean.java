package com.sellevio.yungou.bean;

/**
 * Reply of product/share: share picture and page URL, with the goods or shop texts shown on the card.
 */
public class ShareBean {

    private String url;
    private String shareImage;
    private String shopId;
    private String shopName;
    private String productPrice;
    private String productOriginalPrice;
    private String ifRecurrence;

    public String getUrl() {
        return url;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public String getIfRecurrence() {
        return ifRecurrence;
    }
}
