package com.almevo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports its whole text after each change to one OnChangedAfterTextListener.
 */
public class JEditText extends AppCompatEditText {

    private OnChangedAfterTextListener onChangedAfterTextListener;

    public JEditText(Context context) {
        super(context);
        init();
    }

    public JEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onChangedAfterTextListener != null) {
                    onChangedAfterTextListener.onChanged(s.toString());
                }
            }
        });
    }

    /**
     * Replaces the listener; a null one stops the reports.
     */
    public void setOnChangedAfterTextListener(OnChangedAfterTextListener listener) {
        onChangedAfterTextListener = listener;
    }

    /**
     * Shows the text with the cursor at its end; null clears the field.
     */
    public void text(CharSequence text) {
        setText(text == null ? "" : text);
        setSelection(length());
    }

    public String text() {
        return getString();
    }

    /**
     * The typed text as a String, untrimmed.
     */
    public String getString() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    public interface OnChangedAfterTextListener {
        void onChanged(String s);
    }
}
