package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.almevo.widget.JTextView;
import com.sellevio.yungou.R;

/**
 * Quantity picker of an after-sale goods row: "-", the number and "+", from 0 (not returned) up
 * to the max. Only taps on the buttons report the new number to the OnNumberChangeListener;
 * setCurrentNum from code does not, so a row can rebind itself from the listener.
 */
public class NumberPickerView2 extends LinearLayout {

    private JTextView tvSubtract;
    private JTextView tvNum;
    private JTextView tvAdd;
    private int maxValue = Integer.MAX_VALUE;
    private int currentNum;
    private OnNumberChangeListener onNumberChangeListener;

    public NumberPickerView2(Context context) {
        super(context);
        init(context);
    }

    public NumberPickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberPickerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_number_picker2, this, true);
        tvSubtract = findViewById(R.id.np_subtract);
        tvNum = findViewById(R.id.np_num);
        tvAdd = findViewById(R.id.np_add);
        tvSubtract.setOnClickListener(v -> change(currentNum - 1));
        tvAdd.setOnClickListener(v -> change(currentNum + 1));
        show();
    }

    public NumberPickerView2 setMaxValue(int max) {
        maxValue = Math.max(0, max);
        currentNum = Math.min(currentNum, maxValue);
        show();
        return this;
    }

    public NumberPickerView2 setCurrentNum(int num) {
        currentNum = Math.max(0, Math.min(num, maxValue));
        show();
        return this;
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        onNumberChangeListener = listener;
    }

    private void change(int num) {
        int old = currentNum;
        setCurrentNum(num);
        if (currentNum != old && onNumberChangeListener != null) {
            onNumberChangeListener.onChange(currentNum);
        }
    }

    private void show() {
        tvNum.text(String.valueOf(currentNum));
        tvSubtract.setEnabled(currentNum > 0);
        tvAdd.setEnabled(currentNum < maxValue);
    }

    public interface OnNumberChangeListener {
        void onChange(int number);
    }
}
