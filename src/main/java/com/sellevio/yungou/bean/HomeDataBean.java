/*
 * Holds a shop record, two int counts and one page of HomeGoods items wrapped in the shared
 * PageBean type. It only stores what a caller or deserializer sets: the object fields stay null
 * and the counts stay 0 until their setters run, and toString prints all four.
 */
package com.sellevio.yungou.bean;

import com.sellevio.yungou.base.PageBean;

public class HomeDataBean {
    private ShopVoBean shopVo;
    private int browseNumbers;
    private int productNumbers;
    /**
     * Typed to HomeGoods, so the page can only hold that item type; it stays null until setPage is
     * called.
     */
    private PageBean<HomeGoods> page;

    public ShopVoBean getShopVo() {
        return shopVo;
    }

    public void setShopVo(ShopVoBean shopVo) {
        this.shopVo = shopVo;
    }

    public int getBrowseNumbers() {
        return browseNumbers;
    }

    public void setBrowseNumbers(int browseNumbers) {
        this.browseNumbers = browseNumbers;
    }

    public int getProductNumbers() {
        return productNumbers;
    }

    public void setProductNumbers(int productNumbers) {
        this.productNumbers = productNumbers;
    }

    public PageBean<HomeGoods> getPage() {
        return page;
    }

    public void setPage(PageBean<HomeGoods> page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "HomeDataBean{" +
                "shopVo=" + shopVo +
                ", browseNumbers=" + browseNumbers +
                ", productNumbers=" + productNumbers +
                ", page=" + page +
                '}';
    }
}
