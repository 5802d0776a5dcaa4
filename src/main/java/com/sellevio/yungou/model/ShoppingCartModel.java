/*
 * Implements the shopping cart model by forwarding each of its four calls straight to the matching
 * ApiService endpoint. Parameter maps pass through untouched, and the Retrofit Observable comes
 * back unsubscribed, so the caller decides threading and when the request fires.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseData;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.ShoppingCartBean;
import com.sellevio.yungou.contract.IShoppingCartContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShoppingCartModel implements IShoppingCartContract.IShoppingCartModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ShoppingCartBean>>>> getShopCartList() {
        // Each call goes through getApi(), which builds a new client and reads the saved token at
        // that moment.
        return RetrofitClient.getInstance().getApi().getShopCartList();
    }

    @Override
    public Observable<BaseJson<BaseData>> deleteShopCart(HashMap<String, Object> maps) {
        return RetrofitClient.getInstance().getApi().deleteShopCart(maps);
    }

    @Override
    public Observable<BaseJson<BaseData>> changeNumber(HashMap<String, Object> maps) {
        return RetrofitClient.getInstance().getApi().changeNumber(maps);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ConfirmOrderGoodsBean>>>> confirmOrder(HashMap<String, Object> maps) {
        return RetrofitClient.getInstance().getApi().confirmOrder(maps);
    }

}
