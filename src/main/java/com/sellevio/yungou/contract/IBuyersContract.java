/*
 * Lets a presenter fetch the platform pickup data through a model call with no parameters and hand
 * the single PickAddress result to the view.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.PickAddress;

import io.reactivex.Observable;

/**
 * Contracts for the buyers (platform pickup) data.
 */
public interface IBuyersContract {

    interface IBuyersView extends BaseView {
        void onData(PickAddress data);
    }

    interface IBuyersPresenter {
        void getData();
    }

    /**
     * getPtdf takes no arguments, so the request carries no paging or filter values.
     */
    interface IBuyersModel {
        //订单自提信息
        Observable<BaseJson<BaseDataBean<DataBean<PickAddress>>>> getPtdf();
    }
}
