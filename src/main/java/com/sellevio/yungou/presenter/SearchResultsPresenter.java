/*
 * Fetches one page of search results for a shop, optionally narrowed by a classify id. The list
 * goes to the view either as extra items or as a replacement, depending on loadMore. Replies with
 * code 00002 or 00003 only call onToken and do not clear stored data.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.ISearchContract;
import com.sellevio.yungou.model.SearchModel;
import com.sellevio.yungou.net.RxScheduler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

public class SearchResultsPresenter extends BasePresenter<ISearchContract.ISearchResultsView> implements ISearchContract.IISearchResultsPresenter {

    private static final String TAG = "SearchResultsPresenter";
    private SearchModel searchModel = new SearchModel();
    private Gson gson = new GsonBuilder().serializeNulls().create();
    @Override
    public void searchResult(int page, String shopId,String search, String classifyId, boolean loadMore) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Ten results per page; the caller supplies and tracks the page number.
        map.put("pageSize", 10);
        map.put("search", search);
        map.put("classifyId", classifyId);
        map.put("id", shopId);
        searchModel.searchResult(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("00000".equals(baseJson.getCode())) {
                        if (loadMore) {
                            // The list is passed on as received, so a reply without one gives the
                            // view null rather than an empty list.
                            mView.onMoreData(baseJson.getObj().getData().getData().getPage().getList());
                        }else {
                            mView.onGoodsData(baseJson.getObj().getData().getData().getPage().getList());
                        }
                    } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                            mView.onToken();
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                }, throwable -> {
                    mView.onFail(throwable.getMessage());
                });
    }
}
