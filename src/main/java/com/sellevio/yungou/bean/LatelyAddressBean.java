/*
 * Holds a distribution mode string and its name, a remark, and two nested records:
 * OrderReceivingBean for a receiving address and PickBean for pick-up details. Both nested records
 * sit side by side, and nothing here picks one based on the mode. A reader must check the mode
 * itself and allow for either record being null.
 */
package com.sellevio.yungou.bean;

public class LatelyAddressBean {

    /**
     * Kept as a String, not an enum, so any value the source sends is accepted unchecked; compare
     * it with equals, not ==.
     */
    private String distributionMode;
    private String distributionModeName;
    /**
     * Either nested record may be null: the setters accept null and no getter builds a default.
     */
    private OrderReceivingBean orderReceiving;
    private PickBean pick;
    private String remark;

    public String getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    public String getDistributionModeName() {
        return distributionModeName;
    }

    public void setDistributionModeName(String distributionModeName) {
        this.distributionModeName = distributionModeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public OrderReceivingBean getOrderReceiving() {
        return orderReceiving;
    }

    public void setOrderReceiving(OrderReceivingBean orderReceiving) {
        this.orderReceiving = orderReceiving;
    }

    public PickBean getPick() {
        return pick;
    }

    public void setPick(PickBean pick) {
        this.pick = pick;
    }

    /**
     * A static nested class, so it can be built or deserialized without an outer
     * LatelyAddressBean. Its two address strings, receivingAdress and adress, are set and read
     * separately, and nothing combines them.
     */
    public static class OrderReceivingBean {
        private String receivingRegion;
        private String id;
        private String receivingName;
        private String receivingPhone;
        private String receivingAdress;
        private String adress;
        /**
         * An int flag left at 0 when never set; the code here gives no meaning to any of its
         * values.
         */
        private int ifDefault;

        public String getReceivingRegion() {
            return receivingRegion;
        }

        public void setReceivingRegion(String receivingRegion) {
            this.receivingRegion = receivingRegion;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getReceivingAdress() {
            return receivingAdress;
        }

        public void setReceivingAdress(String receivingAdress) {
            this.receivingAdress = receivingAdress;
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

        public void setIfDefault(int ifDefault) {
            this.ifDefault = ifDefault;
        }
    }

    /**
     * Has the same fields as PickAddress plus type, but this class is not Parcelable, so it cannot
     * go into a Parcel as it is; copy its fields into a PickAddress to pass them that way.
     */
    public static class PickBean {
        private String pickPhone;
        private String pickName;
        private String pickTime;
        private String pickAdress;
        private String carNumber;
        private String type;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
