/*
 * Runs the customer-feedback screen's logic, sending the typed text to the server either alone or
 * with a set of images uploaded first. To send images, uploadImg turns each path into a multipart
 * part and then uploads them one at a time. Each returned URL is collected, and once every part
 * has a URL the private feedback(List) sends the text with those URLs. Every server reply goes
 * through the same code check: "00003" or "00002" clears the stored token and head image and opens
 * login, "00000" counts as success, and any other code shows the server message as a failure.
 */
package com.sellevio.yungou.presenter;

import android.text.TextUtils;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.FeedbackParam;
import com.sellevio.yungou.contract.IFunctionContract;
import com.sellevio.yungou.model.FunctionModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.LogUtils;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能相关逻辑处理
 */
public class FunctionPresenter extends BasePresenter<IFunctionContract.IFunctionView> implements IFunctionContract.IFunctionPresenter {
    private static final String TAG = "FunctionPresenter";

    /**
     * Index into list of the part being uploaded now; uploadImg resets it to 0 and onSuccess moves
     * it on by one.
     */
    private int count = 0;
    private FunctionModel functionModel = new FunctionModel();
    private Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Multipart parts built by uploadImg and uploaded in order; its size sets how many URLs must
     * come back before the feedback is sent.
     */
    List<MultipartBody.Part> list = new ArrayList<>();
    /**
     * Server URLs from finished uploads, in upload order, so imageList.get(i) belongs to
     * list.get(i).
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * 客户反馈
     */
    public void feedback() {
        String et_text = mView.getEtText();
        // An empty or null text stops here before any request is made, and only onEtEmpty reaches
        // the view.
        if (TextUtils.isEmpty(et_text)) {
            mView.onEtEmpty();
            return;
        }
        FeedbackParam param = new FeedbackParam();
        param.setFeedback(et_text);
        functionModel.feedback(param).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(
                        baseJson -> {
                            LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseJson));
                            // The re-login codes are checked before "00000", and both reset the
                            // saved "token" and "headImage" to empty strings before calling
                            // toLogin.
                            if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else if ("00000".equals(baseJson.getCode())) {
                                mView.onSuccess(baseJson.getObj().getMsg());
                            } else {
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            LogUtils.d(TAG, "accept: 提交失败>>>>>>>>>>>" + e.getMessage());
                            mView.onFail(e.getMessage());
                        }
                );
    }

    /**
     * Called only from onSuccess once every part has a URL, so the text is checked only after all
     * uploads. An empty text at that point drops the uploaded URLs.
     */
    private void feedback(List<String> list) {
        // The parameter shadows the field, so this clears the multipart parts and not the URL list
        // being sent.
        this.list.clear();
        String et_text = mView.getEtText();
        if (TextUtils.isEmpty(et_text)) {
            mView.onEtEmpty();
            return;
        }
        FeedbackParam param = new FeedbackParam();
        param.setFeedback(et_text);
        param.setImages(list);
        functionModel.feedback(param).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(
                        baseJson -> {
                            LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseJson));
                            if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else if ("00000".equals(baseJson.getCode())) {
                                mView.onSuccess(baseJson.getObj().getMsg());
                            } else {
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            mView.onFail(e.getMessage());
                            LogUtils.d(TAG, "accept: 提交失败>>>>>>>>>>>" + e.getMessage());
                        }
                );

    }

    /**
     * 上传图片/文件
     *
     * @param pathList 图片地址
     */
    @Override
    public void uploadImg(List<String> pathList) {
        // Resets all three shared fields so that a second upload round does not mix parts or URLs
        // with an earlier one.
        count = 0;
        list.clear();
        imageList.clear();
        for (String path : pathList) {
            File file = new File(path);
            // Each path becomes a form field named "file" whose filename is the last part of the
            // path.
            final RequestBody requestBody = RequestBody.create(
                    //表单类型
                    MediaType.parse("multipart/form-data"),
                    file);
            MultipartBody.Part part = MultipartBody.Part.
                    createFormData("file", file.getName(), requestBody);
            list.add(part);
        }
        // Only the first part is started here, and onSuccess chains the rest, so at most one
        // upload is in flight. pathList must hold at least one path, because index 0 is read right
        // away.
        uploadFile(list.get(count));
    }

    private void uploadFile(MultipartBody.Part part) {
        functionModel.uploadFile(part).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(
                        baseJson -> {
                            LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseJson));
                            if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else if ("00000".equals(baseJson.getCode())) {
                                // The URL is passed on to onSuccess instead of the view. Any other
                                // code or an error calls onFail, and no later part is uploaded.
                                onSuccess(baseJson.getObj().getData().getData());
                            } else {
                                mView.onFail(baseJson.getMessage());
                            }
                        }
                        , e -> {
                            mView.onFail(e.getMessage());
                            LogUtils.d(TAG, "accept: 提交失败>>>>>>>>>>>" + e.getMessage());
                        }
                );
    }

    /**
     * For three paths, the first URL makes imageList size 1 against 3, so count becomes 1 and part
     * 1 is uploaded. After the third URL the sizes match at 3, and the feedback is sent.
     */
    private void onSuccess(String url) {
        imageList.add(url);
        if (list.size() == imageList.size()) {
            feedback(imageList);
        } else {
            count++;
            uploadFile(list.get(count));
        }
    }
}
