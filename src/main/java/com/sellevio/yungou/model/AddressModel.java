/*
 * Each address operation is a one-line pass-through: it looks up the shared RetrofitClient
 * instance, takes its main API service and returns that service's Observable unchanged. Nothing is
 * held in fields, and no scheduler or error handling is added, so threading and failures are left
 * to whoever subscribes.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AddressBean;
import com.sellevio.yungou.bean.AddressListBean;
import com.sellevio.yungou.contract.IAddressContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class AddressModel implements IAddressContract.IAddressModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<AddressListBean>>>>> getAddressList(HashMap<String, Object> map) {
        // The list comes back nested as BaseJson, then BaseDataBean, then DataBean, then ArrayBean
        // of AddressListBean, so callers must unwrap four levels to reach the entries; the query
        // map is forwarded without checks.
        return RetrofitClient.getInstance().getApi().getAddressList(map);
    }

    @Override
    public Observable<BaseJson> addAddress(AddressBean addressBean) {
        // The whole AddressBean is handed to the API method, and the result is a raw BaseJson, so
        // callers see only the envelope, with no typed payload.
        return RetrofitClient.getInstance().getApi().addAddress(addressBean);
    }

    @Override
    public Observable<BaseJson> deleteAddress(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().deleteAddress(map);
    }

    @Override
    public Observable<BaseJson> updateAddress(AddressBean addressBean) {
        // Like addAddress, this passes the full AddressBean, so any field left unset on the bean
        // is sent as it stands.
        return RetrofitClient.getInstance().getApi().updateAddress(addressBean);
    }

}
