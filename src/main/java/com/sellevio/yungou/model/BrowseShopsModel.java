/*
 * Fetches the shop list by forwarding the caller's map to the shared API service and returning its
 * Observable as is, with no state or scheduling added here.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.BrowseShops;
import com.sellevio.yungou.contract.IBrowseShopsContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class BrowseShopsModel implements IBrowseShopsContract.IBrowseShopsModel {


    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<BrowseShops>>>>> getShopList(HashMap<String, Object> map) {
        // The map is passed through untouched, and the result is nested four levels deep, ending
        // in an ArrayBean of BrowseShops.
        return RetrofitClient.getInstance().getApi().getShopList(map);
    }

}
