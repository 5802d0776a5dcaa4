/*
 * Callback given a long-pressed row's item and its adapter position.
 */
package com.sellevio.yungou.utils.adapter;

public interface RecyclerViewItemLongClickListener<T> {
    void itemLongClick(T t, int position);
}
