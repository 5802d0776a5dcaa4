/*
 * Handler that passes each message to a callback held only through a WeakReference, so pending
 * messages do not keep that callback alive.
 */
package com.sellevio.yungou.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class BaseHandler<T extends BaseHandler.BaseHandlerCallBack> extends Handler {

    WeakReference<T> wr;

    public BaseHandler(T t) {
        super();
        wr = new WeakReference<T>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Once the callback has been collected, messages are dropped.
        T callBack = this.wr.get();
        if (callBack != null)
            callBack.callBack(msg);
    }

    public interface BaseHandlerCallBack {

        void callBack(Message msg);
    }
}
