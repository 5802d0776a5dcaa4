/*
 * Holds a home-page shop read from a reply. Every field is exposed through a getter, and there are
 * no setters.
 */
package com.sellevio.yungou.bean;

/**
 * The shop shown on the home page (shop/index). ifRecurrence "1" marks a shop with cash back.
 */
public class ShopVoBean {

    /**
     * The id is numeric here, unlike the string ids of the order parameter classes.
     */
    private int id;
    private String shopName;
    private String merchantName;
    private String merchantPhone;
    private String introduce;
    private String doorImage;
    /**
     * The flag is a string, so a check for "1" has to compare text, not a number.
     */
    private String ifRecurrence;

    public int getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getDoorImage() {
        return doorImage;
    }

    public String getIfRecurrence() {
        return ifRecurrence;
    }
}
