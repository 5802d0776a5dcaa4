/*
 * Shows cancel-reason strings and highlights the single chosen one through the view's selected
 * state.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JTextView;

import java.util.List;

public class CancelOrderTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context mContext;
    /**
     * Position of the chosen reason. -1 means none is selected, so no row matches.
     */
    private int def = -1;

    public CancelOrderTypeAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, String typename) {
        JTextView jTextView = holder.getView(R.id.tv_cancel_type);
        // Selection is worked out again on every bind, so recycled rows never keep a stale
        // highlight.
        jTextView.setSelected(def == holder.getLayoutPosition());
        jTextView.setText(typename);
    }

    /**
     * Redraws every row so the old highlight clears and the new one appears.
     */
    public void setSelectItem(int position) {
        def = position;
        notifyDataSetChanged();
    }
}
