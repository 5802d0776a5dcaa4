/*
 * Groups three screens with the same shape. Each view offers its text and a callback for empty
 * text, and each presenter starts from uploadImg with a list of local paths. One shared model
 * uploads files and posts feedback, an appeal or a refund.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AppealParam;
import com.sellevio.yungou.bean.FeedbackParam;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Contracts for the feedback, appeal and refund screens. Each one sends text, optionally after
 * uploading its images one by one.
 */
public interface IFunctionContract {

    /**
     * refund takes a plain Map, while feedback and appeal take typed parameter beans, so the
     * refund fields are keyed by the caller.
     */
    interface IFunctionModel {
        //客户反馈
        Observable<BaseJson<BaseDataBean<DataBean>>> feedback(FeedbackParam feedbackParam);

        //申诉
        Observable<BaseJson<BaseDataBean<DataBean>>> appeal(AppealParam appealParam);

        //退款申请
        Observable<BaseJson<BaseDataBean<DataBean>>> refund(Map<String, Object> params);

        /**
         * The uploaded file's URL comes back as the inner data string.
         */
        Observable<BaseJson<BaseDataBean<DataBean<String>>>> uploadFile(MultipartBody.Part file);
    }

    //客户反馈
    interface IFunctionView extends BaseView {
        String getEtText();

        void onEtEmpty();

        /**
         * onSuccess and onFail are declared again from BaseView, and the override does not change
         * their signatures.
         */
        @Override
        void onSuccess(String message);

        @Override
        void onFail(String message);
    }

    interface IFunctionPresenter {
        /**
         * uploadImg is the presenter's only method, so a submission with no pictures still has to
         * go through it.
         */
        void uploadImg(List<String> pathList);
    }

    //申诉
    interface IAppealView extends BaseView {
        String getEtText();

        void onEtEmpty();

        @Override
        void onSuccess(String message);

        @Override
        void onFail(String message);
    }

    interface IAppealPresenter {
        void uploadImg(List<String> pathList);
    }

    //退款
    interface IRefundView extends BaseView {
        String getEtText();

        void onEtEmpty();

        /**
         * The refund screen alone adds an order form id with its own empty callback, so a refund
         * has to check two fields, not one.
         */
        String getOrderFormid();

        void onOrderFormidEmpty();

        @Override
        void onSuccess(String message);

        @Override
        void onFail(String message);
    }

    interface IRefundPresenter {
        void uploadImg(List<String> imagePaths);
    }
}
