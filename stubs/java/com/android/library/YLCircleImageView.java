/*
 * Stand-in for YLCircleImageView (library not served): an ImageView whose picture is clipped to
 * a rectangle with rounded corners (6dp). The clipping is material's ShapeableImageView (served).
 */
package com.android.library;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

public class YLCircleImageView extends ShapeableImageView {

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setAllCornerSizes(6 * context.getResources().getDisplayMetrics().density)
                .build());
    }
}
