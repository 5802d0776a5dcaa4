/*
 * Callback given a clicked row's item and its adapter position.
 */
package com.sellevio.yungou.utils.adapter;

public interface RecyclerViewItemClickListener<T> {
    void itemClick(T t, int position);
}
