/*
 * Serves the home screen: it loads home data, all categories, records a browse and looks up by
 * pick name, each by delegating to the shared RetrofitClient API service. The Observables are
 * returned untouched, and nothing is cached between calls.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.DistributionBean;
import com.sellevio.yungou.bean.HomeDataBean;
import com.sellevio.yungou.bean.HomeTab;
import com.sellevio.yungou.contract.IHomeContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeModel implements IHomeContract.IHomeModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<HomeDataBean>>>> getHomeData(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getHomeData(map);
    }

    @Override
    public Observable<BaseJson<HomeTab>> getAllClassify() {
        // getAllClassify takes no arguments, and the HomeTab sits directly under BaseJson without
        // a BaseDataBean layer.
        return RetrofitClient.getInstance().getApi().getAllClassify();
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> browse(Map<String, Object> map) {
        // browse accepts any Map rather than HashMap, and its reply holds a raw DataBean with no
        // typed payload.
        return RetrofitClient.getInstance().getApi().browse(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataArrayBean<DistributionBean>>>> getByPickName(HashMap<String, Object> map) {
        // getByPickName is the same call that OrderModel makes, and it returns a DataArrayBean of
        // DistributionBean inside BaseDataBean.
        return RetrofitClient.getInstance().getApi().getByPickName(map);
    }
}
