/*
 * Runs the order list screen's network requests. Each public method puts its arguments into a
 * HashMap, calls the matching OrderModel request and sends the reply to callbacks on the attached
 * view. Every reply goes through the same three-way check. Code "00000" is handled by each method
 * in its own way. Codes "00002" and "00003" blank the stored token and headImage and then call
 * toLogin. Any other code, or a thrown error, ends in onFail. List replies are flattened by
 * setAdapter into header, product and footer rows.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.model.OrderModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderConfirmedListPresenter extends BasePresenter<IOrderContract.IOrderConfirmedListView>
        implements IOrderContract.IOrderConfirmedListPresenter {
    private static final String TAG = "OrderConfirmedListPresenter";
    /**
     * Created once in the constructor and shared by every request, so the methods only build
     * parameters and hand them to it.
     */
    private OrderModel orderModel;
    private Gson gson;

    public OrderConfirmedListPresenter() {
        orderModel = new OrderModel();
        // serializeNulls makes this Gson write null fields out explicitly when it serializes,
        // instead of dropping them.
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void getOrderList(int page, String pageSize, String orderState, final boolean isMore) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("page", page);
        query.put("pageSize", pageSize);
        query.put("state", orderState);
        // mView is dereferenced here while the chain is built, so a view must be attached before
        // any request method is called. The result is bound through the view's bindAutoDispose, so
        // the subscription is tied to the scope the view supplies.
        orderModel.getOrderList(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    // "00000" only says the call went through. The nested obj state is checked
                    // next, and state "1" is reported as a failure using obj's own msg rather than
                    // the outer message.
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            // The order list sits two data levels deep in the reply, under obj,
                            // then data, then data again.
                            setAdapter(response.getObj().getData().getData().getList(), isMore);
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        // Codes 00002 and 00003 are handled alike. The stored token and headImage
                        // are cleared before toLogin, so the login screen opens with no saved
                        // session left behind.
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Builds one flat row list for a multi-type adapter. For example, two orders holding 3 and 1
     * products give 1+3+1 rows plus 1+1+1 rows, so 8 rows in total, kept in the server's order.
     */
    private void setAdapter(List<OrderListBean> body, boolean isMore) {

        List<OrderListMultiItem> list = new ArrayList<>();

        // Each order adds a header row built from the order itself, then one row per product, then
        // a footer row.
        for (OrderListBean b : body) {
            list.add(new OrderListMultiItem(b));

            for (ProductVosBean productVosBean : b.getProductVos()) {
                // This writes into the product beans taken from the reply, so each product row
                // carries its parent order's id and formid as strings.
                productVosBean.setOrderId(String.valueOf(b.getId()));
                productVosBean.setOrderFormid(String.valueOf(b.getOrderFormid()));
                list.add(new OrderListMultiItem(productVosBean));
            }

            // The two-argument constructor with 1 builds the closing row for the same order bean.
            list.add(new OrderListMultiItem(1, b));
        }

        // An empty reply list still reaches the view, as an empty row list.
        if (isMore) {
            mView.onMoreSuccess(list);
        } else {
            mView.onSuccess(list);
        }
    }

    @Override
    public void cancelOrder(String orderId, String orderFormid, String cancelReason) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("orderId", orderId);
        query.put("orderFormid", orderFormid);
        query.put("cancelReason", cancelReason);
        orderModel.cancelOrder(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            mView.onCancelSuccess(response.getObj().getMsg());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void refundApp(String orderFormid, String showType) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("orderFormid", orderFormid);
        query.put("parentId", showType);
        orderModel.refundApp(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            mView.onRefundSuccess(response.getObj().getMsg());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void aliRefundApp(String orderFormid, String showType) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("orderFormid", orderFormid);
        query.put("parentId", showType);
        orderModel.aliRefundApp(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            mView.onRefundSuccess(response.getObj().getMsg());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void selectOrder(String id, final int type) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("id", id);
        orderModel.selectOrder(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if (type == 0) {
                            mView.onSelectSuccess(response.getObj().getData().getData());
                        } else {
                            mView.onSelectPay(response.getObj().getData().getData());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void refundGh(String orderId, String showType) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("orderId", orderId);
        query.put("parentId", showType);
        orderModel.refundGh(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            mView.onRefundSuccess(response.getObj().getMsg());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void refundGhAli(String orderId, String showType) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("orderId", orderId);
        query.put("parentId", showType);
        orderModel.refundGhAli(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            mView.onRefundSuccess(response.getObj().getMsg());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }
}
