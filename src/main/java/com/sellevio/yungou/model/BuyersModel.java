/*
 * Requests PickAddress data through the shared RetrofitClient API service, returning the
 * Observable without adding scheduling or error handling.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.contract.IBuyersContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

public class BuyersModel implements IBuyersContract.IBuyersModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<PickAddress>>>> getPtdf() {
        // getPtdf takes no arguments, so the request carries only what the API service itself
        // supplies.
        return RetrofitClient.getInstance().getApi().getPtdf();
    }
}
