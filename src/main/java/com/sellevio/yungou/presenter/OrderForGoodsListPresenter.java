/*
 * Loads pages of the user's orders and sends repeat-purchase and reminder requests for them,
 * reporting results to an IOrderForGoodsListView. Each request method fills a parameter map or
 * payload and sends it through the shared OrderModel. It then composes the stream with
 * RxScheduler.Obs_io_main and binds the subscription with the view's bindAutoDispose. Responses
 * are sorted by code into a view success callback, an onFail message, or a session reset that
 * blanks the stored token and headImage and calls toLogin; stream errors go to onThrowable. List
 * pages are flattened by setAdapter into header, product and footer rows before the view receives
 * them.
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

public class OrderForGoodsListPresenter extends BasePresenter<IOrderContract.IOrderForGoodsListView> implements IOrderContract.IOrderForGoodsListPresenter {
    private static final String TAG = "OrderForGoodsListPresenter";
    private OrderModel orderModel;
    private Gson gson;

    /**
     * Builds the OrderModel that all three request methods in this presenter go through.
     */
    public OrderForGoodsListPresenter() {
        orderModel = new OrderModel();
        gson = new GsonBuilder().serializeNulls().create();
    }

    /**
     * Requests one page of orders filtered by state; isMore is only carried into setAdapter to
     * pick onMoreSuccess over onSuccess. The view must already be attached, because
     * mView.bindAutoDispose() is called before anything is sent.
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
                    // The literal comes first, so a null code compares false and falls through to
                    // the final onFail branch instead of throwing. Within a 00000 reply, an obj
                    // state of "1" still ends in onFail, with obj's own msg.
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            // A null anywhere along obj.data.data.list throws inside this
                            // consumer, and RxJava passes that to the error consumer, so the view
                            // gets onThrowable rather than a list.
                            setAdapter(json.getObj().getData().getData().getList(), isMore);
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        // login is no longer valid: clear the stored session and go to login
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        // Any other code, including a null one, shows the top-level message rather
                        // than obj's msg.
                        mView.onFail(json.getMessage());
                    }
                }, throwable -> mView.onThrowable(throwable.getMessage()));
    }

    /**
     * Rebuilds the given products as a ProductShopParam and submits it; on success the view only
     * gets onBuySuccess, with no data. Ids, product numbers and sku ids are converted with
     * String.valueOf, while the price is copied as is.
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

        // The shop id comes from the first product only, so the list must be non-empty (get(0)
        // throws otherwise), and every product is sent under that one shop.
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
                }, throwable -> mView.onThrowable(throwable.getMessage()));
    }

    /**
     * Sends a reminder for one order by its id; orderItem and position are captured and handed
     * back unchanged in onRemindSuccess.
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
                        , throwable -> mView.onThrowable(throwable.getMessage()));
    }


    // each order becomes a header item, one item per product and a footer item
    private void setAdapter(List<OrderListBean> data, boolean isMore) {
        // Example: two orders with 3 and 1 products give 1+3+1 + 1+1+1 = 8 items, in that order.
        // An empty product list still yields a header and footer. Each product bean is changed in
        // place to carry its order's id and orderFormid, so a product row holds them on its own.
        List<OrderListMultiItem> adapterData = new ArrayList<>();
        for (OrderListBean orderBean : data) {
            adapterData.add(new OrderListMultiItem(orderBean));
            for (ProductVosBean goodBean : orderBean.getProductVos()) {
                goodBean.setOrderId(String.valueOf(orderBean.getId()));
                goodBean.setOrderFormid(String.valueOf(orderBean.getOrderFormid()));

                adapterData.add(new OrderListMultiItem(goodBean));
            }
            adapterData.add(new OrderListMultiItem(1, orderBean));
        }

        // The flattened list is built the same way for both paths; only the view callback differs.
        if (isMore) {
            mView.onMoreSuccess(adapterData);
        } else {
            mView.onSuccess(adapterData);
        }
    }
}
