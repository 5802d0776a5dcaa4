/*
 * Stand-in for the shop back end, which can't be had: the shop stand-in server's after-sale paths
 * (list by state, detail, cancel, what of an order can still be applied for, apply or change).
 */
package com.sellevio.yungou.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.sellevio.yungou.stub.Json.m;
import static com.sellevio.yungou.stub.Json.refuse;

class AfterSaleApi {

    static void register(Map<String, Json.Route> r) {
        r.put("after/getAfterAll", AfterSaleApi::list);
        r.put("after/getById", c -> detail(c, mine(c, c.s("id"))));
        r.put("after/cancel", AfterSaleApi::cancel);
        r.put("after/getAfterProducts", AfterSaleApi::products);
        r.put("after/add", AfterSaleApi::add);
    }

    static Shop.AfterSale mine(Json.Call c, String id) {
        Shop.AfterSale a = c.shop.afterSale(id);
        refuse(a == null || a.order.user != c.user(), "售后单不存在");
        return a;
    }

    static BigDecimal refund(Shop.AfterSale a) {
        BigDecimal t = BigDecimal.ZERO;
        for (Map.Entry<Shop.Sku, Integer> e : a.numbers.entrySet()) {
            t = t.add(new BigDecimal(e.getKey().price).multiply(BigDecimal.valueOf(e.getValue())));
        }
        return t;
    }

    private static Object list(Json.Call c) {
        Shop.User u = c.user();
        String state = c.s("state");
        List<Object> list = new ArrayList<>();
        for (int i = c.shop.afterSales.size() - 1; i >= 0; i--) {
            Shop.AfterSale a = c.shop.afterSales.get(i);
            if (a.order.user != u || !(state.isEmpty() || state.equals(String.valueOf(a.state)))) continue;
            List<Object> goods = new ArrayList<>();
            int number = 0;
            for (Map.Entry<Shop.Sku, Integer> e : a.numbers.entrySet()) {
                Map<String, Object> g = GoodsApi.goods(c.shop, e.getKey());
                g.put("productNumber", e.getValue());
                goods.add(g);
                number += e.getValue();
            }
            list.add(m("afterId", String.valueOf(a.id), "id", String.valueOf(a.order.id), "state", a.state,
                    "stateName", Shop.SALE_STATES[a.state], "orderPrice", Shop.money(refund(a)),
                    "productNumber", number, "productVos", goods));
        }
        return c.page(list);
    }

    private static Object detail(Json.Call c, Shop.AfterSale a) {
        List<Object> goods = new ArrayList<>();
        for (Map.Entry<Shop.Sku, Integer> e : a.numbers.entrySet()) {
            goods.add(m("productName", e.getKey().product.name, "productImage",
                    c.shop.url("goods-" + e.getKey().product.id + ".png"), "number", e.getValue(), "sku", e.getKey().sku));
        }
        return m("afterId", String.valueOf(a.id), "afterFormid", a.formid, "orderFormid", a.order.formid,
                "state", a.state, "stateName", Shop.SALE_STATES[a.state], "approveReason", a.approveReason,
                "reason", c.shop.dictName("售后原因", a.reason), "afterExplain", a.explain, "images", a.images,
                "createTime", a.createTime, "phone", a.order.shop.merchantPhone,
                "refundMoneyName", Shop.money(refund(a)), "actualMoneyName", a.state == 4 ? Shop.money(refund(a)) : "-",
                "afterDetals", goods);
    }

    /** {id, orderId}: only an after-sale still awaiting review can be cancelled. */
    private static Object cancel(Json.Call c) {
        Shop.AfterSale a = mine(c, c.s("id"));
        refuse(a.state != 0, "当前状态不可取消");
        a.state = 3;
        return Json.Out.done("取消成功");
    }

    /** {orderId, id?}: goods of the order still open for an after-sale, and those already held by one. */
    private static Object products(Json.Call c) {
        Shop.Order o = OrderApi.mine(c, c.s("orderId"));
        Shop.AfterSale changing = c.s("id").isEmpty() ? null : mine(c, c.s("id"));
        List<Object> open = new ArrayList<>();
        List<Object> held = new ArrayList<>();
        for (Shop.OrderLine l : o.lines) {
            String image = c.shop.url("goods-" + l.sku.product.id + ".png");
            String priceName = l.price + "/" + l.sku.product.company;
            int can = l.number - c.shop.inAfterSale(o, l.sku, changing);
            if (can > 0) {
                open.add(m("productId", String.valueOf(l.sku.product.id), "skuId", String.valueOf(l.sku.id),
                        "productName", l.sku.product.name, "productImage", image, "sku", l.sku.sku,
                        "priceName", priceName, "productOriginalPrice", l.price, "unitPrice", l.price,
                        "canApplyNumber", can, "num", "1", "total", l.price));
            }
            if (can < l.number) {
                held.add(m("productName", l.sku.product.name, "productImage", image, "sku", l.sku.sku,
                        "priceName", priceName, "productOriginalPrice", l.price));
            }
        }
        return m("approveReason", changing == null ? "" : changing.approveReason, "saleDetails", open, "afterDetals", held);
    }

    /** SaleParams: a new after-sale on a received or completed order, or a change to one (id). */
    private static Object add(Json.Call c) {
        Shop.Order o = OrderApi.mine(c, c.s("orderId"));
        refuse(o.state != 27 && o.state != 28, "订单当前状态不可申请售后");
        Shop.AfterSale a = c.s("id").isEmpty() ? new Shop.AfterSale() : mine(c, c.s("id"));
        refuse(a.order != null && a.state != 0 && a.state != 5, "当前状态不可修改售后");
        refuse(c.s("type").isEmpty() || c.s("receiptState").isEmpty(), "请选择售后类型和货物状态");
        refuse(c.shop.dictName("售后原因", c.s("afterReason")) == null, "请选择售后原因");
        refuse(c.list("images").size() > 3, "最多上传3张图片");
        Map<Shop.Sku, Integer> numbers = new java.util.LinkedHashMap<>();
        for (JsonElement e : c.list("details")) {
            JsonObject d = e.getAsJsonObject();
            Shop.Sku sku = c.shop.sku(Json.str(d, "skuId"));
            Shop.OrderLine line = null;
            for (Shop.OrderLine l : o.lines) if (l.sku == sku) line = l;
            refuse(line == null, "商品不在该订单中");
            int n = Integer.parseInt(Json.str(d, "number"));
            refuse(n < 1 || n > line.number - c.shop.inAfterSale(o, sku, a.order == null ? null : a), "申请数量超出可申请数量");
            numbers.put(sku, n);
        }
        refuse(numbers.isEmpty(), "请选择商品");
        if (a.order == null) {
            a.id = c.shop.id();
            a.formid = c.shop.formid("SH");
            a.order = o;
            c.shop.afterSales.add(a);
        }
        a.state = 0;
        a.approveReason = "";
        a.type = c.s("type");
        a.receiptState = c.s("receiptState");
        a.reason = c.s("afterReason");
        a.explain = c.s("afterExplain");
        a.images.clear();
        for (JsonElement e : c.list("images")) a.images.add(e.getAsString());
        a.numbers = numbers;
        a.createTime = Shop.now();
        return Json.Out.done("提交成功");
    }
}
