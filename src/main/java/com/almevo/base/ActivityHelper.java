package com.almevo.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

/**
 * What a screen offers the code inside it: events, inflating scaled views, opening screens and
 * services with the app's transitions, finishing, colours, the soft keyboard and the orientation.
 * BaseFragment implements it, handing the window, inflating, service and keyboard calls on to its
 * BaseToolsActivity.
 */
public interface ActivityHelper {

    /**
     * Sends an event to this screen; onReceiveEvent gets it on the UI thread.
     */
    void onSendEvent(EventMgsBean mgsBean);

    void onReceiveEvent(EventMgsBean eventBean);

    void setWindowFILL(boolean isFullScreen);

    View inflateView(@LayoutRes int viewRes);

    View inflateView(@LayoutRes int viewRes, boolean autoSize);

    void openSerivce(Class serivce);

    void openActivity(Class activity);

    void openActivity(Class activity, boolean isFinish);

    void openActivity(Intent intent);

    void openActivity(Intent intent, boolean isFinish);

    void openActivity(Intent intent, Bundle option, boolean isFinish);

    void openActivityForResult(Class activity, int code);

    void openActivityForResult(Intent intent, int code);

    void finishActivity();

    int getColorResources(@ColorRes int color);

    void hideInputKeyVisibility();

    void hideInputKeyVisibility(long delayed);

    void showInputKeyVisibility(EditText editText);

    boolean getInputKeyVisibility();

    /**
     * Whether the screen is shown in landscape.
     */
    boolean isScreenOrientation();

    /**
     * Turns the screen to landscape (true) or portrait (false).
     */
    void setScreenOrientation(boolean isScreenOrientation);
}
