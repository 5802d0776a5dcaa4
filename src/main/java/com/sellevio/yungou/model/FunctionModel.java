/*
 * Bundles feedback, appeal, refund and file upload requests, each delegating in one line to a
 * service obtained from the shared RetrofitClient. Three methods go to the main API service, while
 * uploadFile goes to the separate upload service, so changes to an upload endpoint belong on that
 * service. No state is kept between calls.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AppealParam;
import com.sellevio.yungou.bean.FeedbackParam;
import com.sellevio.yungou.contract.IFunctionContract;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class FunctionModel implements IFunctionContract.IFunctionModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> feedback(FeedbackParam feedbackParam) {
        // The FeedbackParam object is passed as is, and the reply's DataBean is raw, so no typed
        // payload is read back.
        return RetrofitClient.getInstance().getApi().feedback(feedbackParam);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> appeal(AppealParam appealParam) {
        return RetrofitClient.getInstance().getApi().appeal(appealParam);
    }

    /**
     * Despite the parameter name, the map is forwarded whole to the API's refund method, and its
     * keys are entirely up to the caller.
     */
    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> refund(Map<String, Object> evaluationContent) {
        return RetrofitClient.getInstance().getApi().refund(evaluationContent);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<String>>>> uploadFile(MultipartBody.Part file) {
        // Goes through getUploadApi and its uploadIg method, not the main service; the payload is
        // a DataBean of String, unlike PersonalModel's upload, which returns a raw DataBean.
        return RetrofitClient.getInstance().getUploadApi().uploadIg(file);
    }
}
