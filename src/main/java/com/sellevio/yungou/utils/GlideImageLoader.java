package com.sellevio.yungou.utils;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * Loads each XBanner page's picture (the item's banner URL) into the page's ImageView with Glide.
 */
public class GlideImageLoader implements XBanner.XBannerAdapter {

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        if (!(view instanceof ImageView)) {
            return;
        }
        Object url = model instanceof SimpleBannerInfo ? ((SimpleBannerInfo) model).getXBannerUrl() : model;
        Glide.with(view.getContext()).load(url).into((ImageView) view);
    }
}
