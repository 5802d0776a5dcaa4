/*
 * Builds the Retrofit service proxies the app talks through, with one getter for each pair of base
 * host and interface. Each getter builds a fresh OkHttpClient with the same header interceptor,
 * logging interceptor, 5 second timeouts and IPv4-first ApiDns. It then builds a Retrofit instance
 * on that client with the lenient Gson converter and the RxJava 2 call adapter. The only shared
 * state is the singleton and its token field: every getter refreshes the field from SPUtils, and
 * every header interceptor reads it when a request goes out.
 */
package com.sellevio.yungou.net;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.utils.LenientGsonConverterFactory;
import com.sellevio.yungou.utils.SPUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * @description: 网络请求client
 */
public class RetrofitClient {
    // 单例模式
    private RetrofitClient() {
    }

    /**
     * volatile, together with the double check in getInstance, keeps other threads from seeing a
     * half-built instance.
     */
    private static volatile RetrofitClient instance;
    private static volatile MyApplication myApplication;
    /**
     * Written by each getter and read at request time by every header interceptor built so far, so
     * the latest read applies to all clients.
     */
    private String token;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * 配置请求头
     */
    private Interceptor getHeaderInterceptor() {
        // The empty default stands for no saved token; in that case requests go out without an
        // Authorization header.
        token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .build();
                // Rebuilds from the original request rather than the one above, so Content-Type is
                // added once, not twice.
                if (token.length()>0){
                    request = chain.request()
                            .newBuilder()
                            .addHeader("Content-Type", "application/json; charset=utf-8")
                            .addHeader("Authorization",token)
                            .build();
                }
                // This interceptor is added before the logging one, so the logged request is the
                // one that carries these headers.
                return chain.proceed(request);
            }
        };
    }

    /**
     * 拦截器
     */
    private Interceptor getInterceptor() {
        // Messages go to Logger at error level, each with an ApiUrl prefix.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            Logger.e("ApiUrl------>"+message);
        });
        // BASIC level logs only the request and response lines of every call through Logger.e,
        // with no headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    /**
     * 配置接口
     */
    private ApiService apiService;

    /**
     * Builds a new client and service on every call instead of reusing apiService, so a token
     * saved since the last call is picked up.
     */
    public ApiService getApi() {
        Interceptor interceptor = getInterceptor();
        // 配置okhttp client
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(interceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .dns(new ApiDns())
                .build();
        // Relative paths in ApiService resolve against the base URL given here.
        this.apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(Hosts.of("https://api.store-backend.example/app-v3.1/"))
                .addConverterFactory(LenientGsonConverterFactory.create())      // 兼容强转异常解决方法
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())      // 支持RxJava使用
                .build()
                .create(ApiService.class);
        return apiService;
    }

    /**
     * Same setup as getApi but for the upload host, and the proxy is not kept in a field.
     */
    public ApiService getUploadApi() {
        Interceptor interceptor = getInterceptor();
        // 配置okhttp client
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(interceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .dns(new ApiDns())
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(Hosts.of("https://upload.store-backend.example/alioss/"))
                .addConverterFactory(LenientGsonConverterFactory.create())      // 兼容强转异常解决方法
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())      // 支持RxJava使用
                .build()
                .create(ApiService.class);
    }

    /**
     *
     * 配置接口
     */
    public UnLinePayApi getPayApi() {
        // Same base URL as getApi, but the proxy exposes UnLinePayApi instead of ApiService.
        Interceptor interceptor = getInterceptor();
        // 配置okhttp client
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(interceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .dns(new ApiDns())
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(Hosts.of("https://api.store-backend.example/app-v3.1/"))
                .addConverterFactory(LenientGsonConverterFactory.create())      // 兼容强转异常解决方法
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())      // 支持RxJava使用
                .build()
                .create(UnLinePayApi.class);
    }

    /**
     * 微信支付
     * 配置接口
     */
    public WechatPayApi getWechatPayApi() {
        // Same setup pointed at the separate pay host, exposing WechatPayApi.
        Interceptor interceptor = getInterceptor();
        // 配置okhttp client
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(interceptor)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .dns(new ApiDns())
                .build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(Hosts.of("https://api.pay-backend.example/pay/"))
                .addConverterFactory(LenientGsonConverterFactory.create())      // 兼容强转异常解决方法
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())      // 支持RxJava使用
                .build()
                .create(WechatPayApi.class);
    }

}
