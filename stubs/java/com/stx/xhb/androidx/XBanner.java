/*
 * Stand-in for XBanner (library not served): a swipeable ViewPager banner with one ImageView page
 * per banner model and a "n/total" page counter. setBannerData gives the models, loadImage the
 * XBannerAdapter that fills each page's ImageView from its model.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private ViewPager pager;
    private TextView counter;
    private final List<SimpleBannerInfo> models = new ArrayList<>();
    private XBannerAdapter bannerAdapter;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager and the counter are made when the first data arrives, after the host has scaled
     * its layout, so their dp sizes stay as they are.
     */
    private void createViews() {
        Context context = getContext();
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padH = dp(8);
        int padV = dp(2);
        counter.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(10));
        background.setColor(Color.parseColor("#66000000"));
        counter.setBackground(background);
        LayoutParams counterParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        counterParams.setMargins(0, 0, dp(12), dp(12));
        addView(counter, counterParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
    }

    public void setBannerData(List<? extends SimpleBannerInfo> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        refresh();
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        refresh();
    }

    private void refresh() {
        if (pager == null) {
            createViews();
        }
        // A new adapter makes the pager rebuild every page with the current models and loader.
        pager.setAdapter(new BannerPagerAdapter());
        // No timer starts here: this stub never turns a page by itself and stops at the first and
        // last page, while XBanner can play automatically and loop.
        showCounter(0);
    }

    private void showCounter(int position) {
        counter.setVisibility(models.size() > 1 ? VISIBLE : GONE);
        counter.setText((position + 1) + "/" + models.size());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, models.get(position), image, position);
            }
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
