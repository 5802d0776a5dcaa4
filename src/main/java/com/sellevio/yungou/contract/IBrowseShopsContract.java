/*
 * Wires the browsed-shops screen. The presenter asks for a page, the model fetches it with a
 * HashMap of parameters, and the view has separate callbacks for the first page and for further
 * pages.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.BrowseShops;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Contracts for the browsed shops screen.
 */
public interface IBrowseShopsContract {

    interface IBrowseShopsView extends BaseView {
        void onGoodsData(List<BrowseShops> shops);

        void onMoreData(List<BrowseShops> shops);

        @Override
        void onFail(String message);
    }

    interface IBrowseShopsPresenter {
        void getShopList(int page, int pageSize, boolean isLoadMore);
    }

    /**
     * The shop list sits inside BaseDataBean, then DataBean, then ArrayBean, and each layer has to
     * be unwrapped before the rows are reached.
     */
    interface IBrowseShopsModel {
        //浏览过的店铺
        Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<BrowseShops>>>>> getShopList(HashMap<String, Object> map);
    }
}
