/*
 * Carries one SKU-and-packing pair as two strings and passes it through a Parcel. writeToParcel
 * writes sku and then packsku, and the Parcel constructor reads them back in that same order. If
 * the order is swapped, the two values change places without any error.
 */
package com.sellevio.yungou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the goods' packing table (GoodsDetailBean.packskus): the SKU and its packing. Parcelable
 * because GoodsDetailBean writes the rows into its Parcel.
 */
public class GoodsSkuBean implements Parcelable {

    private String sku;
    private String packsku;

    public String getSku() {
        return sku;
    }

    public String getPacksku() {
        return packsku;
    }

    public GoodsSkuBean() {
    }

    protected GoodsSkuBean(Parcel in) {
        this.sku = in.readString();
        this.packsku = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sku);
        dest.writeString(this.packsku);
    }

    /**
     * A parent that reads a typed list of these rows calls this field; Android requires it to be
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<GoodsSkuBean> CREATOR = new Parcelable.Creator<GoodsSkuBean>() {
        @Override
        public GoodsSkuBean createFromParcel(Parcel source) {
            return new GoodsSkuBean(source);
        }

        @Override
        public GoodsSkuBean[] newArray(int size) {
            return new GoodsSkuBean[size];
        }
    };
}
