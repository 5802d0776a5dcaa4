package com.almevo.base;

/**
 * An event sent between screens (GlobalEvent, onSendEvent/onReceiveEvent); receivers act on its
 * key.
 */
public interface EventMgsBean {

    int getKey();
}
