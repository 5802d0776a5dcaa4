/*
 * View holder that keeps its row view and answers getView with a fresh findViewById on it on every
 * call, in place of the BaseViewHolder version.
 */
package com.sellevio.yungou.utils.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RViewHolder extends BaseViewHolder{
    public View itemView;
    public RViewHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }
    @Override
    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

}
