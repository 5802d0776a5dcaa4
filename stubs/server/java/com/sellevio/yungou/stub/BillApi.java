/*
 * Stand-in for the shop back end, which can't be had: the shop stand-in server's bill paths (bills
 * made by account-period payments, shops' account periods) and cash back with its withdrawals.
 */
package com.sellevio.yungou.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.sellevio.yungou.stub.Json.m;
import static com.sellevio.yungou.stub.Json.refuse;

class BillApi {

    static void register(Map<String, Json.Route> r) {
        r.put("account/getAccountAll", BillApi::bills);
        r.put("account/getById", BillApi::bill);
        r.put("account/getShopAccountAll", BillApi::periods);
        r.put("extension/getSelfRecurrence", BillApi::cashBack);
        r.put("extension/getSelfWithdrawal", BillApi::withdrawable);
        r.put("extension/addWithdrawal", BillApi::withdraw);
    }

    /** A bill's state: as kept, except that one unpaid past its due day is overdue (2). */
    static int state(Shop.Bill b) {
        return (b.state == 0 || b.state == 1) && b.shouldRefundTime.compareTo(Shop.day(0)) < 0 ? 2 : b.state;
    }

    static Map<String, Object> view(Shop.Bill b) {
        BigDecimal left = new BigDecimal(b.total).subtract(b.paid);
        long overdue = state(b) == 2
                ? java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(b.shouldRefundTime), java.time.LocalDate.now()) : 0;
        return m("id", String.valueOf(b.id), "accountFormid", b.formid, "orderFormid", b.order.formid,
                "orderId", String.valueOf(b.order.id), "shopName", b.order.shop.name, "accountTotal", b.total,
                "haveMoney", Shop.money(b.paid), "repayment", Shop.money(left), "shouldRefundTime", b.shouldRefundTime,
                "state", String.valueOf(state(b)), "stateName", Shop.BILL_STATES[state(b)], "overdue", overdue + "天");
    }

    /** {state, crmName, page, pageSize}: the user's bills in that state whose shop or numbers hold crmName. */
    private static Object bills(Json.Call c) {
        Shop.User u = c.user();
        String text = c.s("crmName");
        List<Object> list = new ArrayList<>();
        for (int i = c.shop.bills.size() - 1; i >= 0; i--) {
            Shop.Bill b = c.shop.bills.get(i);
            if (b.order.user == u && String.valueOf(state(b)).equals(c.s("state"))
                    && (b.order.shop.name.contains(text) || b.formid.contains(text) || b.order.formid.contains(text))) {
                list.add(view(b));
            }
        }
        BigDecimal credit = BigDecimal.ZERO;
        BigDecimal owed = BigDecimal.ZERO;
        for (Shop.ShopInfo s : c.shop.shops) {
            if (s.accountDays <= 0) continue;
            credit = credit.add(new BigDecimal(s.credit));
            owed = owed.add(c.shop.owed(u, s));
        }
        return m("accountTotal", Shop.money(credit), "repayment", Shop.money(owed),
                "balance", Shop.money(credit.subtract(owed)), "page", c.page(list));
    }

    private static Object bill(Json.Call c) {
        Shop.User u = c.user();
        for (Shop.Bill b : c.shop.bills) if (String.valueOf(b.id).equals(c.s("id")) && b.order.user == u) return view(b);
        throw new Json.Refused("账单不存在");
    }

    /** Each shop's account period for the user: its credit, what is owed, what is left. */
    private static Object periods(Json.Call c) {
        Shop.User u = c.user();
        List<Object> list = new ArrayList<>();
        for (Shop.ShopInfo s : c.shop.shops) {
            boolean on = s.accountDays > 0;
            BigDecimal owed = c.shop.owed(u, s);
            BigDecimal credit = on ? new BigDecimal(s.credit) : BigDecimal.ZERO;
            list.add(m("shopId", s.id, "shopName", s.name, "accountMoney", Shop.money(credit), "accountMoneyStr", "账期额度",
                    "repayment", Shop.money(owed), "repaymentStr", "待还款", "balance", Shop.money(credit.subtract(owed)),
                    "balanceStr", "剩余额度", "ifStart", on ? 1 : 0,
                    "startStr", on ? "已启用（" + s.accountDays + "天）" : "未启用"));
        }
        return c.page(list);
    }

    static BigDecimal stay(Shop.User u) {
        BigDecimal t = BigDecimal.ZERO;
        for (BigDecimal v : u.recurrence.values()) t = t.add(v);
        return t;
    }

    /** CashBack: what is left to withdraw, and the withdrawal records (newest first). */
    private static Object cashBack(Json.Call c) {
        Shop.User u = c.user();
        List<Object> list = new ArrayList<>();
        for (int i = u.withdrawals.size() - 1; i >= 0; i--) {
            Shop.Withdrawal w = u.withdrawals.get(i);
            list.add(m("id", w.id, "state", w.state, "createTime", w.createTime, "money", w.money,
                    "paymentModeName", "1".equals(w.paymentMode) ? "微信" : "支付宝", "reason", w.reason));
        }
        return m("total", Shop.money(stay(u)), "withdrawalPage", c.page(list));
    }

    private static Object withdrawable(Json.Call c) {
        Shop.User u = c.user();
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, BigDecimal> e : u.recurrence.entrySet()) {
            Shop.ShopInfo s = c.shop.shop(String.valueOf(e.getKey()));
            list.add(m("shopId", String.valueOf(s.id), "shopName", s.name, "stayRecurrence", Shop.money(e.getValue())));
        }
        return m("total", Shop.money(stay(u)), "list", list);
    }

    /** WithdrawalParams {ifAll, shopId, money, paymentMode, username, number}: taken off the cash back, pending review. */
    private static Object withdraw(Json.Call c) {
        Shop.User u = c.user();
        BigDecimal money;
        try {
            money = new BigDecimal(c.s("money"));
        } catch (NumberFormatException e) {
            throw new Json.Refused("请输入提现金额");
        }
        refuse(money.signum() <= 0, "提现金额须大于0");
        refuse(c.s("username").isEmpty() || c.s("number").isEmpty(), "请填写收款人和账号");
        if ("1".equals(c.s("ifAll"))) {
            refuse(money.compareTo(stay(u)) != 0, "全部提现金额须等于可提现佣金");
            u.recurrence.replaceAll((k, v) -> BigDecimal.ZERO);
        } else {
            Shop.ShopInfo s = c.shop.shop(c.s("shopId"));
            refuse(s == null || !u.recurrence.containsKey(s.id), "请选择店铺");
            refuse(money.compareTo(u.recurrence.get(s.id)) > 0, "不能大于选中店铺可提现佣金");
            u.recurrence.put(s.id, u.recurrence.get(s.id).subtract(money));
        }
        Shop.Withdrawal w = new Shop.Withdrawal();
        w.id = c.shop.id();
        w.money = Shop.money(money);
        w.paymentMode = c.s("paymentMode");
        w.username = c.s("username");
        w.number = c.s("number");
        w.shopId = c.s("shopId");
        w.createTime = Shop.now();
        u.withdrawals.add(w);
        return Json.Out.done("申请成功");
    }
}
