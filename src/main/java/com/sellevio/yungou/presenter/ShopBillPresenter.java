/*
 * Pages through the shop's account records ten at a time, keeping the last loaded page number in
 * page. refresh reloads from page 1 and replaces the view's data. loadMore fetches the next page
 * and appends it, advancing page only when the reply succeeds. Codes 00002 and 00003 clear the
 * stored token and head image and open the login screen.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.IBillContract;
import com.sellevio.yungou.model.ShopBillModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;

import java.util.HashMap;

/**
 * 店铺账单
 */
public class ShopBillPresenter extends BasePresenter<IBillContract.IShopBillView> implements IBillContract.IShopBillPresenter {

    /**
     * Set back to 1 when refresh starts, and raised by one for each successful loadMore.
     */
    private int page = 1;
    private int pageSize = 10;

    private ShopBillModel mModel = new ShopBillModel();

    @Override
    public void refresh() {
        // Reset before the request is sent, so it stays at 1 even when the refresh reply fails; a
        // later loadMore then asks for page 2.
        page = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);

        mModel.getShopAccountAll(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("00000".equals(baseJson.getCode())) {
                        mView.onRefresh(baseJson.getObj().getData().getData());
                    } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                }, throwable -> {
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void loadMore() {
        // The request asks for the page after the last one loaded. The page number is advanced
        // only once that page has arrived, so a failed page is asked for again.
        HashMap<String, Object> map = new HashMap<>();
        // Example: after a refresh page is 1, so page 2 is requested; on success page becomes 2,
        // and the next call asks for page 3.
        map.put("page", page + 1);
        map.put("pageSize", pageSize);
        mModel.getShopAccountAll(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("00000".equals(baseJson.getCode())) {
                        page += 1;
                        mView.onLoadMore(baseJson.getObj().getData().getData());
                    } else if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                }, throwable -> {
                    mView.onFail(throwable.getMessage());
                });
    }
}
