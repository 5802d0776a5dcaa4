/*
 * Runs the order detail screen's requests. These load one order, cancel it, buy its goods again,
 * confirm receipt, send a reminder, request a refund in either of two ways, and fetch order data.
 * Each method builds its request parameters, calls the matching OrderModel method and sends the
 * outcome to the attached view. A "00000" reply usually has its obj state checked, and state "1"
 * is reported through onFail with obj's msg. Codes "00002" and "00003" wipe the saved token and
 * headImage and then call toLogin. Other codes, and thrown errors, go to onFail, except that a
 * cancel error goes to onCancelFail.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.OrderGoods;
import com.sellevio.yungou.bean.ProductShopParam;
import com.sellevio.yungou.bean.ProductVos;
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

public class OrderDetailPresenter extends BasePresenter<IOrderContract.IOrderDetailView>
        implements IOrderContract.IOrderDetailPresenter {
    /**
     * Created in the constructor and used by every request method. mView is dereferenced as each
     * chain is built, so a view must be attached before any call.
     */
    private OrderModel orderModel;
    private Gson gson;

    private static final String TAG = "OrderDetailPresenter";

    public OrderDetailPresenter() {
        orderModel = new OrderModel();
        // With serializeNulls, this Gson writes null fields out explicitly when it serializes.
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void getOrderById(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The subscription is bound through the view's bindAutoDispose, and the chain goes through
        // RxScheduler's transformer like every other request here.
        orderModel.getOrderById(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        mView.onSuccess(response.getObj().getData().getData());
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
    public void cancelOrder(String orderId, String orderFormid, String cancelReason) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("orderId", orderId);
        query.put("orderFormid", orderFormid);
        query.put("cancelReason", cancelReason);
        // A server refusal (state "1" or another code) goes to onFail. Success goes to
        // onCancelSuccess, and a thrown error goes to onCancelFail, so the view can handle a
        // failed cancel request separately.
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
                }, throwable -> mView.onCancelFail(throwable.getMessage()));
    }

    @Override
    public void buyAgain(String id, List<OrderGoods> ogl) {
        List<ProductVos> pvs = new ArrayList<>();
        ProductShopParam productShopParam = new ProductShopParam();
        for (OrderGoods og : ogl) {
            ProductVos productVos = new ProductVos();
            // String.valueOf gives the string form of whatever getId returns, so the receiving
            // field always gets a String.
            productVos.setId(String.valueOf(og.getId()));
            productVos.setProductName(og.getProductName());
            productVos.setProductNumber(String.valueOf(og.getProductNumber()));
            productVos.setProductPrice(og.getProductPrice());
            productVos.setSkuId(String.valueOf(og.getSkuId()));
            pvs.add(productVos);
        }
        // ogl must not be empty, because get(0) throws IndexOutOfBoundsException on an empty list.
        // Only the first item's shop id is sent, for the whole batch.
        productShopParam.setShopId(String.valueOf(ogl.get(0).getShopId()));
        productShopParam.setProductVos(pvs);
        // Unlike the other calls, this one sends the ProductShopParam object rather than a map of
        // parameters.
        orderModel.buyAgain(productShopParam)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            // A successful buy-again carries no message back to the view.
                            mView.onBuySuccess();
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
    public void confirmReceipt(String id) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("id", id);
        orderModel.confirmReceipt(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            mView.onConfirmSuccess();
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
    public void remindOrder(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        orderModel.remindOrder(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onRemindSuccess();
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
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
    public void selectOrder(String id) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("id", id);
        orderModel.selectOrder(query)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            // The payload is read from obj, then data, then data again, the same
                            // nesting that getOrderById uses.
                            mView.onSelectSuccess(response.getObj().getData().getData());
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
