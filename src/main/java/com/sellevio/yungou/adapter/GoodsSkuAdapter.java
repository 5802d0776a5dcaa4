/*
 * Fills a two-column row for each GoodsSkuBean with its SKU and its pack SKU. Row views are scaled
 * once, when each holder is created.
 */
package com.sellevio.yungou.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.GoodsSkuBean;
import com.almevo.utils.AutoUtils;

import java.util.List;

public class GoodsSkuAdapter extends BaseQuickAdapter<GoodsSkuBean, BaseViewHolder> {

    public GoodsSkuAdapter(int layoutResId, @Nullable List<GoodsSkuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsSkuBean item) {
        // TextUtils.isEmpty is true for both null and "", so either case shows "-" in the second
        // column instead of a blank cell.
        helper.setText(R.id.tv1, item.getSku())
                .setText(R.id.tv2, TextUtils.isEmpty(item.getPacksku()) ? "-" : item.getPacksku());
    }
}
