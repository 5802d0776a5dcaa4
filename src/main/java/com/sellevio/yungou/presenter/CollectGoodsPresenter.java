/*
 * Pages through the user's collected goods. getCollectList sends page and pageSize to
 * CollectGoodsModel. On "00000" the list is appended through onMoreData or replaces the shown list
 * through onGoodsData, depending on isLoadMore. Codes "00002" and "00003" clear the stored token
 * and head image before routing to login, and everything else reports a message through onFail.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.ICollectGoodsContract;
import com.sellevio.yungou.model.CollectGoodsModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class CollectGoodsPresenter extends BasePresenter<ICollectGoodsContract.ICollectGoodsView> implements ICollectGoodsContract.ICollectGoodsPresenter{

    private static final String TAG = "CollectGoodsPresenter";
    private CollectGoodsModel collectGoodsModel;
    private Gson gson;

    public CollectGoodsPresenter(){
        collectGoodsModel = new CollectGoodsModel();
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void getCollectList(int page,int pageSize, boolean isLoadMore) {
        HashMap<String,Object> params = new HashMap<>();
        // Paging values pass through unchanged; whether the first page is 0 or 1 is set by the
        // server.
        params.put("page",page);
        params.put("pageSize",pageSize);
        collectGoodsModel.getCollectList(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())){
                        // The load-more flag picks which view callback gets the list.
                        if (isLoadMore) {
                            mView.onMoreData(json.getObj().getData().getData().getList());
                        }else {
                            mView.onGoodsData(json.getObj().getData().getData().getList());
                        }
                    }else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())){
                        //用户令牌过期/未找到用户信息
                        SPUtils.put(MyApplication.getContext(),"token","");
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    // Transport errors share onFail with server errors, so the view cannot tell
                    // them apart.
                    mView.onFail(e.getMessage());
                });
    }
}
