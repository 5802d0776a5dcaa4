/*
 * Holds a withdrawal-record response: an outer total, plus a page object that carries its own
 * total and the list of CashBackBean rows that CashBackAdapter displays. Both totals are kept as
 * strings, so any arithmetic on them needs parsing first.
 */
package com.sellevio.yungou.ui.cashBack.bean;

import java.util.List;

public class CashBack {

    private String total;
    private WithdrawalPageBean withdrawalPage;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public WithdrawalPageBean getWithdrawalPage() {
        return withdrawalPage;
    }

    public void setWithdrawalPage(WithdrawalPageBean withdrawalPage) {
        this.withdrawalPage = withdrawalPage;
    }

    /**
     * One page of records; its list stays null until setList is called.
     */
    public static class WithdrawalPageBean {

        private String total;
        private List<CashBackBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CashBackBean> getList() {
            return list;
        }

        public void setList(List<CashBackBean> list) {
            this.list = list;
        }

    }
}
