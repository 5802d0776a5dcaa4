package com.sellevio.yungou.bean;

import java.util.List;

/**
 * Body of order/buyAgain: the shop and the goods to put back into the cart.
 */
public class ProductShopParam {

    private String shopId;
    private List<ProductVos> productVos;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setProductVos(List<ProductVos> productVos) {
        this.productVos = productVos;
    }
}
