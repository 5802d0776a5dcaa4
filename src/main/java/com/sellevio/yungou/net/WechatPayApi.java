/*
 * Declares the Retrofit POST endpoints for starting payments and refunds. Each method sends its
 * parameter map as the JSON request body and returns an RxJava Observable of the server's BaseJson
 * envelope, which the caller must subscribe to.
 */
package com.sellevio.yungou.net;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AliPayInfo;
import com.sellevio.yungou.bean.WechatPayBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WechatPayApi {
    @POST
    Observable<BaseJson<BaseDataBean<DataBean>>> gotoIcbcPay(@Url String url, @Body Map<String,Object> map);


    @POST("alipay/gotoPay")
    Observable<BaseJson<BaseDataBean<DataBean<AliPayInfo>>>> gotoPay(@Body Map<String, Object>params);

    @POST("m/rechargeApp")
    Observable<BaseJson<BaseDataBean<DataBean<WechatPayBean>>>> wechatPay(@Body HashMap<String,Object> params);

    @POST("alipay/refund")
    Observable<BaseJson<BaseDataBean<DataBean>>> aliRefundApp(@Body HashMap<String,Object> params);

    @POST("m/refundApp")
    Observable<BaseJson<BaseDataBean<DataBean>>> refundApp(@Body HashMap<String,Object> params);
}
