/*
 * Screen where a user writes feedback text, held to 500 counted characters, and attaches up to
 * three pictures from the camera or the album. Each picked path is compressed with Luban, and the
 * compressed file's path is added to the picture adapter. The save button hands that adapter's
 * list to FunctionPresenter for upload. The presenter answers through onFail, onEtEmpty and
 * onSuccess, and each of these hides the loading indicator first. initViews must create the
 * presenter and adapter before any click or text change reaches them.
 */
package com.sellevio.yungou.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.UriUtils;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.AddPicAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.contract.IFunctionContract;
import com.sellevio.yungou.presenter.FunctionPresenter;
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

@Layout(R.layout.activity_function_feedback)
public class FunctionFeedbackActivity extends BaseWorkActivity<FunctionPresenter> implements IFunctionContract.IFunctionView {
    @BindView(R.id.title_bar)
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
    /**
     * Created in initViews; attachView(this) lets it call this screen's view callbacks.
     */
    FunctionPresenter mPresenter;
    AddPicAdapter picAdapter;
    View footerView;
    /**
     * Upper bound on calculateLength of the text; afterTextChanged trims input back down to it.
     */
    private int MaxNum = 500;
    public static final String SINGULAR = "Singular";
    /**
     * Format string from R.string.edit_num that setLeftCount fills; it is empty until initViews
     * runs.
     */
    String editNum = "";

    /**
     * Backing list of the adapter; pictures are added and removed through the adapter rather than
     * here.
     */
    List<String> picUrl = new ArrayList<>();
    List<File> ImageFiles = new ArrayList<>();
    String mPhotoPath;
    String[] mPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("功能反馈");
        titleBar.setBackEvent(v -> {
            finish();
        });
        mPresenter = new FunctionPresenter();
        mPresenter.attachView(this);
        editNum = getString(R.string.edit_num);
        et.addTextChangedListener(mTextWatcher);

        //初始化适配器
        setLeftCount();
        picAdapter = new AddPicAdapter(R.layout.item_add_pic, picUrl, this);
        picAdapter.setMax(3);
        //添加添加图片布局
        footerView = LayoutInflater.from(this).inflate(R.layout.item_add_photo, null);
        // The footer acts as the add button after the last picture.
        footerView.findViewById(R.id.sq_item).setOnClickListener(v -> {
            showBottomPopupWindow();
        });
        // A child click on any item removes that picture at its adapter position.
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            picAdapter.removeAt(position);
        });

        rvPic.setAdapter(picAdapter);
        // Flow mode lays the footer out like another picture cell instead of on its own row.
        picAdapter.addFooterView(footerView);
        picAdapter.setFooterViewAsFlow(true);

    }

    SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            // Album and camera results both arrive here, and each path is compressed separately.
            for (int i = 0; i < paths.size(); i++) {
                cameraPhotoHandle(paths.get(i)); //生成压缩图片文件
            }
        }
    };

    private void showBottomPopupWindow() {
        // Hides the keyboard first so it does not cover the menu.
        showIME(false, et);
        requestPermission(mPermissions, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permissionName) {
                BottomMenu.build(FunctionFeedbackActivity.this)
                        .setCustomDialogStyleId(R.style.BaseDialog)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setMenuTextList(new String[]{"拍照", "从相册中选取"})
                        .setTheme(DialogSettings.THEME.LIGHT)
                        .setOnMenuItemClickListener((text, index) -> {
                            // The index follows the menu text list: 0 is the camera, 1 is the
                            // album.
                            switch (index) {
                                case 0: //拍照
                                    takeCamera();
                                    break;
                                case 1: //从相册选取
                                    EasyPhotos.createAlbum(FunctionFeedbackActivity.this, false, GlideEngine.getInstance())
                                            .setCount(3 - picAdapter.getData().size())
                                            .start(selectCallback);
                                    break;
                                default:
                                    break;
                            }
                        }).show();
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
        // Only request code 1110 is handled: one denied entry reports failure and skips the
        // camera, and otherwise the camera opens.
        if (requestCode == 1110) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    onFail(getString(R.string.open_permission_camera_sd_card));
                    return;
                }
            }
            takeCamera();
        }
    }

    private void takeCamera() {
        // The capture comes back through selectCallback, the same path album picks take.
        EasyPhotos.createCamera(FunctionFeedbackActivity.this)
                .enableSystemCamera(false)
                .setCapture("IMAGE")
                .start(selectCallback);
    }

    private void cameraPhotoHandle(String path) {
        File file;
        // Album results may be content URIs, which are turned into a File; plain paths are used as
        // they are.
        if (path.startsWith("content:")) {
            file = UriUtils.uri2File(Uri.parse(path));
        } else {
            file = new File(path);
        }
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(this)
                .ignoreBy(100)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onSuccess(File file) {
                        // Adds the compressed file's path rather than the original, so the upload
                        // sends that file.
                        picAdapter.addData(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression drops that picture and shows the compress_fail
                        // message.
                        onFail(getString(R.string.compress_fail));
                    }
                })
                .launch();
    }

    @Override
    public void onFail(String message) {
        // Hides loading before delegating so a failed upload or compression does not leave the
        // indicator showing.
        onHideLoading();
        super.onFail(message);
    }

    @Override
    public void onEtEmpty() {
        onHideLoading();
        onFail("请输入反馈内容");
    }

    @Override
    public void onSuccess(String success) {
        onHideLoading();
        // The server's message is not shown; a fixed text appears and the screen closes.
        super.onSuccess("工作人员将尽快与您联系");
        finish();
    }

    /**
     * 字数限制监听
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Records the cursor so trimming removes the characters just before it, which are the
            // ones just typed.
            editStart = et.getSelectionStart();
            editEnd = et.getSelectionEnd();
            // Detached while deleting, because each delete would otherwise call this method again.
            et.removeTextChangedListener(mTextWatcher);
            // E.g. pasting up to 502 characters with the cursor at 502 deletes index 501, then
            // 500, leaving 500.
            while (FunctionFeedbackActivity.calculateLength(s.toString()) > MaxNum) { // 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            et.addTextChangedListener(mTextWatcher);
            setLeftCount();
        }
    };

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        showIME(false, et);
        onShowLoading();
        // Upload starts only when at least one picture is present; the presenter does the rest and
        // answers through the view callbacks.
        if (picAdapter.getData().size() > 0) {
            mPresenter.uploadImg(picAdapter.getData());
        }else {
            onHideLoading();
            onFail("请上传图片");
        }

    }

    private void setLeftCount() {
        // The expression reduces to the input count itself: with 120 characters typed, MaxNum -
        // (500 - 120) gives 120.
        tvNum.setText(String.format(editNum, String.valueOf(MaxNum - (MaxNum - getInputCount()))));

    }

    @Override
    public String getEtText() {
        // Trimmed text for the presenter, so leading and trailing spaces are not counted as
        // content.
        return et.getText().toString().trim();
    }

    private long getInputCount() {
        return calculateLength(et.getText().toString());
    }


    /**
     * 字符长度计算
     */
    public static long calculateLength(CharSequence c) {
        // Each char adds 1 whichever branch runs, so the result equals c.length(), and a surrogate
        // pair counts as two.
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

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

}
