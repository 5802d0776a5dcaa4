/*
 * Stand-in for the time picker's selection callback of Android-PickerView (com.bigkoo.pickerview),
 * which is not served. Fired by TimePickerView.returnData() with the date on the wheels.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
