/*
 * Declares the contracts for the shopping cart: loading it, deleting items, changing a quantity
 * and moving to checkout. The model's confirmOrder returns the same ConfirmOrderGoodsBean payload
 * that order confirmation uses. The view receives CartMulti and LoseCartMulti items as separate
 * lists, each with its own int, and has distinct callbacks for an empty cart, an empty product and
 * an empty shop list.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseData;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.CartMulti;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.DeleteGoodsPrams;
import com.sellevio.yungou.bean.LoseCartMulti;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.ShoppingCartBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface IShoppingCartContract {

    interface IShoppingCartModel {
        //购物车列表
        Observable<BaseJson<BaseDataBean<DataBean<ShoppingCartBean>>>> getShopCartList();

        //购物车删除
        Observable<BaseJson<BaseData>> deleteShopCart(HashMap<String, Object> params);

        /**
         * Like deleteShopCart, this returns BaseJson<BaseData> rather than the BaseDataBean
         * wrapper used elsewhere.
         */
        Observable<BaseJson<BaseData>> changeNumber(HashMap<String, Object> params);

        //购物车去结算
        Observable<BaseJson<BaseDataBean<DataBean<ConfirmOrderGoodsBean>>>> confirmOrder(HashMap<String, Object> params);
    }

    interface IShoppingCartPresenter {
        void getShopCartList();

        //去结算
        void confirmOrder(List<ProductVosBean> data);

        /**
         * delete and deleteLose both take DeleteGoodsPrams lists, though the model has only
         * deleteShopCart; the view has onDeleteSuccess and onDeleteLose for them.
         */
        void delete(List<DeleteGoodsPrams> list);

        void deleteLose(List<DeleteGoodsPrams> list);

        /**
         * num is a String, and the view's onSuccess(ProductVosBean, String) takes back the same
         * pair of types, so the new count can be tied to that product.
         */
        void changeNumber(String pid, String id, String num, ProductVosBean productVosBean);
    }

    interface IShoppingCartView extends BaseView {
        void onShoppingCartList(List<CartMulti> list, int type);

        void onProduct(List<LoseCartMulti> loseList, int loseIndex);

        void onEmptyData();

        void onDeleteLose(String message);

        void onSubmitFail(String message);

        void onSuccessData(ConfirmOrderGoodsBean bean);

        void onDeleteSuccess(String message);

        void onSuccess(ProductVosBean productVosBean, String num);

        void onProductEmpty();
        /*
        订单确认 productVos 换货提示
         */
        void onShopVosEmpty();

    }
}
