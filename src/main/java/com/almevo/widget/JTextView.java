package com.almevo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with the short text helpers the screens use.
 */
public class JTextView extends AppCompatTextView {

    public JTextView(Context context) {
        super(context);
    }

    public JTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text; null shows an empty text.
     */
    public void text(CharSequence text) {
        setText(text == null ? "" : text);
    }

    /**
     * The shown text as a String, untrimmed.
     */
    public String getString() {
        return getText().toString();
    }

    public int getStrLength() {
        return getText().length();
    }

    /**
     * Adds a paint flag, e.g. Paint.STRIKE_THRU_TEXT_FLAG for a struck-through old price.
     */
    public void setFlag(int flag) {
        setPaintFlags(getPaintFlags() | flag);
    }
}
