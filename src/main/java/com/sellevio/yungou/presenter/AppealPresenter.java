/*
 * Submits a user appeal, either as text alone or with images uploaded first. For images, uploadImg
 * turns each file path into a multipart part and uploads them one at a time. Each server result
 * string is collected, and when the count of results equals the count of parts, the appeal is sent
 * with those strings. count, list and imageList carry this sequence from one upload callback to
 * the next, and uploadImg resets all three at its start. The "00003" and "00002" codes are checked
 * before success, and an accepted appeal is further judged by the state field in the response obj.
 */
package com.sellevio.yungou.presenter;

import android.text.TextUtils;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AppealParam;
import com.sellevio.yungou.contract.IFunctionContract;
import com.sellevio.yungou.model.FunctionModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.LogUtils;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppealPresenter extends BasePresenter<IFunctionContract.IAppealView> implements IFunctionContract.IAppealPresenter {
    private static final String TAG = "AppealPresenter";
    private FunctionModel functionModel = new FunctionModel();
    private Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Index in list of the part currently being uploaded.
     */
    private int count = 0;
    /**
     * Multipart parts built from the paths given to uploadImg, in the same order.
     */
    List<MultipartBody.Part> list = new ArrayList<>();
    /**
     * Strings returned by each successful upload, in upload order. Its size is compared with
     * list's size to detect the end of the sequence.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Sends the text appeal with no images. An empty field stops the call with onEtEmpty before
     * any request is made.
     */
    public void appeal() {
        String edit = mView.getEtText();
        if (TextUtils.isEmpty(edit)) {
            mView.onEtEmpty();
            return;
        }
        AppealParam appealParam = new AppealParam();
        appealParam.setAppeal(edit);
        functionModel.appeal(appealParam)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseJson));
                    // The session codes are handled first and return early, so none of the
                    // branches below run for them.
                    if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                        return;
                    }
                    if ("00000".equals(baseJson.getCode())) {
                        // "00000" only means the request was handled. A state of "0" in obj means
                        // the appeal was accepted, and any other state shows obj's msg as a
                        // failure.
                        if ("0".equals(baseJson.getObj().getState())) {
                            mView.onSuccess(baseJson.getObj().getMsg());
                        } else {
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
     * Sends the appeal with the uploaded image results. The text is read again at this point, so a
     * field emptied during the uploads stops the submit.
     */
    private void appeal(List<String> stringList) {
        // All uploads are done at this point, so the built parts are dropped.
        list.clear();
        String edit = mView.getEtText();
        if (TextUtils.isEmpty(edit)) {
            mView.onEtEmpty();
            return;
        }
        AppealParam appealParam = new AppealParam();
        appealParam.setAppeal(edit);
        appealParam.setImages(stringList);
        functionModel.appeal(appealParam)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseJson));
                    if ("00003".equals(baseJson.getCode()) || "00002".equals(baseJson.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                        return;
                    }
                    if ("00000".equals(baseJson.getCode())) {
                        // The same state rule as the text-only appeal applies here.
                        if ("0".equals(baseJson.getObj().getState())) {
                            mView.onSuccess(baseJson.getObj().getMsg());
                        } else {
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
     * Resets the index, parts and results so that nothing from an earlier sequence mixes into this
     * one.
     */
    @Override
    public void uploadImg(List<String> list) {
        count = 0;
        this.list.clear();
        imageList.clear();

        // Each path becomes a part under the form field "file", using the file's own name as the
        // filename.
        for (String string : list) {
            File file = new File(string);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            this.list.add(part);
        }
        // Starts only the first upload; onSuccess starts each following one. get(0) is called
        // unconditionally, so the caller must pass at least one path.
        uploadFile(this.list.get(count));
    }

    /**
     * Uploads one part. Only a "00000" response moves on to onSuccess. Any other code or an error
     * ends the sequence with a view callback, so the appeal is not sent.
     */
    private void uploadFile(MultipartBody.Part part) {
        functionModel.uploadFile(part).compose(RxScheduler.<BaseJson<BaseDataBean<DataBean<String>>>>Obs_io_main())
                .as(mView.<BaseJson<BaseDataBean<DataBean<String>>>>bindAutoDispose())
                .subscribe(new Consumer<BaseJson<BaseDataBean<DataBean<String>>>>() {
                    @Override
                    public void accept(BaseJson<BaseDataBean<DataBean<String>>> baseDataBeanBaseJson) throws Exception {
                        LogUtils.d(TAG, "accept: 提交成功>>>>>>>>" + gson.toJson(baseDataBeanBaseJson));
                        if ("00003".equals(baseDataBeanBaseJson.getCode()) || "00002".equals(baseDataBeanBaseJson.getCode())) {
                            SPUtils.put(MyApplication.getContext(), "token", "");
                            SPUtils.put(MyApplication.getContext(), "headImage", "");
                            mView.toLogin();
                            return;
                        }
                        if ("00000".equals(baseDataBeanBaseJson.getCode())) {
                            // The innermost data value is the string recorded for this uploaded
                            // file.
                            onSuccess(baseDataBeanBaseJson.getObj().getData().getData());
                        } else {
                            mView.onFail(baseDataBeanBaseJson.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail(throwable.getMessage());
                        LogUtils.d(TAG, "accept: 提交失败>>>>>>>>>>>" + throwable.getMessage());
                    }
                });

    }

    // Uploads the images one after another, then submits the appeal once all are uploaded
    private void onSuccess(String string) {
        // With three paths, the first result makes imageList size 1, which is not 3, so count
        // becomes 1 and the part at index 1 is uploaded. The second result gives size 2 and index
        // 2. The third gives size 3, which equals list.size(), so the appeal is sent.
        imageList.add(string);
        if (list.size() == imageList.size()) {
            appeal(imageList);
        } else {
            // count is advanced before the next part is fetched, so it always points at the upload
            // in progress.
            count++;
            uploadFile(this.list.get(count));
        }
    }
}
