/*
 * Stand-in for the shop back end, which can't be had: the reply envelope (BaseJson / BaseDataBean /
 * DataBean) and the request context the shop stand-in server's handlers work with.
 */
package com.sellevio.yungou.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Json {

    /** One path's answer: obj.state / obj.msg, and the DataBean's own state and data. */
    static class Out {
        String code = "00000"; String message = "成功"; String state = "0"; String msg = "操作成功";
        String dataState = "0"; Object data;

        static Out ok(Object data) { Out o = new Out(); o.data = data; return o; }

        static Out done(String msg) { Out o = new Out(); o.msg = msg; o.message = msg; return o; }

        static Out fail(String msg) { Out o = new Out(); o.state = "1"; o.dataState = "1"; o.msg = msg; return o; }

        static Out token() { Out o = fail("请先登录"); o.code = "00003"; o.message = "登录已失效，请重新登录"; return o; }

        Map<String, Object> envelope() {
            Map<String, Object> inner = m("state", dataState, "data", data);
            return m("code", code, "message", message, "obj", m("state", state, "msg", msg, "data", inner));
        }
    }

    /** A refusal the shop answers with obj.state "1" and this message. */
    static class Refused extends RuntimeException {
        Refused(String msg) { super(msg); }
    }

    static class NoToken extends RuntimeException { }

    interface Route { Object answer(Call c); }

    /** One request: its JSON body (or multipart parts), the caller's user, the store. */
    static class Call {
        final Shop shop; final JsonObject body; final Shop.User user; final Map<String, byte[]> parts;

        Call(Shop shop, JsonObject body, Shop.User user, Map<String, byte[]> parts) {
            this.shop = shop; this.body = body; this.user = user; this.parts = parts;
        }

        Shop.User user() {
            if (user == null) throw new NoToken();
            return user;
        }

        String s(String key) { return str(body, key); }

        int i(String key, int def) {
            try {
                return s(key).isEmpty() ? def : new java.math.BigDecimal(s(key)).intValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonArray list(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        JsonObject obj(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** One page of a list, as the PageBean / ArrayBean shape {list, total, page, pageSize}. */
        Map<String, Object> page(List<?> all) {
            int page = Math.max(1, i("page", 1));
            int size = Math.max(1, i("pageSize", 10));
            int from = Math.min(all.size(), (page - 1) * size);
            List<Object> list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
            return m("list", list, "total", all.size(), "page", page, "pageSize", size);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static void refuse(boolean when, String msg) {
        if (when) throw new Refused(msg);
    }
}
