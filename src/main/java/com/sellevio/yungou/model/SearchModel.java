/*
 * Drives search: it fetches search data and history, clears history and loads results, each by
 * delegating to the shared RetrofitClient API service and returning the Observable unchanged.
 * Response shapes differ from call to call, so each one is unwrapped differently by callers.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.HistoryBean;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.SearchData;
import com.sellevio.yungou.bean.SearchResult;
import com.sellevio.yungou.contract.ISearchContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class SearchModel implements ISearchContract.ISearchModel {

    @Override
    public Observable<BaseJson<SearchData>> getSearch(HashMap<String, Object> map) {
        // getSearch places SearchData directly under BaseJson, with no BaseDataBean layer.
        return RetrofitClient.getInstance().getApi().getSearch(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataArrayBean<HistoryBean>>>> getHistorySearch() {
        // History comes back as a DataArrayBean of HistoryBean, and the request takes no
        // arguments.
        return RetrofitClient.getInstance().getApi().getHistorySearch();
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> deleteHistory() {
        // deleteHistory takes no arguments, so it cannot target single entries; its reply holds a
        // raw DataBean.
        return RetrofitClient.getInstance().getApi().deleteHistory();
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<SearchResult<ProductVosBean>>>>> searchResult(HashMap<String, Object> map) {
        // Results nest a SearchResult of ProductVosBean inside DataBean and BaseDataBean, and the
        // query map is forwarded as is.
        return RetrofitClient.getInstance().getApi().searchResult(map);
    }
}
