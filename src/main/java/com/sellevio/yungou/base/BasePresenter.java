package com.sellevio.yungou.base;

/**
 * Base of every presenter: the screen attaches itself as the view before making requests and
 * detaches when its view goes away.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }
}
