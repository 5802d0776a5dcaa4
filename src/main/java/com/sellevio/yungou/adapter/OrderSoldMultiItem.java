/*
 * Models one row of a sold-out goods list for a multi-type adapter: a header built from a
 * SoldOut.SoldOutData or a product line built from one of its ProductVosBean entries. The setters
 * change the data held but never itemType, so a row keeps the type its constructor chose.
 */
package com.sellevio.yungou.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sellevio.yungou.bean.SoldOut;

public class OrderSoldMultiItem implements MultiItemEntity {

    public static final int HEADER = 0;
    public static final int GOODS = 1;
    /**
     * No data constructor gives this type, and PurchasingGoodsAdapter registers layouts only for
     * HEADER and GOODS.
     */
    public static final int FOOTER = 2;

    private int itemType;
    private SoldOut.SoldOutData soldOutData;//头部
    private SoldOut.SoldOutData.ProductVosBean productVosBean;//商品

    public SoldOut.SoldOutData getSoldOutData() {
        return soldOutData;
    }

    public void setSoldOutData(SoldOut.SoldOutData soldOutData) {
        this.soldOutData = soldOutData;
    }

    public SoldOut.SoldOutData.ProductVosBean getProductVosBean() {
        return productVosBean;
    }

    public void setProductVosBean(SoldOut.SoldOutData.ProductVosBean productVosBean) {
        this.productVosBean = productVosBean;
    }

    public OrderSoldMultiItem(SoldOut.SoldOutData soldOutData) {
        this.soldOutData = soldOutData;
        itemType = HEADER;
    }
    public OrderSoldMultiItem(SoldOut.SoldOutData.ProductVosBean productVosBean) {
        this.productVosBean = productVosBean;
        itemType = GOODS;
    }
    /**
     * Sets only the type, so both data getters return null unless a setter is called afterwards.
     */
    public OrderSoldMultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
