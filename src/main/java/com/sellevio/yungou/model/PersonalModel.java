/*
 * Covers the personal profile: avatar upload and update, profile fetch, verification code, phone
 * binding, WeChat login and cancellation, each a one-line delegation to a RetrofitClient service.
 * The upload goes to the separate upload service and the others to the main API service. No state
 * is kept between calls.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.UserInfo;
import com.sellevio.yungou.contract.IPersonalContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalModel implements IPersonalContract.IPersonalModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> uploadFile(RequestBody ptName, MultipartBody.Part file) {
        // The upload sends a RequestBody named ptName alongside the file part to getUploadApi's
        // uploadFile; FunctionModel uses uploadIg on the same service without that extra part.
        return RetrofitClient.getInstance().getUploadApi().uploadFile(ptName, file);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> updateHeader(HashMap<String, Object> map) {
        // updateHeader takes a map and returns a raw DataBean, so any new value has to come from
        // the caller or a later getPersonal call.
        return RetrofitClient.getInstance().getApi().updateHeader(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> getPersonal() {
        // getPersonal takes no arguments and returns UserInfo under DataBean and BaseDataBean.
        return RetrofitClient.getInstance().getApi().getPersonal();
    }

    @Override
    public Observable<BaseJson> getCode(HashMap<String, Object> map) {
        // getCode and weChatLogin make the same calls as LoginMode, so a change to either endpoint
        // affects both screens.
        return RetrofitClient.getInstance().getApi().getCode(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> bindingPhone(HashMap<String, Object> map) {
        // bindingPhone returns a UserInfo, like login, so callers can refresh profile data from
        // the reply.
        return RetrofitClient.getInstance().getApi().bindingPhone(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> weChatLogin(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().weChatLogin(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> cancellation() {
        // cancellation takes no arguments, and its reply holds a raw DataBean.
        return RetrofitClient.getInstance().getApi().cancellation();
    }
}
