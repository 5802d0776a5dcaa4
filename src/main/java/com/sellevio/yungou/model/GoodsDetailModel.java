/*
 * Supplies the goods detail screen with product data, images, SKUs, cart, collect and
 * order-confirmation requests, each a pass-through to the shared RetrofitClient main API service.
 * The response shapes differ from method to method, so callers must unwrap each one differently.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AddGoodsSku;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.GoodsBean;
import com.sellevio.yungou.bean.GoodsDetailImgBean;
import com.sellevio.yungou.bean.SkuBean;
import com.sellevio.yungou.contract.IGoodsDetailContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * No fields are held, and RetrofitClient.getInstance is called on every method, so each request
 * uses whatever service the client holds at that moment.
 */
public class GoodsDetailModel implements IGoodsDetailContract.IGoodsDetailModel {

    @Override
    public Observable<BaseJson<GoodsBean>> getGoods(HashMap<String, Object> map) {
        // Unlike the other methods here, the GoodsBean sits directly inside BaseJson with no
        // BaseDataBean layer.
        return RetrofitClient.getInstance().getApi().getGoods(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<GoodsDetailImgBean>>>> getGoodsDetail(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getGoodsDetail(map);
    }

    @Override
    public Observable<BaseJson<DataBean<DataArrayBean<SkuBean>>>> getSkus(HashMap<String, Object> map) {
        // The interface method is getSkus, but the API call is getSku; its result skips
        // BaseDataBean and wraps a DataArrayBean of SkuBean in a DataBean.
        return RetrofitClient.getInstance().getApi().getSku(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean>> addShopCart(AddGoodsSku addGoodsSku) {
        // The AddGoodsSku object is passed as is, and only a raw BaseDataBean comes back, so no
        // cart contents are returned.
        return RetrofitClient.getInstance().getApi().addShopCart(addGoodsSku);
    }

    @Override
    public Observable<BaseJson<BaseDataBean>> collect(HashMap<String, Object> map) {
        // The map is forwarded unchanged, and the reply is a raw BaseDataBean, so only the outcome
        // envelope is available.
        return RetrofitClient.getInstance().getApi().collect(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ConfirmOrderGoodsBean>>>> confirmOrder(HashMap<String, Object> map) {
        // Makes the same API call as OrderModel.confirmOrder, so a change to that endpoint affects
        // both screens.
        return RetrofitClient.getInstance().getApi().confirmOrder(map);
    }
}
