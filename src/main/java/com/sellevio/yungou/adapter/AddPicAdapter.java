/*
 * Shows attached picture paths in a list, with one extra trailing slot for adding a picture while
 * fewer than max pictures are held. Each bound row loads its path through Glide. The delete icon
 * is registered as a child click target, so the hosting screen handles removal and then updates
 * the data.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.almevo.utils.AutoUtils;

import java.util.List;

public class AddPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Slot limit used by getItemCount. With the default of 1, an empty list shows only the add
     * slot, and one picture shows no add slot.
     */
    private int max = 1;
    Context mContext;

    public AddPicAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.iv_delete);
        mContext = context;
    }
    /**
     * Adds one trailing slot at position getData().size() while the list is below max. For
     * example, max 3 with 2 paths gives a count of 3, and position 2 is the add slot.
     */
    @Override
    public int getItemCount() {
        if (getData().size() < max) {
            return getData().size() + 1;
        }
        return getData().size();
    }
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    /**
     * An empty path or the trailing slot hides the delete icon and shows the take-photo
     * placeholder. Real pictures show the delete icon.
     */
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.iv_attach);
        ImageView deleteView = holder.getView(R.id.iv_delete);
        if ("".equals(item)){
            deleteView.setVisibility(View.GONE);
            Glide.with(mContext).load(item).placeholder(R.drawable.luruwuliu_paizhaoshangchuan).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
        else if (holder.getLayoutPosition() == getData().size()){
            deleteView.setVisibility(View.GONE);
            Glide.with(mContext).load(item).placeholder(R.drawable.luruwuliu_paizhaoshangchuan).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }else {
            deleteView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }
    /**
     * Changing the limit alters the count only after the adapter is next refreshed.
     */
    public void setMax(int max){
        this.max = max;
    }
}
