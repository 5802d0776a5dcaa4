package com.sellevio.yungou.bean;

import java.util.List;

/**
 * Reply of account/getAccountAll: the three totals shown above the bill list and one page of bills.
 */
public class BillManageBean {

    private String balance;
    private String repayment;
    private String accountTotal;
    private PageBean page;

    public String getBalance() {
        return balance;
    }

    public String getRepayment() {
        return repayment;
    }

    public String getAccountTotal() {
        return accountTotal;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * One page of bills.
     */
    public static class PageBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One bill row: the same entry as BillDetailsBean, plus its own id and the id of its order.
         */
        public static class ListBean extends BillDetailsBean {

            private String id;
            private String orderId;

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }
        }
    }
}
