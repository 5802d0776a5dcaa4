/*
 * Callbacks a presenter drives on its screen: messages, session expiry, loading state and an
 * AutoDispose converter for its streams.
 */
package com.sellevio.yungou.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

    void toLogin();

    void onFail(String string);

    void onThrowable(String string);

    <T> AutoDisposeConverter<T> bindAutoDispose();

    void onToken();

    void onShowLoading();

    void onHideLoading();

    void onSuccess(String msg);

}
