/*
 * Turns order-screen requests into OrderModel calls and sends the results back to the attached
 * view. Each request method puts its arguments into a HashMap, has RxScheduler.Obs_io_main switch
 * threads, ties the subscription to the view through bindAutoDispose, and then sorts the reply.
 * Code "00000" goes to a success callback unless the inner obj state is "1". Codes "00002" and
 * "00003" clear the saved login and open login. Any other code, and any stream error, goes to
 * onFail. mView must be attached before any request method runs, because each one calls
 * mView.bindAutoDispose while it subscribes.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.SelectOrder;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.model.OrderModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the list of orders filtered by state, plus cancel, detail lookup, delivery-time change
 * and refund actions on those orders.
 */
public class OrderObligationListPresenter extends BasePresenter<IOrderContract.IOrderObligationListView> implements IOrderContract.IOrderObligationListPresenter {

    private static final String TAG = "OrderConfirmedListPresenter";


    /**
     * Built once in the constructor; every request method gets its observable from this model.
     */
    private OrderModel orderModel;
    private Gson gson;

    public OrderObligationListPresenter() {
        super();
        orderModel = new OrderModel();
        // Configured to keep null fields when serializing.
        gson = new GsonBuilder().serializeNulls().create();//序列化null
    }

    @Override
    public void getOrderList(int page, String pageSize, String state, boolean isMore) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("state", state);

        orderModel.getOrderList(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((BaseJson<BaseDataBean<DataBean<ArrayBean<OrderListBean>>>> json) -> {
                    if ("00000".equals(json.getCode())) {
                        // A "00000" code alone does not mean success: an inner obj state of "1" is
                        // a business failure, and its obj msg is shown through onFail.
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            setAdapter(json.getObj().getData().getData().getList(), isMore);
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        // Codes 00003 and 00002 both overwrite the stored token and headImage with
                        // empty strings before calling toLogin. Every request method in this class
                        // repeats this branch.
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }

                }, e -> mView.onFail(e.getMessage()));
    }

    @Override
    public void cancelOrder(String orderId, String orderFormid, String cancelReason) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderFormid", orderFormid);
        map.put("cancelReason", cancelReason);

        orderModel.cancelOrder(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onCancelSuccess(json.getObj().getMsg());
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }

                }, e -> mView.onFail(e.getMessage()));
    }

    @Override
    public void selectOrder(String id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        orderModel.selectOrder(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((BaseJson<BaseDataBean<DataBean<SelectOrder>>> json) -> {
                    if ("00000".equals(json.getCode())) {
                        if (type == 0) {
                            mView.onSelectSuccess(json.getObj().getData().getData());
                        } else {
                            mView.onSelectPay(json.getObj().getData().getData());
                        }

                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }

                }, e -> mView.onFail(e.getMessage()));

    }

    @Override
    public void updateDelivery(String id, String deliveryTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("deliveryTime", deliveryTime);

        orderModel.updateDelivery(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onDeliverySuccess();
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }

                }, e -> mView.onFail(e.getMessage()));
    }

    @Override
    public void refundApp(String orderFormid, String parentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderFormid", orderFormid);
        map.put("parentId", parentId);

        orderModel.refundApp(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onRefundSuccess(json.getObj().getMsg());
                        }

                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }

                }, e -> mView.onFail(e.getMessage()));
    }

    @Override
    public void aliRefundApp(String orderFormid, String parentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderFormid", orderFormid);
        map.put("parentId", parentId);

        orderModel.aliRefundApp(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onRefundSuccess(json.getObj().getMsg());
                        }

                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }

                }, e -> mView.onFail(e.getMessage()));
    }

    /**
     * Flattens orders into adapter rows: one header row per order, one row per product, then one
     * button row. For example, two orders with 3 and 1 products give 1+3+1 + 1+1+1 = 8 rows. An
     * empty list still reaches the view as an empty row list.
     */
    private void setAdapter(List<OrderListBean> list, boolean isMore) {
        List<OrderListMultiItem> orderListMultiItems = new ArrayList<>();
        for (OrderListBean vo : list) {
            orderListMultiItems.add(new OrderListMultiItem(vo));
            for (ProductVosBean bean : vo.getProductVos()) {
                // Each product is stamped with its parent order's id and orderFormid, as strings,
                // so a product row carries what an order action needs. This changes the response
                // beans themselves.
                bean.setOrderId(String.valueOf(vo.getId()));
                bean.setOrderFormid(String.valueOf(vo.getOrderFormid()));
                orderListMultiItems.add(new OrderListMultiItem(bean));//商品
            }
            // The (1, vo) constructor builds the button row from the same order bean that the
            // header row uses.
            orderListMultiItems.add(new OrderListMultiItem(1, vo));//按钮

        }

        // With isMore set, the rows go to onMoreSuccess; otherwise they go to onSuccess.
        if (isMore) {
            mView.onMoreSuccess(orderListMultiItems);
        } else {
            mView.onSuccess(orderListMultiItems);
        }

    }

    @Override
    public void refundGh(String orderId, String parentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("parentId", parentId);

        orderModel.refundGh(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onRefundGhSuccess(json.getObj().getMsg());
                        }

                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }

                }, e -> mView.onFail(e.getMessage()));
    }

    @Override
    public void refundGhAli(String orderId, String parentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("parentId", parentId);

        orderModel.refundGhAli(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onRefundAliSuccess(json.getObj().getMsg());
                        }

                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }

                }, e -> mView.onFail(e.getMessage()));
    }
}
