/*
 * Stand-in for the custom-layout callback of Android-PickerView (com.bigkoo.pickerview), which is
 * not served. Receives the inflated custom layout once, when the picker is built, so the caller can
 * wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
