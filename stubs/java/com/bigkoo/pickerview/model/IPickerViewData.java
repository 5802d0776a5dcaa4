/*
 * Stand-in for the item-text interface of Android-PickerView (com.bigkoo.pickerview), which is not
 * served. An option item that implements it is shown on the wheel by getPickerViewText(); any other
 * item by toString().
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
