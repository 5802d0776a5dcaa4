/*
 * Stand-in for the XPopup entry point (library not served). XPopup.Builder collects how a popup
 * behaves (outside touch, Back, keyboard, callback) and asCustom hands that to a popup view,
 * which is then shown with show().
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        /**
         * The popup is shown in the activity it was made with, so the context is not needed.
         */
        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        /**
         * true: the window resizes for the soft keyboard so the popup stays above it.
         */
        public Builder moveUpToKeyboard(boolean move) {
            info.moveUpToKeyboard = move;
            return this;
        }

        /**
         * true: on show, the popup's first edit text takes the focus and the keyboard opens.
         */
        public Builder autoFocusEditText(boolean autoFocus) {
            info.autoFocusEditText = autoFocus;
            return this;
        }

        /**
         * The view the popup is opened for; centre and bottom popups place themselves by the
         * screen, so it is not needed.
         */
        public Builder atView(View view) {
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
