/*
 * Screen for filing a return request. The user types a reason of up to MaxNum characters, enters
 * an order number and attaches pictures, then submits through RefundPresenter. Pictures come from
 * the camera or the album once camera and storage permissions are granted; each chosen path is
 * compressed with Luban and the result is added to picAdapter. Submitting shows a loading state
 * and hands the adapter's image list to the presenter. The view callbacks below supply the text
 * fields and report empty input, failure or success, and each of them hides the loading state.
 * initView must run first, since it creates the presenter and the adapter.
 */
package com.sellevio.yungou.ui.activity;

import android.Manifest;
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
import com.sellevio.yungou.presenter.RefundPresenter;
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

@Layout(R.layout.activity_refund)
public class RefundActivity extends BaseWorkActivity<RefundPresenter> implements IFunctionContract.IRefundView {
    public static final String SINGULAR = "Singular";
    /**
     * Limit on the reason length; mTextWatcher trims the text back to this count.
     */
    private int MaxNum = 100;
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
     * Initial data list for picAdapter; pictures are then added and removed through the adapter
     * and read back with getData.
     */
    List<String> picUrl = new ArrayList<>();
    List<File> ImageFiles = new ArrayList<>();

    /**
     * Requested together before the picture menu opens; if the request fails, the menu is not
     * shown and a toast asks for the permissions.
     */
    String[] mPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    AddPicAdapter picAdapter;
    View footerView;
    String editNum = "";

    /**
     * Used for both camera and album results; each returned path goes through cameraPhotoHandle,
     * which adds a picture only after its compression succeeds.
     */
    SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            for (int i = 0; i < paths.size(); i++) {
                cameraPhotoHandle(paths.get(i));
            }
        }

    };
    String mPhotoPath;

    @Override
    public void initViews() {
        initView();
    }

    /**
     * Called from initViews; sets the title and back action, creates and attaches the presenter,
     * installs the character counter and builds the picture grid.
     */
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        titleBar.setTitleText("申请退货");
        titleBar.setBackEvent(view -> {
            finish();
        });

        mPresenter = new RefundPresenter();
        mPresenter.attachView(this);

        // Format string that setLeftCount fills with one value, the character count.
        editNum = getString(R.string.edit_num2);

        et.addTextChangedListener(mTextWatcher);
        // Sets the label once before any typing; for an empty field it shows 0.
        setLeftCount();


        picAdapter = new AddPicAdapter(R.layout.item_add_pic, picUrl, this);
        picAdapter.setMax(3);

        // 添加footView
        footerView = LayoutInflater.from(this).inflate(R.layout.item_add_photo, null);   // 表尾
        // Tapping the footer tile opens the permission request and then the camera/album menu.
        View sqBtn = footerView.findViewById(R.id.sq_item);
        sqBtn.setOnClickListener(view -> {
            showBottomPopupWindow();
        });
        // A child click inside a picture item removes the picture at that position.
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            picAdapter.removeAt(position);
        });
        rvPic.setAdapter(picAdapter);
        // The footer is added after the adapter is set, and setFooterViewAsFlow lays it out inline
        // with the pictures.
        picAdapter.addFooterView(footerView);

        // 是否流式布局
        picAdapter.setFooterViewAsFlow(true);
    }

    private void showBottomPopupWindow() {
        // Hides the keyboard first so it does not stay over the bottom menu.
        showIME(false, et);
        requestPermission(mPermissions, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permission) {
                BottomMenu.build(RefundActivity.this).setCustomDialogStyleId(R.style.BaseDialog)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS).setMenuTextList(new String[]{"拍照", "从相册中选取"})
                        .setTheme(DialogSettings.THEME.LIGHT)
                        .setOnMenuItemClickListener((text1, index) -> {
                            // Index 0 is the first menu entry (take a photo) and index 1 the
                            // second (pick from the album).
                            if (index == 0) {
                                takeCamera();
                            } else if (index == 1) {
                                // The album allows 4 minus the adapter's item count; for example,
                                // a count of 2 allows 2 more picks.
                                EasyPhotos.createAlbum(RefundActivity.this, false, GlideEngine.getInstance())
                                        .setCount(4 - picAdapter.getItemCount())
                                        .start(selectCallback);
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
    public void setEvents() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles results for request code 1110: any denied permission (-1 is
        // PackageManager.PERMISSION_DENIED) reports failure and stops the loop; if all are
        // granted, the camera opens.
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
     * Opens the library's own camera for images instead of the system camera; results go to
     * selectCallback just like album picks.
     */
    private void takeCamera() {
        EasyPhotos.createCamera(this)
                .setCapture("IMAGE")
                .enableSystemCamera(false)
                .start(selectCallback);
    }

    private void cameraPhotoHandle(String path) {
        // Album results can be content: URIs, which UriUtils turns into a File; any other value is
        // used as a file path.
        File file = path.startsWith("content:") ? UriUtils.uri2File(Uri.parse(path)) : new File(path);
        // With ignoreBy(100), Luban leaves files under 100 KB uncompressed. onSuccess gets the
        // output file, and its absolute path is added to the grid; on error the compress_fail
        // message is shown and nothing is added.
        Luban.with(this).ignoreBy(100).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file1) {
                picAdapter.addData(file1.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                onFail(getString(R.string.compress_fail));
            }
        }).launch();
    }

    RefundPresenter mPresenter;

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        showIME(false, et);
        onShowLoading();
        if (picAdapter.getData().size() > 0) {
            mPresenter.uploadImg(picAdapter.getData());
        } else {
            onHideLoading();
            onFail("请上传图片");
        }

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    private void setLeftCount() {
        // MaxNum - (MaxNum - n) reduces to n, so the label shows how many characters are typed,
        // not how many are left: 30 characters shows 30.
        long num = MaxNum - (MaxNum - getInputCount());
        tvNum.setText(String.format(editNum, String.valueOf(num)));
    }

    private long getInputCount() {
        return calculateLength(et.getText().toString());
    }

    /**
     * Every character adds 1 whatever its value, so the result equals c.length(); for example
     * "abc" gives 3. The double and Math.round leave the whole-number total unchanged.
     */
    public static long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            if (c.charAt(i) > 0) {
            }
            len++;
        }
        return Math.round(len);
    }


    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {

            // The selection is read before trimming, so the characters removed are the ones just
            // before the cursor.
            editStart = et.getSelectionStart();
            editEnd = et.getSelectionEnd();

            // 先去掉监听器，否则会出现栈溢出
            et.removeTextChangedListener(mTextWatcher);

            // 注意这里只能每次都对整个EditText的内容求长度，不能对删除的单个字符求长度
            // 单个字符而言，calculateLength函数都会返回1
            while (calculateLength(s.toString()) > MaxNum) { // 当输入字符个数超过限制的大小时，进行截断操作
                // Each pass deletes the character before the cursor and moves the range back one.
                // Example: a paste that reaches 103 characters with the cursor at 103 deletes the
                // characters at positions 102, 101 and 100, leaving 100.
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            et.addTextChangedListener(mTextWatcher);
            // 恢复监听器

            setLeftCount();
        }
    };


    @Override
    public void onFail(String msg) {
        onHideLoading();
        super.onFail(msg);
    }

    @Override
    public String getEtText() {
        return et.getText().toString().trim();
    }

    @Override
    public void onEtEmpty() {
        onHideLoading();
        onFail("请输入申诉内容");
    }

    @Override
    public String getOrderFormid() {
        // Order number from the et_order_formid field, which is bound as etOrderFormid.
        return etOrderFormid.getString();
    }

    @Override
    public void onOrderFormidEmpty() {
        onHideLoading();
        onFail("请输入订单编号");
    }

    @Override
    public void onSuccess(String msg) {
        onHideLoading();
        super.onSuccess("工作人员将尽快与您联系");
        finish();
    }

    @BindView(R.id.et_order_formid)
    JEditText etOrderFormid;
}
