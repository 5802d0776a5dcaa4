/*
 * Stand-in for the kongzue BaseFramework BaseFragment, in the app's customised form (library not
 * served). Inflates the layout named by the class's @Layout, scales it from the app's 750 px design
 * width with AutoUtils, binds it with ButterKnife, and once the view exists calls initViews(),
 * initDatas() and setEvents() in that order. `me` is the host activity; jump and
 * requestPermission go through it; onSendEvent delivers onReceiveEvent on the UI thread while
 * the fragment is added.
 */
package com.kongzue.baseframework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.almevo.base.EventMgsBean;
import com.almevo.utils.AutoUtils;
import com.kongzue.baseframework.util.OnPermissionResponseListener;

public abstract class BaseFragment<ME extends BaseActivity> extends Fragment {

    public ME me;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        me = (ME) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = BaseActivity.layoutOf(getClass());
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layout, container, false);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initDatas();
        setEvents();
    }

    public abstract void initViews();

    public abstract void initDatas();

    public abstract void setEvents();

    public void jump(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void requestPermission(String[] permissions, OnPermissionResponseListener listener) {
        me.requestPermission(permissions, listener);
    }

    /**
     * Callable from any thread; onReceiveEvent runs on the main thread, and only while the
     * fragment is added to an activity.
     */
    public void onSendEvent(EventMgsBean event) {
        Runnable deliver = () -> {
            if (isAdded()) {
                onReceiveEvent(event);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }

    public void onReceiveEvent(EventMgsBean event) {
    }
}
