package com.sellevio.yungou.bean;

/**
 * The app's event message, under the name the screens import from this package. It is the same event
 * as com.almevo.base.EventBean: key 1 asks a list to reload.
 */
public class EventBean extends com.almevo.base.EventBean {

    public EventBean(int key) {
        super(key);
    }
}
