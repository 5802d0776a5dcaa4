package com.sellevio.yungou.base;

/**
 * Second level of a reply: state "1" is a failure described by msg, otherwise data holds the
 * payload.
 */
public class BaseDataBean<T> extends BaseData {
    private T data;

    public T getData() {
        return data;
    }
}
