/*
 * Covers the goods detail screen. The presenter loads the goods info and a detail page, fetches
 * SKUs for the spec popup, then adds to the cart or confirms an order. Each model call takes a
 * HashMap or a parameter bean and returns an Observable, and results come back through one view
 * callback per action.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AddGoodsSku;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.GoodsBean;
import com.sellevio.yungou.bean.GoodsDetailBean;
import com.sellevio.yungou.bean.GoodsDetailImgBean;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.SkuBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Contracts for the goods detail screen: goods data, SKUs, cart, collect and buy now.
 */
public interface IGoodsDetailContract {

    interface IGoodsDetailView extends BaseView {
        /**
         * Receives the goods info. Image and text detail arrive separately through onGoodsImgData
         * as a URL.
         */
        void onGoodsData(GoodsDetailBean goodsDetailBean);

        //商品详情图文
        void onGoodsImgData(String url);

        /**
         * isAdd is handed back as getSkus received it: add to cart or buy now.
         */
        void onGoodsSku(List<SkuBean> beans, boolean isAdd);

        //加入购物车成功
        void onAddSuccess(String message);

        //关注或取消成功
        void onCollectSuccess();

        //确认下单
        void onSuccessData(ConfirmOrderGoodsBean confirmOrderGoodsBean);

        @Override
        void onFail(String message);
    }

    interface IGoodsDetailPresenter {
        void getGoods(String id);

        void getGoodsDetail(String id);

        void getSkus(String id, boolean select);

        void addShopCart(AddGoodsSku addGoodsSku);

        /**
         * All three arguments are strings, and the same call both collects and cancels.
         */
        void collect(String type, String productId, String state);

        /**
         * The presenter takes goods lines, but the model's confirmOrder takes a HashMap, so the
         * list has to be turned into map entries.
         */
        void confirmOrder(List<ProductVosBean> productVos);
    }

    /**
     * getGoods returns GoodsBean right inside BaseJson, and getSkus skips the BaseDataBean layer,
     * so these two unwrap differently from the other calls.
     */
    interface IGoodsDetailModel {
        //商品信息
        Observable<BaseJson<GoodsBean>> getGoods(HashMap<String, Object> map);

        //商品详情
        Observable<BaseJson<BaseDataBean<DataBean<GoodsDetailImgBean>>>> getGoodsDetail(HashMap<String, Object> map);

        //规格查询
        Observable<BaseJson<DataBean<DataArrayBean<SkuBean>>>> getSkus(HashMap<String, Object> map);

        //加入购物车
        Observable<BaseJson<BaseDataBean>> addShopCart(AddGoodsSku addGoodsSku);

        //关注或取消
        Observable<BaseJson<BaseDataBean>> collect(HashMap<String, Object> map);

        //确认下单
        Observable<BaseJson<BaseDataBean<DataBean<ConfirmOrderGoodsBean>>>> confirmOrder(HashMap<String, Object> map);
    }
}
