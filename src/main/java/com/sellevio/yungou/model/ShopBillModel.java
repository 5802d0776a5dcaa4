/*
 * Loads shop account totals, the bill list and bill details by forwarding a Map to the shared
 * RetrofitClient API service and returning each Observable unchanged.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.BillDetailsBean;
import com.sellevio.yungou.bean.BillManageBean;
import com.sellevio.yungou.bean.ShopBillBean;
import com.sellevio.yungou.contract.IBillContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

/**
 * It implements IBillContract.BillModel, and every method accepts any Map rather than HashMap.
 */
public class ShopBillModel implements IBillContract.BillModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ShopBillBean>>>> getShopAccountAll(Map<String, Object> map) {
        // The reply nests a ShopBillBean in DataBean and BaseDataBean; the account filters come
        // entirely from the caller's map.
        return RetrofitClient.getInstance().getApi().getShopAccountAll(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<BillManageBean>>>> billManage(Map<String, Object> map) {
        // billManage yields a BillManageBean, with the same nesting as the other two methods.
        return RetrofitClient.getInstance().getApi().billManage(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<BillDetailsBean>>>> billDetails(Map<String, Object> map) {
        // billDetails yields a BillDetailsBean; the map is passed without checks.
        return RetrofitClient.getInstance().getApi().billDetails(map);
    }
}
