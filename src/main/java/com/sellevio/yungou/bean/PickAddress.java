/*
 * Carries five pick-up strings between Android components through Parcelable. writeToParcel writes
 * them in a fixed order, and the Parcel constructor reads them back in that same order; CREATOR
 * calls that constructor. Any field added later must be written and read at the same position in
 * both places.
 */
package com.sellevio.yungou.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PickAddress implements Parcelable {
    private String pickPhone;
    private String pickName;
    private String pickTime;
    private String pickAdress;
    private String carNumber;

    public String getPickPhone() {
        return pickPhone;
    }

    public void setPickPhone(String pickPhone) {
        this.pickPhone = pickPhone;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getPickAdress() {
        return pickAdress;
    }

    public void setPickAdress(String pickAdress) {
        this.pickAdress = pickAdress;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    @Override
    public String toString() {
        // The printed label reads DistributionAddress rather than PickAddress, so searches of log
        // output need that label.
        return "DistributionAddress{" +
                "pickPhone='" + pickPhone + '\'' +
                ", pickName='" + pickName + '\'' +
                ", pickTime='" + pickTime + '\'' +
                ", pickAdress='" + pickAdress + '\'' +
                ", carNumber='" + carNumber + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, because a Parcel keeps no field names. Swapping two
        // writes without changing the constructor the same way would load pickName into pickPhone,
        // and so on down the list.
        dest.writeString(this.pickPhone);
        dest.writeString(this.pickName);
        dest.writeString(this.pickTime);
        dest.writeString(this.pickAdress);
        dest.writeString(this.carNumber);
    }

    public PickAddress() {
    }

    /**
     * Null strings come back as null, because writeString and readString both pass null through.
     */
    protected PickAddress(Parcel in) {
        this.pickPhone = in.readString();
        this.pickName = in.readString();
        this.pickTime = in.readString();
        this.pickAdress = in.readString();
        this.carNumber = in.readString();
    }

    public static final Parcelable.Creator<PickAddress> CREATOR = new Parcelable.Creator<PickAddress>() {
        @Override
        public PickAddress createFromParcel(Parcel source) {
            return new PickAddress(source);
        }

        @Override
        public PickAddress[] newArray(int size) {
            return new PickAddress[size];
        }
    };
}
