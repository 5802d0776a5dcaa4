package com.sellevio.yungou.base;

/**
 * Third level of a reply: the payload object itself sits in data.
 */
public class DataBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
