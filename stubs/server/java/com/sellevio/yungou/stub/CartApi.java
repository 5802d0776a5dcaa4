/*
 * Stand-in for the shop back end, which can't be had: the shop stand-in server's cart paths.
 */
package com.sellevio.yungou.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sellevio.yungou.stub.Json.m;
import static com.sellevio.yungou.stub.Json.refuse;

class CartApi {

    static void register(Map<String, Json.Route> r) {
        r.put("shopCart/getShopCart", CartApi::cart);
        r.put("shopCart/addShopCart", c -> {
            add(c.user(), c.shop.sku(c.s("skuId")), c.i("productNumber", 1));
            return Json.Out.done("加入购物车成功");
        });
        r.put("shopCart/changeNumber", CartApi::change);
        r.put("shopCart/delete", CartApi::delete);
    }

    static Shop.CartLine line(Shop.User u, Shop.Sku sku) {
        for (Shop.CartLine l : u.cart) if (l.sku == sku) return l;
        return null;
    }

    /** Puts goods in the cart (added to what is there), within the SKU's stock. */
    static void add(Shop.User u, Shop.Sku sku, int number) {
        refuse(sku == null || !sku.product.onShelf, "商品不存在或已下架");
        refuse(number < 1, "数量有误");
        Shop.CartLine l = line(u, sku);
        int total = number + (l == null ? 0 : l.number);
        refuse(total > sku.stock, "库存不足");
        if (l == null) {
            l = new Shop.CartLine();
            l.sku = sku;
            u.cart.add(0, l);
        }
        l.number = total;
    }

    /** Goods in stock by shop (shopVos), and goods that can't be bought any more (productVos). */
    private static Object cart(Json.Call c) {
        Map<Shop.ShopInfo, List<Object>> byShop = new LinkedHashMap<>();
        List<Object> lost = new ArrayList<>();
        for (Shop.CartLine l : c.user().cart) {
            Map<String, Object> g = GoodsApi.goods(c.shop, l.sku);
            g.put("productNumber", String.valueOf(l.number));
            if (l.sku.stock > 0 && l.sku.product.onShelf) {
                byShop.computeIfAbsent(l.sku.product.shop, k -> new ArrayList<>()).add(g);
            } else {
                lost.add(g);
            }
        }
        List<Object> shopVos = new ArrayList<>();
        for (Map.Entry<Shop.ShopInfo, List<Object>> e : byShop.entrySet()) {
            Map<String, Object> s = GoodsApi.shopView(c.shop, e.getKey());
            s.put("productVos", e.getValue());
            shopVos.add(s);
        }
        return m("shopVos", shopVos, "productVos", lost);
    }

    private static Object change(Json.Call c) {
        Shop.CartLine l = line(c.user(), c.shop.sku(c.s("skuId")));
        refuse(l == null, "购物车中没有该商品");
        int number = c.i("productNumber", 0);
        refuse(number < 1, "数量有误");
        refuse(number > l.sku.stock, "库存不足");
        l.number = number;
        return Json.Out.done("修改成功");
    }

    /** Takes the listed goods (productVos [{id, skuId}]) out of the cart. */
    private static Object delete(Json.Call c) {
        Shop.User u = c.user();
        int removed = 0;
        for (JsonElement e : c.list("productVos")) {
            JsonObject o = e.getAsJsonObject();
            Shop.CartLine l = line(u, c.shop.sku(Json.str(o, "skuId")));
            if (l != null && String.valueOf(l.sku.product.id).equals(Json.str(o, "id"))) {
                u.cart.remove(l);
                removed++;
            }
        }
        refuse(removed == 0, "请选择商品");
        return Json.Out.done("删除成功");
    }
}
