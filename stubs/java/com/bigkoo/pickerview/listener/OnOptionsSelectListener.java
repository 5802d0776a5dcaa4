/*
 * Stand-in for the option picker's selection callback of Android-PickerView (com.bigkoo.pickerview),
 * which is not served. Fired by OptionsPickerView.returnData() with the selected index of each column.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
