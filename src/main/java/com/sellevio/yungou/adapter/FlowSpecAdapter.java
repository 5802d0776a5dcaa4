/*
 * Shows product spec options as chips. Options flagged "1" get a fixed gray style. Every other
 * chip shows whether it is at the chosen position and copies that state onto its SkuBean.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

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
     * Chosen chip position. -1 means none, so no chip is selected at first.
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
        // A spec flagged "1" gets a gray background and text color, and its selected state is
        // neither set nor recorded.
        if ("1".equals(item.getSelect())) {
            jTextView.setBackground(mContext.getDrawable(R.drawable.bg_spec_text_tag_16_gray_select));
            jTextView.setTextColor(Color.parseColor("#B3B3B3"));
        } else {
            jTextView.setBackground(mContext.getDrawable(R.drawable.goods_spec_chip));
            jTextView.setTextColor(ContextCompat.getColorStateList(mContext, R.color.goods_tab_text));
            // The view's selected state and the bean's flag are both set from def, so the bean is
            // only updated when its row is bound.
            jTextView.setSelected(def == holder.getLayoutPosition());
            item.setSelected(def == holder.getLayoutPosition());
        }
    }

    /**
     * Rebinding all rows moves the highlight and updates each bean's selected flag.
     */
    public void setSelected(int position) {
        def = position;
        notifyDataSetChanged();
    }
}
