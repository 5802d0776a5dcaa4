package com.sellevio.yungou.bean;

/**
 * One browsed shop (product/getBrowseShop): the same record as ShopVoBean.
 */
public class BrowseShops extends ShopVoBean {
}
