package com.sellevio.yungou.bean;

/**
 * One collected goods row (product/getCollect): the same record as ProductVosBean.
 */
public class CollectGoods extends ProductVosBean {
}
