/*
 * Models one row of an order-confirmation list shown by a multi-type list adapter. Each row is a
 * shop header, one product, or a shop footer that carries an amount and a count, and getItemType
 * tells the adapter which layout to use. Each constructor fills only the field its row kind needs,
 * so the getters for the other kinds return null on that row.
 */
package com.sellevio.yungou.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;

import java.math.BigDecimal;

public class OrderMultiItem implements MultiItemEntity {

    /**
     * Row-type codes returned by getItemType, which a multi-type adapter uses as keys for its
     * layouts.
     */
    public static final int HEADER = 0;
    public static final int GOODS = 1;
    public static final int FOOTER = 2;

    private int itemType;
    private ConfirmOrderGoodsBean.ShopVosBean shopVosBean;//头部
    private ConfirmOrderGoodsBean.ShopVosBean.ProductVosBean productVosBean;//商品
    private ConfirmOrderGoodsBean.ShopVosBean shopVosFooterBean;//底部
    private BigDecimal total;//金额
    private int num;//数量

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The row always becomes FOOTER, whatever value is passed as the first argument, because the
     * field is set from the constant and not from the parameter.
     */
    public OrderMultiItem(int itemType, ConfirmOrderGoodsBean.ShopVosBean shopVosFooterBean, BigDecimal total,int num) {
        this.shopVosFooterBean = shopVosFooterBean;
        this.total = total;
        this.num = num;
        this.itemType = FOOTER;
    }

    public ConfirmOrderGoodsBean.ShopVosBean getShopVosFooterBean() {
        return shopVosFooterBean;
    }

    public ConfirmOrderGoodsBean.ShopVosBean getShopVosBean() {
        return shopVosBean;
    }


    public ConfirmOrderGoodsBean.ShopVosBean.ProductVosBean getProductVosBean() {
        return productVosBean;
    }

    public OrderMultiItem(ConfirmOrderGoodsBean.ShopVosBean shopVosBean) {
        this.shopVosBean = shopVosBean;
        itemType = HEADER;
    }

    public OrderMultiItem(ConfirmOrderGoodsBean.ShopVosBean.ProductVosBean productVosBean) {
        this.productVosBean = productVosBean;
        itemType = GOODS;
    }

    /**
     * Sets only the type, so the shop and product getters return null and total is null on such a
     * row.
     */
    public OrderMultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
