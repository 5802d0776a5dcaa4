package com.sellevio.yungou.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * One picture of the goods banner (XBanner), given by its URL.
 */
public class CustomViewsInfo extends SimpleBannerInfo {

    private String url;

    public CustomViewsInfo(String url) {
        this.url = url;
    }

    @Override
    public Object getXBannerUrl() {
        return url;
    }
}
