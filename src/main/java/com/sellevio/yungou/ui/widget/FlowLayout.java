/*
 * Lays out a list of strings as tappable text tags that wrap onto new rows within a width budget
 * of screen width minus 15dp. setChild inflates and measures one child per non-empty string.
 * onMeasure walks the children to count rows and size the view. onLayout repeats the same walk to
 * place each child bottom-aligned in its row. Every row's height is taken from the first child,
 * and taps go to the registered listener.
 */
package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.utils.DisplayUtil;
import com.sellevio.yungou.utils.ScreenUtils;
import com.almevo.utils.AutoUtils;

import java.util.List;

public class FlowLayout extends ViewGroup{
    private Context mContext;
    private LayoutInflater mInflater;

    private List<String> mChild;
    private int height=0;
    private int aLineWidth=0;
    private int screenWidth=0;
    private FlowLayout.OnClickListener onClickListener;
    public interface OnClickListener{
        public void click(int pos,String item);
    }
    public FlowLayout(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init(context);
    }
    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Row-wrapping budget in pixels; onMeasure adds the 15dp back when reporting the view's
        // own width.
        screenWidth=screenWidth-DisplayUtil.dip2px(context,15f);
    }

    public void setChild(List<String> child) {
        mChild=child;
        this.removeAllViews();
        for (int childNum=0;childNum<child.size();childNum++){
           // Empty strings get no view, but childNum still counts them, so click positions are
           // indices into the list passed in.
           if (child .get(childNum).equals("") || child.get(childNum).length()<=0){
                continue;
            }

            View childView = LayoutInflater.from(mContext).inflate(R.layout.layout_flow_child, null);
            AutoUtils.auto(childView);
            TextView text = (TextView) childView.findViewById(R.id.tv_text);
            text.setText( child.get(childNum));
            // Zero specs are UNSPECIFIED, so each child takes its natural size. onMeasure never
            // remeasures children, so these sizes are the ones layout uses.
            childView.measure(0,0);
            int finalChildNum = childNum;
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before a listener is registered are ignored.
                    if (onClickListener !=null){
                        onClickListener.click(finalChildNum,text.getText().toString());
                    }
                }
            });

            this.addView(childView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These are fields reused across passes, so they must be reset or the previous pass's
        // totals would carry over.
        height=0;
        aLineWidth=0;
        indexHeight=0;
        indexWidth=0;
        if ( getChildCount()>=1){
            height += this.getChildAt(0).getMeasuredHeight();
        }

        for (int childViewNum = 0; childViewNum < getChildCount(); childViewNum++) {
            View childView = getChildAt(childViewNum);
            //获取子view的宽
            int childWidth = childView.getMeasuredWidth();
            // A child as wide as the budget or wider is skipped here and in onLayout, so it is
            // neither counted nor placed.
            if (childWidth < screenWidth) {
                //当前行已放不下这个child,换行
                if (aLineWidth + childWidth > screenWidth) {
                    // Example with budget 1000 and widths 400, 500, 300: the first two fill 900,
                    // then 300 makes 1200, so a second row is added and the line restarts at 300.
                    height += this.getChildAt(0).getMeasuredHeight();
                    aLineWidth = childWidth;
                } else {
                //当前行放得下这个child
                    aLineWidth += childWidth;
                }
            }
        }
        // Incoming specs are ignored, and both sizes are forced EXACTLY, with 15dp extra height
        // below the last row.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(screenWidth+DisplayUtil.dip2px(mContext,15f), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height+DisplayUtil.dip2px(mContext,15f), MeasureSpec.EXACTLY));
    }


    /**
     * Bottom edge of the current row and right edge of the last placed child while onLayout runs.
     */
    private int indexHeight=0;
    private int indexWidth=0;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        height=0;
        aLineWidth=0;
        indexHeight=0;
        indexWidth=0;
        if ( getChildCount()>=1){
            indexHeight +=getChildAt(0).getMeasuredHeight();
        }
        for (int childViewNum = 0; childViewNum < getChildCount(); childViewNum++) {
            View childView = getChildAt(childViewNum);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            if (childWidth < screenWidth) {
                //当前行已放不下这个child,换行
                if (indexWidth + childWidth > screenWidth) {
                    int cHeight = getChildAt(0).getMeasuredHeight();
                    indexHeight +=cHeight;
                    indexWidth=childWidth;
                    // A wrapped child starts at the left edge of the new row, aligned to its
                    // bottom.
                    childView.layout(0, indexHeight - childHeight,
                            childWidth , indexHeight);
                } else {
                    indexWidth +=childWidth;
                    // The child sits directly right of the previous one in the same row.
                    childView.layout(indexWidth - childWidth, indexHeight - childHeight,
                            indexWidth , indexHeight);
                }
            }
        }
    }


    /**
     * Overloads View's setOnClickListener with a different parameter type, so it sets the per-tag
     * callback and not a click handler for the layout itself.
     */
    public void setOnClickListener(FlowLayout.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
