/*
 * Shows search results as rows that bind only the product name and the shop name from each
 * SearchDataBean.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.SearchDataBean;
import com.almevo.utils.AutoUtils;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchDataBean, BaseViewHolder> {
    Context mContext;

    public SearchAdapter(int layoutResId, List<SearchDataBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDataBean item) {
        // Both texts are set on every bind, so recycled rows never keep the previous item's text.
        helper.setText(R.id.tv_name,item.getProductName())
                .setText(R.id.tv_shop,item.getShopName());
    }

}
