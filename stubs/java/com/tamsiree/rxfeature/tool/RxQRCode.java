/*
 * Stand-in for RxQRCode of the RxTool library (com.tamsiree), which Maven Central does not serve.
 * Only createQRCode(String, ImageView) is called; the QR drawing is handed on to zxing-lite's
 * CodeUtils (served).
 */
package com.tamsiree.rxfeature.tool;

import android.widget.ImageView;

import com.king.zxing.util.CodeUtils;

public final class RxQRCode {
    public static final RxQRCode INSTANCE = new RxQRCode();
    private static final int SIZE = 600;

    private RxQRCode() {
    }

    /**
     * Draws content as a QR code bitmap and shows it in the image view.
     */
    public void createQRCode(String content, ImageView imageView) {
        imageView.setImageBitmap(CodeUtils.createQRCode(content, SIZE));
    }
}
