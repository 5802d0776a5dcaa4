/*
 * Stand-in for the kongzue BaseFramework JumpParameter (library not served).
 * The type BaseActivity hands to initDatas; the app's activities read their extras from the intent
 * itself, so it carries nothing.
 */
package com.kongzue.baseframework.util;

public class JumpParameter {
}
