package com.sellevio.yungou.net;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @description: 网络请求接口
 */
public interface UnLinePayApi {
    /**
     * Same path as ApiService.confirmPay, but typed with RxJava 1's rx.Observable.
     */
    @POST("order/confirmPay")
    Observable<BaseJson<BaseDataBean>> confirmPay(@Body HashMap<String,Object> maps);

}
