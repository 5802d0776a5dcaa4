/*
 * Loads search suggestions, the search history and paged search results for a shop, and deletes
 * the history, each through one SearchModel request whose reply is routed to the view. Each reply
 * is checked for the code 00000 and for 00002 or 00003. On those two codes, the suggestion,
 * history and delete calls clear the stored token and head image and open login, while
 * searchResult only calls onToken. Results are fetched 20 per page, and loadMore decides whether
 * they extend or replace what the view shows.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.ISearchContract;
import com.sellevio.yungou.model.SearchModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchPresenter extends BasePresenter<ISearchContract.ISearchView> implements ISearchContract.ISearchPresenter {

    private static final String TAG = "SearchPresenter";
    private SearchModel searchModel = new SearchModel();
    private Gson gson = new GsonBuilder().serializeNulls().create();

    @Override
    public void getSearch(String shopId, String search) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("search", search);
        // On success the whole reply goes to the view, whereas the other calls unwrap it first.
        searchModel.getSearch(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("00000".equals(baseJson.getCode())) {
                        mView.onSearchData(baseJson);
                    } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                },throwable -> {
                    // Network and parsing errors reach the same onFail as server error messages.
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void deleteHistory() {
        searchModel.deleteHistory().compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("00000".equals(baseJson.getCode())) {
                        // Only state "1" counts as a failed delete; any other state, including a
                        // missing one, is reported as deleted.
                        if("1".equals(baseJson.getObj().getState())){
                            mView.onDeleteFail(baseJson.getObj().getMsg());
                        }else {
                            mView.onDelete();
                        }
                    }else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        // Non-success codes go to onDeleteFail here, while a thrown error goes to
                        // onFail.
                        mView.onDeleteFail(baseJson.getMessage());
                    }
                },throwable -> {
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void getHistorySearch() {
        searchModel.getHistorySearch().compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("00000".equals(baseJson.getCode())) {
                        // Passes the innermost data of the reply to the view as the history
                        // entries.
                        mView.onHistoryData(baseJson.getObj().getData().getData());
                    }else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                },throwable -> {
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void searchResult(int page, String shopId, String search, boolean loadMore) {
        HashMap<String, Object> map = new HashMap<>();
        // The page number comes from the caller; this presenter keeps no page state of its own.
        map.put("page", page);
        // Fixed page size of 20, twice the size used by SearchResultsPresenter.
        map.put("pageSize", 20);
        map.put("search", search);
        // The shop id is sent under the key id here, not under shopId as in getSearch.
        map.put("id", shopId);
        searchModel.searchResult(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("00000".equals(baseJson.getCode())) {
                        // When loadMore is true the page goes to onMoreData to be appended; when
                        // false it goes to onGoodsData to replace the list.
                        if (loadMore) {
                            // A null list is replaced with an empty one, so the view always
                            // receives a list, in both branches.
                            if (baseJson.getObj().getData().getData().getPage().getList() != null) {
                                mView.onMoreData(baseJson.getObj().getData().getData().getPage().getList());
                            } else {
                                mView.onMoreData(new ArrayList<>());
                            }
                        } else {
                            if (baseJson.getObj().getData().getData().getPage().getList() != null) {
                                mView.onGoodsData(baseJson.getObj().getData().getData().getPage().getList());
                            } else {
                                mView.onGoodsData(new ArrayList<>());
                            }
                        }
                    } else if("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())){
                        // Unlike the other calls, this one leaves the stored token and head image
                        // unchanged and only notifies the view.
                        mView.onToken();
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                }, throwable -> {
                    // Thrown errors go to onThrowable, kept apart from the server failures sent to
                    // onFail.
                    mView.onThrowable(throwable.getMessage());
                });
    }
}
