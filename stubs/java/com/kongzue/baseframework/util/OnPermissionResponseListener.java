/*
 * Stand-in for the kongzue BaseFramework permission callback (library not served).
 * onSuccess gets the requested permissions once all are granted; onFail runs when any is refused.
 */
package com.kongzue.baseframework.util;

public interface OnPermissionResponseListener {

    void onSuccess(String[] permissions);

    void onFail();
}
