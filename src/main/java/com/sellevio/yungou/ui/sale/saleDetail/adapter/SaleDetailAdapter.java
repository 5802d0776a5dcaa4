/*
 * Renders the goods of one after-sale detail as rows holding an image, a product name and a
 * quantity. A divider view under each row is shown for every item except the last, so the list
 * ends without a trailing line.
 */
package com.sellevio.yungou.ui.sale.saleDetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.sale.saleDetail.bean.SaleDetailBean.AfterDetalsBean;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.MoreStyleImageView;

import java.util.List;

public class SaleDetailAdapter extends BaseQuickAdapter<AfterDetalsBean, BaseViewHolder> {
    Context mContext;
    public SaleDetailAdapter(int layoutResId, @Nullable List<AfterDetalsBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext=mContext;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, AfterDetalsBean item) {
        MoreStyleImageView iv=helper.getView(R.id.iv);
        // Divider below the row; its visibility is set on every bind because holders are reused
        // across positions.
        View view=helper.getView(R.id.view);
        // A failed load shows default_goods in place of the product image.
        Glide.with(mContext).load(item.getProductImage()).error(R.drawable.default_goods).into(iv);
        // Quantity gets an "x" prefix, so a number of 3 shows as "x3".
        helper.setText(R.id.num,"x"+item.getNumber())
                .setText(R.id.name,item.getProductName());
        // hide the divider below the last item
        view.setVisibility(helper.getAdapterPosition()==getData().size()-1?View.GONE:View.VISIBLE);

    }
}
