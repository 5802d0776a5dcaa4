/*
 * Handles login, verification-code and WeChat login requests by forwarding the caller's map to the
 * shared API service and returning the Observable unchanged.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.UserInfo;
import com.sellevio.yungou.contract.ILoginContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class LoginMode implements ILoginContract.ILoginModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> login(HashMap<String, Object> map) {
        // login and weChatLogin both yield a UserInfo nested in DataBean and BaseDataBean, so
        // callers can handle their success the same way.
        return RetrofitClient.getInstance().getApi().login(map);
    }

    @Override
    public Observable<BaseJson> getCode(HashMap<String, Object> map) {
        // getCode returns a raw BaseJson; PersonalModel makes the same API call.
        return RetrofitClient.getInstance().getApi().getCode(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> weChatLogin(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().weChatLogin(map);
    }

}
