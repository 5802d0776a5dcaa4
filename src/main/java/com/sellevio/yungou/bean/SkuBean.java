package com.sellevio.yungou.bean;

/**
 * One SKU of product/getSkus. select "1" means it cannot be picked; selected is the popup's own
 * highlight, kept in step by FlowSpecAdapter.
 */
public class SkuBean {

    private int id;
    private int skuId;
    private String sku;
    private String productName;
    private String image;
    private String productOriginalPrice;
    private int stockNumber;
    private String select;
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSku() {
        return sku;
    }

    public String getProductName() {
        return productName;
    }

    public String getImage() {
        return image;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public String getSelect() {
        return select;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
