/*
 * Stand-in for the XPopup BasePopupView (library not served). The popup is a full-screen view with
 * a dimmed background, laid over the host activity's content (android.R.id.content). On its first
 * show the layout of getImplLayoutId() is inflated into it and onCreate() is called; every show
 * then calls the callback's beforeShow and puts it on screen. A tap outside the content or Back
 * dismisses it when the options allow; dismiss() takes it off the screen and calls onDismiss.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private View contentView;
    private boolean showing;
    private boolean downOutside;
    private int savedSoftInputMode = -1;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
    }

    /**
     * The layout shown inside the popup.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once, after the content has been inflated into the popup.
     */
    protected void onCreate() {
    }

    /**
     * Where the content sits on the screen.
     */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /**
     * Builds the content view; by default the inflated getImplLayoutId() layout.
     */
    protected View createPopupContent() {
        int layout = getImplLayoutId();
        return layout == 0 ? new FrameLayout(getContext()) : LayoutInflater.from(getContext()).inflate(layout, this, false);
    }

    public View getPopupContentView() {
        return contentView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (contentView == null) {
            contentView = createPopupContent();
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            FrameLayout.LayoutParams lp;
            if (params instanceof FrameLayout.LayoutParams) {
                lp = (FrameLayout.LayoutParams) params;
            } else if (params != null) {
                lp = new FrameLayout.LayoutParams(params);
            } else {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.gravity = getPopupGravity();
            if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            addView(contentView, lp);
            onCreate();
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.beforeShow();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            host = (ViewGroup) activity.getWindow().getDecorView();
        }
        savedSoftInputMode = activity.getWindow().getAttributes().softInputMode;
        int adjust = popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        activity.getWindow().setSoftInputMode((savedSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) | adjust);
        // The popup appears here at once, with no show animation, unlike XPopup, which animates
        // its popups in and out.
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        // Focus inside the popup, so Back reaches it before the activity.
        requestFocus();
        if (popupInfo.autoFocusEditText) {
            EditText editText = firstEditText(contentView);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        Activity activity = findActivity(getContext());
        if (activity != null && savedSoftInputMode != -1) {
            activity.getWindow().setSoftInputMode(savedSoftInputMode);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // In this stub the popup is removed and onDismiss runs straight away; XPopup calls
        // onDismiss only after its dismiss animation has ended.
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The popup takes every touch its content leaves, so nothing below it can be tapped.
        boolean outside = !isOnContent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downOutside = outside;
        } else if (event.getAction() == MotionEvent.ACTION_UP && downOutside && outside && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private boolean isOnContent(MotionEvent event) {
        if (contentView == null) {
            return false;
        }
        Rect rect = new Rect();
        contentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
