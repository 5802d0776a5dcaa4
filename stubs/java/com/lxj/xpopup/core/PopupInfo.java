/*
 * Part of the XPopup stand-in (library not served): the options XPopup.Builder collects and hands
 * to the popup. A popup shown without a builder uses these defaults.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    /**
     * The builder's context: the host used when the popup's own context is no activity.
     */
    public Context context;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean moveUpToKeyboard = true;
    public boolean autoFocusEditText = false;
    /**
     * The view the popup was opened for. Centre and bottom popups place themselves by the screen,
     * so they only keep it.
     */
    public View atView;
    public SimpleCallback callback;
}
