/*
 * Renders category tabs with the same single-selection behaviour as the other tab adapter. It has
 * no createBaseViewHolder override, so its rows are not passed through AutoUtils.auto.
 */
package com.sellevio.yungou.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.ClassifyBean;

import java.util.List;

public class HomeTabAdapter2 extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {


    /**
     * -1 means no tab is highlighted until setSelectItem is called.
     */
    private int defItem = -1;//设置默认选择项
    public HomeTabAdapter2(int layoutResId, @Nullable List<ClassifyBean> data) {
        super(layoutResId, data);
    }

    /**
     *
     * @param index position
     */
    public void setSelectItem(int index) {
        defItem = index;
        // A full rebind is needed so the tab selected before loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassifyBean item) {
        TextView tv = helper.getView(R.id.tv_tab);
        RelativeLayout rl = helper.getView(R.id.rl_item);
        View view = helper.getView(R.id.view);
        helper.setText(R.id.tv_tab, item.getClassifyName());

        // Every branch resets all three views, since a recycled holder keeps whatever state the
        // last bind gave it.
        if (defItem == helper.getAdapterPosition()){
            tv.setSelected(true);
            rl.setSelected(true);
            view.setVisibility(View.VISIBLE);
        }else {
            tv.setSelected(false);
            rl.setSelected(false);
            view.setVisibility(View.INVISIBLE);
        }

    }
}
