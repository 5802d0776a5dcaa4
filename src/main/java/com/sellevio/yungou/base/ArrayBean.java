package com.sellevio.yungou.base;

import java.util.List;

/**
 * One page of a list reply: the rows are in list.
 */
public class ArrayBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
