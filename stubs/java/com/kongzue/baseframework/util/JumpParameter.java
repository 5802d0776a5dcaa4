/*
 * Stand-in for the kongzue BaseFramework JumpParameter (library not served).
 * Key/value parameters handed from BaseActivity.jump to the started activity, where they arrive
 * as intent extras and are handed to initDatas in a JumpParameter again.
 */
package com.kongzue.baseframework.util;

import android.os.Bundle;

public class JumpParameter {

    private final Bundle data;

    public JumpParameter() {
        this(new Bundle());
    }

    public JumpParameter(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    public JumpParameter put(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Object get(String key) {
        return data.get(key);
    }

    public Bundle toBundle() {
        return data;
    }
}
