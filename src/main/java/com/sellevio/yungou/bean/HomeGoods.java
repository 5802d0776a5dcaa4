package com.sellevio.yungou.bean;

/**
 * One goods row of the home page (shop/index): the same record as ProductVosBean.
 */
public class HomeGoods extends ProductVosBean {
}
