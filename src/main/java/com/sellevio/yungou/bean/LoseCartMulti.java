/*
 * Wraps a ProductVosBean as one row of a multi-type list through MultiItemEntity; getItemType
 * returns HEADER, GOODS or FOOTER.
 */
package com.sellevio.yungou.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LoseCartMulti implements MultiItemEntity {
    public static final int HEADER = 0; //header
    public static final int GOODS = 1;  //商品内容
    public static final int FOOTER = 2; //footer

    private ProductVosBean header;

    public ProductVosBean getHeader() {
        return header;
    }

    private ProductVosBean goods;
    private int ItemType;

    public ProductVosBean getGoods() {
        return goods;
    }

    public void setGoods(ProductVosBean goods) {
        this.goods = goods;
    }

    /**
     * The row type comes from which constructor is called, whatever int is passed: this one yields
     * HEADER, the product-only one GOODS, and the int-only one FOOTER.
     */
    public LoseCartMulti(ProductVosBean header, int type) {
        this.header = header;
        this.ItemType = HEADER;
    }

    public LoseCartMulti(ProductVosBean goods) {
        this.goods = goods;
        this.ItemType = GOODS;
    }

    public LoseCartMulti(int type) {
        this.ItemType = FOOTER;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }
}
