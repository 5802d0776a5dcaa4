/*
 * Pages a caller-supplied list of Fragments. The list is held by reference, so the page count and
 * pages follow that list. Both destroyItem overloads are empty, so this adapter never removes a
 * page that scrolls away. getItemPosition reports every page as changed.
 */
package com.sellevio.yungou.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class OrderFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public OrderFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
    }

    @Override
    public int getCount() {
        // getItem indexes the same list, so the pager only asks for positions from 0 to size minus
        // 1.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
        // runs.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
