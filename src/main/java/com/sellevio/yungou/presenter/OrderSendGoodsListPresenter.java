/*
 * Drives an order list screen: it loads a page of orders by state, confirms receipt of an order,
 * and re-submits an order's products as a new purchase. Each call builds its request, switches
 * threads through RxScheduler.Obs_io_main, binds to the view with bindAutoDispose, and sorts the
 * reply. Code "00000" goes to a success callback unless obj state is "1". Codes "00002" and
 * "00003" clear the saved token and headImage and open login. Anything else, and any stream error,
 * goes to onFail. Loaded orders are flattened into header, product and button rows before they
 * reach the view.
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

public class OrderSendGoodsListPresenter extends BasePresenter<IOrderContract.IOrderSendGoodsListView> implements IOrderContract.IOrderSendGoodsListPresenter {

    private static final String TAG = "OrderConfirmedListPresenter";


    /**
     * Created in the constructor and shared by all three request methods.
     */
    private OrderModel orderModel;
    private Gson gson;

    public OrderSendGoodsListPresenter() {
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
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            setAdapter(json.getObj().getData().getData().getList(), isMore);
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
    public void confirmReceipt(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);

        orderModel.confirmReceipt(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onConfirmSuccess();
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
    public void buyAgain(List<ProductVosBean> list) {
        List<ProductVos> prodList = new ArrayList<>();
        ProductShopParam shopParams = new ProductShopParam();
        for (ProductVosBean bean : list) {
            ProductVos productVos = new ProductVos();
            productVos.setId(String.valueOf(bean.getId()));
            productVos.setProductName(bean.getProductName());
            productVos.setProductNumber(String.valueOf(bean.getProductNumber()));
            productVos.setProductPrice(bean.getProductPrice());
            productVos.setSkuId(String.valueOf(bean.getSkuId()));
            prodList.add(productVos);
        }
        // Only the first product's shopId is sent, so the whole list is submitted as one shop's
        // order.
        shopParams.setShopId(String.valueOf(list.get(0).getShopId()));
        shopParams.setProductVos(prodList);

        orderModel.buyAgain(shopParams)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe((json) -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onBuySuccess();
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
     * For each order it adds a header row, then each product (stamped with the order's id and
     * orderFormid), then a button row. An order with 2 products adds 4 rows.
     */
    private void setAdapter(List<OrderListBean> list, boolean isMore) {
        List<OrderListMultiItem> orderListMultiItems = new ArrayList<>();
        for (OrderListBean vo : list) {
            orderListMultiItems.add(new OrderListMultiItem(vo));
            for (ProductVosBean bean : vo.getProductVos()) {
                bean.setOrderId(String.valueOf(vo.getId()));
                bean.setOrderFormid(String.valueOf(vo.getOrderFormid()));
                orderListMultiItems.add(new OrderListMultiItem(bean));//商品
            }
            orderListMultiItems.add(new OrderListMultiItem(1, vo));//按钮

        }

        if (isMore) {
            mView.onMoreSuccess(orderListMultiItems);
        } else {
            mView.onSuccess(orderListMultiItems);
        }

    }
}
