/*
 * Stand-in for the shop back end, which can't be had: the in-memory state of the shop stand-in
 * server (catalogue, users, carts, orders, after-sales, bills, cash back, uploads), loaded from
 * stubs/server/shop-seed.json. The *Api classes answer the app's paths from it.
 */
package com.sellevio.yungou.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import static com.sellevio.yungou.stub.Json.str;

class Shop {
    static final String ACTIVE_SALES = "0,1,2,4";

    static class Classify { int id; String name; }

    static class ShopInfo {
        int id; String name; String merchantName; String merchantPhone; String introduce;
        String ifRecurrence = "0"; int ifSurpport; int accountDays; String credit = "0"; int visits;
        List<Product> goods = new ArrayList<>();
    }

    static class Product {
        int id; String name; int classifyId; String company; String ifRecurrence = "0";
        String recurrenceMoney = "0"; String text; boolean onShelf = true; ShopInfo shop;
        List<Sku> skus = new ArrayList<>();
    }

    static class Sku { int id; String sku; String packsku; String price; int stock; Product product; }

    static class Address {
        int id; String name; String phone; String region; String adress; int ifDefault;
    }

    static class User {
        int id; String userId; String phone; String name; String headImage = ""; String openId;
        Map<Integer, BigDecimal> recurrence = new LinkedHashMap<>();   // shopId -> cash back to withdraw
        BigDecimal recurrenceEarned = BigDecimal.ZERO;
        List<CartLine> cart = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Integer> browsed = new ArrayList<>();     // shop ids, latest first
        List<Integer> collected = new ArrayList<>();   // product ids, latest first
        List<String> searches = new ArrayList<>();     // latest first
        List<Map<String, Object>> feedbacks = new ArrayList<>();
        List<Map<String, Object>> appeals = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
    }

    static class CartLine { Sku sku; int number; }

    static class OrderLine { Sku sku; int number; String price; }

    static class Order {
        int id; int parentId; String formid; User user; ShopInfo shop; int state = 25;
        int paymentState; String paymentModeName = ""; String distributionMode; String distributionModeName;
        Map<String, Object> pick; Address receiving; String remark = ""; String deliveryTime = "";
        String createTime; String cancelReason = ""; String ifRemind = "0"; BigDecimal transport = BigDecimal.ZERO;
        List<OrderLine> lines = new ArrayList<>(); List<Map<String, Object>> returns = new ArrayList<>();

        BigDecimal goodsTotal() {
            BigDecimal t = BigDecimal.ZERO;
            for (OrderLine l : lines) t = t.add(new BigDecimal(l.price).multiply(BigDecimal.valueOf(l.number)));
            return t;
        }

        BigDecimal receivable() { return goodsTotal().add(transport); }

        int number() { int n = 0; for (OrderLine l : lines) n += l.number; return n; }
    }

    static class AfterSale {
        int id; String formid; Order order; int state; String type; String receiptState; String reason;
        String explain; String approveReason = ""; List<String> images = new ArrayList<>(); String createTime;
        Map<Sku, Integer> numbers = new LinkedHashMap<>();
    }

    static class Withdrawal {
        int id; String state = "0"; String money; String paymentMode; String username; String number;
        String shopId; String reason = ""; String createTime;
    }

    static class Bill {
        int id; String formid; Order order; String total; BigDecimal paid = BigDecimal.ZERO; int state;
        String shouldRefundTime;
    }

    static final Map<Integer, String> ORDER_STATES = new LinkedHashMap<>();
    static {
        ORDER_STATES.put(25, "待付款");
        ORDER_STATES.put(24, "待确认");
        ORDER_STATES.put(318, "待出库");
        ORDER_STATES.put(27, "待收货");
        ORDER_STATES.put(28, "已完成");
        ORDER_STATES.put(29, "已取消");
    }
    static final String[] SALE_STATES = {"待审核", "待退货", "待退款", "已取消", "已完成", "未通过"};
    static final String[] BILL_STATES = {"待还款", "部分还款", "已逾期", "已还款", "待退款", "已取消"};

    String base = "";
    final List<Classify> classifies = new ArrayList<>();
    final List<ShopInfo> shops = new ArrayList<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Sku> skus = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> dicts = new LinkedHashMap<>();
    final Map<String, Object> pickup = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<AfterSale> afterSales = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    private int nextGroup = 80001;

    int id() { return 5000 + nextId++; }

    int groupId() { return nextGroup++; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String day(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    String formid(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (1000 + nextId++);
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    String url(String file) { return base + "/files/" + file; }

    void load() {
        JsonObject seed;
        try (Reader r = seedReader()) {
            seed = new Gson().fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("shop-seed.json not readable", e);
        }
        for (JsonElement e : seed.getAsJsonArray("classifies")) {
            Classify c = new Classify();
            c.id = e.getAsJsonObject().get("id").getAsInt();
            c.name = e.getAsJsonObject().get("name").getAsString();
            classifies.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject o = e.getAsJsonObject();
            ShopInfo s = new ShopInfo();
            s.id = o.get("id").getAsInt();
            s.name = str(o, "name");
            s.merchantName = str(o, "merchantName");
            s.merchantPhone = str(o, "merchantPhone");
            s.introduce = str(o, "introduce");
            s.ifRecurrence = str(o, "ifRecurrence");
            s.ifSurpport = o.get("ifSurpport").getAsInt();
            s.accountDays = o.get("accountDays").getAsInt();
            s.credit = str(o, "credit");
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject go = g.getAsJsonObject();
                Product p = new Product();
                p.id = go.get("id").getAsInt();
                p.name = str(go, "name");
                p.classifyId = go.get("classifyId").getAsInt();
                p.company = str(go, "company");
                p.ifRecurrence = str(go, "ifRecurrence");
                p.recurrenceMoney = str(go, "recurrenceMoney");
                p.text = str(go, "text");
                p.shop = s;
                for (JsonElement k : go.getAsJsonArray("skus")) {
                    JsonObject ko = k.getAsJsonObject();
                    Sku sku = new Sku();
                    sku.id = ko.get("id").getAsInt();
                    sku.sku = str(ko, "sku");
                    sku.packsku = str(ko, "packsku");
                    sku.price = str(ko, "price");
                    sku.stock = ko.get("stock").getAsInt();
                    sku.product = p;
                    p.skus.add(sku);
                    skus.put(sku.id, sku);
                }
                s.goods.add(p);
                products.put(p.id, p);
                image("goods-" + p.id + ".png", p.id * 40);
            }
            shops.add(s);
            image("shop-" + s.id + ".png", s.id * 90);
        }
        for (Map.Entry<String, JsonElement> d : seed.getAsJsonObject("dicts").entrySet()) {
            List<Map<String, Object>> entries = new ArrayList<>();
            for (JsonElement e : d.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                entries.add(Json.m("dictId", o.get("dictId").getAsInt(), "dictName", str(o, "dictName")));
            }
            dicts.put(d.getKey(), entries);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pickup").entrySet()) {
            pickup.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "phone"));
            u.name = str(o, "name");
            for (Map.Entry<String, JsonElement> r : o.getAsJsonObject("recurrence").entrySet()) {
                BigDecimal v = new BigDecimal(r.getValue().getAsString());
                u.recurrence.put(Integer.valueOf(r.getKey()), v);
                u.recurrenceEarned = u.recurrenceEarned.add(v);
            }
            JsonArray ws = o.getAsJsonArray("withdrawals");
            for (JsonElement w : ws) {
                JsonObject wo = w.getAsJsonObject();
                Withdrawal wd = new Withdrawal();
                wd.id = id();
                wd.state = str(wo, "state");
                wd.money = str(wo, "money");
                wd.paymentMode = str(wo, "paymentMode");
                wd.reason = str(wo, "reason");
                wd.username = u.name;
                wd.number = u.phone;
                wd.createTime = str(wo, "createTime");
                u.withdrawals.add(wd);
                if (!"2".equals(wd.state)) u.recurrenceEarned = u.recurrenceEarned.add(new BigDecimal(wd.money));
            }
        }
    }

    private static Reader seedReader() throws IOException {
        InputStream in = Shop.class.getResourceAsStream("/shop-seed.json");
        if (in == null) return Files.newBufferedReader(Paths.get("stubs/server/shop-seed.json"), StandardCharsets.UTF_8);
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** A plain solid picture standing in for a product or shop photo. */
    private void image(String name, int hue) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((hue % 360) / 360f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(name, out.toByteArray());
    }

    User newUser(String phone) {
        User u = new User();
        u.id = id();
        u.userId = "U" + u.id;
        u.phone = phone;
        u.name = phone == null || phone.length() < 4 ? "微信用户" : "用户" + phone.substring(phone.length() - 4);
        users.add(u);
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    String issueToken(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        return token;
    }

    String issueCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    ShopInfo shop(String id) {
        for (ShopInfo s : shops) if (String.valueOf(s.id).equals(id)) return s;
        return null;
    }

    Product product(String id) { return products.get(key(id)); }

    Sku sku(String id) { return skus.get(key(id)); }

    /** A product's or SKU's id as sent; null when it is not a number. */
    private static Integer key(String id) {
        try {
            return Integer.valueOf(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The name of entry id of a dictionary (配送方式, 售后原因); null when it has none. */
    String dictName(String dict, String id) {
        for (Map<String, Object> d : dicts.get(dict)) if (String.valueOf(d.get("dictId")).equals(id)) return (String) d.get("dictName");
        return null;
    }

    Order order(String id) {
        for (Order o : orders) if (String.valueOf(o.id).equals(id)) return o;
        return null;
    }

    /** The orders a pay call means: those of a submit (its parent id) or the one order with that id. */
    List<Order> ordersFor(User u, String id) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.user == u && String.valueOf(o.parentId).equals(id)) list.add(o);
        if (list.isEmpty()) {
            Order o = order(id);
            if (o != null && o.user == u) list.add(o);
        }
        return list;
    }

    AfterSale afterSale(String id) {
        for (AfterSale a : afterSales) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    Address address(User u, String id) {
        for (Address a : u.addresses) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    /** What the user owes a shop on account (bills not yet repaid, nor cancelled). */
    BigDecimal owed(User u, ShopInfo s) {
        BigDecimal t = BigDecimal.ZERO;
        for (Bill b : bills) {
            if (b.order.user == u && b.order.shop == s && b.state != 3 && b.state != 5) {
                t = t.add(new BigDecimal(b.total).subtract(b.paid));
            }
        }
        return t;
    }

    /** How many of an order's SKU are held by after-sales that are still open or done. */
    int inAfterSale(Order o, Sku sku, AfterSale except) {
        int n = 0;
        for (AfterSale a : afterSales) {
            if (a.order == o && a != except && ACTIVE_SALES.contains(String.valueOf(a.state)) && a.numbers.containsKey(sku)) {
                n += a.numbers.get(sku);
            }
        }
        return n;
    }

    int ifAfterButton(Order o) {
        if (o.state != 27 && o.state != 28) return 0;
        for (OrderLine l : o.lines) if (l.number - inAfterSale(o, l.sku, null) > 0) return 1;
        return 0;
    }
}
