package com.sellevio.yungou.base;

import java.util.List;

/**
 * Third level of a reply whose payload is a plain list.
 */
public class DataArrayBean<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
