package com.sellevio.yungou.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.SkuBean;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JTextView;

import java.util.List;

public class FlowSpecAdapter extends BaseQuickAdapter<SkuBean, BaseViewHolder> {
    Context mContext;
    /**
     * -1 means no spec is selected, because it matches no layout position.
     */
    private int def = -1;

    public FlowSpecAdapter(int layoutResId, List<SkuBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, SkuBean item) {
        JTextView jTextView = holder.getView(R.id.tv_text);
        jTextView.setText(item.getSku());
        Object[] defaults = (Object[]) jTextView.getTag(R.id.tv_text);
        if (defaults == null) {
            defaults = new Object[]{jTextView.getBackground(), jTextView.getTextColors()};
            jTextView.setTag(R.id.tv_text, defaults);
        }
        // A select value of "1" gets the grey background and grey text and skips position-based
        // selection.
        if ("1".equals(item.getSelect())) {
            jTextView.setBackground(mContext.getDrawable(R.drawable.bg_spec_text_tag_16_gray_select));
            jTextView.setTextColor(Color.parseColor("#B3B3B3"));
        } else {
            jTextView.setBackground((Drawable) defaults[0]);
            jTextView.setTextColor((ColorStateList) defaults[1]);
            jTextView.setSelected(def == holder.getLayoutPosition());
            // The item's selected flag is overwritten from the highlighted position on every bind,
            // so the data follows the highlight.
            item.setSelected(def == holder.getLayoutPosition());
        }
    }

    public void setSelected(int position) {
        // All rows are rebound so that only the new position is highlighted.
        def = position;
        notifyDataSetChanged();
    }
}
