/*
 * Stand-in for the XBanner banner model (library not served): one banner page; getXBannerUrl()
 * is what the page's image loader is handed to show.
 */
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
