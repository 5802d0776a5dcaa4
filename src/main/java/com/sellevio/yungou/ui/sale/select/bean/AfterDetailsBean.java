/*
 * Each line travels from the reply, through the selection screen that sets num, total and
 * selected, to the input screen as a parcel. Only those three fields have setters; the others come
 * from the reply. The Parcel constructor reads the twelve fields in the same order and with the
 * same types that writeToParcel writes them, and that pairing is what lets an instance survive the
 * trip between screens.
 */
package com.sellevio.yungou.ui.sale.select.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods line that can still be returned (after/getAfterProducts). num, total and selected are the
 * buyer's choice on the selection screen; canApplyNumber caps num. Parcelable, so the chosen lines
 * travel to the input screen in the "selectData" extra.
 */
public class AfterDetailsBean implements Parcelable {

    private String productId;
    private String skuId;
    private String productName;
    private String productImage;
    private String sku;
    private String priceName;
    private String productOriginalPrice;
    private String unitPrice;
    /**
     * The most units of this line the buyer may still return; num should not go above it.
     */
    private int canApplyNumber;
    /**
     * Held as text, so any comparison with canApplyNumber needs the caller to parse it first.
     */
    private String num;
    private String total;
    private boolean selected;

    public String getProductId() {
        return productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getSku() {
        return sku;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getCanApplyNumber() {
        return canApplyNumber;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Leaves every field at its default: null strings, 0 for canApplyNumber, false for selected.
     */
    public AfterDetailsBean() {
    }

    /**
     * Must mirror writeToParcel field for field; a field added to one and not the other, or at a
     * different position, makes every later read take the wrong value.
     */
    protected AfterDetailsBean(Parcel in) {
        this.productId = in.readString();
        this.skuId = in.readString();
        this.productName = in.readString();
        this.productImage = in.readString();
        this.sku = in.readString();
        this.priceName = in.readString();
        this.productOriginalPrice = in.readString();
        this.unitPrice = in.readString();
        this.canApplyNumber = in.readInt();
        this.num = in.readString();
        this.total = in.readString();
        // The boolean is carried as a byte, and any nonzero byte reads back as true.
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0, since no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.skuId);
        dest.writeString(this.productName);
        dest.writeString(this.productImage);
        dest.writeString(this.sku);
        dest.writeString(this.priceName);
        dest.writeString(this.productOriginalPrice);
        dest.writeString(this.unitPrice);
        dest.writeInt(this.canApplyNumber);
        dest.writeString(this.num);
        dest.writeString(this.total);
        // 1 for selected, 0 otherwise, matching the read in the Parcel constructor.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * The framework finds this public static field by the name CREATOR to rebuild instances;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<AfterDetailsBean> CREATOR = new Parcelable.Creator<AfterDetailsBean>() {
        @Override
        public AfterDetailsBean createFromParcel(Parcel source) {
            return new AfterDetailsBean(source);
        }

        @Override
        public AfterDetailsBean[] newArray(int size) {
            // An array of nulls, sized for the framework to fill.
            return new AfterDetailsBean[size];
        }
    };
}
