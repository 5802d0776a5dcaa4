/*
 * Loads collected goods by forwarding a query map to the shared API service and returning the
 * Observable unchanged; the class keeps no state.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.CollectGoods;
import com.sellevio.yungou.contract.ICollectGoodsContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class CollectGoodsModel implements ICollectGoodsContract.ICollectGoodsModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<CollectGoods>>>>> getCollectList(HashMap<String, Object> map) {
        // The result nests BaseJson, BaseDataBean, DataBean and ArrayBean of CollectGoods, so
        // callers unwrap four levels to reach the list.
        return RetrofitClient.getInstance().getApi().getCollectList(map);
    }
}
