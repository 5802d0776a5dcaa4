/*
 * Declares the contracts for the personal area: loading the profile and writeOff, phone binding
 * with an SMS code plus WeChat login, and avatar editing, all backed by one model whose calls
 * return Observables of BaseJson responses. The bind-phone view exposes getters for the entered
 * phone and code in addition to receiving callbacks.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IPersonalContract {
    interface IPersonalView extends BaseView {
        void onSuccess(UserInfo data);

        void onWriteOffSuccess(String message);

        @Override
        void onFail(String message);
    }

    interface IPersonalPresenter {
        void getPersonal();

        void writeOff();
    }


    //****************** 绑定手机 **********************//
    interface IBindPhoneView extends BaseView {

        //验证码返回
        void onCodeSuccess();

        //绑定成功
        void onBindSuccess();

        /**
         * These getters let the other side of the contract read the entered phone and code from
         * the view. onEmptyPhone, onEmptyCode and onPhoneFail report input problems separately
         * from onFail.
         */
        String getPhone();

        String getCode();

        //验证码
        void onEmptyCode();

        void onEmptyPhone();

        void onPhoneFail();

        //微信登陆
        void onWeLoginSuccess();

        @Override
        void onFail(String message);
    }

    interface IBindPhonePresenter {
        void getSms();

        void confirm(String code);

        void weLogin(String openId);
    }


    //****************** 编辑资料 **********************//
    interface IEditDataView extends BaseView {

        void onUploadSuccess(String url);

        @Override
        void onFail(String message);
    }


    interface IEditDataPresenter {
        /**
         * Takes a local path string; the view's onUploadSuccess hands back a url string, the same
         * type that updateHeader accepts.
         */
        void uploadFile(String path);

        void updateHeader(String url);
    }

    /**
     * getCode returns a raw BaseJson with no body type. uploadFile takes an OkHttp RequestBody and
     * a MultipartBody.Part, the shape of a multipart upload, whereas IEditDataPresenter.uploadFile
     * takes only a path.
     */
    interface IPersonalModel {
        //用户信息
        Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> getPersonal();

        //注销账号
        Observable<BaseJson<BaseDataBean<DataBean>>> cancellation();

        //获取短信验证码
        Observable<BaseJson> getCode(HashMap<String, Object> hashMap);

        //绑定手机号
        Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> bindingPhone(HashMap<String, Object> hashMap);

        //微信登陆
        Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> weChatLogin(HashMap<String, Object> hashMap);


        //上传文件
        Observable<BaseJson<BaseDataBean<DataBean>>> uploadFile(RequestBody description,
                                                                MultipartBody.Part file);

        //修改头像
        Observable<BaseJson<BaseDataBean<DataBean>>> updateHeader(HashMap<String, Object> hashMap);
    }
}
