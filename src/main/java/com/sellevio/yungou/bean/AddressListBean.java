/*
 * Turns one saved address into a Parcel and back so it can move between screens. writeToParcel
 * writes the six fields in declaration order, and the Parcel constructor reads them back in that
 * same order. CREATOR is what Android calls to rebuild single instances and arrays. Every field
 * but ifDefault has a setter, so ifDefault can only come from the reply or from a Parcel.
 */
package com.sellevio.yungou.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved address of receiving/getAll. Parcelable, so the address list can hand it to the editor
 * and back to the order screen. ifDefault is 1 for the default address, 0 otherwise.
 */
public class AddressListBean implements Parcelable {

    private int id;
    private String receivingName;//收货人
    private String receivingPhone;//收货手机
    private String receivingRegion;//收货地区
    private String adress;
    private int ifDefault;//是否是默认地址

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceivingName() {
        return receivingName;
    }

    public void setReceivingName(String receivingName) {
        this.receivingName = receivingName;
    }

    public String getReceivingPhone() {
        return receivingPhone;
    }

    public void setReceivingPhone(String receivingPhone) {
        this.receivingPhone = receivingPhone;
    }

    public String getReceivingRegion() {
        return receivingRegion;
    }

    public void setReceivingRegion(String receivingRegion) {
        this.receivingRegion = receivingRegion;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public int getIfDefault() {
        return ifDefault;
    }

    /**
     * Empty constructor: the ints start at 0 and the strings at null until setters or
     * deserialization fill them.
     */
    public AddressListBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AddressListBean(Parcel in) {
        // A Parcel carries no field names, so a change in order or type here does not fail. It
        // silently shifts values into the wrong fields.
        this.id = in.readInt();
        this.receivingName = in.readString();
        this.receivingPhone = in.readString();
        this.receivingRegion = in.readString();
        this.adress = in.readString();
        this.ifDefault = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because the Parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor.
        dest.writeInt(this.id);
        dest.writeString(this.receivingName);
        dest.writeString(this.receivingPhone);
        dest.writeString(this.receivingRegion);
        dest.writeString(this.adress);
        dest.writeInt(this.ifDefault);
    }

    /**
     * Android finds this field by reflection to rebuild addresses from an Intent or Bundle, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AddressListBean> CREATOR = new Parcelable.Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel source) {
            return new AddressListBean(source);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };
}
