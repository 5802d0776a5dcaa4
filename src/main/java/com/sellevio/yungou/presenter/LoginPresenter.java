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

import java.util.HashMap;
import java.util.Map;

/**
 * Login presenter. Successful logins write phone, userId, id, token and head image to SPUtils, and
 * later requests and logouts rely on these keys.
 */
public class LoginPresenter extends BasePresenter<ILoginContract.ILoginView> implements ILoginContract.ILoginPresenter {
    private static final String TAG = "LoginPresenter";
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
                        if ("00000".equals(response.getCode())) {
                            mView.onCodeSuccess();
                        } else if (!"00003".equals(response.getCode())) {
                            // A "00003" reply is dropped with no callback, so the view gets
                            // neither success nor failure for it.
                            mView.onFail(response.getMessage());
                        }
                    }, throwable -> mView.onFail(throwable.getMessage()));
        }
    }

    /**
     * Signs in by WeChat open id. The session is stored only when the returned user has a
     * non-empty phone. onWeLoginSuccess is called either way and is given the open id, so the view
     * decides the next step.
     */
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
                        if (userInfo.getPhone() != null && userInfo.getPhone().length() > 0) {
                            SPUtils.put(MyApplication.getContext(), "phone", response.getObj().getData().getData().getPhone());
                            SPUtils.put(MyApplication.getContext(), "userId", response.getObj().getData().getData().getUserId());
                            // id is stored in its string form, the same way login stores it.
                            SPUtils.put(MyApplication.getContext(), "id", String.valueOf(response.getObj().getData().getData().getId()));
                            SPUtils.put(MyApplication.getContext(), "token", response.getObj().getData().getData().getToken());
                            SPUtils.put(MyApplication.getContext(), "headImage", response.getObj().getData().getData().getHeadImage());
                        }
                        mView.onWeLoginSuccess(userInfo, wechatOpenId);
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Phone and code sign-in. Checks run in the order empty phone, empty code, phone format. Only
     * the first failing check is reported, and no request is sent.
     */
    @Override
    public void login() {
        String phone = mView.getPhone();
        String code = mView.getCode();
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
                            // Every session key is overwritten, including userName, which the
                            // WeChat path does not write.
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

    @Override
    public void wechatLogin() {
    }

    private void checkToken(String refreshToken, String openId) {
    }

    private void refreshToken(String refreshToken) {
    }

    public void getAccessToken(String code) {
    }

    private void getUserInfo(String accessToken, String openId) {
    }
}
