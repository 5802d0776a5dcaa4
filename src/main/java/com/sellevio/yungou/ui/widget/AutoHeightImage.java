package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.almevo.widget.JImageView;

/**
 * ImageView that takes the width it is given and a height that keeps the picture's proportions,
 * so a tall certificate image shows whole at full width.
 */
public class AutoHeightImage extends JImageView {

    public AutoHeightImage(Context context) {
        super(context);
    }

    public AutoHeightImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
