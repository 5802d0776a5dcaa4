package com.sellevio.yungou.ui.sale.select.bean;

import java.util.List;

/**
 * Reply of after/getAfterProducts: the goods that can still be returned (saleDetails), those already
 * returned (afterDetals) and, for a refused after-sale, the reason.
 */
public class SaleSelectBean {

    private String approveReason;
    private List<AfterDetailsBean> saleDetails;
    private List<AfterProductsBean> afterDetals;

    public String getApproveReason() {
        return approveReason;
    }

    public List<AfterDetailsBean> getSaleDetails() {
        return saleDetails;
    }

    public List<AfterProductsBean> getAfterDetals() {
        return afterDetals;
    }
}
