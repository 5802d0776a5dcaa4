/*
 * Shows payment options as list rows, each with an icon loaded by Glide, an info text and a check
 * mark. The selected row is tracked as a single adapter position in def, and setSelectItem changes
 * it and redraws the whole list. Taps on the R.id.open view are registered as child clicks, so the
 * screen's child-click listener receives them.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.PayType;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;
import com.almevo.widget.JLinearLayout;

import java.util.List;

public class PayProprietaryTypeAdapter extends BaseQuickAdapter<PayType, BaseViewHolder> {
    Context mContext;
    /**
     * Adapter position of the checked row; -1 means no row is checked, since positions start at 0.
     */
    private int def = -1;
    public PayProprietaryTypeAdapter(int layoutResId, List<PayType> payTypeList, Context mContext) {
        super(layoutResId, payTypeList);
        this.mContext = mContext;
        addChildClickViewIds(R.id.open);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Each inflated row goes through AutoUtils.auto before the holder wraps it.
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayType item) {
        ImageView iv = helper.getView(R.id.iv);
        JImageView iv_check = helper.getView(R.id.iv_check);
        Glide.with(mContext).load(item.getImg()).into(iv);
        TextView tv_info = helper.getView(R.id.tv_info);
        JLinearLayout open = helper.getView(R.id.open);
        tv_info.setText(item.getInfo());
        // Rows are recycled, so the selected state must be set on every bind, never just turned
        // on.
        if (def == helper.getLayoutPosition()) {
            iv_check.setSelected(true);
        } else {
            iv_check.setSelected(false);
        }
        // Type 0 overrides the position check above, so even the selected position shows
        // unchecked, greyed out and disabled, with the open button shown.
        if (item.getType()==0){
            iv_check.setSelected(false);
            tv_info.setTextColor(Color.parseColor("#999999"));
            iv_check.setBackgroundResource(R.drawable.check_gray);
            iv_check.setEnabled(false);
            open.setVisibility(View.VISIBLE);
        }else {
            tv_info.setTextColor(ContextCompat.getColor(mContext, R.color.order_text));
            iv_check.setBackgroundResource(R.drawable.order_pay_check);
            iv_check.setEnabled(true);
            open.setVisibility(View.GONE);
        }
    }
    public void setSelectItem(int position) {
        def = position;
        notifyDataSetChanged();
    }
}
