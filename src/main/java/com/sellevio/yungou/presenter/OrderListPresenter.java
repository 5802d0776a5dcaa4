/*
 * Drives an order list view: it loads pages of orders and runs per-order actions such as
 * cancelling, buying again, refunding, looking up details and confirming receipt. Each action
 * builds a parameter map with the keys the server reads and sends it through the shared
 * OrderModel. It then composes the stream with RxScheduler.Obs_io_main and binds the subscription
 * with the view's bindAutoDispose, so the view must be attached before any call. Every response is
 * sorted by code into a view success callback, an onFail message, or a session reset that blanks
 * the stored token and headImage and calls toLogin. Stream errors also go to onFail, so the view
 * receives them the same way as server messages. Order pages are flattened by setAdapter into
 * header, product and footer rows.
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

public class OrderListPresenter extends BasePresenter<IOrderContract.IOrderListView> implements IOrderContract.IOrderListPresenter {
    private static final String TAG = "OrderListPresenter";
    private OrderModel orderModel;
    private Gson gson;

    /**
     * Builds the OrderModel that every request in this presenter goes through.
     */
    public OrderListPresenter() {
        orderModel = new OrderModel();
        gson = new GsonBuilder().serializeNulls().create();
    }

    /**
     * Requests one page of orders for a state filter; page is sent as an int and pageSize as the
     * given string. isMore only decides in setAdapter which view callback receives the rows.
     */
    @Override
    public void getOrderList(int page, String pageSize, String state, boolean isMore) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("state", state);

        orderModel.getOrderList(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    // With the literal first, a null code does not throw; it falls to the last
                    // branch, and onFail shows the top-level message. A 00000 reply whose obj
                    // state is "1" still fails, with obj's msg.
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            // If any level of obj.data.data.list is null, the consumer throws and
                            // RxJava routes it to the error consumer, which here calls onFail with
                            // the exception's message.
                            setAdapter(json.getObj().getData().getData().getList(), isMore);
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        // login is no longer valid: clear the stored session and go to login
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        // Any code other than the three checked above surfaces the top-level
                        // message, not obj's msg.
                        mView.onFail(json.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Cancels an order; the server keys are orderId and orderFormid, and cancelReason is passed
     * through unchanged.
     */
    @Override
    public void cancelOrder(String id, String orderFormId, String cancelReason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("orderFormid", orderFormId);
        params.put("cancelReason", cancelReason);

        orderModel.cancelOrder(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            // On success the server's own msg is passed to the view as the
                            // confirmation text.
                            mView.onCancelSuccess(json.getObj().getMsg());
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

    /**
     * Resubmits the products of one order as a single ProductShopParam; string fields are built
     * with String.valueOf, and the price is copied unchanged.
     */
    @Override
    public void buyAgain(List<ProductVosBean> productVos) {
        List<ProductVos> goodInfoList = new ArrayList<>();
        ProductShopParam totalVo = new ProductShopParam();
        for (ProductVosBean vo : productVos) {
            ProductVos infoVo = new ProductVos();
            infoVo.setId(String.valueOf(vo.getId()));
            infoVo.setProductName(vo.getProductName());
            infoVo.setProductNumber(String.valueOf(vo.getProductNumber()));
            infoVo.setProductPrice(vo.getProductPrice());
            infoVo.setSkuId(String.valueOf(vo.getSkuId()));

            goodInfoList.add(infoVo);
        }

        // Only the first product's shop id is used, so the list must be non-empty (get(0) throws
        // on an empty one), and all products go under that shop.
        totalVo.setShopId(String.valueOf(productVos.get(0).getShopId()));
        totalVo.setProductVos(goodInfoList);

        orderModel.buyAgain(totalVo)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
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
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Requests a refund for one order form under a parent id and reports success with the server's
     * msg through onRefundSuccess.
     */
    @Override
    public void refundApp(String orderFormId, String parentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderFormid", orderFormId);
        params.put("parentId", parentId);

        orderModel.refundApp(params)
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
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Builds the same two-key map and handles the reply as refundApp does; only the model call
     * differs, and both report to onRefundSuccess, so that callback alone does not show which
     * request succeeded.
     */
    @Override
    public void aliRefundApp(String orderFormId, String parentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderFormid", orderFormId);
        params.put("parentId", parentId);

        orderModel.aliRefundApp(params)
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
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Fetches one order's details by id; type decides which view callback receives them.
     */
    @Override
    public void selectOrder(String id, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        orderModel.selectOrder(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    // Obj state is not read here: any 00000 reply passes obj.data.data straight to
                    // the view.
                    if ("00000".equals(json.getCode())) {
                        // Type 0 goes to onSelectSuccess; any other value, for example 1 or -1,
                        // goes to onSelectPay.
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
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Sends the refundGh request for an order; the id travels under the key orderId, not id.
     */
    @Override
    public void refundGh(String id, String parentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("parentId", parentId);

        orderModel.refundGh(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            // Success is reported through onRefundGhSuccess with the server's msg.
                            mView.onRefundGhSuccess(json.getObj().getMsg());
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

    /**
     * Sends the same orderId and parentId map as refundGh, but through refundGhAli, and success
     * goes to onRefundAliSuccess instead.
     */
    @Override
    public void refundGhAli(String id, String parentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("parentId", parentId);

        orderModel.refundGhAli(params)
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
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Sends a reminder for orderItem's id; orderItem and position are captured by the lambda and
     * returned unchanged in onRemindSuccess.
     */
    @Override
    public void remindOrder(OrderListBean orderItem, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderItem.getId());
        orderModel.remindOrder(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onRemindSuccess(orderItem, position);
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        }
                        , throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Confirms receipt for an order id; success carries no data, only onConfirmSuccess.
     */
    @Override
    public void confirmReceipt(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        orderModel.confirmReceipt(params)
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
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    // each order becomes a header item, one item per product and a footer item
    private void setAdapter(List<OrderListBean> data, boolean isMore) {
        // Example: a page with two orders holding 3 and 1 products yields 5 + 3 = 8 items: header,
        // 3 products, footer, then header, 1 product, footer. An order with an empty product list
        // still gets its header and footer, and an empty page hands the view an empty list.
        List<OrderListMultiItem> adapterData = new ArrayList<>();
        for (OrderListBean orderBean : data) {
            adapterData.add(new OrderListMultiItem(orderBean));
            for (ProductVosBean goodBean : orderBean.getProductVos()) {
                // The product beans are modified in place, so each product row carries its parent
                // order's id and orderFormid without needing the header.
                goodBean.setOrderId(String.valueOf(orderBean.getId()));
                goodBean.setOrderFormid(String.valueOf(orderBean.getOrderFormid()));

                adapterData.add(new OrderListMultiItem(goodBean));
            }
            adapterData.add(new OrderListMultiItem(1, orderBean));
        }

        // Both paths receive the same freshly built list; isMore only picks onMoreSuccess over
        // onSuccess.
        if (isMore) {
            mView.onMoreSuccess(adapterData);
        } else {
            mView.onSuccess(adapterData);
        }
    }

    /**
     * Changes an order's delivery time; deliveryTime is sent as the caller gives it, with no
     * parsing or checking here, and success reports onDeliverySuccess with no data.
     */
    @Override
    public void updateDelivery(String id, String deliveryTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("deliveryTime", deliveryTime);

        orderModel.updateDelivery(params)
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
                }, throwable -> mView.onFail(throwable.getMessage()));
    }
}
