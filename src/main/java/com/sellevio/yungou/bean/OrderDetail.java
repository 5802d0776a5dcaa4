/*
 * Read-only view of one order's details: every field has a getter and none has a setter, so all
 * values come from the parsed reply. The class is not Parcelable, so it cannot be passed as an
 * Intent extra as it stands. It reuses LatelyAddressBean's receiving record as it is, and extends
 * LatelyAddressBean's pick-up record only to add an id.
 */
package com.sellevio.yungou.bean;

import java.util.List;

/**
 * Reply of order/getById. The amounts are text; the state is read by its name (stateName).
 */
public class OrderDetail {

    /**
     * The order id is an int here, while orderFormid keeps its own value as text.
     */
    private int id;
    private int shopId;
    private String orderFormid;
    private String stateName;
    private String cancelReason;
    private String remark;
    private String createTime;
    private String deliveryTime;
    private String distributionModeName;
    private String paymentModeName;
    /**
     * An int flag, while the order's state is carried as text in stateName.
     */
    private int paymentState;
    private int ifSurpport;
    private int ifAfterButton;
    /**
     * The five amounts from here on are text, so any arithmetic needs parsing first, with a guard
     * for null or blank values.
     */
    private String orderPrice;
    private String netreceiptsPrice;
    private String receivablePrice;
    private String discountPrice;
    private String transportPrice;
    /**
     * The goods come as OrderGoods rows, not as the ProductVosBean rows used by the order list.
     */
    private List<OrderGoods> productVos;
    /**
     * Nested type of LatelyAddressBean, so a change there changes what this field holds.
     */
    private LatelyAddressBean.OrderReceivingBean orderReceiving;
    private PickBean pick;

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getOrderFormid() {
        return orderFormid;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDistributionModeName() {
        return distributionModeName;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public int getIfSurpport() {
        return ifSurpport;
    }

    public int getIfAfterButton() {
        return ifAfterButton;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getNetreceiptsPrice() {
        return netreceiptsPrice;
    }

    public String getReceivablePrice() {
        return receivablePrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public List<OrderGoods> getProductVos() {
        return productVos;
    }

    public LatelyAddressBean.OrderReceivingBean getOrderReceiving() {
        return orderReceiving;
    }

    public PickBean getPick() {
        return pick;
    }

    /**
     * The order's pick-up or delivery details: the same record as LatelyAddressBean.PickBean, with its
     * id (empty when the order has none).
     */
    public static class PickBean extends LatelyAddressBean.PickBean {

        /**
         * A String, unlike the int ids elsewhere in this record, so compare it as text; it may be
         * empty.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
