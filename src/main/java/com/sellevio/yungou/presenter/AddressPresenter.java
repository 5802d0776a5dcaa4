/*
 * Validates and submits the address form, and deletes addresses by id, through AddressModel,
 * reporting to the bound IAddressView. addAddress and updateAddress run the same field checks in a
 * fixed order and stop at the first one that fails, giving the view a callback specific to that
 * field. Only a form that passes every check reaches the server. Every response is read the same
 * way. "00000" is success, "00003" or "00002" clears token and headImage and opens login, any
 * other code goes to onFail with the server message, and an error goes to onFail with its own
 * message.
 */
package com.sellevio.yungou.presenter;

import android.text.TextUtils;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.AddressBean;
import com.sellevio.yungou.contract.IAddressContract;
import com.sellevio.yungou.model.AddressModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.LogUtils;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AddressPresenter extends BasePresenter<IAddressContract.IAddressView> implements IAddressContract.IAddressPresenter {
    private static final String TAG = "AddressPresenter";
    private AddressModel addressModel=new AddressModel();
    /**
     * serializeNulls makes the logged JSON include fields whose value is null, so the debug log
     * shows the full response shape.
     */
    private Gson gson =new GsonBuilder().serializeNulls().create();

    /**
     * Checks run in this order: name, phone present, phone format, region, street address. For
     * example, a form with no name and a bad phone reports only onName.
     */
    @Override
    public void addAddress(AddressBean addressBean) {
        if (TextUtils.isEmpty(addressBean.getReceivingName())){
            mView.onName();
            return;
        }
        if (TextUtils.isEmpty(addressBean.getReceivingPhone())){
            mView.onPhone();
            return;
        }

        // The format check runs only after the empty check, so an empty number gets onPhone rather
        // than onPhoneFail.
        if(!AppUtil.isChinaPhoneLegal(addressBean.getReceivingPhone())){
            mView.onPhoneFail();
            return;
        }
        if (TextUtils.isEmpty(addressBean.getReceivingRegion())){
            mView.onReceivingRegio();
            return;
        }
        if (TextUtils.isEmpty(addressBean.getAdress())){
            mView.onAddress();
            return;
        }


        // Reached only when every field check above has passed.
        addressModel.addAddress(addressBean).compose(RxScheduler.<BaseJson>Obs_io_main())
                .as(mView.<BaseJson>bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("00000".equals(baseJson.getCode())){
                            // Logs the whole response as JSON before notifying the view.
                            LogUtils.d(TAG,"accept: 获取成功>>>>>>>>",gson.toJson(baseJson));
                            mView.onAddSuccess(baseJson.getMessage());

                        }else if ("00003".equals(baseJson.getCode())||"00002".equals(baseJson.getCode())){
                            SPUtils.put(MyApplication.getContext(),"token","");
                            SPUtils.put(MyApplication.getContext(),"headImage","");
                            mView.toLogin();
                        }else {
                            mView.onFail(baseJson.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(TAG,"accept: 获取失败>>>>>>>>>>>",throwable.getMessage());
                        mView.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * The id is sent under the "id" key. A successful delete is reported through onUpdateSuccess,
     * so the view handles it the same way as a saved edit.
     */
    @Override
    public void deleteAddress(String id) {
        HashMap<String,Object> hashMap= new HashMap<>();
        hashMap.put("id",id);
        addressModel.deleteAddress(hashMap).compose(RxScheduler.<BaseJson>Obs_io_main())
                .as(mView.<BaseJson>bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("00000".equals(baseJson.getCode())){
                            LogUtils.d(TAG,"accept: 获取成功>>>>>>>>",gson.toJson(baseJson));
                            mView.onUpdateSuccess(baseJson.getMessage());
                        }else if ("00003".equals(baseJson.getCode())||"00002".equals(baseJson.getCode())){
                            SPUtils.put(MyApplication.getContext(),"token","");
                            SPUtils.put(MyApplication.getContext(),"headImage","");
                            mView.toLogin();
                        }else {
                            mView.onFail(baseJson.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(TAG,"accept: 获取失败>>>>>>>>>>>",throwable.getMessage());
                        mView.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Runs the same checks, in the same order, as addAddress. It differs only in calling the
     * model's updateAddress and in reporting success through onUpdateSuccess.
     */
    @Override
    public void updateAddress(AddressBean addressBean) {
        if (TextUtils.isEmpty(addressBean.getReceivingName())){
            mView.onName();
            return;
        }
        if (TextUtils.isEmpty(addressBean.getReceivingPhone())){
            mView.onPhone();
            return;
        }

        if(!AppUtil.isChinaPhoneLegal(addressBean.getReceivingPhone())){
            mView.onPhoneFail();
            return;
        }
        if (TextUtils.isEmpty(addressBean.getReceivingRegion())){
            mView.onReceivingRegio();
            return;
        }
        if (TextUtils.isEmpty(addressBean.getAdress())){
            mView.onAddress();
            return;
        }

        // Reached only when all five checks have passed.
        addressModel.updateAddress(addressBean).compose(RxScheduler.<BaseJson>Obs_io_main())
                .as(mView.<BaseJson>bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("00000".equals(baseJson.getCode())){
                            LogUtils.d(TAG+"accept: 获取成功>>>>>>>>",gson.toJson(baseJson));
                            mView.onUpdateSuccess(baseJson.getMessage());

                        }  else if ("00003".equals(baseJson.getCode())||"00002".equals(baseJson.getCode())){
                            // Clears the stored session values before sending the user to login.
                            SPUtils.put(MyApplication.getContext(),"token","");
                            SPUtils.put(MyApplication.getContext(),"headImage","");
                            mView.toLogin();
                        } else {
                            mView.onFail(baseJson.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d(TAG+"accept: 获取失败>>>>>>>>>>>",throwable.getMessage());
                        mView.onFail(throwable.getMessage());
                    }
                });
    }
}
