/*
 * Declares the contracts for search: a search screen with history, hot data and paged goods, and a
 * results screen with paged goods, both backed by one model. Most model calls wrap their payloads
 * in BaseDataBean, but getSearch returns BaseJson<SearchData> directly, and
 * ISearchView.onSearchData takes that whole BaseJson rather than an unwrapped payload.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.HistoryBean;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.SearchData;
import com.sellevio.yungou.bean.SearchResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ISearchContract {
    //历史，热门
    interface ISearchView extends BaseView {
        void onGoodsData(List<ProductVosBean> getms);
        void onSearchData(BaseJson<SearchData> data);

        void onHistoryData(List<HistoryBean> messageItem);

        void onDelete();

        /**
         * Kept separate from onFail, so a failed history delete can be reported on its own.
         */
        void onDeleteFail(String message);

        void onMoreData(List<ProductVosBean> getms);

        @Override
        void onFail(String message);
    }

    //搜索
    interface ISearchResultsView extends BaseView {

        void onGoodsData(List<ProductVosBean> productVosBeans);

        void onMoreData(List<ProductVosBean> productVosBeans);

        @Override
        void onFail(String message);

    }

    interface ISearchModel {
        //搜索
        Observable<BaseJson<BaseDataBean<DataBean<SearchResult<ProductVosBean>>>>> searchResult(HashMap<String, Object> hashMap);

        Observable<BaseJson<SearchData>> getSearch(HashMap<String, Object> hashMap);

        Observable<BaseJson<BaseDataBean<DataBean>>> deleteHistory();

        Observable<BaseJson<BaseDataBean<DataArrayBean<HistoryBean>>>> getHistorySearch();
    }

    interface ISearchPresenter {
        void getSearch(String keyword,String type);

        void searchResult(int page, String title, String sort,
                          boolean isRefresh);

        void getHistorySearch();

        void deleteHistory();

    }

    //搜索
    interface IISearchResultsPresenter {
        /**
         * Same as ISearchPresenter.searchResult except for the extra orderType string between sort
         * and isRefresh.
         */
        void searchResult(int page, String title, String sort, String orderType,
                          boolean isRefresh);



    }
}
