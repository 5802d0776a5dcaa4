package com.sellevio.yungou.base;

import java.util.List;

/**
 * One page of rows nested in a larger payload (e.g. the home page's goods): the rows are in list.
 */
public class PageBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
