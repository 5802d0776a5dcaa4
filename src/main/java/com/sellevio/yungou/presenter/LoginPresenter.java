/*
 * Runs the login screen in two ways: phone plus verification code, and WeChat sign-in. The phone
 * path checks the view's fields, calls LoginMode, and on success stores the session keys in
 * SPUtils before telling the view. The WeChat path is a chain of background calls. wechatLogin
 * sends the request to the WeChat app, and the returned code goes to getAccessToken. That stores
 * the access token in a field and calls checkToken, which leads to getUserInfo either directly or
 * through refreshToken, and the chain ends in onWeSuccess with the openId. weLogin then signs in
 * to the shop's own server with an openId. Any failure in any step ends in onFail.
 */
package com.sellevio.yungou.presenter;

import android.text.TextUtils;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.UserInfo;
import com.sellevio.yungou.contract.ILoginContract;
import com.sellevio.yungou.model.LoginMode;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.weixin.sns.WeChatSignIn;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginContract.ILoginView> implements ILoginContract.ILoginPresenter {
    private static final String TAG = "LoginPresenter";
    // The app id registered in MyApplication, and its secret for WeChat's sign-in service
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static final String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    /**
     * State shared by the WeChat chain. getAccessToken and refreshToken write it and checkToken
     * reads it, so checkToken only checks a real token after one of those has run.
     */
    private String accessToken;
    private LoginMode loginMode = new LoginMode();
    private Gson gson = new GsonBuilder()
            .serializeNulls()//null也序列化
            .create();

    /**
     * Requests a verification code for the phone shown in the view. Nothing is sent when the phone
     * is empty or fails the AppUtil.isMobile check.
     */
    @Override
    public void getCode() {
        String phone = mView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            mView.onEmptyPhone();
        } else if (!AppUtil.isMobile(phone)) {
            mView.onPhoneFail();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            loginMode.getCode(map)
                    .compose(RxScheduler.Obs_io_main())//线程封装
                    .as(mView.bindAutoDispose())//生命周期管理
                    .subscribe(response -> {
                        // A "00003" reply makes no view call at all; every other non-success code
                        // shows the server message.
                        if ("00000".equals(response.getCode())) {
                            mView.onCodeSuccess();
                        } else if (!"00003".equals(response.getCode())) {
                            mView.onFail(response.getMessage());
                        }
                    }, throwable -> mView.onFail(throwable.getMessage()));
        }
    }

    @Override
    public void weLogin(String wechatOpenId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("wechatOpenId", wechatOpenId);
        loginMode.weChatLogin(map)
                .compose(RxScheduler.Obs_io_main())//线程封装
                .as(mView.bindAutoDispose())//生命周期管理
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        UserInfo userInfo = response.getObj().getData().getData();
                        // The session is stored only when the returned user has a non-empty phone.
                        // A user without one reaches onWeLoginSuccess with no keys written.
                        if (userInfo.getPhone() != null && userInfo.getPhone().length() > 0) {
                            SPUtils.put(MyApplication.getContext(), "phone", response.getObj().getData().getData().getPhone());
                            SPUtils.put(MyApplication.getContext(), "userId", response.getObj().getData().getData().getUserId());
                            // The id is stored as a string. Unlike login, no userName is written
                            // here.
                            SPUtils.put(MyApplication.getContext(), "id", String.valueOf(response.getObj().getData().getData().getId()));
                            SPUtils.put(MyApplication.getContext(), "token", response.getObj().getData().getData().getToken());
                            SPUtils.put(MyApplication.getContext(), "headImage", response.getObj().getData().getData().getHeadImage());
                        }
                        mView.onWeLoginSuccess(userInfo, wechatOpenId);
                    } else {
                        // Every non-success code, "00003" and "00002" included, goes to onFail
                        // here, and the stored session is left untouched.
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void login() {
        String phone = mView.getPhone();
        String code = mView.getCode();
        // Checks run in order: empty phone, then empty code, then the phone format. Only the first
        // failure is reported, and nothing is sent.
        if (TextUtils.isEmpty(phone)) {
            mView.onEmptyPhone();
        } else if (TextUtils.isEmpty(code)) {
            mView.onEmptyCode();
        } else if (!AppUtil.isChinaPhoneLegal(phone)) {
            mView.onPhoneFail();
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("verificationCode", code);
            loginMode.login(map)
                    .compose(RxScheduler.Obs_io_main())//线程封装
                    .as(mView.bindAutoDispose())//生命周期管理
                    .subscribe(response -> {
                        if ("00000".equals(response.getCode())) {
                            // All six keys, userName included, are written before onLoginSuccess,
                            // so the view can read them as soon as it is called.
                            SPUtils.put(MyApplication.getContext(), "phone", response.getObj().getData().getData().getPhone());
                            SPUtils.put(MyApplication.getContext(), "userName", response.getObj().getData().getData().getName());
                            SPUtils.put(MyApplication.getContext(), "userId", response.getObj().getData().getData().getUserId());
                            SPUtils.put(MyApplication.getContext(), "id", String.valueOf(response.getObj().getData().getData().getId()));
                            SPUtils.put(MyApplication.getContext(), "token", response.getObj().getData().getData().getToken());
                            SPUtils.put(MyApplication.getContext(), "headImage", response.getObj().getData().getData().getHeadImage());
                            mView.onLoginSuccess();
                        } else {
                            mView.onFail(response.getMessage());
                        }
                    }, throwable -> mView.onFail(throwable.getMessage()));
        }
    }

    /**
     * Asks the WeChat app for a sign-in (SendAuth). Its answer comes back to WXEntryActivity, which
     * hands the code on to the login screen, and from there to getAccessToken.
     */
    @Override
    public void wechatLogin() {
        // Without the WeChat app installed, no request is sent and the view gets a failure message
        // instead.
        if (!MyApplication.iwxapi.isWXAppInstalled()) {
            mView.onFail("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for the profile that getUserInfo reads later, and state
        // is a fixed tag sent with the request.
        req.scope = "snsapi_userinfo";
        req.state = "yungou_login";
        MyApplication.iwxapi.sendReq(req);
    }

    // The access token is live: read the user; else renew it with the refresh token first.
    private void checkToken(String refreshToken, String openId) {
        // Runs the blocking check off the main thread. It uses the accessToken field, not a
        // parameter, so it sees whatever getAccessToken or refreshToken last stored.
        Observable.fromCallable(() -> WeChatSignIn.auth(accessToken, openId))
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(live -> {
                    if (live) {
                        getUserInfo(accessToken, openId);
                    } else {
                        refreshToken(refreshToken);
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    private void refreshToken(String refreshToken) {
        // Renews the token with WX_APP_ID and the refresh token. It overwrites the shared field,
        // then goes on to getUserInfo with the new token and the openId returned with it.
        Observable.fromCallable(() -> WeChatSignIn.refreshToken(WX_APP_ID, refreshToken))
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(token -> {
                    accessToken = token.accessToken;
                    getUserInfo(token.accessToken, token.openId);
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Exchanges the code from WeChat's answer for the tokens and the user's openId.
     */
    public void getAccessToken(String code) {
        Observable.fromCallable(() -> WeChatSignIn.accessToken(WX_APP_ID, WX_APP_SECRET, code))
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(token -> {
                    // The token must be stored before checkToken runs because checkToken reads the
                    // field. The refresh token and openId are passed as arguments instead.
                    accessToken = token.accessToken;
                    checkToken(token.refreshToken, token.openId);
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    // Reads the WeChat user with the token; the openId then signs in to the shop (onWeSuccess).
    private void getUserInfo(String accessToken, String openId) {
        // The fetched user info is not used; only success or failure matters, and success hands on
        // the openId.
        Observable.fromCallable(() -> WeChatSignIn.userInfo(accessToken, openId))
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(nickname -> mView.onWeSuccess(openId), throwable -> mView.onFail(throwable.getMessage()));
    }
}
