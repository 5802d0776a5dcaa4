/*
 * Part of the XPopup stand-in (library not served): the options XPopup.Builder collects and hands
 * to the popup. A popup shown without a builder uses these defaults.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean moveUpToKeyboard = true;
    public boolean autoFocusEditText = false;
    public SimpleCallback callback;
}
