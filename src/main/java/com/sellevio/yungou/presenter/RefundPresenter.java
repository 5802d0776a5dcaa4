/*
 * Submits a refund request for an order, optionally after uploading images first. Without images,
 * refund() checks the reason text and order id from the view and posts them at once. With images,
 * uploadImg builds one multipart part per path into list. uploadFile and onSuccess then upload
 * those parts one at a time: each success appends the returned URL to imageList and starts the
 * next upload. When list and imageList are the same size, the private refund(images) posts the
 * reason, order id and URLs. The fields count, list and imageList are shared by that chain, and
 * each new uploadImg call resets them.
 */
package com.sellevio.yungou.presenter;

import android.text.TextUtils;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.IFunctionContract;
import com.sellevio.yungou.model.FunctionModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.LogUtils;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RefundPresenter extends BasePresenter<IFunctionContract.IRefundView> implements IFunctionContract.IRefundPresenter {

    private static final String TAG = "RefundPresenter";
    /**
     * Index into list of the part being uploaded now; uploadImg resets it to 0 and onSuccess
     * advances it after each upload.
     */
    private int count = 0;
    private FunctionModel functionModel = new FunctionModel();
    /**
     * Built with serializeNulls so that null fields still appear in the logged replies.
     */
    private Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Multipart parts for the pending upload chain, in the same order as the paths passed to
     * uploadImg.
     */
    List<MultipartBody.Part> list = new ArrayList<>();

    public void refund() {
        // The reason text is checked before the order id, so when both are empty only onEtEmpty is
        // reported.
        String etText = mView.getEtText();
        String orderFormid = mView.getOrderFormid();
        if (TextUtils.isEmpty(etText)) {
            mView.onEtEmpty();
            return;
        }else if (TextUtils.isEmpty(orderFormid)) {
            mView.onOrderFormidEmpty();
            return;
        }
        Map<String, Object> parms = new HashMap<>();
        parms.put("orderFormid", orderFormid);
        parms.put("reason", etText);
        functionModel.refund(parms).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseJson));
                    // Codes 00003 and 00002 are checked before the success code; they clear the
                    // stored token and head image and send the user to the login screen.
                    if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else if ("00000".equals(baseJson.getCode())) {
                        // A 00000 reply still carries its own state: only "0" counts as success,
                        // and any other state passes the reply's message to onFail.
                        if("0".equals( baseJson.getObj().getState())){
                            mView.onSuccess(baseJson.getObj().getMsg());
                        }else {
                            mView.onFail(baseJson.getObj().getMsg());
                        }
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                }, throwable -> {
                    LogUtils.d(TAG, "accept: 提交失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onFail(throwable.getMessage());
                });
    }
    /**
     * Image URLs returned by the server, appended once per successful upload, in the same order as
     * list.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * 提交退款申请
     */
    private void refund(List<String> images) {
        // Reached only after every image has uploaded, so the reason and order id are validated
        // here rather than before the uploads start.
        list.clear();
        String etText = mView.getEtText();
        String orderFormid = mView.getOrderFormid();
        if (TextUtils.isEmpty(etText)) {
            mView.onEtEmpty();
            return;
        } else if (TextUtils.isEmpty(orderFormid)) {
            mView.onOrderFormidEmpty();
            return;
        }
        Map<String, Object> parms = new HashMap<>();
        parms.put("reason", etText);
        parms.put("orderFormid", orderFormid);
        // The map holds the imageList object itself, so its URLs are sent as a list under images.
        parms.put("images", images);
        functionModel.refund(parms).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseJson));
                    if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else if ("00000".equals(baseJson.getCode())) {
                        if("0".equals( baseJson.getObj().getState())){
                            mView.onSuccess(baseJson.getObj().getMsg());
                        }else {
                            mView.onFail(baseJson.getObj().getMsg());
                        }
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                }, throwable -> {
                    mView.onFail(throwable.getMessage());
                    LogUtils.d(TAG, "accept: 提交失败>>>>>>>>>>>" + throwable.getMessage());
                });
    }

    /**
     * 上传多个图片
     *
     * @param imagePaths
     */
    @Override
    public void uploadImg(List<String> imagePaths) {
        // Resets all three shared fields, so a chain left unfinished by an earlier failure does
        // not carry its parts or URLs into this one.
        count = 0;
        list.clear();
        imageList.clear();
        for (String imagePath : imagePaths) {
            File file1 = new File(imagePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
            list.add(part);
        }
        // Starts the chain with part 0; later parts are sent from onSuccess, one after another and
        // never in parallel. Callers must pass at least one path, because list.get(0) is read
        // directly.
        uploadFile(list.get(count));

    }

    /**
     * 调用上传文件接口
     *
     * @param part
     */
    private void uploadFile(MultipartBody.Part part) {
        functionModel.uploadFile(part).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseJson));
                    if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else if ("00000".equals(baseJson.getCode())) {
                        // The nested data value is taken as the uploaded image's URL and passed to
                        // onSuccess, which decides whether to upload the next part or submit.
                        onSuccess(baseJson.getObj().getData().getData());
                    } else {
                        mView.onFail(baseJson.getMessage());
                    }
                }, throwable -> {
                    // Any failure ends the chain: no later part is sent, and no refund is
                    // submitted until uploadImg is called again.
                    mView.onFail(throwable.getMessage());
                    LogUtils.d(TAG, "accept: 提交失败>>>>>>>>>>>" + throwable.getMessage());
                });
    }

    /**
     * 每次上传成功都会回调回来，最后一次会执行提交退款申请
     *
     * @param imageUrl
     */
    private void onSuccess(String imageUrl) {
        imageList.add(imageUrl);
        // Example with three paths: after the first URL the sizes are 3 and 1, so count becomes 1
        // and part 1 is sent; after the third URL both sizes are 3 and the refund is submitted.
        if (list.size() == imageList.size()) {
            refund(imageList);
        } else {
            count++;
            uploadFile(list.get(count));
        }
    }
}
