/*
 * A plain data holder with no logic: the screen fills it through its setters and nothing is
 * checked here, so any field not set stays null in the request body. Both lists are stored as the
 * very list passed in, not a copy, so adding to that list after the setter call still changes what
 * this object holds. The nested DetailsBean follows the same pattern, one instance per goods line
 * in details.
 */
package com.sellevio.yungou.ui.sale.input;

import java.util.List;

/**
 * Body of after/add: the after-sale request. type, receiptState and afterReason are dictionary ids as
 * text; id is the after-sale being changed (empty for a new one). Written from Kotlin as properties, so
 * each field has a getter as well.
 */
public class SaleParams {

    /**
     * Left null or empty when the request creates a new after-sale, and set when it changes an
     * existing one.
     */
    private String id;
    private String orderId;
    private String type;
    private String receiptState;
    private String afterReason;
    private String afterExplain;
    /**
     * The picture entries for the request, kept in the order the caller built them.
     */
    private List<String> images;
    /**
     * One entry per goods line being returned; the caller builds this list from the lines chosen
     * on the selection screen.
     */
    private List<DetailsBean> details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReceiptState() {
        return receiptState;
    }

    public void setReceiptState(String receiptState) {
        this.receiptState = receiptState;
    }

    public String getAfterReason() {
        return afterReason;
    }

    public void setAfterReason(String afterReason) {
        this.afterReason = afterReason;
    }

    public String getAfterExplain() {
        return afterExplain;
    }

    public void setAfterExplain(String afterExplain) {
        this.afterExplain = afterExplain;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * One goods line to return: quantity, unit price and line total as text.
     */
    public static class DetailsBean {

        /**
         * productId and skuId together pick the exact variant of the goods being returned.
         */
        private String productId;
        private String skuId;
        /**
         * Quantity, unit price and total are all text, and nothing here relates them; for number
         * "2" at unitPrice "10.50", a matching total would be "21.00", computed by the caller.
         */
        private String number;
        private String unitPrice;
        private String total;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
