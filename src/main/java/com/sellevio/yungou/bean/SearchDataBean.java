package com.sellevio.yungou.bean;

/**
 * One search suggestion: a goods row (name and shop), the same record as ProductVosBean.
 */
public class SearchDataBean extends ProductVosBean {
}
