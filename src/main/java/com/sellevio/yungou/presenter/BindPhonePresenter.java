/*
 * Runs a phone-binding screen. It reads the phone number and code from the view, checks them,
 * sends requests through PersonalModel and reports each result back to the view. getSms asks for a
 * verification code, confirm binds the phone to a WeChat open id, and weLogin logs in by open id
 * and saves the returned user fields with SPUtils. Each request runs through
 * RxScheduler.Obs_io_main and is tied to the view's lifecycle by bindAutoDispose. Each response
 * counts as a success only when its code is the string "00000".
 */
package com.sellevio.yungou.presenter;

import android.text.TextUtils;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.IPersonalContract;
import com.sellevio.yungou.model.PersonalModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<IPersonalContract.IBindPhoneView> implements IPersonalContract.IBindPhonePresenter{

    private static final String TAG = "BindPhonePresenter";
    /**
     * Supplies the request observable for each of the three methods in this class.
     */
    private PersonalModel personalModel;
    private Gson gson;

    public BindPhonePresenter(){
        personalModel = new PersonalModel();
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void getSms() {
        // The empty check runs before the format check, so a blank field gets onEmptyPhone and not
        // onPhoneFail. Every failed check returns before any request is sent.
        String phone = mView.getPhone();
        if (TextUtils.isEmpty(phone)){
            mView.onEmptyPhone();
            return;
        }
        if (!AppUtil.isChinaPhoneLegal(phone)){
            mView.onPhoneFail();
            return;
        }

        ////////////////////////////////
        // 发送验证码
        ////////////////////////////////

        HashMap<String,Object> param = new HashMap<>();
        param.put("phone",phone);
        // The request runs off the main thread and the result comes back on it, which is why the
        // lambdas below can call the view directly.
        personalModel.getCode(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())){
                        mView.onCodeSuccess();
                    }else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())){
                        // "00003" and "00002" both mean the session is gone.
                        SPUtils.put(MyApplication.getContext(),"token","");
                        // Both stored values are set to empty strings before the view is sent to
                        // login, so the old session is gone before the login screen opens.
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    // Network or parsing errors reach the view as the throwable's message, which
                    // can be null.
                    mView.onFail(e.getMessage());
                });
    }

    @Override
    public void confirm(String openid) {
        String phone = mView.getPhone();
        String code = mView.getCode();
        if (TextUtils.isEmpty(phone)){
            mView.onEmptyPhone();
            return;
        }
        // The code is checked before the phone format, so an empty code with a malformed phone
        // gets onEmptyCode.
        if (TextUtils.isEmpty(code)){
            mView.onEmptyCode();
            return;
        }
        if (!AppUtil.isChinaPhoneLegal(phone)){
            mView.onPhoneFail();
            return;
        }
        /////////////////////////////////////////////////
        // 微信绑定手机
        /////////////////////////////////////////////////
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone",phone);
        param.put("code",code);
        // The open id goes out exactly as the caller passed it; it is not checked here.
        param.put("wechatOpenId",openid);
        personalModel.bindingPhone(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    // This method has no branch for "00002" or "00003", so those codes reach
                    // onFail with the server's message.
                    if ("00000".equals(json.getCode())){
                        mView.onBindSuccess();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    mView.onFail(e.getMessage());
                });
    }

    @Override
    public void weLogin(String openid) {
        ///////////////////////////////////////////////////
        // 微信登录
        ///////////////////////////////////////////////////

        HashMap<String,Object> param = new HashMap<>();
        param.put("wechatOpenId",openid);
        personalModel.weChatLogin(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())){
                        //登录成功
                        SPUtils.put(MyApplication.getContext(),"phone",json.getObj().getData().getData().getPhone());
                        SPUtils.put(MyApplication.getContext(),"userId",json.getObj().getData().getData().getUserId());
                        SPUtils.put(MyApplication.getContext(),"userName",json.getObj().getData().getData().getName());
                        // The id is saved as a string; EditDataPresenter.updateHeader reads it
                        // back with a String cast.
                        SPUtils.put(MyApplication.getContext(),"id", String.valueOf(json.getObj().getData().getData().getId()));
                        SPUtils.put(MyApplication.getContext(),"token",json.getObj().getData().getData().getToken());
                        SPUtils.put(MyApplication.getContext(),"headImage",json.getObj().getData().getData().getHeadImage());
                        mView.onWeLoginSuccess();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    mView.onFail(e.getMessage());
                });
    }
}
