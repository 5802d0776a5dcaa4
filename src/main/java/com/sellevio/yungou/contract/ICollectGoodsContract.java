/*
 * Wires the collected-goods screen. The presenter asks for a page, the model fetches it with a
 * HashMap of parameters, and the view has separate callbacks for the first page and for further
 * pages.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.CollectGoods;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Contracts for the collected goods screen.
 */
public interface ICollectGoodsContract {

    interface ICollectGoodsView extends BaseView {
        void onGoodsData(List<CollectGoods> goods);

        void onMoreData(List<CollectGoods> goods);

        @Override
        void onFail(String message);
    }

    interface ICollectGoodsPresenter {
        void getCollectList(int page, int pageSize, boolean isLoadMore);
    }

    /**
     * The goods list sits inside BaseDataBean, then DataBean, then ArrayBean, and each layer has
     * to be unwrapped before the rows are reached.
     */
    interface ICollectGoodsModel {
        //收藏的商品
        Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<CollectGoods>>>>> getCollectList(HashMap<String, Object> map);
    }
}
