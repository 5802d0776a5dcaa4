package com.sellevio.yungou.base;

/**
 * Outer envelope of every reply: code "00000" means answered, "00002"/"00003" mean the token was
 * rejected; message explains any other code; obj carries the payload.
 */
public class BaseJson<T> {
    private String code;
    private String message;
    private T obj;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getObj() {
        return obj;
    }
}
