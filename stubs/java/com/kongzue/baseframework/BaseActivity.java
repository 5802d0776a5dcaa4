/*
 * Stand-in for the kongzue BaseFramework BaseActivity, in the app's customised form (library not
 * served). onCreate sets the content view named by the class's @Layout, scales it from the app's
 * 750 px design width with AutoUtils, binds the views with ButterKnife, then calls initViews(),
 * initDatas(JumpParameter) and setEvents() in that order. `me` is the
 * activity itself; jump starts activities; onSendEvent delivers onReceiveEvent on the UI thread;
 * requestPermission asks for runtime permissions and answers through
 * OnPermissionResponseListener. Live instances are tracked by AppManager.
 */
package com.kongzue.baseframework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.almevo.base.EventMgsBean;
import com.almevo.utils.AutoUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;

public abstract class BaseActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 0x4b5a;

    public BaseActivity me = this;

    private OnPermissionResponseListener permissionListener;
    private String[] requestedPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        AppManager.getInstance().pushActivity(this);
        int layout = layoutOf(getClass());
        if (layout != 0) {
            // The app's layouts are drawn in px for a 750 x 1333 design screen and scaled to the
            // device once inflated, as the app's other screens do.
            AutoUtils.setSize(this, false, 750, 1333);
            setContentView(layout);
            AutoUtils.auto(this);
            // Activities need no unbind: the bindings go away with the activity.
            ButterKnife.bind(this);
        }
        initViews();
        initDatas(new JumpParameter());
        setEvents();
    }

    static int layoutOf(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                return layout.value();
            }
        }
        return 0;
    }

    public abstract void initViews();

    public abstract void initDatas(JumpParameter parameter);

    public abstract void setEvents();

    public void jump(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Callable from any thread; onReceiveEvent always runs on the main thread.
     */
    public void onSendEvent(EventMgsBean event) {
        runOnUiThread(() -> onReceiveEvent(event));
    }

    public void onReceiveEvent(EventMgsBean event) {
    }

    /**
     * Shows (true) or hides (false) the soft keyboard for the given edit text.
     */
    public void showIME(boolean show, EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || editText == null) {
            return;
        }
        if (show) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * true when every one of the permissions is granted.
     */
    public boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Answers at once when every permission is already granted, otherwise asks the user and
     * answers from onRequestPermissionsResult: onSuccess only when all were granted.
     */
    public void requestPermission(String[] permissions, OnPermissionResponseListener listener) {
        if (checkPermissions(permissions)) {
            if (listener != null) {
                listener.onSuccess(permissions);
            }
            return;
        }
        permissionListener = listener;
        requestedPermissions = permissions;
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        OnPermissionResponseListener listener = permissionListener;
        String[] asked = requestedPermissions;
        permissionListener = null;
        requestedPermissions = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            listener.onSuccess(asked);
        } else {
            listener.onFail();
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().deleteActivity(this);
        super.onDestroy();
    }
}
