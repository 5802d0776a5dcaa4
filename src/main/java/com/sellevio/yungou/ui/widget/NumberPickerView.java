package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.almevo.widget.JEditText;
import com.almevo.widget.JTextView;
import com.sellevio.yungou.R;

/**
 * Quantity picker of the add-to-cart and buy popups: a "-" button, a number field that can be
 * typed into and a "+" button. The number stays within [min, max]: the buttons stop at the bounds
 * and a typed number beyond them is replaced by the nearest bound.
 */
public class NumberPickerView extends LinearLayout {

    private JTextView tvSubtract;
    private JEditText etNum;
    private JTextView tvAdd;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private int currentNum = 1;
    private boolean viewEnabled = true;

    public NumberPickerView(Context context) {
        super(context);
        init(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_number_picker, this, true);
        tvSubtract = findViewById(R.id.np_subtract);
        etNum = findViewById(R.id.np_num);
        tvAdd = findViewById(R.id.np_add);
        tvSubtract.setOnClickListener(v -> setCurrentNum(currentNum - 1));
        tvAdd.setOnClickListener(v -> setCurrentNum(currentNum + 1));
        etNum.setOnChangedAfterTextListener(s -> {
            // An empty field keeps the last number until something is typed.
            if (s.isEmpty()) {
                return;
            }
            int typed;
            try {
                typed = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                // Only digits can be typed, so this is a number too long for an int.
                typed = maxValue;
            }
            setCurrentNum(typed);
        });
        show();
    }

    public NumberPickerView setMaxValue(int max) {
        maxValue = max;
        setCurrentNum(currentNum);
        return this;
    }

    /**
     * The smallest number, and the one shown when nothing else fits.
     */
    public NumberPickerView setMinDefaultNum(int min) {
        minValue = min;
        setCurrentNum(currentNum);
        return this;
    }

    public NumberPickerView setCurrentNum(int num) {
        currentNum = Math.max(minValue, Math.min(num, maxValue));
        show();
        return this;
    }

    /**
     * The picked number.
     */
    public int getNumText() {
        return currentNum;
    }

    /**
     * false greys out the buttons and the field (e.g. for goods out of stock).
     */
    public void setViewEnabled(boolean enabled) {
        viewEnabled = enabled;
        setEnabled(enabled);
        show();
    }

    private void show() {
        String text = String.valueOf(currentNum);
        if (!text.equals(etNum.getString())) {
            etNum.text(text);
        }
        etNum.setEnabled(viewEnabled);
        tvSubtract.setEnabled(viewEnabled && currentNum > minValue);
        tvAdd.setEnabled(viewEnabled && currentNum < maxValue);
    }
}
