package com.sellevio.yungou.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.almevo.utils.ViewPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed, caller-owned list of fragments. Pages stay with the manager once made, so
 * GlobalEvent.dispatchEvent can reach every one of them.
 */
public class FragmentAdapter extends ViewPagerAdapter {

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
