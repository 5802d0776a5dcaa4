/*
 * Shape and radius are read once in the constructor, and each onDraw rebuilds one reused Path from
 * the current size, so drawing allocates nothing. Only what super.onDraw paints is clipped; the
 * background is drawn before onDraw and keeps its square edges.
 */
package com.almevo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.utils.R;

/**
 * ImageView that shows its picture in one of three shapes, chosen in the layout:
 * app:msiv_shape="normal" (as is), "round" (corners rounded by app:msiv_radius) or "circle"
 * (the largest centred circle).
 */
public class MoreStyleImageView extends AppCompatImageView {

    private static final int SHAPE_NORMAL = 0;
    private static final int SHAPE_CIRCLE = 1;
    private static final int SHAPE_ROUND = 2;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int shape = SHAPE_NORMAL;
    private float radius;

    public MoreStyleImageView(Context context) {
        this(context, null);
    }

    public MoreStyleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreStyleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoreStyleImageView, defStyleAttr, 0);
        // A missing attribute gives normal, and a missing radius gives 0, which leaves the round
        // shape with square corners.
        shape = a.getInt(R.styleable.MoreStyleImageView_msiv_shape, SHAPE_NORMAL);
        radius = a.getDimension(R.styleable.MoreStyleImageView_msiv_radius, 0f);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view not yet laid out has nothing to clip, so it draws unclipped.
        if (shape == SHAPE_NORMAL || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Without the reset, each draw would add another shape to the path left over from the last
        // one.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (shape == SHAPE_CIRCLE) {
            // For example, a 200 x 120 view clips to a circle at (100, 60) with radius 60.
            clipPath.addCircle(bounds.centerX(), bounds.centerY(),
                    Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        // Restoring to the saved count lifts the clip, so drawing after onDraw on the same canvas
        // is not cut off.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
