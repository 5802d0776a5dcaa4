/*
 * Fetches one data block through BuyersModel.getPtdf, which takes no request parameters. On
 * "00000" the innermost data object goes to onData. Session codes "00002" and "00003" clear the
 * stored token and head image and send the view to login, and other codes or errors go to onFail
 * with a message.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.IBuyersContract;
import com.sellevio.yungou.model.BuyersModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class BuyersPresenter extends BasePresenter<IBuyersContract.IBuyersView> implements IBuyersContract.IBuyersPresenter{

    private static final String TAG = "BuyersPresenter";
    private BuyersModel buyersModel;
    private Gson gson;

    public BuyersPresenter(){
        buyersModel = new BuyersModel();
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void getData() {
        // The call carries no paging or filters, so every call asks for the same request.
        buyersModel.getPtdf()
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())){
                        // Hands over the object two data levels under getObj without checking it.
                        mView.onData(json.getObj().getData().getData());
                    }else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())){
                        //用户令牌过期/未找到用户信息
                        SPUtils.put(MyApplication.getContext(),"token","");
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    mView.onFail(e.getMessage());
                });
    }
}
