package com.sellevio.yungou.base;

/**
 * Second level of a reply without a payload: state "1" is a failure described by msg.
 */
public class BaseData {
    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
