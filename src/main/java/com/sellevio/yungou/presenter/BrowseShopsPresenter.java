/*
 * Loads one page of shops for a browsing list. getShopList sends page and pageSize to
 * BrowseShopsModel. On "00000" it passes the list to onMoreData when the list is growing, or to
 * onGoodsData when the list is being replaced. Codes "00002" and "00003" clear the stored token
 * and head image and send the view to login, and any other code or error goes to onFail.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.IBrowseShopsContract;
import com.sellevio.yungou.model.BrowseShopsModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class BrowseShopsPresenter extends BasePresenter<IBrowseShopsContract.IBrowseShopsView> implements IBrowseShopsContract.IBrowseShopsPresenter{

    private static final String TAG = "BrowseShopsPresenter";

    private BrowseShopsModel browseShopsModel;
    private Gson gson;

    public BrowseShopsPresenter(){
        browseShopsModel = new BrowseShopsModel();
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void getShopList(int page,int pageSize,boolean isLoadMore) {
        HashMap<String,Object> params = new HashMap<>();
        // Page numbers and page sizes are boxed as Integer and sent unchecked.
        params.put("page",page);
        params.put("pageSize",pageSize);
        browseShopsModel.getShopList(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())){
                        // The lambda captures isLoadMore, so the branch follows the flag the
                        // caller gave when it made the request.
                        if (isLoadMore){
                            mView.onMoreData(json.getObj().getData().getData().getList());
                        }else {
                            mView.onGoodsData(json.getObj().getData().getData().getList());
                        }
                    }else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())){
                        //token 过期
                        SPUtils.put(MyApplication.getContext(),"token","");
                        // Clears the head image as well as the token, matching the other
                        // presenters' handling of a lost session.
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                },e -> {
                    mView.onFail(e.getMessage());
                });
    }
}
