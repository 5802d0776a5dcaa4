/*
 * Loads a page of the user's orders filtered by a state value and rebuilds them as rows for a
 * multi-type list, and can place a new order from an earlier order's products. getOrderList sends
 * page, pageSize and state to OrderModel, and a good reply goes through setAdapter. setAdapter
 * wraps each order as header, product rows and footer, then calls onMoreSuccess or onSuccess
 * depending on isMore. buyAgain maps each product into a ProductVos, sets the shop id and sends
 * one ProductShopParam. A "00000" reply with obj state "1", any other code, or a thrown error is
 * shown through onFail, apart from "00003" and "00002", which clear two session keys and call
 * toLogin.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.ProductShopParam;
import com.sellevio.yungou.bean.ProductVos;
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
import java.util.Map;

public class OrderCompletedListPresenter extends BasePresenter<IOrderContract.IOrderCompletedListView> implements IOrderContract.IOrderCompletedListPresenter {
    private static final String TAG = "OrderCompletedListPresenter";
    private OrderModel orderModel = new OrderModel();
    private Gson gson = new GsonBuilder()
            .serializeNulls()//null也序列化
            .create();

    @Override
    public void getOrderList(int page, String pageSize, String
            state, boolean isMore) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("state", state);
        orderModel.getOrderList(map)
                .compose(RxScheduler.Obs_io_main())//线程封装
                .as(mView.bindAutoDispose())//生命周期管理
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        // Under a success code, state "1" still means failure, and the server's
                        // msg is shown instead of a list.
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            setAdapter(response.getObj().getData().getData().getList(), isMore);
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        // Both "00003" and "00002" lead to login here, as in buyAgain below.
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage","");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void buyAgain(List<ProductVosBean> productVosBean) {
        List<ProductVos> productVos = new ArrayList<>();
        ProductShopParam productShopParam = new ProductShopParam();
        for (ProductVosBean productVosBean1 : productVosBean) {
            ProductVos productVos1 = new ProductVos();
            productVos1.setId(String.valueOf(productVosBean1.getId()));
            productVos1.setProductName(productVosBean1.getProductName());
            productVos1.setProductNumber(String.valueOf(productVosBean1.getProductNumber()));
            productVos1.setProductPrice(productVosBean1.getProductPrice());
            productVos1.setSkuId(String.valueOf(productVosBean1.getSkuId()));
            productVos.add(productVos1);
        }
        // Only the first product's shop id is read, so an empty list cannot be sent; the rest of
        // the products are assumed to share nothing else here.
        productShopParam.setShopId(String.valueOf(productVosBean.get(0).getShopId()));
        productShopParam.setProductVos(productVos);
        orderModel.buyAgain(productShopParam)
                .compose(RxScheduler.Obs_io_main())//线程封装
                .as(mView.bindAutoDispose())//生命周期管理
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            // Success gives the view no data, only the onBuySuccess call.
                            mView.onBuySuccess();
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage","");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Flattens the orders into one row list in order. Each order gives its header, then its
     * products, then a footer made with the constructor taking 1, so one order with two products
     * yields four rows.
     */
    private void setAdapter(List<OrderListBean> orderListBeans, boolean isMore) {
        List<OrderListMultiItem> list = new ArrayList<>();
        for (OrderListBean orderListBean : orderListBeans) {
            list.add(new OrderListMultiItem(orderListBean));
            for (ProductVosBean productVosBean : orderListBean.getProductVos()) {
                // The order's id and form id are written into each product bean, so a product row
                // carries them on its own.
                productVosBean.setOrderId(String.valueOf(orderListBean.getId()));
                productVosBean.setOrderFormid(String.valueOf(orderListBean.getOrderFormid()));
                list.add(new OrderListMultiItem(productVosBean));
            }
            list.add(new OrderListMultiItem(1, orderListBean));
        }
       // The same list shape reaches both callbacks; isMore alone decides which one, and an empty
       // page still calls it.
       if (isMore)
           mView.onMoreSuccess(list);
       else
           mView.onSuccess(list);
    }
}
