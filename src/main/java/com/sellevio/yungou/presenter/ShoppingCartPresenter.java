/*
 * Runs the shopping cart screen's server calls. Each public method builds a request map, calls
 * ShoppingCartModel, switches threads with RxScheduler.Obs_io_main, ties the subscription to the
 * view's lifecycle through bindAutoDispose, and reports the response to the view. Every response
 * is sorted the same way. Code "00000" with obj state "1" is a business failure. Any other "00000"
 * is a success. "00002" or "00003" wipes the stored login and calls toLogin, and any other code
 * goes to onFail. Stream errors go to onThrowable. getShopCartList passes the cart to setAdapter,
 * which turns it into two row lists for the view.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseData;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.CartMulti;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.ConfirmOrderParam;
import com.sellevio.yungou.bean.DeleteGoodsPrams;
import com.sellevio.yungou.bean.LoseCartMulti;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.ShoppingCartBean;
import com.sellevio.yungou.contract.IShoppingCartContract;
import com.sellevio.yungou.model.ShoppingCartModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartPresenter extends BasePresenter<IShoppingCartContract.IShoppingCartView> implements IShoppingCartContract.IShoppingCartPresenter {
    private static final String TAG = "ShoppingCartPresenter";
    /**
     * Created once per presenter and shared by all five requests.
     */
    private ShoppingCartModel shoppingCartModel = new ShoppingCartModel();
    private Gson gson = new GsonBuilder().serializeNulls().create();

    @Override
    public void delete(List<DeleteGoodsPrams> deleteGoodsPrams) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("productVos", deleteGoodsPrams);
        ((ObservableSubscribeProxy) shoppingCartModel.deleteShopCart(objectHashMap).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()))
                .subscribe((Consumer<BaseJson>) json -> {
                    // The raw ObservableSubscribeProxy gives an untyped stream, so obj is cast to
                    // BaseData before its state and msg are read.
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(((BaseData) json.getObj()).getState())) {
                            mView.onFail(((BaseData) json.getObj()).getMsg());
                        } else {
                            mView.onDeleteSuccess(((BaseData) json.getObj()).getMsg());
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        // Stores empty strings for both the token and the head image before
                        // toLogin runs, so anything read later finds no saved login.
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }
                }, (Consumer<Throwable>) throwable -> mView.onThrowable(throwable.getMessage()));
    }

    @Override
    public void deleteLose(List<DeleteGoodsPrams> deleteGoodsPrams) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("productVos", deleteGoodsPrams);
        ((ObservableSubscribeProxy) shoppingCartModel.deleteShopCart(objectHashMap).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()))
                .subscribe((Consumer<BaseJson>) json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(((BaseData) json.getObj()).getState())) {
                            mView.onFail(((BaseData) json.getObj()).getMsg());
                        } else {
                            mView.onDeleteLose(((BaseData) json.getObj()).getMsg());
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }
                }, (Consumer<Throwable>) throwable -> mView.onThrowable(throwable.getMessage()));
    }

    @Override
    public void getShopCartList() {
        // The loading indicator is shown before the request starts. None of the outcome branches
        // below call anything else on it.
        mView.onShowLoading();
        shoppingCartModel.getShopCartList().compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    // The cart sits two data levels deep in obj, and the inner one
                                    // is the ShoppingCartBean.
                                    setAdapter(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        throwable -> mView.onThrowable(throwable.getMessage()));
    }

    @Override
    public void changeNumber(String productId, String skuId, String productNumber, ProductVosBean productVosBean) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("productId", productId);
        objectHashMap.put("skuId", skuId);
        objectHashMap.put("productNumber", productNumber);
        ((ObservableSubscribeProxy) shoppingCartModel.changeNumber(objectHashMap).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()))
                .subscribe((Consumer<BaseJson>) json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(((BaseData) json.getObj()).getState())) {
                            mView.onFail(((BaseData) json.getObj()).getMsg());
                        } else {
                            mView.onSuccess(productVosBean, productNumber);
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }
                }, (Consumer<Throwable>) throwable -> mView.onThrowable(throwable.getMessage()));

    }

    /**
     * Reports the two sections separately. Shop groups go to onShoppingCartList or onShopVosEmpty,
     * and the top-level products go to onProduct or onProductEmpty. A null bean, or one where both
     * lists are empty, calls only onEmptyData.
     */
    private void setAdapter(ShoppingCartBean shoppingCartBean) {
        if (shoppingCartBean != null) {
            if (shoppingCartBean.getShopVos().size() == 0 && shoppingCartBean.getProductVos().size() == 0) {
                mView.onEmptyData();
            } else {
                if (shoppingCartBean.getShopVos().size() > 0) {
                    List<ShoppingCartBean.ShopVosBean> shopVos = shoppingCartBean.getShopVos();
                    List<CartMulti> cartMultis = new ArrayList<>();
                    int productCount = 0;
                    // Each shop adds a header row, one row per product and a footer row. For
                    // example, shops with 2 and 1 products give 7 rows in total and a count of 3.
                    for (ShoppingCartBean.ShopVosBean shopVosBean : shopVos) {
                        cartMultis.add(new CartMulti(shopVosBean));
                        for (ProductVosBean bean : shopVosBean.getProductVos()) {
                            cartMultis.add(new CartMulti(bean));
                        }
                        cartMultis.add(new CartMulti(CartMulti.FOOTER));
                        productCount += shopVosBean.getProductVos().size();
                        // This call runs inside the loop, so the view receives the same growing
                        // list once per shop. Only the last call carries every row and the full
                        // count.
                        mView.onShoppingCartList(cartMultis, productCount);
                    }
                } else {
                    mView.onShopVosEmpty();
                }

                // Checked on its own, so this section can be filled while the shop section is
                // empty, or the reverse.
                if (shoppingCartBean.getProductVos().size() > 0) {
                    List<LoseCartMulti> loseCartMultis = new ArrayList<>();
                    int productCount = 0;
                    // Adds three rows per product, so the list always holds three times
                    // productCount entries. For example, 2 products give 6 rows and a count of 2.
                    for (ProductVosBean bean : shoppingCartBean.getProductVos()) {
                        loseCartMultis.add(new LoseCartMulti(bean, 0));
                        loseCartMultis.add(new LoseCartMulti(bean));
                        loseCartMultis.add(new LoseCartMulti(2));
                        productCount++;
                    }
                    mView.onProduct(loseCartMultis, productCount);
                } else {
                    mView.onProductEmpty();
                }
            }
        } else {
            mView.onEmptyData();
        }
    }

    @Override
    public void confirmOrder(List<ProductVosBean> productVosBeans) {
        List<ConfirmOrderParam> orderParams = new ArrayList<>();
        for (ProductVosBean productVosBean : productVosBeans) {
            ConfirmOrderParam confirmOrderParam = new ConfirmOrderParam();
            confirmOrderParam.setId(String.valueOf(productVosBean.getId()));
            confirmOrderParam.setProductNumber(String.valueOf(productVosBean.getProductNumber()));
            confirmOrderParam.setSkuId(String.valueOf(productVosBean.getSkuId()));
            orderParams.add(confirmOrderParam);
        }
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("productVos", orderParams);
        ((ObservableSubscribeProxy) shoppingCartModel.confirmOrder(objectHashMap).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()))
                .subscribe((Consumer<BaseJson>) baseJson -> {
                    // A business failure (obj state "1") goes to onSubmitFail; other failures go to
                    // onFail. If the cast to ConfirmOrderGoodsBean throws inside the consumer, RxJava
                    // passes the exception to the throwable handler.
                    if ("00000".equals(baseJson.getCode())) {
                        if ("1".equals(((BaseDataBean) baseJson.getObj()).getState())) {
                            mView.onSubmitFail(((BaseDataBean) baseJson.getObj()).getMsg());
                        } else {
                            // Unwraps obj, then its data, then that data's data, and casts the
                            // result to ConfirmOrderGoodsBean for the view.
                            mView.onSuccessData((ConfirmOrderGoodsBean) ((DataBean) ((BaseDataBean) baseJson.getObj()).getData()).getData());
                        }
                    } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                }, (Consumer<Throwable>) throwable -> mView.onThrowable(throwable.getMessage()));
    }
}
