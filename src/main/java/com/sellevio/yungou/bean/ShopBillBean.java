package com.sellevio.yungou.bean;

import java.util.List;

/**
 * Reply of account/getShopAccountAll: one row per shop with an account period.
 */
public class ShopBillBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One shop's account period. The amounts come with the labels to show beside them; ifStart 1 means
     * the period is in use.
     */
    public static class ListBean {

        private String shopName;
        private String balance;
        private String balanceStr;
        private String accountMoney;
        private String accountMoneyStr;
        private String repayment;
        private String repaymentStr;
        private String startStr;
        private int ifStart;

        public String getShopName() {
            return shopName;
        }

        public String getBalance() {
            return balance;
        }

        public String getBalanceStr() {
            return balanceStr;
        }

        public String getAccountMoney() {
            return accountMoney;
        }

        public String getAccountMoneyStr() {
            return accountMoneyStr;
        }

        public String getRepayment() {
            return repayment;
        }

        public String getRepaymentStr() {
            return repaymentStr;
        }

        public String getStartStr() {
            return startStr;
        }

        public int getIfStart() {
            return ifStart;
        }
    }
}
