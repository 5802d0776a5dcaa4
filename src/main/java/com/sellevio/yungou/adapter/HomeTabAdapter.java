/*
 * Renders category tabs from ClassifyBean items and highlights one chosen position. setSelectItem
 * stores that position and rebinds every row. convert then compares each row's adapter position
 * with it: on a match it marks the text and container selected and shows the indicator view.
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
import com.almevo.utils.AutoUtils;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {


    /**
     * Starts at -1, so no tab is highlighted until setSelectItem is called.
     */
    private int defItem = -1;//设置默认选择项
    public HomeTabAdapter(int layoutResId, @Nullable List<ClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    /**
     *
     * @param index position
     */
    public void setSelectItem(int index) {
        defItem = index;
        // Rebinding every row is what clears the highlight from the previously chosen tab.
        // Updating only the new row would leave two tabs marked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassifyBean item) {
        TextView tv = helper.getView(R.id.tv_tab);
        RelativeLayout rl = helper.getView(R.id.rl_item);
        View view = helper.getView(R.id.view);
        helper.setText(R.id.tv_tab, item.getClassifyName());

        // Both branches set all three views because holders are recycled and would otherwise keep
        // an earlier row's selected state.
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
