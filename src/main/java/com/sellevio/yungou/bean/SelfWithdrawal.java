package com.sellevio.yungou.bean;

import com.sellevio.yungou.ui.cashBack.bean.WithdrawalBean;
import java.util.List;

/**
 * Reply of extension/getSelfWithdrawal: the cash back that can be withdrawn, in total and per shop.
 */
public class SelfWithdrawal {

    private String total;
    private List<WithdrawalBean> list;

    public String getTotal() {
        return total;
    }

    public List<WithdrawalBean> getList() {
        return list;
    }
}
