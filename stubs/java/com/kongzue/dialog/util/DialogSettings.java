/*
 * Stand-in for the kongzue DialogV3 DialogSettings (library not served): the look options the
 * dialogs accept (STYLE_IOS: grouped rounded menu with a separate cancel row; LIGHT: white panels
 * with dark text).
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }
}
