/*
 * Hosts a set of fragments and switches between them, optionally linked to a row of tab views and
 * to a ViewPager. With a container id, switching is done by fragment transactions: the first
 * fragment is added, and later switches hide the current one and add or show the target. With a
 * ViewPager, the pager shows the pages and a page-change listener keeps the current fragment and
 * tab highlight in step. Tab child i maps to fragment i through its view tag. An optional listener
 * can veto a tab switch before it happens.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.kongzue.baseframework.BaseActivity;

public class FragmentController {
    private BaseActivity mActivity;
    private Fragment[] mFragments;
    /**
     * Null until the first switch. getCurrentIndex finds it by identity in mFragments.
     */
    private Fragment mCurrentFragment;
    private int mViewId;
    private ViewGroup mViewGroup;
    private ViewPager mViewPager;
    /**
     * Starts true and is only ever cleared by onStart; nothing else reads it.
     */
    private boolean isInitialize = true;

    /**
     * Passes a null tab group, so no tabs are bound or highlighted.
     */
    public FragmentController(BaseActivity activity, int viewId, int index, Fragment... fragments) {
        this(activity, viewId, null, index, fragments);
    }

    public FragmentController(BaseActivity activity, int viewId, ViewGroup viewGroup, int index, Fragment... fragments) {
        mActivity = activity;
        mFragments = fragments;
        mViewId = viewId;
        mViewGroup = viewGroup;
        // Order matters: tags are set first, then the fragment at index is added (mCurrentFragment
        // is still null), then its tab is highlighted.
        bindLayout();
        switchFragment(index);
        selector(index);
    }

    /**
     * Pages are shown by the ViewPager, so switching here moves the pager and makes no fragment
     * transaction.
     */
    public FragmentController(BaseActivity activity, ViewPager viewPager, ViewGroup viewGroup, int index, Fragment... fragments) {
        mActivity = activity;
        mFragments = fragments;
        mViewGroup = viewGroup;
        mViewPager = viewPager;
        bindLayout();
        bindPage(index);
    }

    /**
     * Hides the keyboard for v's window, then blocks the calling thread for 50 ms. An interrupt is
     * printed and swallowed.
     */
    public void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        try {
            Thread.sleep(50L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void bindPage(int index) {
        ViewPager.OnPageChangeListener onPageChangeListener;
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Keeps mCurrentFragment and the highlight matching the page, also when the user
                // swipes.
                mCurrentFragment = mFragments[position];
                selector(position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        if (index != 0) onPageChangeListener.onPageSelected(index);
        mCurrentFragment = mFragments[0];
        // Jumps without animation.
        mViewPager.setCurrentItem(index, false);
        selector(index);
    }

    private void bindLayout() {
        if (mViewGroup == null) return;
        // Each direct child is tagged with its position, so tapping child i asks for fragment i.
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            mViewGroup.getChildAt(i).setTag(i);
            mViewGroup.getChildAt(i).setOnClickListener(v -> {
                int index = (int) v.getTag();
                // A tap on the tab that is already current does nothing.
                if (index == getCurrentIndex()) return;
                if (mOnFragmentSwitchListener != null) {
                    // A listener that returns true consumes the tap, and no switch happens.
                    if (mOnFragmentSwitchListener.onSwitch(v, index)) return;
                }
                // Example: with three tabs, current 0 and no pager, tapping tab 2 reads tag 2 and
                // calls startFragment(2). That hides fragment 0 and adds or shows fragment 2.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index, false);
                    FragmentController.this.selector(index);
                } else {
                    FragmentController.this.startFragment(index);
                }
            });
        }
    }

    private void selector(int index) {
        if (mViewGroup == null) return;
        for (int j = 0; j < mViewGroup.getChildCount(); j++) {
            // A child that is itself a ViewGroup has its children marked instead of itself, so
            // icon and label inside one tab both change state.
            if (mViewGroup.getChildAt(j) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) mViewGroup.getChildAt(j)).getChildCount(); c++) {
                    ((ViewGroup) mViewGroup.getChildAt(j)).getChildAt(c).setSelected(false);
                }
            } else {
                mViewGroup.getChildAt(j).setSelected(false);
            }
        }
        // index must be a valid child position of mViewGroup.
        View selectedView = mViewGroup.getChildAt(index);
        if (selectedView instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) selectedView).getChildCount(); c++) {
                ((ViewGroup) selectedView).getChildAt(c).setSelected(true);
            }
        } else {
            selectedView.setSelected(true);
        }
        // Every highlight also hides the soft keyboard.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(selectedView.getWindowToken(), 0); //强制隐藏键盘
    }

    public <T extends Fragment> void startFragment(Class<T> tClass) {
        // Falls back to index 0 when no fragment's class is exactly tClass. Subclasses do not
        // match, because the check uses ==.
        int index = 0;
        for (int i = 0; i < getFragments().length; i++) {
            if (getFragments()[i].getClass() == tClass) {
                index = i;
                break;
            }
        }
        startFragment(index);
    }

    public void startFragment(int index) {
        // Highlights the tab before the transaction is made.
        selector(index);
        switchFragment(index);
    }

    private void switchFragment(int index) {
        Fragment toFragment = mFragments[index];
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        // On the first switch there is nothing to hide, so the fragment is only added.
        if (mCurrentFragment == null) {
            transaction.add(mViewId, mFragments[index]).commitAllowingStateLoss();
            mCurrentFragment = toFragment;
            return;
        }
        // Each fragment is added once and afterwards only hidden or shown, so its view and state
        // are kept rather than recreated. The commit is allowed after state saving, and then the
        // change may be lost on restore.
        if (!toFragment.isAdded()) {
            transaction.hide(mCurrentFragment).add(mViewId, toFragment).commitAllowingStateLoss();
        } else {
            transaction.hide(mCurrentFragment).show(toFragment).commitAllowingStateLoss();
        }
        mCurrentFragment = toFragment;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public Fragment[] getFragments() {
        return mFragments;
    }

    /**
     * Matches the exact class only. If none matches, it throws NullPointerException with a message
     * saying the fragment does not exist.
     */
    public <T extends Fragment> Fragment getFragment(Class<T> tClass) {
        for (Fragment fragment : getFragments()) {
            if (fragment.getClass() == tClass) return fragment;
        }
        throw new NullPointerException("该Fragment不存在");
    }

    public int getCurrentIndex() {
        // Returns 0 when no fragment is current or the current one is not in the array.
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] == mCurrentFragment) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Adds the fragment hidden ahead of time, so a later switchFragment takes the show branch. The
     * current fragment is unchanged.
     */
    public void cache(int index) {
        mActivity.getSupportFragmentManager().beginTransaction().add(mViewId, mFragments[index]).hide(mFragments[index]).commitAllowingStateLoss();
    }

    /**
     * All fragments are removed in a single transaction.
     */
    public void removeAll() {
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public void onStart() {
        if (isInitialize) {
            isInitialize = false;
        }
    }

    /**
     * 切换前触发
     */
    private OnFragmentSwitchListener mOnFragmentSwitchListener;

    public void setOnFragmentSwitchListener(OnFragmentSwitchListener onFragmentSwitchListener) {
        mOnFragmentSwitchListener = onFragmentSwitchListener;
    }

    public interface OnFragmentSwitchListener {
        boolean onSwitch(View view, int index);
    }
}
