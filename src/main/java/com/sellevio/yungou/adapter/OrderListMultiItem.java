/*
 * Wraps one row of the order list for the multi-type adapter: a type constant plus the single data
 * object that row needs. Each data constructor sets exactly one field and its matching type,
 * leaving the other two fields null.
 */
package com.sellevio.yungou.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.ProductVosBean;

public class OrderListMultiItem  implements MultiItemEntity {

    /**
     * These values match the item types that OrderGoodsAdapter registers layouts for.
     */
    public static final int HEADER  = 0;
    public static final int GOODS = 1;
    public static final int FOOTER = 2;

    private int itemType;

    private OrderListBean headerData;
    private ProductVosBean goodsData;
    private OrderListBean footerData;

    public OrderListBean getHeaderData() {
        return headerData;
    }

    public void setHeaderData(OrderListBean headerData) {
        this.headerData = headerData;
    }

    public ProductVosBean getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(ProductVosBean goodsData) {
        this.goodsData = goodsData;
    }

    public OrderListBean getFooterData() {
        return footerData;
    }

    public void setFooterData(OrderListBean footerData) {
        this.footerData = footerData;
    }

    public OrderListMultiItem(OrderListBean headerData) {
        this.headerData = headerData;
        itemType = HEADER;
    }

    public OrderListMultiItem(ProductVosBean goodsData) {
        this.goodsData = goodsData;
        itemType = GOODS;
    }
    /**
     * The int argument is not used. It only separates this overload from the header constructor,
     * which takes the same OrderListBean, and the type set here is always FOOTER.
     */
    public OrderListMultiItem(int type, OrderListBean footerData) {
        this.footerData = footerData;
        itemType = FOOTER;
    }

    /**
     * Sets only the type, so all three data getters return null for an item built this way.
     */
    public OrderListMultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
