package com.sellevio.yungou.bean;

/**
 * One cart line to remove (shopCart/delete): goods id and SKU id as text.
 */
public class DeleteGoodsPrams {

    private String id;
    private String skuId;

    public void setId(String id) {
        this.id = id;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
