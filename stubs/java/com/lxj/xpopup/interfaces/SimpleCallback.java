/*
 * Stand-in for the XPopup SimpleCallback (library not served): hooks a popup calls around its
 * life. beforeShow runs on every show, after the popup's content exists and before it appears;
 * onDismiss runs after it has been taken off the screen. Override the ones you need.
 */
package com.lxj.xpopup.interfaces;

public class SimpleCallback {

    public void beforeShow() {
    }

    public void onDismiss() {
    }
}
