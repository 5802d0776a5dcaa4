/*
 * Lets the user change their avatar and start binding a phone number. initViews fills the name,
 * avatar and phone rows from values cached in SPUtils, creates and attaches the EditDataPresenter,
 * and builds an XPopup around a PopSelectImageView. Tapping the avatar shows that popup; when it
 * closes, its type opens the camera or a one-photo album. Every chosen path is compressed with
 * Luban and handed to the presenter for upload. onUploadSuccess caches the returned URL, notifies
 * MainActivity with an EventBean and shows the new image.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellevio.yungou.R;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.EventBean;
import com.sellevio.yungou.contract.IPersonalContract;
import com.sellevio.yungou.global.GlobalEvent;
import com.sellevio.yungou.presenter.EditDataPresenter;
import com.sellevio.yungou.ui.fragment.PopSelectImageView;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.GlideEngine;
import com.sellevio.yungou.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.almevo.widget.JTextView;
import com.almevo.widget.MoreStyleImageView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Layout(R.layout.activity_edit_data)
public class EditDataActivity extends BaseWorkActivity<EditDataPresenter> implements IPersonalContract.IEditDataView {


    @BindView(R.id.iv_user)
    MoreStyleImageView ivUser;
    @BindView(R.id.ll_name)
    RelativeLayout llName;
    @BindView(R.id.ll_phone)
    LRelativeLayout llPhone;
    String[] mPermissions = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.tv_user_name)
    TextView tv;
    @BindView(R.id.title_bar)
    UCTitleBar titleBar;


    @BindView(R.id.tv_mobile)
    JTextView tvMobile;


    EditDataPresenter mPresenter;

    PopSelectImageView popSelectImageView;
    BasePopupView basePopupView;

    /**
     * The phone row only responds while no phone is cached, because initViews and onActivityResult
     * disable it once one is known.
     */
    @OnClick({R.id.ll_phone, R.id.iv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                //手机号部分
                Intent intent = new Intent(this, BindPhoneActivity.class);
                // Request code 200 is matched in onActivityResult to reload the phone after
                // BindPhoneActivity returns.
                intent.putExtra("type", "0");
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_user:
                // The actual choice is acted on when the popup is dismissed; see the callback set
                // in initViews.
                basePopupView.show();
                break;
        }
    }


    /**
     * Shared by the camera and album flows. Each returned path is compressed and uploaded
     * separately, and with setCount(1) the album returns at most one.
     */
    SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            for (int i = 0; i < paths.size(); i++) {
                cameraPhotoHandle(paths.get(i));
            }

        }
    };

    private String mPhotoPath;

    /**
     * Content URIs are turned into a File with UriUtils before loading into Luban; any other
     * string is treated as a plain file path.
     */
    private void cameraPhotoHandle(final String path) {
        File file = null;
        if (path.startsWith("content:")) {
            file = UriUtils.uri2File(Uri.parse(path));
        } else {
            file = new File(path);
        }
        // ignoreBy(100) is Luban's size threshold, in kilobytes, below which it skips compression.
        // onSuccess receives the file to upload, and a compression error shows the compress_fail
        // message without uploading.
        Luban.with(this)
                .ignoreBy(100)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Loading shown here is hidden again in onUploadSuccess.
                        mPhotoPath = file.getAbsolutePath();
                        System.currentTimeMillis();
                        //请求网络去
                        onShowLoading();
                        mPresenter.uploadFile(mPhotoPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFail(getString(R.string.compress_fail));
                    }
                }).launch();
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        onShowLoading();
        titleBar.setTitleText("编辑资料");
        titleBar.setBackEvent(v -> {
            finish();
        });
        String headImage = (String) SPUtils.get(MyApplication.getContext(), "headImage", "");
        String phone = (String) SPUtils.get(MyApplication.getContext(), "phone", "");
        String userName = (String) SPUtils.get(MyApplication.getContext(), "userName", "");
        tv.setText(userName);
        // The placeholder shows while the cached avatar URL loads, and the same image is used if
        // the load fails.
        Glide.with(this).load(headImage).error(R.drawable.wode_morentouxiang).placeholder(R.drawable.wode_morentouxiang).into(ivUser);
        // A cached phone is shown in dark text and locks the row; with none, the row shows the
        // unbound label in grey and stays clickable so the user can bind one.
        if (phone != null && phone.length() > 0) {
            tvMobile.setText(phone);
            llPhone.setEnabled(false);
            tvMobile.setTextColor(Color.parseColor("#2e2e2e"));
        } else {
            tvMobile.setText("未绑定");
            llPhone.setEnabled(true);
            tvMobile.setTextColor(Color.parseColor("#999999"));
        }
        onHideLoading();
        // The presenter must be attached before any upload, since the compression onSuccess calls
        // mPresenter.uploadFile.
        mPresenter = new EditDataPresenter();
        mPresenter.attachView(this);
        //筛选选择弹框
        popSelectImageView = new PopSelectImageView(this);
        basePopupView = new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // The popup only records a choice, and it is acted on after dismissal:
                        // type 1 opens the camera, type 2 opens a one-photo album, and any other
                        // value does nothing.
                        int type = popSelectImageView.getType();
                        if (type == 1) {
                            takeCamera();
                        } else if (type == 2) {
                            EasyPhotos.createAlbum(EditDataActivity.this, false, GlideEngine.getInstance())
                                    .setCount(1)
                                    .start(selectCallback);
                        }
                    }
                })
                .asCustom(popSelectImageView);
    }


    private void takeCamera() {
        // The captured photo comes back through selectCallback, the same path an album pick takes.
        EasyPhotos.createCamera(this)
                .setCapture("IMAGE")
                .enableSystemCamera(false)
                .start(selectCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 refreshes the phone row from the stored value. Request code 10000 is
        // handled only with RESULT_OK, and a null Intent is ignored.
        if (requestCode == 200) {
            String phone = (String) SPUtils.get(MyApplication.getContext(), "phone", "");
            if (phone != null && phone.length() > 0) {
                tvMobile.setText(phone);
                llPhone.setEnabled(false);
                tvMobile.setTextColor(Color.parseColor("#2e2e2e"));
            }
        }
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // Each photo's path goes through the same compress-then-upload steps as
                // selectCallback.
                for (Photo result : resultPhotos) {
                    cameraPhotoHandle(result.path);
                }
            }
        }
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onUploadSuccess(String url) {
        onHideLoading();
        // The new URL replaces the cached avatar, so initViews shows it next time, and event 9
        // sent to MainActivity lets that screen react to the change.
        SPUtils.put(MyApplication.getContext(), "headImage", url);
        GlobalEvent.INSTANCE.sendEvent(MainActivity.class, new EventBean(9));
        // If the load fails, the default avatar is shown.
        Glide.with(this).load(url).error(R.drawable.wode_morentouxiang).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                onHideLoading();
                ivUser.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                ivUser.setImageDrawable(errorDrawable);
            }
        });
    }
}
