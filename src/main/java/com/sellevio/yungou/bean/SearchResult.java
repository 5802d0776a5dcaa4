package com.sellevio.yungou.bean;

import com.sellevio.yungou.base.PageBean;

/**
 * Reply of product/searchShop: one page of found goods.
 */
public class SearchResult<T> {

    private PageBean<T> page;

    public PageBean<T> getPage() {
        return page;
    }
}
