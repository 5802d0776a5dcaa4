package com.almevo.base;

/**
 * An event carrying only its key (1 refresh, 5/6 hide/show loading, 7/8/9 reload home/cart/user).
 */
public class EventBean implements EventMgsBean {
    private final int key;

    public EventBean(int key) {
        this.key = key;
    }

    @Override
    public int getKey() {
        return key;
    }
}
