/*
 * Generic RecyclerView adapter that inflates one layout for every row, scales it with AutoUtils,
 * and leaves filling each row to the subclass's convert. On every bind it wires the row's click
 * and long-click listeners and each child-view listener registered by id. Each listener receives
 * the row's item, or null when the position is past the list end. Data arrives through addList,
 * which appends, or update, which swaps in the caller's list; both refresh the whole list.
 */
package com.sellevio.yungou.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almevo.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RViewHolder>{
    protected Context mContext;
    private List<T> list = new ArrayList<>();
    private int layoutId;
    /**
     * Holds only the most recently inflated row, which getView searches.
     */
    private View itemView;
    boolean isIgnore = false;

    RecyclerViewItemClickListener clickListener;          //Item点击事件
    RecyclerViewItemLongClickListener longClickListener;  //Item长按击事件
    RecyclerViewItemViewClickListener itemViewClickListener; //Item中View的点击事件
    Map<Integer, RecyclerViewItemViewClickListener> clickListenerMap = new HashMap<>();

    public CommonAdapter(Context mContext, int layoutId) {
        this.mContext = mContext;
        this.layoutId = layoutId;
    }

    /**
     * 忽略他自动添加的父布局
     * @param isIgnore
     */
    public void IgnoreParent(boolean isIgnore){
        this.isIgnore = isIgnore;
    }


    protected abstract void convert(RViewHolder holder, int position, T t, List<T> list);

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root element's layout_ attributes; otherwise the
        // parent supplies them without attaching the view.
        if (isIgnore)
            itemView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
        else
            itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

        AutoUtils.auto(itemView);
        return new RViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RViewHolder holder, final int position) {
        // Positions beyond the list still bind, with a null item.
        convert(holder, position, position < list.size() ? list.get(position) : null, list);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.itemClick(position < list.size() ? list.get(position) : null, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null)
                    longClickListener.itemLongClick(position < list.size() ? list.get(position) : null, position);
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            }
        });

        // Each registered id is looked up in every row, so it must exist in the row layout.
        for (final Integer layoutId : clickListenerMap.keySet()) {
            holder.getView(layoutId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListenerMap.get(layoutId).clickListener(position<list.size()?list.get(position):null, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    //添加Item点击事件
    public void addItemClickListener(RecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //添加Item长按点击事件
    public void addItemLongClickListener(RecyclerViewItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    //添加Item中View的点击事件
    public void addItemViewClickListener(int id, RecyclerViewItemViewClickListener itemViewClickListener) {
        clickListenerMap.put(id, itemViewClickListener);
    }

    public void addList(List<T> list) {
        // Null or empty input is ignored without a refresh.
        if (list != null && list.size() != 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void update(List<T> list) {
        if (list != null) {
            // Keeps the caller's list object itself, so later changes to it show up after the next
            // notify; null is ignored.
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public View getView(int viewId) {
        if (itemView != null)
            return itemView.findViewById(viewId);
        else
            return null;
    }

    public List<T> getList() {
        return list;
    }

}
