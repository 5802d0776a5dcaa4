/*
 * Serves the shop home screen. The presenter loads a page of home data for a shop and an optional
 * class, loads the class tabs, and records a browse. The model also offers a lookup of delivery
 * ways by pick name.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.ClassifyBean;
import com.sellevio.yungou.bean.DistributionBean;
import com.sellevio.yungou.bean.HomeDataBean;
import com.sellevio.yungou.bean.HomeTab;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contracts for the home (shop) screen.
 */
public interface IHomeContract {

    interface IHomeView extends BaseView {
        void onHomeData(HomeDataBean homeDataBean);

        //加载更多
        void onMoreData(HomeDataBean homeDataBean);

        //分类
        void onHomeTab(List<ClassifyBean> list);

        //浏览记录
        void onBrowse();

        /**
         * A failure with no message.
         */
        void onFail();

        @Override
        void onFail(String message);
    }

    interface IHomePresenter {
        /**
         * Every argument is a string, page included, unlike the int pages of the other list
         * contracts.
         */
        void getHomeData(String id, String page, String classifyId, boolean isMore);

        void getHomeTab();

        /**
         * browse has its own view callback with no data, so the view learns only that the call
         * succeeded.
         */
        void browse(String id);
    }

    /**
     * getAllClassify returns HomeTab right inside BaseJson, without the BaseDataBean layer that
     * the other calls use.
     */
    interface IHomeModel {
        //首页数据
        Observable<BaseJson<BaseDataBean<DataBean<HomeDataBean>>>> getHomeData(HashMap<String, Object> map);

        //所有商品分类
        Observable<BaseJson<HomeTab>> getAllClassify();

        //浏览
        Observable<BaseJson<BaseDataBean<DataBean>>> browse(Map<String, Object> map);

        //配送方式
        Observable<BaseJson<BaseDataBean<DataArrayBean<DistributionBean>>>> getByPickName(HashMap<String, Object> map);
    }
}
