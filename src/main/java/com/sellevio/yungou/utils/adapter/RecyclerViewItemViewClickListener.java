/*
 * Callback given the row item and position when a child view is tapped.
 */
package com.sellevio.yungou.utils.adapter;

public interface RecyclerViewItemViewClickListener<T> {
    void clickListener(T t, int position);
}
