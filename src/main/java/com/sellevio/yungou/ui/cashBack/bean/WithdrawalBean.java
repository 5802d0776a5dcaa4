package com.sellevio.yungou.ui.cashBack.bean;

import com.sellevio.yungou.ui.widget.Windows;

/**
 * One shop's cash back that can be withdrawn (extension/getSelfWithdrawal). The selector lists it by
 * shop name; the local "全部" entry has no shopId.
 */
public class WithdrawalBean implements Windows.IMsg {

    private String shopId;
    private String shopName;
    private String stayRecurrence;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStayRecurrence() {
        return stayRecurrence;
    }

    @Override
    public String getMsg() {
        return shopName;
    }
}
