/*
 * Mutable holder for one delivery address: recipient name, phone, region, street line, a default
 * flag and an id. All are strings, set and read through plain accessors with no checks, so any
 * field stays null until it is set.
 */
package com.sellevio.yungou.bean;

public class AddressBean {

    private String id;
    private String receivingName;//收货人
    private String receivingPhone;//收货手机
    private String receivingRegion;//收货地区
    private String adress;
    /**
     * Kept as a string rather than a boolean, so callers must compare it against whatever text
     * marks the default address.
     */
    private String ifDefault;//是否是默认地址

    public String getId() { return id;  }

    public void setId(String id) { this.id = id; }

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

    public String getIfDefault() {
        return ifDefault;
    }

    public void setIfDefault(String ifDefault) {
        this.ifDefault = ifDefault;
    }

    @Override
    public String toString() {
        // Leaves out id, so two addresses that differ only by id print the same.
        return "AddressBean{" +
                "receivingName='" + receivingName + '\'' +
                ", receivingPhone='" + receivingPhone + '\'' +
                ", receivingRegion='" + receivingRegion + '\'' +
                ", adress='" + adress + '\'' +
                ", ifDefault='" + ifDefault + '\'' +
                '}';
    }
}
