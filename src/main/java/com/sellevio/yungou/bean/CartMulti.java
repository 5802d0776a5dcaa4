/*
 * Wraps either a shop header or a product as one row of a multi-type list. The constructor used
 * fixes the row type, which getItemType then reports to the adapter library.
 */
package com.sellevio.yungou.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CartMulti implements MultiItemEntity {
    public static int HEADER = 0;//布局的类型是头部（HEADER）
    public static int GOODS = 1;
    public static int FOOTER = 2;

    private int ItemType;//记录布局的类型

    private ShoppingCartBean.ShopVosBean header;
    private ProductVosBean goods;

    public ShoppingCartBean.ShopVosBean getHeader() {
        return header;
    }

    public ProductVosBean getGoods() {
        return goods;
    }

    public void setGoods(ProductVosBean goods) {
        this.goods = goods;
    }

    public CartMulti(ShoppingCartBean.ShopVosBean header) {
        this.header = header;
        ItemType = HEADER;
    }

    public CartMulti(ProductVosBean goods) {
        this.goods = goods;
        ItemType = GOODS;
    }


    /**
     * The argument is ignored, so this always makes a footer row with header and goods left null.
     */
    public CartMulti(int type) {
        ItemType = FOOTER;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }
}
