package com.sellevio.yungou.net;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * @description: 网络请求接口
 */
public interface UnLinePayApi {
    /**
     * Same path as ApiService.confirmPay, typed with RxJava 2 like it, for getPayApi's call adapter.
     */
    @POST("order/confirmPay")
    Observable<BaseJson<BaseDataBean>> confirmPay(@Body HashMap<String,Object> maps);

}
