/*
 * Stand-in for ScannerView of the mylhyl zxing scanner (com.mylhyl.zxing.scanner), which is not
 * served. The camera is a device that is not here: this plain view starts no camera and decodes
 * nothing. It draws the finder (a dark backdrop, the frame corners and the laser line as the
 * options say); onResume/onPause/restartPreviewAfterDelay have no preview to act on, and there
 * is no result for a completion listener to hear. Pictures from the album are decoded by
 * the app itself (zxing-lite's CodeUtils).
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class ScannerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScannerOptions options = new ScannerOptions.Builder().build();

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
    }

    public void restartPreviewAfterDelay(long delayMs) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(0xFF202020);
        float density = getResources().getDisplayMetrics().density;
        float side = Math.min(width, height) * 0.65f;
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        float stroke = options.getFrameCornerWidth() * density;
        float length = side / 8f;
        float inset = options.isFrameCornerInside() ? 0 : -stroke;
        float l = left + inset;
        float t = top + inset;
        float r = left + side - inset;
        float b = top + side - inset;
        paint.setColor(options.getFrameCornerColor());
        canvas.drawRect(l, t, l + length, t + stroke, paint);
        canvas.drawRect(l, t, l + stroke, t + length, paint);
        canvas.drawRect(r - length, t, r, t + stroke, paint);
        canvas.drawRect(r - stroke, t, r, t + length, paint);
        canvas.drawRect(l, b - stroke, l + length, b, paint);
        canvas.drawRect(l, b - length, l + stroke, b, paint);
        canvas.drawRect(r - length, b - stroke, r, b, paint);
        canvas.drawRect(r - stroke, b - length, r, b, paint);
        if (options.getLaserStyle() == ScannerOptions.LaserStyle.RES_LINE && options.getLaserLineResId() != 0) {
            Drawable line = ContextCompat.getDrawable(getContext(), options.getLaserLineResId());
            if (line != null) {
                int lineHeight = Math.max(1, Math.round(2 * density));
                int middle = Math.round(top + side / 2f);
                line.setBounds(Math.round(left), middle - lineHeight, Math.round(left + side), middle + lineHeight);
                line.draw(canvas);
            }
        }
    }
}
