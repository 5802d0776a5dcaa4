package com.sellevio.yungou.bean;

import java.util.List;

/**
 * Reply of shopCart/getShopCart: the goods grouped by shop, and at top level the goods that can no
 * longer be bought.
 */
public class ShoppingCartBean {

    private List<ShopVosBean> shopVos;
    private List<ProductVosBean> productVos;

    public List<ShopVosBean> getShopVos() {
        return shopVos;
    }

    public List<ProductVosBean> getProductVos() {
        return productVos;
    }

    /**
     * One shop of the cart with its goods. shopSelect is the local tick of the shop row; the server
     * does not send it.
     */
    public static class ShopVosBean {

        private int id;
        private String shopName;
        private boolean shopSelect;
        private List<ProductVosBean> productVos;

        public int getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public boolean isShopSelect() {
            return shopSelect;
        }

        public void setShopSelect(boolean shopSelect) {
            this.shopSelect = shopSelect;
        }

        public List<ProductVosBean> getProductVos() {
            return productVos;
        }
    }
}
