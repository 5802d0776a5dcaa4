/*
 * Defines the MVP pieces for addresses. The list view and presenter page through addresses and
 * update one, and the edit view exposes the form's input. The model returns RxJava Observables
 * that wrap the server's JSON envelope.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AddressBean;
import com.sellevio.yungou.bean.AddressListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Contracts for the address list and the add/edit address screen.
 */
public interface IAddressContract {

    //地址列表
    interface IAddressListView extends BaseView {
        void onAddressList(List<AddressListBean> addressList);

        //加载更多
        void onAddressMoreList(List<AddressListBean> addressList);

        void onUpdateSuccess(String message);

        @Override
        void onFail(String message);
    }

    /**
     * Page and page size come in as separate ints, but the model's getAddressList takes a HashMap,
     * so the implementation has to put them into that map.
     */
    interface IAddressListPresenter {
        /**
         * onRefresh picks onAddressMoreList over onAddressList.
         */
        void getAddressList(int page, int pageSize, boolean onRefresh);

        void updateAddress(AddressBean addressBean);
    }

    //新增、编辑地址
    interface IAddressView extends BaseView {
        /**
         * These four getters expose the form's current input, so a presenter can read it without
         * touching the widgets.
         */
        String getReceivingRegion();

        String getAddress();

        String getName();

        String getPhone();

        /**
         * One callback per missing or bad field, checked before any request is sent.
         */
        void onPhone();

        void onPhoneFail();

        void onName();

        void onAddress();

        void onReceivingRegio();

        void onUpdateSuccess(String message);

        void onAddSuccess(String message);

        @Override
        void onFail(String message);
    }

    interface IAddressPresenter {
        void addAddress(AddressBean addressBean);

        /**
         * Deletion takes only the id as a string, while the model's deleteAddress takes a map, so
         * the id is sent under a key that the implementation chooses.
         */
        void deleteAddress(String id);

        void updateAddress(AddressBean addressBean);
    }

    /**
     * Add, delete and update return a bare BaseJson, so only the envelope can be read from them.
     * Only the list call has a typed payload.
     */
    interface IAddressModel {
        //地址列表
        Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<AddressListBean>>>>> getAddressList(HashMap<String, Object> map);

        //新增地址
        Observable<BaseJson> addAddress(AddressBean addressBean);

        //删除地址
        Observable<BaseJson> deleteAddress(HashMap<String, Object> map);

        //修改地址
        Observable<BaseJson> updateAddress(AddressBean addressBean);
    }
}
