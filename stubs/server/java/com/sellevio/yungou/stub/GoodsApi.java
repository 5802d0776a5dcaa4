/*
 * Stand-in for the shop back end, which can't be had: the shop stand-in server's catalogue paths
 * (categories, a shop's home page, goods, SKUs, search and its history, collect, browse, share,
 * dictionaries) and the shop's share page.
 */
package com.sellevio.yungou.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.sellevio.yungou.stub.Json.m;
import static com.sellevio.yungou.stub.Json.refuse;

class GoodsApi {

    static void register(Map<String, Json.Route> r) {
        r.put("product/getAllClassify", GoodsApi::classifies);
        r.put("shop/index", GoodsApi::index);
        r.put("shop/browse", GoodsApi::browse);
        r.put("shop/getPtdf", c -> c.shop.pickup);
        r.put("product/getById", GoodsApi::detail);
        r.put("product/getDetails", GoodsApi::details);
        r.put("product/getSkus", GoodsApi::skus);
        r.put("product/collect", GoodsApi::collect);
        r.put("product/getCollect", GoodsApi::collected);
        r.put("product/getBrowseShop", GoodsApi::browsed);
        r.put("product/searchShop", GoodsApi::search);
        r.put("product/getSearch", c -> found(c, c.s("shopId"), c.s("search")));
        r.put("product/getHistorySearch", GoodsApi::history);
        r.put("product/deleteHistory", GoodsApi::deleteHistory);
        r.put("product/share", GoodsApi::share);
        r.put("sysDict/getByName", c -> {
            List<Map<String, Object>> d = c.shop.dicts.get(c.s("dictName"));
            refuse(d == null, "字典不存在");
            return d;
        });
    }

    /** A goods row as the app's goods beans read it (ProductVosBean, HomeGoods, SkuBean, ...). */
    static Map<String, Object> goods(Shop shop, Shop.Sku s) {
        Shop.Product p = s.product;
        String image = shop.url("goods-" + p.id + ".png");
        return m("id", p.id, "commodityId", p.id, "productName", p.name, "shopId", p.shop.id,
                "shopName", p.shop.name, "image", image, "doorImage", shop.url("shop-" + p.shop.id + ".png"),
                "classifyId", p.classifyId, "classifyName", classifyName(shop, p.classifyId),
                "skuId", s.id, "sku", s.sku, "packsku", s.packsku, "productPrice", s.price,
                "productOriginalPrice", s.price, "unitPrice", s.price, "productCostPrice", s.price,
                "priceName", s.price + "/" + p.company, "valuation", s.price, "valuationCompany", p.company,
                "company", p.company, "stockNumber", s.stock, "ifStock", s.stock > 0 ? "1" : "0",
                "select", s.stock > 0 ? "0" : "1", "ifRecurrence", p.ifRecurrence,
                "recurrenceMoney", p.recurrenceMoney, "merchantPhone", p.shop.merchantPhone,
                "shelvesState", p.onShelf ? 1 : 0, "state", p.onShelf ? 1 : 0);
    }

    static Map<String, Object> shopView(Shop shop, Shop.ShopInfo s) {
        return m("id", s.id, "shopId", s.id, "shopName", s.name, "merchantName", s.merchantName,
                "merchantPhone", s.merchantPhone, "introduce", s.introduce, "ifRecurrence", s.ifRecurrence,
                "ifSurpport", s.ifSurpport, "doorImage", shop.url("shop-" + s.id + ".png"),
                "shareImage", shop.url("shop-" + s.id + ".png"));
    }

    static String classifyName(Shop shop, int id) {
        for (Shop.Classify c : shop.classifies) if (c.id == id) return c.name;
        return "";
    }

    private static Object classifies(Json.Call c) {
        List<Object> list = new ArrayList<>();
        for (Shop.Classify k : c.shop.classifies) {
            list.add(m("id", k.id, "classifyId", k.id, "classifyName", k.name));
        }
        return list;
    }

    private static Object index(Json.Call c) {
        Shop.ShopInfo s = c.shop.shop(c.s("id"));
        if (s == null) {
            String id = c.s("id");
            refuse(!id.isEmpty() && !"null".equals(id), "店铺不存在");
            s = c.user != null && !c.user.browsed.isEmpty() ? c.shop.shop(String.valueOf(c.user.browsed.get(0))) : c.shop.shops.get(0);
        }
        List<Object> goods = new ArrayList<>();
        for (Shop.Product p : s.goods) if (listed(c, p)) goods.add(goods(c.shop, p.skus.get(0)));
        return m("shopVo", shopView(c.shop, s), "browseNumbers", s.visits, "productNumbers", s.goods.size(),
                "page", c.page(goods));
    }

    private static Object browse(Json.Call c) {
        Shop.User u = c.user();
        Shop.ShopInfo s = c.shop.shop(c.s("id"));
        refuse(s == null, "店铺不存在");
        if (!u.browsed.remove(Integer.valueOf(s.id))) s.visits++;
        u.browsed.add(0, s.id);
        return Json.Out.done("浏览成功");
    }

    private static Object browsed(Json.Call c) {
        List<Object> list = new ArrayList<>();
        for (Integer id : c.user().browsed) list.add(shopView(c.shop, c.shop.shop(String.valueOf(id))));
        return c.page(list);
    }

    private static Object detail(Json.Call c) {
        Shop.Product p = c.shop.product(c.s("id"));
        refuse(p == null, "商品不存在");
        Shop.Sku first = p.skus.get(0);
        int stock = 0;
        List<Object> packs = new ArrayList<>();
        for (Shop.Sku s : p.skus) {
            stock += s.stock;
            packs.add(m("sku", s.sku, "packsku", s.packsku));
        }
        boolean collected = c.user != null && c.user.collected.contains(p.id);
        Map<String, Object> g = goods(c.shop, first);
        String image = c.shop.url("goods-" + p.id + ".png");
        g.put("productImage", List.of(m("name", p.name, "url", image)));
        g.put("certificationImage", List.of(m("url", image)));
        g.put("packskus", packs);
        g.put("stockNumber", stock);
        g.put("select", !p.onShelf ? "2" : stock > 0 ? "1" : "0");
        g.put("collectState", collected ? "已收藏" : "未收藏");
        g.put("ifCollect", collected ? 1 : 0);
        g.put("collectId", collected ? String.valueOf(p.id) : "");
        g.put("introduce", p.shop.introduce);
        g.put("brand", p.shop.name);
        g.put("ifCopy", 0);
        return g;
    }

    private static Object details(Json.Call c) {
        Shop.Product p = c.shop.product(c.s("id"));
        refuse(p == null, "商品不存在");
        String image = c.shop.url("goods-" + p.id + ".png");
        return m("productText", image, "certificationImage", List.of(m("url", image)), "text", p.text);
    }

    private static Object skus(Json.Call c) {
        Shop.Product p = c.shop.product(c.s("id"));
        refuse(p == null, "商品不存在");
        List<Object> list = new ArrayList<>();
        for (Shop.Sku s : p.skus) list.add(goods(c.shop, s));
        return list;
    }

    /** state "1" collects the goods, "0" takes them out of the collection. */
    private static Object collect(Json.Call c) {
        Shop.User u = c.user();
        Shop.Product p = c.shop.product(c.s("productId"));
        refuse(p == null, "商品不存在");
        u.collected.remove(Integer.valueOf(p.id));
        if ("1".equals(c.s("state"))) {
            u.collected.add(0, p.id);
            return Json.Out.done("收藏成功");
        }
        return Json.Out.done("已取消收藏");
    }

    private static Object collected(Json.Call c) {
        List<Object> list = new ArrayList<>();
        for (Integer id : c.user().collected) list.add(goods(c.shop, c.shop.products.get(id).skus.get(0)));
        return c.page(list);
    }

    /** On the shelf and in the asked category (classifyId; none, "0" or "null" is every category). */
    private static boolean listed(Json.Call c, Shop.Product p) {
        String classify = c.s("classifyId");
        return p.onShelf && (classify.isEmpty() || "null".equals(classify) || "0".equals(classify)
                || String.valueOf(p.classifyId).equals(classify));
    }

    private static List<Object> found(Json.Call c, String shopId, String text) {
        Shop.ShopInfo s = c.shop.shop(shopId);
        List<Object> list = new ArrayList<>();
        for (Shop.Product p : c.shop.products.values()) {
            if (listed(c, p) && (s == null || p.shop == s) && p.name.contains(text)) {
                list.add(goods(c.shop, p.skus.get(0)));
            }
        }
        return list;
    }

    /** Goods of the shop (id) whose names hold the search text; a signed-in search is kept in the history. */
    private static Object search(Json.Call c) {
        String text = c.s("search");
        if (c.user != null && !text.isEmpty() && c.i("page", 1) <= 1) {
            c.user.searches.remove(text);
            c.user.searches.add(0, text);
        }
        return m("page", c.page(found(c, c.s("id"), text)));
    }

    private static Object history(Json.Call c) {
        List<Object> list = new ArrayList<>();
        if (c.user != null) for (String s : c.user.searches) list.add(m("search", s));
        return list;
    }

    private static Object deleteHistory(Json.Call c) {
        c.user().searches.clear();
        return Json.Out.done("删除成功");
    }

    /** Share card data: of goods (commodityId) or of a shop (shopId). */
    private static Object share(Json.Call c) {
        if (!c.s("commodityId").isEmpty()) {
            Shop.Product p = c.shop.product(c.s("commodityId"));
            refuse(p == null, "商品不存在");
            Map<String, Object> g = goods(c.shop, p.skus.get(0));
            g.put("url", c.shop.url("goods-" + p.id + ".png"));
            g.put("shareImage", c.shop.url("goods-" + p.id + ".png"));
            return g;
        }
        Shop.ShopInfo s = c.shop.shop(c.s("shopId"));
        refuse(s == null, "店铺不存在");
        Map<String, Object> v = shopView(c.shop, s);
        v.put("url", c.shop.url("shop-" + s.id + ".png"));
        v.put("shopId", String.valueOf(s.id));
        return v;
    }

    static String sharePage(Shop shop, String shopId) {
        Shop.ShopInfo s = shop.shop(shopId);
        if (s == null) return "<html><body><p>店铺不存在</p></body></html>";
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(s.name).append("</title></head><body><h1>").append(s.name).append("</h1><ul>");
        for (Shop.Product p : s.goods) {
            b.append("<li>").append(p.name).append(" ¥").append(p.skus.get(0).price).append("</li>");
        }
        return b.append("</ul><button id=\"share\" onclick=\"window.android.share()\">分享店铺</button></body></html>").toString();
    }
}
