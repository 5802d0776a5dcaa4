/*
 * Loads pages of the user's saved addresses and saves edited addresses through AddressModel,
 * passing the results to the bound IAddressListView. Both requests are composed with
 * RxScheduler.Obs_io_main and bound to the view through bindAutoDispose. Their responses are read
 * by the same rule. Code "00000" is success. "00003" or "00002" clears the stored token and
 * headImage and sends the user to login. Any other code passes the server message to onFail, and a
 * thrown error passes its own message to onFail.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AddressBean;
import com.sellevio.yungou.bean.AddressListBean;
import com.sellevio.yungou.contract.IAddressContract;
import com.sellevio.yungou.model.AddressModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class AddressListPresenter extends BasePresenter<IAddressContract.IAddressListView> implements IAddressContract.IAddressListPresenter {
    private static final String TAG = "AddressListPresenter";
    /**
     * Model that both methods use to build their request Observables.
     */
    private AddressModel addressModel=new AddressModel();
    private Gson gson =new GsonBuilder().serializeNulls().create();

    public AddressListPresenter(){

    }

    /**
     * Sends page and pageSize unchanged, with no range check. The onRefresh flag only chooses
     * which view callback gets the list: true goes to onAddressMoreList and false goes to
     * onAddressList.
     */
    @Override
    public void getAddressList(int page, int pageSize, boolean onRefresh) {
        HashMap<String,Object> hashMap= new HashMap<>();
        hashMap.put("page",page);
        hashMap.put("pageSize",pageSize);

        addressModel.getAddressList(hashMap)
                .compose(RxScheduler.<BaseJson<BaseDataBean<DataBean<ArrayBean<AddressListBean>>>>>Obs_io_main())
                .as(mView.<BaseJson<BaseDataBean<DataBean<ArrayBean<AddressListBean>>>>>bindAutoDispose())
                .subscribe(new Consumer<BaseJson<BaseDataBean<DataBean<ArrayBean<AddressListBean>>>>>() {
                    @Override
                    public void accept(BaseJson<BaseDataBean<DataBean<ArrayBean<AddressListBean>>>> baseDataBeanBaseJson) throws Exception {
                        if ("00000".equals(baseDataBeanBaseJson.getCode())){
                            if (onRefresh){
                                // The list sits four levels deep in the response: obj, then data,
                                // then data again, then the ArrayBean's list.
                                mView.onAddressMoreList(baseDataBeanBaseJson.getObj().getData().getData().getList());
                            }else {
                                mView.onAddressList(baseDataBeanBaseJson.getObj().getData().getData().getList());
                            }

                        }else if ("00003".equals(baseDataBeanBaseJson.getCode())||"00002".equals(baseDataBeanBaseJson.getCode())){
                            // Both stored values are overwritten with empty strings before the
                            // login screen opens, so no earlier session data remains for the next
                            // screen to read.
                            SPUtils.put(MyApplication.getContext(),"token","");
                            SPUtils.put(MyApplication.getContext(),"headImage","");
                            mView.toLogin();
                        }else {
                            mView.onFail(baseDataBeanBaseJson.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail(throwable.getMessage());

                    }
                });
    }

    /**
     * Sends the bean as given, without the field checks that AddressPresenter.updateAddress runs
     * first. On success, the view receives the server's message rather than any returned data.
     */
    @Override
    public void updateAddress(AddressBean addressBean) {
        addressModel.updateAddress(addressBean)
                .compose(RxScheduler.<BaseJson>Obs_io_main())
                .as(mView.<BaseJson>bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("00000".equals(baseJson.getCode())){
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
                        mView.onFail(throwable.getMessage());
                    }
                });
    }
}
