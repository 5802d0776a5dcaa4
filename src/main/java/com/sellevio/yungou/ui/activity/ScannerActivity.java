/*
 * Runs a QR scanner screen whose decoded text must be a JSON object with "type" and "ID" fields,
 * and opens either the shop home (type "0") or a goods detail page (type "1"). Codes come from two
 * sources: the live camera view, through its completion listener, and a single photo picked from
 * the album, through selectCallback and scanningImage. Both feed the same parseQR routing. The
 * camera view is paused and resumed along with the activity lifecycle and window focus.
 */
package com.sellevio.yungou.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.QrCode;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.sellevio.yungou.utils.GlideEngine;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.king.zxing.util.CodeUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Layout(R.layout.activity_scanner)
public class ScannerActivity extends BaseWorkActivity {
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    @BindView(R.id.title_bar)
    UCTitleBar titleBar;

    /**
     * Only the permission check uses all three entries; the request in initPermission asks for
     * just camera and write-storage.
     */
    String[] mPermissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("扫一扫");
        titleBar.setBackEvent(v -> finish());
        // The right-hand "相册" menu opens the photo album capped at one selection, and the pick is
        // delivered to selectCallback.
        titleBar.setRightMenuEvent(v -> {
            EasyPhotos.createAlbum(ScannerActivity.this, false, GlideEngine.getInstance())
                    .setCount(1)//最大可选数
                    .start(selectCallback);
        }, "相册", Color.parseColor("#5F70EB"), 18);
        // Permissions are requested before the scanner options are built, but the scanner is
        // configured either way.
        initPermission();
        initCustomScan();
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }

    private void initPermission() {
        if (!checkPermissions(mPermissions)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x01);
        }
    }

    private void initCustomScan() {
        // Decoding is limited to the QR_CODE format, and the frame corners are drawn 5 wide inside
        // the scan frame.
        ScannerOptions options = new ScannerOptions.Builder()
                .setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.drawable.icon_line)
                .setFrameCornerColor(Color.parseColor("#FF8A9AFE"))
                .setFrameCornerWidth(5)
                .setScanMode("QR_CODE")
                .setFrameCornerInside(true)
                .build();
        mScannerView.setScannerOptions(options);
        // Only the raw text of each result is used; the parsed result and barcode bitmap are
        // ignored.
        mScannerView.setOnScannerCompletionListener((rawResult, parsedResult, barcode) -> {
            parseQR(rawResult.getText());
        });
    }

    /**
     * Both a missing "type" or "ID" key and non-JSON text make JSONObject throw JSONException,
     * which lands in the catch below. For example, {"type":"1","ID":"42"} opens
     * GoodsDetailActivity with the id read from the Gson-parsed QrCode.
     */
    private void parseQR(String qrStr) {
        try {
            /**
             * type 为 "0": 店铺二维码
             * type 为 "1": 商品二维码
             */
            JSONObject jsonObject = new JSONObject(qrStr);
            if (jsonObject.getString("type").equals("0") && !TextUtils.isEmpty(jsonObject.getString("ID"))) {
                QrCode qrCode = new Gson().fromJson(qrStr, QrCode.class);
                // Any MainActivity already on record is finished first, so the shop view starts
                // fresh with the new shopId.
                if (ActivityManagerUtil.getAppManager().isHasActivity(MainActivity.class)) {
                    ActivityManagerUtil.getAppManager().finishActivity(MainActivity.class);
                }
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("shopId", qrCode.getId());
                // The scanner finishes right after starting the shop screen, so the request code
                // 200 result has no receiver here.
                startActivityForResult(intent, 200);
                finish();

            } else if (jsonObject.getString("type").equals("1") && !TextUtils.isEmpty(jsonObject.getString("ID"))) {
                QrCode qrCode = new Gson().fromJson(qrStr, QrCode.class);
                // An open goods detail page is closed first, so only the one for the scanned goods
                // remains.
                if (ActivityManagerUtil.getAppManager().isHasActivity(GoodsDetailActivity.class)) {
                    ActivityManagerUtil.getAppManager().finishActivity(GoodsDetailActivity.class);
                }
                //跳转到商品详情
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", qrCode.getId());
                startActivity(intent);
                finish();
            } else {
                // Unknown types, or an empty ID, report the raw text and then throw, so the catch
                // also runs and shows the generic failure and restarts the preview.
                onFail(qrStr);
                throw new JSONException("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFail("识别失败，无法识别此二维码");
            // The delays are in milliseconds and let the camera scan another code after a failed
            // one.
            mScannerView.restartPreviewAfterDelay(500);
            mScannerView.restartPreviewAfterDelay(1000);
        }

    }


    SelectCallback selectCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            // Index 0 is the only photo because the album count is 1, and a null decode result is
            // treated as a failed recognition.
            String qr = scanningImage(photos.get(0).path);
            if (qr != null) {
                parseQR(qr);
            } else {
                onFail("识别失败，无法识别此二维码");
            }
        }
    };

    /**
     * Returns null for an empty path without trying to decode; otherwise it returns whatever
     * CodeUtils.parseQRCode yields for the image file.
     */
    public String scanningImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String qrcode = CodeUtils.parseQRCode(path);
        return qrcode;
    }

    @Override
    protected void onResume() {
        // The scanner view is resumed before the activity's own resume, and it is paused before
        // the activity's pause.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes also toggle the camera, so it pauses while a dialog or the album covers
        // the window and resumes when focus returns.
        if (hasFocus) {
            mScannerView.onResume();
        } else {
            mScannerView.onPause();
        }
    }
}
