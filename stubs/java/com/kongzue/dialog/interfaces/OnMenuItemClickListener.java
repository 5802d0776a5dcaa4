/*
 * Stand-in for the kongzue DialogV3 menu callback (library not served): the text and index of the
 * menu row that was tapped.
 */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
