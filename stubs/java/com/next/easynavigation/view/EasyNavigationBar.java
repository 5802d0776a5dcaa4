/*
 * Stand-in for EasyNavigationBar (library not served): a bottom tab bar over a ViewPager. The
 * builder-style setters take the tab titles, normal and selected icons and one fragment per tab;
 * build() makes the tabs (icon above text, tappable) and the FragmentPagerAdapter (getAdapter())
 * and selects the first tab, then tells the OnTabLoadListener. selectTab(i, smooth) shows page i
 * and marks tab i. All tab pages are kept alive; pages change by tapping the tabs, not by swiping.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECT_TEXT_COLOR = Color.parseColor("#E53935");

    private TabPager viewPager;
    private LinearLayout tabBar;
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private float tabTextSize = 12;
    private OnTabLoadListener onTabLoadListener;
    private FragmentPagerAdapter adapter;
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();
    private int selected = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The pager and the tab bar are made at the first build(), after the host has scaled its
     * layout, so their dp sizes stay as they are.
     */
    private void createViews() {
        Context context = getContext();
        viewPager = new TabPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E6E6E6"));
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(54)));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
    }

    public EasyNavigationBar titleItems(String[] titles) {
        titleItems = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIconItems = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIconItems = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        fragmentList = fragments;
        return this;
    }

    /**
     * Tab text size in sp.
     */
    public EasyNavigationBar tabTextSize(int sp) {
        tabTextSize = sp;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) {
        onTabLoadListener = listener;
        return this;
    }

    public void build() {
        if (viewPager == null) {
            createViews();
        }
        tabBar.removeAllViews();
        tabIcons.clear();
        tabTexts.clear();
        int count = fragmentList.size();
        for (int i = 0; i < count; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setClickable(true);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(getContext());
            text.setText(i < titleItems.length ? titleItems[i] : "");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            text.setGravity(Gravity.CENTER);
            LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(3);
            tab.addView(text, textParams);
            tab.setOnClickListener(v -> selectTab(index, false));
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabIcons.add(icon);
            tabTexts.add(text);
        }
        final List<Fragment> pages = new ArrayList<>(fragmentList);
        adapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        };
        viewPager.setOffscreenPageLimit(Math.max(1, count - 1));
        viewPager.setAdapter(adapter);
        selected = -1;
        if (count > 0) {
            selectTab(0, false);
        }
        if (onTabLoadListener != null) {
            onTabLoadListener.onTabLoadCompleteEvent();
        }
    }

    public void selectTab(int position, boolean smoothScroll) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        viewPager.setCurrentItem(position, smoothScroll);
        markTab(position);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    private void markTab(int position) {
        if (position == selected) {
            return;
        }
        selected = position;
        for (int i = 0; i < tabIcons.size(); i++) {
            boolean on = i == position;
            int[] icons = on ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
            tabIcons.get(i).setSelected(on);
            tabTexts.get(i).setTextColor(on ? SELECT_TEXT_COLOR : NORMAL_TEXT_COLOR);
            tabTexts.get(i).setSelected(on);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * ViewPager that ignores swipes: the tabs change the page.
     */
    private static class TabPager extends ViewPager {
        TabPager(Context context) {
            super(context);
        }

        /**
         * Unlike ViewPager, which intercepts horizontal drags and turns pages with them, both
         * touch methods here return false, so a swipe never moves this pager; only setCurrentItem,
         * called from selectTab, changes the page.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
