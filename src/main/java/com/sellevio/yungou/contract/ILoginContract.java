package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Contracts for the login screen: phone and SMS code, or WeChat.
 */
public interface ILoginContract {

    interface ILoginView extends BaseView {
        String getPhone();

        String getCode();

        void onEmptyPhone();

        void onEmptyCode();

        void onPhoneFail();

        //验证码发送成功
        void onCodeSuccess();

        //登录成功
        void onLoginSuccess();

        //微信授权成功
        void onWeSuccess(String openId);

        /**
         * The open id is handed back so that a user with no phone can go on to bind one.
         */
        void onWeLoginSuccess(UserInfo userInfo, String openId);

        @Override
        void onFail(String message);
    }

    interface ILoginPresenter {
        void getCode();

        void login();

        void weLogin(String wechatOpenId);

        void wechatLogin();
    }

    interface ILoginModel {
        //登录
        Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> login(HashMap<String, Object> map);

        //获取短信验证码
        Observable<BaseJson> getCode(HashMap<String, Object> map);

        //微信登录
        Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> weChatLogin(HashMap<String, Object> map);
    }
}
