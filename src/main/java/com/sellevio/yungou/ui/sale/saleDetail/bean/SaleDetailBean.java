/*
 * A read-only reply holder: it has getters and no setters, so its fields are only filled by
 * whatever parses the reply. A field missing from the reply stays null, or 0 for the int fields
 * state and number.
 */
package com.sellevio.yungou.ui.sale.saleDetail.bean;

import java.util.List;

/**
 * Reply of after/getById: one after-sale with its goods. state 5 means refused (approveReason says
 * why).
 */
public class SaleDetailBean {

    private String afterFormid;
    private String orderFormid;
    /**
     * A numeric code, compared by the screens; stateName carries the matching text to display.
     */
    private int state;
    private String stateName;
    /**
     * Only meaningful when state is 5; for other states it may be empty.
     */
    private String approveReason;
    private String reason;
    private String createTime;
    private String phone;
    private String refundMoneyName;
    private String actualMoneyName;
    /**
     * Null when the reply carries no list, so a caller must check before iterating.
     */
    private List<AfterDetalsBean> afterDetals;

    public String getAfterFormid() {
        return afterFormid;
    }

    public String getOrderFormid() {
        return orderFormid;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getApproveReason() {
        return approveReason;
    }

    public String getReason() {
        return reason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefundMoneyName() {
        return refundMoneyName;
    }

    public String getActualMoneyName() {
        return actualMoneyName;
    }

    public List<AfterDetalsBean> getAfterDetals() {
        return afterDetals;
    }

    /**
     * One returned goods line.
     */
    public static class AfterDetalsBean {

        private String productName;
        private String productImage;
        /**
         * How many of this goods line are under the after-sale; 0 when absent.
         */
        private int number;

        public String getProductName() {
            return productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public int getNumber() {
            return number;
        }
    }
}
