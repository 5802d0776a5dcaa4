/*
 * Uploads a new avatar image and then saves its URL on the user profile. uploadFile sends the file
 * as a multipart "file" part with an image/jpg type and a short description part. On "00000" it
 * takes the returned URL and calls updateHeader, which sends the stored "id" with that URL and
 * reports onUploadSuccess. Session-loss codes clear the stored token and head image and send the
 * view to login; other codes and errors go to onFail.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.contract.IPersonalContract;
import com.sellevio.yungou.model.PersonalModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditDataPresenter extends BasePresenter<IPersonalContract.IEditDataView> implements IPersonalContract.IEditDataPresenter{

    private static final String TAG = "EditDataPresenter";
    private PersonalModel personalModel;
    private Gson gson;

    public EditDataPresenter(){
        personalModel = new PersonalModel();
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void uploadFile(String imgPath) {
        // The path is used as given; whether the file exists is not checked here.
        File file = new File(imgPath);
        RequestBody requestFileG = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part filename = MultipartBody.Part.createFormData("file", file.getName(), requestFileG);
        // The description part is a fixed text label sent with every upload.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "头像");
        personalModel.uploadFile(description ,filename )
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    // This check treats only "00003" as a lost session; "00002" falls through to
                    // onFail with the server message.
                    if (!"00003".equals(json.getCode())){
                        if ("00000".equals(json.getCode())){
                            // The cast expects the upload result to be the image URL as a string;
                            // any other type throws here.
                            String headImageUrl = (String) json.getObj().getData().getData();
                            // The second request starts inside the first one's success callback,
                            // so onUploadSuccess fires only after both requests succeed.
                            updateHeader(headImageUrl);
                        } else {
                            mView.onFail(json.getMessage());
                        }
                    } else {
                        SPUtils.put(MyApplication.getContext(),"token","");
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }
                }, e -> {
                    mView.onFail(e.getMessage());
                });
    }

    @Override
    public void updateHeader(String url) {
        HashMap<String,Object> param = new HashMap<>();
        // Reads the id that BindPhonePresenter.weLogin saved as a string. If no id was saved, an
        // empty string is sent.
        param.put("id", (String) SPUtils.get(MyApplication.getContext(),"id",""));
        param.put("headImage",url);
        personalModel.updateHeader(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    // Unlike uploadFile, this method treats both "00002" and "00003" as a lost
                    // session.
                    if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())){
                        //用户令牌过期/未找到用户信息
                        SPUtils.put(MyApplication.getContext(),"token","");
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }else {
                        if ("00000".equals(json.getCode())){
                            // The view gets the URL this method was called with, not anything
                            // taken from the update response.
                            mView.onUploadSuccess(url);
                        }else {
                            mView.onFail(json.getMessage());
                        }
                    }
                }, e -> {
                    mView.onFail(e.getMessage());
                });
    }
}
