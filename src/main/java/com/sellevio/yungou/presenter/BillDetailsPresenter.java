/*
 * Fetches the details of one bill by id through ShopBillModel and hands them to the bound view. A
 * "00000" response gives the view the unwrapped details. "00003" or "00002" clears the stored
 * token and headImage and opens login. Any other code, or a thrown error, goes to onFail with its
 * message.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.BillDetailsBean;
import com.sellevio.yungou.contract.IBillContract;
import com.sellevio.yungou.model.ShopBillModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class BillDetailsPresenter extends BasePresenter<IBillContract.IBillDetailsView> implements IBillContract.IBillDetailsPresenter {

    private ShopBillModel mModel=new ShopBillModel();

    /**
     * The id is sent unchanged under the "id" key.
     */
    @Override
    public void billDetails(String id) {
        HashMap<String,Object>hashMap=new HashMap<>();
        hashMap.put("id",id);

        mModel.billDetails(hashMap).compose(RxScheduler.<BaseJson<BaseDataBean<DataBean<BillDetailsBean>>>>Obs_io_main())
                .as(mView.<BaseJson<BaseDataBean<DataBean<BillDetailsBean>>>>bindAutoDispose())
                .subscribe(new Consumer<BaseJson<BaseDataBean<DataBean<BillDetailsBean>>>>() {
                    @Override
                    public void accept(BaseJson<BaseDataBean<DataBean<BillDetailsBean>>> baseDataBeanBaseJson) throws Exception {
                        if ("00000".equals(baseDataBeanBaseJson.getCode())){
                            // The details sit under obj and then two data layers.
                            mView.onBillDetails(baseDataBeanBaseJson.getObj().getData().getData());
                        }else if ("00003".equals(baseDataBeanBaseJson.getCode()) || "00002".equals(baseDataBeanBaseJson.getCode())){
                            // Clears the stored session values before sending the user to login.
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
}
