/*
 * Stand-in for the settings holder of Android-PickerView (com.bigkoo.pickerview), which is not
 * served. The builders fill it; the picker views read it. Only the settings the app's pickers act
 * on are kept.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Layout shown above the wheels (0: none) and the callback that wires its buttons. */
    public int layoutRes;
    public CustomListener customListener;
    /** Where the picker is shown; null: the activity's content view. */
    public ViewGroup decorView;
    /** Content text size in sp; 0 keeps the wheel's own size. */
    public int textSizeSp;

    /** Option picker: the first column's initial index. */
    public int option1;

    /** Time picker: the initial date, the range, the wheels shown and their labels. */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
