/*
 * Stand-in for NumberPickerView of cn.carbswang.android.numberpickerview, a wheel picker, which is
 * not served. It is Android's own wheel (android.widget.NumberPicker), which already offers the
 * calls the app makes (displayed values, min/max, value, wrap), with typing into it switched off.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {
    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
