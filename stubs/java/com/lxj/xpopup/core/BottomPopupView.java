/*
 * Stand-in for the XPopup BottomPopupView (library not served): a BasePopupView whose content
 * spans the width of the screen at its bottom.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
