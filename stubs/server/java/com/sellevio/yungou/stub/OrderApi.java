/*
 * Stand-in for the shop back end, which can't be had: the shop stand-in server's order and paying
 * paths (confirm, submit, lists, detail, cancel, delivery date, remind, receipt, buy again, the
 * pay types, offline transfer, account period, the ICBC pay request, refund requests).
 */
package com.sellevio.yungou.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sellevio.yungou.stub.Json.m;
import static com.sellevio.yungou.stub.Json.refuse;

class OrderApi {

    static void register(Map<String, Json.Route> r) {
        r.put("order/getOrder", OrderApi::confirm);
        r.put("order/getLatelyOrder", OrderApi::lately);
        r.put("order/submit", OrderApi::submit);
        r.put("order/getAll", OrderApi::list);
        r.put("order/getById", c -> view(c.shop, mine(c, c.s("id"))));
        r.put("order/getReceivablePriceById", OrderApi::receivable);
        r.put("order/cancel", OrderApi::cancel);
        r.put("order/updateDelivery", OrderApi::updateDelivery);
        r.put("order/remind", OrderApi::remind);
        r.put("order/confirm", OrderApi::receipt);
        r.put("order/buyAgain", OrderApi::buyAgain);
        r.put("order/confirmPay", c -> pay(c, "线下转账"));
        r.put("copy/getConfirmPay", OrderApi::payTypes);
        r.put("copy/pay", OrderApi::accountPay);
        r.put("icbc/gotoPay", OrderApi::icbc);
        r.put("buyer/sysReturn", OrderApi::refundRequest);
    }

    static Shop.Order mine(Json.Call c, String id) {
        Shop.Order o = c.shop.order(id);
        refuse(o == null || o.user != c.user(), "订单不存在");
        return o;
    }

    static String stateName(Shop.Order o) {
        return Shop.ORDER_STATES.get(o.state);
    }

    static Map<String, Object> line(Shop shop, Shop.Order o, Shop.OrderLine l) {
        Map<String, Object> g = GoodsApi.goods(shop, l.sku);
        g.put("productNumber", l.number);
        g.put("productPrice", l.price);
        g.put("productOriginalPrice", l.price);
        g.put("orderId", String.valueOf(o.id));
        g.put("orderFormid", o.formid);
        return g;
    }

    static Map<String, Object> receiving(Shop.Address a) {
        if (a == null) return null;
        return m("id", a.id, "receivingName", a.name, "receivingPhone", a.phone, "receivingRegion", a.region,
                "adress", a.adress, "receivingAdress", a.region + a.adress, "ifDefault", a.ifDefault);
    }

    /** An order as OrderListBean and OrderDetail read it. */
    static Map<String, Object> view(Shop shop, Shop.Order o) {
        List<Object> goods = new ArrayList<>();
        for (Shop.OrderLine l : o.lines) goods.add(line(shop, o, l));
        return m("id", o.id, "parentId", o.parentId, "orderFormid", o.formid, "shopId", o.shop.id,
                "shopName", o.shop.name, "merchantPhone", o.shop.merchantPhone, "state", o.state,
                "stateName", stateName(o), "paymentState", o.paymentState, "paymentModeName", o.paymentModeName,
                "ifRemind", o.ifRemind, "ifAfterButton", shop.ifAfterButton(o), "ifSurpport", o.shop.ifSurpport,
                "distributionMode", o.distributionMode, "distributionModeName", o.distributionModeName,
                "pick", o.pick, "orderReceiving", receiving(o.receiving), "productVos", goods,
                "productNumber", o.number(), "orderPrice", Shop.money(o.goodsTotal()),
                "transportPrice", Shop.money(o.transport), "receivablePrice", Shop.money(o.receivable()),
                "substitutePrice", Shop.money(o.receivable()), "discountPrice", "0.00",
                "netreceiptsPrice", Shop.money(o.paymentState == 1 ? o.receivable() : BigDecimal.ZERO),
                "remark", o.remark, "deliveryTime", o.deliveryTime, "createTime", o.createTime,
                "cancelReason", o.cancelReason);
    }

    /** The confirm screen's goods: productVos [{id, skuId, productNumber}] grouped by shop, priced now. */
    private static Object confirm(Json.Call c) {
        c.user();
        Map<Shop.ShopInfo, List<Object>> byShop = new LinkedHashMap<>();
        Map<Shop.ShopInfo, BigDecimal> prices = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        boolean proprietary = true;
        String message = "";
        for (JsonElement e : c.list("productVos")) {
            JsonObject p = e.getAsJsonObject();
            Shop.Sku sku = c.shop.sku(Json.str(p, "skuId"));
            refuse(sku == null || !String.valueOf(sku.product.id).equals(Json.str(p, "id")), "商品不存在");
            int number = Integer.parseInt(Json.str(p, "productNumber"));
            refuse(number < 1, "数量有误");
            if (number > sku.stock) message = "部分商品库存不足";
            Map<String, Object> g = GoodsApi.goods(c.shop, sku);
            g.put("productNumber", number);
            Shop.ShopInfo s = sku.product.shop;
            proprietary &= s.ifSurpport == 1;
            byShop.computeIfAbsent(s, k -> new ArrayList<>()).add(g);
            BigDecimal sum = new BigDecimal(sku.price).multiply(BigDecimal.valueOf(number));
            prices.merge(s, sum, BigDecimal::add);
            total = total.add(sum);
        }
        refuse(byShop.isEmpty(), "请选择商品");
        List<Object> shopVos = new ArrayList<>();
        for (Map.Entry<Shop.ShopInfo, List<Object>> e : byShop.entrySet()) {
            shopVos.add(m("id", e.getKey().id, "shopName", e.getKey().name, "price", Shop.money(prices.get(e.getKey())),
                    "orderRemark", "", "productVos", e.getValue()));
        }
        return m("message", message, "ifSurpport", proprietary ? 1 : 0, "orderPrice", Shop.money(total), "shopVos", shopVos);
    }

    /** The user's last order's delivery mode, address and pick-up details ({} before the first order, pick {} when it had none). */
    private static Object lately(Json.Call c) {
        Shop.User u = c.user();
        for (int i = c.shop.orders.size() - 1; i >= 0; i--) {
            Shop.Order o = c.shop.orders.get(i);
            if (o.user != u) continue;
            Shop.Address a = o.receiving == null ? null : c.shop.address(u, String.valueOf(o.receiving.id));
            return m("distributionMode", o.distributionMode, "distributionModeName", o.distributionModeName,
                    "orderReceiving", receiving(a), "pick", o.pick == null ? m() : o.pick, "remark", o.remark);
        }
        return m();
    }

    /**
     * Makes one order per shop from the submitted goods (shopVos [{id, orderRemark, productVos
     * [{id, skuId, productNumber}]}]), takes them out of stock and out of the cart. Goods short of
     * stock make nothing and come back as the sold-out answer: data {state "1", data [{shopName,
     * productVos}]}.
     */
    private static Object submit(Json.Call c) {
        Shop.User u = c.user();
        String modeName = c.shop.dictName("配送方式", c.s("distributionMode"));
        refuse(modeName == null, "请选择配送方式");
        Shop.Address address = c.shop.address(u, c.s("receivingId"));
        refuse(address == null && (modeName.equals("商家代发") || modeName.equals("平台代发")), "请选择收货地址");
        List<Shop.Order> made = new ArrayList<>();
        List<Object> soldOut = new ArrayList<>();
        int parent = c.shop.groupId();
        int count = 0;
        for (JsonElement e : c.list("shopVos")) {
            JsonObject so = e.getAsJsonObject();
            Shop.ShopInfo s = c.shop.shop(Json.str(so, "id"));
            refuse(s == null, "店铺不存在");
            Shop.Order o = new Shop.Order();
            o.shop = s;
            o.remark = Json.str(so, "orderRemark");
            List<Object> short_ = new ArrayList<>();
            for (JsonElement pe : so.getAsJsonArray("productVos")) {
                JsonObject p = pe.getAsJsonObject();
                Shop.Sku sku = c.shop.sku(Json.str(p, "skuId"));
                refuse(sku == null || sku.product.shop != s, "商品不存在");
                Shop.OrderLine l = new Shop.OrderLine();
                l.sku = sku;
                l.number = Integer.parseInt(Json.str(p, "productNumber"));
                refuse(l.number < 1, "数量有误");
                l.price = sku.price;
                o.lines.add(l);
                count += l.number;
                if (l.number > sku.stock || !sku.product.onShelf) {
                    Map<String, Object> g = GoodsApi.goods(c.shop, sku);
                    g.put("productNumber", l.number);
                    short_.add(g);
                }
            }
            if (!short_.isEmpty()) soldOut.add(m("id", s.id, "shopName", s.name, "productVos", short_));
            made.add(o);
        }
        refuse(made.isEmpty(), "请选择商品");
        if (!soldOut.isEmpty()) {
            Json.Out out = Json.Out.ok(soldOut);
            out.dataState = "1";
            out.msg = "商品库存不足";
            return out;
        }
        BigDecimal rate = BigDecimal.valueOf(count >= 20 ? 2 : 4);
        JsonObject pick = c.obj("pick");
        BigDecimal total = BigDecimal.ZERO;
        for (Shop.Order o : made) {
            o.id = c.shop.id();
            o.parentId = parent;
            o.formid = c.shop.formid("DD");
            o.user = u;
            o.distributionMode = c.s("distributionMode");
            o.distributionModeName = modeName;
            o.receiving = address;
            o.deliveryTime = c.s("deliveryTime");
            o.createTime = Shop.now();
            o.pick = pick.size() == 0 ? null : m("id", String.valueOf(o.id), "pickName", Json.str(pick, "pickName"),
                    "pickPhone", Json.str(pick, "pickPhone"), "pickTime", Json.str(pick, "pickTime"),
                    "pickAdress", Json.str(pick, "pickAdress"), "carNumber", Json.str(pick, "carNumber"),
                    "type", o.distributionMode);
            if (modeName.equals("平台代发")) o.transport = rate.multiply(BigDecimal.valueOf(o.number()));
            for (Shop.OrderLine l : o.lines) {
                l.sku.stock -= l.number;
                u.cart.remove(CartApi.line(u, l.sku));
            }
            c.shop.orders.add(o);
            total = total.add(o.receivable());
        }
        return m("id", parent, "parentId", parent, "orderFormid", made.get(0).formid, "receivablePrice", Shop.money(total));
    }

    private static Object list(Json.Call c) {
        Shop.User u = c.user();
        String state = c.s("state");
        List<Object> list = new ArrayList<>();
        for (int i = c.shop.orders.size() - 1; i >= 0; i--) {
            Shop.Order o = c.shop.orders.get(i);
            if (o.user == u && (state.isEmpty() || state.equals(String.valueOf(o.state)))) list.add(view(c.shop, o));
        }
        return c.page(list);
    }

    /** What is left to pay: of one order (id) or of a submit (parentId, or the submit's id). */
    private static Object receivable(Json.Call c) {
        String id = c.s("parentId").isEmpty() ? c.s("id") : c.s("parentId");
        List<Shop.Order> list = c.shop.ordersFor(c.user(), id);
        refuse(list.isEmpty(), "订单不存在");
        BigDecimal total = BigDecimal.ZERO;
        int paid = 1;
        for (Shop.Order o : list) {
            if (o.paymentState == 0) total = total.add(o.receivable());
            paid &= o.paymentState;
        }
        return m("id", Integer.valueOf(id), "parentId", list.get(0).parentId, "orderFormid", list.get(0).formid,
                "receivablePrice", Shop.money(total), "paymentState", paid);
    }

    private static Object cancel(Json.Call c) {
        Shop.User u = c.user();
        Shop.Order o = c.shop.order(c.s("orderId"));
        if (o == null) for (Shop.Order x : c.shop.orders) if (x.formid.equals(c.s("orderFormid"))) o = x;
        refuse(o == null || o.user != u, "订单不存在");
        refuse(o.state != 25 && o.state != 24, "订单当前状态不可取消");
        refuse(c.s("cancelReason").isEmpty(), "请选择取消原因");
        o.state = 29;
        o.cancelReason = c.s("cancelReason");
        for (Shop.OrderLine l : o.lines) l.sku.stock += l.number;
        for (Shop.Bill b : c.shop.bills) if (b.order == o) b.state = 5;
        return Json.Out.done("取消成功");
    }

    private static Object updateDelivery(Json.Call c) {
        Shop.Order o = mine(c, c.s("id"));
        refuse(o.state != 25 && o.state != 24 && o.state != 318, "订单已发货，不能修改配送日期");
        refuse(c.s("deliveryTime").isEmpty(), "请选择配送日期");
        o.deliveryTime = c.s("deliveryTime");
        return Json.Out.done("修改成功");
    }

    private static Object remind(Json.Call c) {
        Shop.Order o = mine(c, c.s("id"));
        refuse(o.state != 318, "订单当前状态不可提醒发货");
        refuse("1".equals(o.ifRemind), "已提醒过商家");
        o.ifRemind = "1";
        return Json.Out.done("提醒成功");
    }

    /** Receipt confirmed: the order is done, and its cash-back goods pay the buyer their cash back. */
    private static Object receipt(Json.Call c) {
        Shop.Order o = mine(c, c.s("id"));
        refuse(o.state != 27, "订单当前状态不可确认收货");
        o.state = 28;
        for (Shop.OrderLine l : o.lines) {
            if ("1".equals(l.sku.product.ifRecurrence)) {
                BigDecimal back = new BigDecimal(l.sku.product.recurrenceMoney).multiply(BigDecimal.valueOf(l.number));
                o.user.recurrence.merge(o.shop.id, back, BigDecimal::add);
                o.user.recurrenceEarned = o.user.recurrenceEarned.add(back);
            }
        }
        return Json.Out.done("确认收货成功");
    }

    /** ProductShopParam {shopId, productVos [{id, skuId, productNumber}]}: the goods go back in the cart. */
    private static Object buyAgain(Json.Call c) {
        Shop.User u = c.user();
        for (JsonElement e : c.list("productVos")) {
            JsonObject p = e.getAsJsonObject();
            CartApi.add(u, c.shop.sku(Json.str(p, "skuId")), Integer.parseInt(Json.str(p, "productNumber")));
        }
        return Json.Out.done("已加入购物车");
    }

    private static List<Shop.Order> unpaid(Json.Call c) {
        List<Shop.Order> list = c.shop.ordersFor(c.user(), c.s("id"));
        refuse(list.isEmpty(), "订单不存在");
        List<Shop.Order> open = new ArrayList<>();
        for (Shop.Order o : list) if (o.state == 25 && o.paymentState == 0) open.add(o);
        refuse(open.isEmpty(), "订单已支付或已取消");
        return open;
    }

    private static Object pay(Json.Call c, String mode) {
        for (Shop.Order o : unpaid(c)) {
            o.state = 24;
            o.paymentState = 1;
            o.paymentModeName = mode;
        }
        return Json.Out.done("支付成功");
    }

    /** Why the account period can't pay these orders ("" when it can), and the shops without one. */
    private static String[] accountCheck(Json.Call c, List<Shop.Order> list) {
        List<String> without = new ArrayList<>();
        Map<Shop.ShopInfo, BigDecimal> need = new LinkedHashMap<>();
        for (Shop.Order o : list) {
            if (o.shop.accountDays <= 0) {
                if (!without.contains(o.shop.name)) without.add(o.shop.name);
            } else {
                need.merge(o.shop, o.receivable(), BigDecimal::add);
            }
        }
        String message = "";
        for (Map.Entry<Shop.ShopInfo, BigDecimal> e : need.entrySet()) {
            BigDecimal left = new BigDecimal(e.getKey().credit).subtract(c.shop.owed(c.user(), e.getKey()));
            if (left.compareTo(e.getValue()) < 0) message = e.getKey().name + "账期额度不足，剩余" + Shop.money(left);
        }
        return new String[]{message, String.join("、", without)};
    }

    private static Object payTypes(Json.Call c) {
        List<Shop.Order> list = c.shop.ordersFor(c.user(), c.s("id"));
        refuse(list.isEmpty(), "订单不存在");
        BigDecimal total = BigDecimal.ZERO;
        int proprietary = 1;
        for (Shop.Order o : list) {
            if (o.paymentState == 0) total = total.add(o.receivable());
            proprietary &= o.shop.ifSurpport;
        }
        String[] check = accountCheck(c, list);
        return m("ifSurpport", proprietary, "price", Shop.money(total), "message", check[0],
                "shopNames", check[1].isEmpty() ? "" : check[1] + "未开通账期");
    }

    /** Pays on the shops' account period: each order becomes a bill due after the shop's period. */
    private static Object accountPay(Json.Call c) {
        List<Shop.Order> list = unpaid(c);
        String[] check = accountCheck(c, list);
        refuse(!check[1].isEmpty(), check[1] + "未开通账期");
        refuse(!check[0].isEmpty(), check[0]);
        for (Shop.Order o : list) {
            Shop.Bill b = new Shop.Bill();
            b.id = c.shop.id();
            b.formid = c.shop.formid("ZD");
            b.order = o;
            b.total = Shop.money(o.receivable());
            b.shouldRefundTime = Shop.day(o.shop.accountDays);
            c.shop.bills.add(b);
        }
        return pay(c, "账期支付");
    }

    /** The signed request the ICBC SDK is handed (paymentMode 342 ICBC, 283 Alipay, 34 WeChat). */
    private static Object icbc(Json.Call c) {
        List<Shop.Order> list = c.shop.ordersFor(c.user(), c.s("orderId"));
        refuse(list.isEmpty(), "订单不存在");
        BigDecimal total = BigDecimal.ZERO;
        for (Shop.Order o : list) {
            refuse(o.state != 25, "订单已支付或已取消");
            total = total.add(o.receivable());
        }
        String biz = new Gson().toJson(m("out_trade_no", c.s("orderId"), "order_amt",
                total.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString(),
                "pay_mode", c.s("paymentMode"), "mer_id", "STANDIN"));
        String time = Shop.now();
        return m("appId", "standin-icbc-app", "msgId", "MSG" + c.shop.id(), "format", "json", "charset", "UTF-8",
                "signType", "SHA256", "sign", sha256(biz + time), "timestamp", time, "biz_content", biz);
    }

    private static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** RefundActivity's request {orderFormid, reason, images}: kept on the order. */
    private static Object refundRequest(Json.Call c) {
        Shop.User u = c.user();
        Shop.Order found = null;
        for (Shop.Order o : c.shop.orders) if (o.user == u && o.formid.equals(c.s("orderFormid"))) found = o;
        refuse(found == null, "订单不存在");
        refuse(c.s("reason").isEmpty(), "请填写退货原因");
        List<String> images = new ArrayList<>();
        for (JsonElement e : c.list("images")) images.add(e.getAsString());
        found.returns.add(m("reason", c.s("reason"), "images", images, "createTime", Shop.now()));
        return Json.Out.done("提交成功");
    }
}
