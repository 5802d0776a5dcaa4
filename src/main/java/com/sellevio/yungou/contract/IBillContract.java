/*
 * Declares the model and the view/presenter pairs for the merchant bill list, a single bill's
 * detail and the shop account periods. The list presenters have refresh and loadMore with no
 * arguments, so any paging position has to be kept by the presenter. The list views receive whole
 * reply beans, not row lists.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.BillDetailsBean;
import com.sellevio.yungou.bean.BillManageBean;
import com.sellevio.yungou.bean.ShopBillBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contracts for the bill list, bill detail and shop account period screens.
 */
public interface IBillContract {

    /**
     * All three calls take a generic Map of request values. Each returns its payload nested as
     * BaseDataBean, then DataBean.
     */
    interface BillModel {
        //店铺账期
        Observable<BaseJson<BaseDataBean<DataBean<ShopBillBean>>>> getShopAccountAll(Map<String, Object> map);

        //商户流水列表
        Observable<BaseJson<BaseDataBean<DataBean<BillManageBean>>>> billManage(Map<String, Object> map);

        //商户流水详情
        Observable<BaseJson<BaseDataBean<DataBean<BillDetailsBean>>>> billDetails(Map<String, Object> map);
    }

    //流水列表
    interface IBillManageView extends BaseView {
        /**
         * onRefresh and onLoadMore receive the same bean type, so the view decides whether to
         * replace its rows or append to them.
         */
        void onRefresh(BillManageBean data);

        void onLoadMore(BillManageBean data);

        @Override
        void onFail(String message);
    }

    interface IBillManagePresenter {
        /**
         * search takes only the text, and refresh and loadMore take nothing. Any filter that later
         * pages need has to be kept by the presenter.
         */
        void search(String s);

        void refresh();

        void loadMore();
    }

    //流水详情
    interface IBillDetailsView extends BaseView {
        void onBillDetails(BillDetailsBean bean);
    }

    interface IBillDetailsPresenter {
        /**
         * The detail is fetched by a string id and comes back as one bean through onBillDetails.
         */
        void billDetails(String id);
    }

    //店铺账单
    interface IShopBillView extends BaseView {
        void onRefresh(ShopBillBean data);

        void onLoadMore(ShopBillBean data);

        @Override
        void onFail(String message);
    }

    interface IShopBillPresenter {
        void refresh();

        void loadMore();
    }
}
