/*
 * Runs the product detail screen's server calls: basic product data, the rich detail text, SKU
 * choices, adding to the cart, following or unfollowing, and building a confirm-order list. Each
 * method sends its request through GoodsDetailModel, switches threads with
 * RxScheduler.Obs_io_main, and ties the subscription to the view with bindAutoDispose. Each reply
 * is then sorted by its code. "00000" is success, "00003" or "00002" clears the saved token and
 * head image and opens login, and any other code is a failure shown with the reply's message.
 * Except for getSkus, a "00000" reply whose obj state is "1" is also a failure, shown with obj's
 * msg. The presenter keeps no state between calls beyond the model and the Gson used for logging.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.AddGoodsSku;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.ConfirmOrderParam;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.contract.IGoodsDetailContract;
import com.sellevio.yungou.model.GoodsDetailModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.LogUtils;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品详情逻辑处理
 */
public class GoodsDetailPresenter extends BasePresenter<IGoodsDetailContract.IGoodsDetailView> implements IGoodsDetailContract.IGoodsDetailPresenter {

    private static final String TAG = "GoodsDetailPresenter";
    private GoodsDetailModel goodsModel = new GoodsDetailModel();
    /**
     * serializeNulls keeps null fields visible in the logged JSON, so missing values still show up
     * in the logs.
     */
    private Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * 获取商品信息
     */
    @Override
    public void getGoods(String id) {
        // The product id is sent under the single key "id".
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        goodsModel.getGoods(params).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).
                subscribe(
                        baseJson -> {
                            if ("00000".equals(baseJson.getCode())) {
                                LogUtils.d(TAG, "accept: 获取成功>>>>>>>>", gson.toJson(baseJson));
                                // A "00000" reply can still carry a business failure: state "1"
                                // sends obj's msg to onFail instead of passing on the data.
                                if ("1".equals(baseJson.getObj().getState())) {
                                    mView.onFail(baseJson.getObj().getMsg());
                                } else {
                                    mView.onGoodsData(baseJson.getObj().getData().getData());
                                }
                            } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                // Any code other than "00000", "00003" or "00002" falls through to
                                // here.
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            LogUtils.d(TAG, "accept: 获取失败>>>>>>>>>>>", e.getMessage());
                            mView.onFail(e.getMessage());
                        }
                );
    }

    /**
     * Same flow as getGoods, but only the productText of the returned data reaches the view,
     * through onGoodsImgData.
     */
    @Override
    public void getGoodsDetail(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        goodsModel.getGoodsDetail(params).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).
                subscribe(
                        baseJson -> {
                            if ("00000".equals(baseJson.getCode())) {
                                LogUtils.d(TAG, "accept: 获取成功>>>>>>>>", gson.toJson(baseJson));
                                if ("1".equals(baseJson.getObj().getState())) {
                                    mView.onFail(baseJson.getObj().getMsg());
                                } else {
                                    mView.onGoodsImgData(baseJson.getObj().getData().getData().getProductText());
                                }
                            } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            LogUtils.d(TAG, "accept: 获取失败>>>>>>>>>>>", e.getMessage());
                            mView.onFail(e.getMessage());
                        }
                );
    }

    /**
     * 获取SKU详情
     */
    @Override
    public void getSkus(String id, boolean select) {
        // select is not sent to the server. It is handed back with the SKU data so the view knows
        // which action asked for it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        goodsModel.getSkus(params).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).
                subscribe(
                        baseJson -> {
                            // Unlike the other methods, there is no obj state check here, so any
                            // "00000" reply is passed to onGoodsSku.
                            if ("00000".equals(baseJson.getCode())) {
                                LogUtils.d(TAG + "accept: 获取成功>>>>>>>>" + baseJson.toString());
                                mView.onGoodsSku(baseJson.getObj().getData().getData(), select);
                            } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            LogUtils.d(TAG + "accept: 获取失败>>>>>>>>>>>" + e.getMessage());
                            mView.onFail(e.getMessage());
                        }
                );
    }

    /**
     * 添加到购物车
     */
    @Override
    public void addShopCart(AddGoodsSku addGoodsSku) {
        // The AddGoodsSku object is sent as it is. On success only obj's msg goes to the view, and
        // no cart data is returned.
        goodsModel.addShopCart(addGoodsSku).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).
                subscribe(
                        baseJson -> {
                            if ("00000".equals(baseJson.getCode())) {
                                if ("1".equals(baseJson.getObj().getState())) {
                                    mView.onFail(baseJson.getObj().getMsg());
                                } else {
                                    mView.onAddSuccess(baseJson.getObj().getMsg());
                                }
                            } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            LogUtils.d(TAG + "accept: 获取失败>>>>>>>>>>>" + e.getMessage());
                            mView.onFail(e.getMessage());
                        }
                );
    }

    /**
     * 关注或取消
     */
    @Override
    public void collect(String type, String productId, String state) {
        // The type argument is sent under the key "id", next to productId and the state that picks
        // follow or unfollow.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", type);
        params.put("productId", productId);
        params.put("state", state);
        goodsModel.collect(params).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).
                subscribe(
                        baseJson -> {
                            if ("00000".equals(baseJson.getCode())) {
                                if ("1".equals(baseJson.getObj().getState())) {
                                    mView.onFail(baseJson.getObj().getMsg());
                                } else {
                                    // Success carries no data, so the view gets only the signal
                                    // and must update the follow state itself.
                                    mView.onCollectSuccess();
                                }
                            } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            // Network or parse errors go to the view without being logged, unlike
                            // the fetch methods above.
                            mView.onFail(e.getMessage());
                        }
                );
    }

    /**
     * 确认下单列表
     */
    @Override
    public void confirmOrder(List<ProductVosBean> productVos) {
        // Each product becomes a ConfirmOrderParam holding only id, quantity and SKU id, each
        // turned into text with String.valueOf. An empty productVos sends an empty list.
        List<ConfirmOrderParam> params = new ArrayList<>();
        for (ProductVosBean secBean : productVos) {
            ConfirmOrderParam param = new ConfirmOrderParam();
            param.setId(String.valueOf(secBean.getId()));
            param.setProductNumber(String.valueOf(secBean.getProductNumber()));
            param.setSkuId(String.valueOf(secBean.getSkuId()));
            params.add(param);
        }
        HashMap<String, Object> map = new HashMap<>();
        // The whole list goes under the one key "productVos". For two products, the body holds a
        // two-element list, and each element carries those three string fields.
        map.put("productVos", params);
        goodsModel.confirmOrder(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).
                subscribe(
                        baseJson -> {
                            if ("00000".equals(baseJson.getCode())) {
                                if ("1".equals(baseJson.getObj().getState())) {
                                    mView.onFail(baseJson.getObj().getMsg());
                                } else {
                                    // The unwrapped ConfirmOrderGoodsBean is passed to the view as
                                    // it is, for the order-confirmation step.
                                    ConfirmOrderGoodsBean bean = baseJson.getObj().getData().getData();
                                    mView.onSuccessData(bean);
                                }
                            } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            mView.onFail(e.getMessage());
                        }
                );
    }
}
