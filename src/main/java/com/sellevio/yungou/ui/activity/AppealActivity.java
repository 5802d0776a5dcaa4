/*
 * Appeal screen where the user types text of up to 100 characters, attaches up to three pictures
 * and submits them through AppealPresenter. Pictures come from the camera or the album after a
 * permission request. Each returned path becomes a File, is compressed with Luban, and is appended
 * to the AddPicAdapter that backs a three-column grid. On save, the adapter's data list is passed
 * to the presenter's uploadImg. The IAppealView methods return the trimmed text, report empty
 * text, and on success show a fixed notice and close the screen.
 */
package com.sellevio.yungou.ui.activity;

import android.Manifest;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.AddPicAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.contract.IFunctionContract;
import com.sellevio.yungou.presenter.AppealPresenter;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.GlideEngine;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.almevo.utils.ToastUtils;
import com.almevo.widget.JEditText;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @INFO 申诉
 */
@Layout(R.layout.activity_appeal)
public class AppealActivity extends BaseWorkActivity<AppealPresenter> implements IFunctionContract.IAppealView {
    /**
     * Created and attached in initViews; onViewClicked uses it, so it must be set before the save
     * button is pressed.
     */
    AppealPresenter mPresenter;

    @BindView(R.id.titleBar)
    UCTitleBar titleBar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.et)
    JEditText et;
    @BindView(R.id.rv_pic)
    JRecyclerView rvPic;
    @BindView(R.id.tv_save)
    JTextView tvSave;

    View footerView;
    AddPicAdapter picAdapter;

    /**
     * Limit on the appeal text as counted by calculateLength; the TextWatcher cuts input back to
     * it.
     */
    private int MaxNum = 100;
    String mPhotoPath;
    /**
     * Passed to AddPicAdapter as its starting data list.
     */
    List<String> picUrl = new ArrayList<>();
    List<File> ImageFiles = new ArrayList<>();
    /**
     * Camera and storage read and write permissions, requested together before the picture source
     * menu opens.
     */
    String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String SINGULAR = "Singular";
    /**
     * Format string for the counter label, read from resources in initViews before the first
     * setLeftCount call.
     */
    String editNum = "";

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        titleBar.setTitleText("申诉申请");
        titleBar.setBackEvent(v -> finish());

        mPresenter = new AppealPresenter();
        mPresenter.attachView(this);

        editNum = getString(R.string.edit_num2);

        et.addTextChangedListener(mTextWatcher);
        // Fills the counter label once before any typing happens.
        setLeftCount();

        picAdapter = new AddPicAdapter(R.layout.item_add_pic, picUrl, this);
        // The adapter is capped at three pictures; the album picker below also sizes its limit
        // from the adapter's item count.
        picAdapter.setMax(3);
        footerView = LayoutInflater.from(this).inflate(R.layout.item_add_photo, null);
        // The footer is the add-photo tile; tapping it opens the permission check and then the
        // photo source menu.
        footerView.findViewById(R.id.sq_item).setOnClickListener(v -> showBottomPopupWindow());
        // Three columns with scrolling turned off in both directions.
        GridLayoutManager layoutManager = new GridLayoutManager(me, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Any child click inside an item removes the picture at that position.
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            picAdapter.removeAt(position);
        });
        rvPic.setLayoutManager(layoutManager);
        rvPic.setAdapter(picAdapter);
        picAdapter.addFooterView(footerView);
        // The footer is laid out as a flow item, so the add tile takes a grid cell after the last
        // picture.
        picAdapter.setFooterViewAsFlow(true);
    }

    @Override
    public void setEvents() {


    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    /**
     * Hides the keyboard and asks for mPermissions; the bottom menu opens only once they are
     * granted, with index 0 taking a photo and index 1 opening the album.
     */
    private void showBottomPopupWindow() {
        showIME(false, et);
        requestPermission(mPermissions, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permissions) {
                BottomMenu.build(AppealActivity.this)
                        .setCustomDialogStyleId(R.style.BaseDialog)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)//设置样式
                        .setMenuTextList(new String[]{"拍照", "从相册中选取"})
                        .setTheme(DialogSettings.THEME.LIGHT)
                        .setOnMenuItemClickListener((text, which) -> {
                            switch (which) {
                                case 0:
                                    takeCamera();
                                    break;
                                case 1:
                                    // getItemCount of this BaseQuickAdapter includes the footer,
                                    // so with one picture the limit is 4 - (1 + 1) = 2, which lets
                                    // the album fill up to the three-picture cap.
                                    EasyPhotos.createAlbum(AppealActivity.this, false, GlideEngine.getInstance())
                                            .setCount(4 - picAdapter.getItemCount())
                                            .start(selectCallback);
                                    break;
                            }
                        })
                        .show();
            }

            @Override
            public void onFail() {
                ToastUtils.e(getString(R.string.open_permission_camera_sd_card));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1110 is handled here; if any entry is denied (-1), failure is reported
        // and the camera does not open, and if every entry is granted the camera opens.
        if (requestCode == 1110) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    onFail(getString(R.string.open_permission_camera_sd_card));
                    return;
                }
            }
            takeCamera();
        }
    }

    /**
     * Shared by camera and album results; it walks photos.size() and compresses the path at the
     * same index in paths, one file at a time.
     */
    SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            for (int i = 0; i < photos.size(); i++) {
                cameraPhotoHandle(paths.get(i));
            }
        }
    };

    /**
     * Uses the EasyPhotos camera page instead of the system camera and delivers the capture to
     * selectCallback.
     */
    private void takeCamera() {
        EasyPhotos.createCamera(this)
                .enableSystemCamera(false)
                .setCapture("IMAGE")
                .start(selectCallback);
    }

    private void cameraPhotoHandle(String path) {
        File file = null;
        // content:// 路径先转换成文件
        if (path.startsWith("content:")) {
            Uri tempUri;
            tempUri = Uri.parse(path);
            file = UriUtils.uri2File(tempUri);
        } else {
            file = new File(path);
        }

        // Files under 100 KB are left uncompressed (ignoreBy). When compression succeeds, the
        // absolute path of the result is appended to the adapter, which refreshes the grid; when
        // it fails, compress_fail is shown.
        Luban.with(this)
                .ignoreBy(100)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        picAdapter.addData(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFail(getString(R.string.compress_fail));
                    }
                }).launch();//启动压缩
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked() {
        showIME(false, et);
        // Loading is shown before the check. With at least one picture, the adapter's paths go to
        // the presenter; with none, loading is hidden at once and a picture is requested.
        onShowLoading();
        if (picAdapter.getData().size() > 0) {
            mPresenter.uploadImg(picAdapter.getData());
        } else {
            onHideLoading();
            onFail("请上传图片");
        }
    }


    private void setLeftCount() {
        // remainLength = MaxNum - input and count = MaxNum - remainLength, so count equals the
        // input count again. For example, 30 characters gives remainLength 70 and count 30, which
        // is formatted into editNum.
        long remainLength = MaxNum - getInputCount();
        long count = MaxNum - remainLength;
        tvNum.setText(String.format(editNum, String.valueOf(count)));
    }

    /**
     * 获取输入框字符的长度，每个字符占1位
     */
    private long getInputCount() {
        return calculateLength(et.getText().toString());
    }

    /**
     * 计算内容的长度，每个字符占1位
     */
    public static long calculateLength(CharSequence c) {
        // Both branches add one per char, so the result equals c.length(); for "abc" it returns 3.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0) {
                len++;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        // 超出MaxNum时删除光标前多余的字符
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The selection ends mark the cursor, so trimming removes the characters just typed
            // before it.
            editStart = et.getSelectionStart();
            editEnd = et.getSelectionEnd();
            // 先去掉监听器，否则会出现栈溢出
            et.removeTextChangedListener(mTextWatcher);

            // Each pass deletes from editStart - 1 to editEnd and moves both ends back by one.
            // With the cursor at 101 and no selection, the first pass deletes index 100 only,
            // which leaves 100 characters and ends the loop.
            while (calculateLength(s.toString()) > MaxNum) { // 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            // 恢复监听器
            et.addTextChangedListener(mTextWatcher);

            // The counter is refreshed after trimming, so it never shows more than MaxNum.
            setLeftCount();
        }
    };

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
    }

    /**
     * Leading and trailing whitespace is removed, so input made only of spaces gives an empty
     * string.
     */
    @Override
    public String getEtText() {
        return et.getText().toString().trim();
    }

    /**
     * The incoming message is ignored; a fixed notice is shown and the screen closes.
     */
    @Override
    public void onSuccess(String msg) {
        super.onSuccess("工作人员将尽快与您联系");
        finish();
    }

    @Override
    public void onEtEmpty() {
        onFail("请输入申诉内容");
    }
}
