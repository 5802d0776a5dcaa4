/*
 * Stand-in for the shop back end, which can't be had. A small in-memory shop on 127.0.0.1 answering
 * the paths the app posts to (after /app-v3.1/, /alioss/, /pay/ and /pay-icbc/), computed from the
 * state the requests build up on the seed data (stubs/server/shop-seed.json). Replies use the
 * envelope the app parses: BaseJson{code, message, obj: BaseDataBean{state, msg, data: DataBean}}.
 * Uploaded files and the seed pictures are served back under /files/; /share/index.html is the
 * shop's share page that WebMarketActivity shows.
 */
package com.sellevio.yungou.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
    /**
     * Paths whose callers read only the outer code: a refusal there comes as code "00001" with the
     * reason in message, so the app shows it instead of taking it for success.
     */
    private static final java.util.Set<String> CODE_ONLY = java.util.Set.of("buyer/getCode", "buyer/login",
            "shop/login", "buyer/bindingPhone", "buyer/update", "receiving/add", "receiving/update",
            "receiving/delete", "order/submit", "account/getById");
    private final Shop shop = new Shop();
    private final Map<String, Json.Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private ExecutorService pool;

    private ShopServer() {
        shop.load();
        GoodsApi.register(routes);
        CartApi.register(routes);
        OrderApi.register(routes);
        AccountApi.register(routes);
        AfterSaleApi.register(routes);
        BillApi.register(routes);
    }

    /** Binds 127.0.0.1 on a free port and starts answering. */
    public static ShopServer start() {
        ShopServer s = new ShopServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::handle);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.start();
        s.shop.base = s.url();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Points the app's hosts setting (system property yungou.server, read by net.Hosts) here. */
    public ShopServer pointApp() {
        System.setProperty("yungou.server", url());
        return this;
    }

    public void stop() {
        if (url().equals(System.getProperty("yungou.server"))) System.clearProperty("yungou.server");
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last issued for a phone by buyer/getCode (what the user reads off the phone). */
    public synchronized String lastSmsCode(String phone) {
        return shop.smsCodes.get(phone);
    }

    /** The seed user's phone. */
    public String userPhone() {
        return shop.users.get(0).phone;
    }

    /** Signs the seed user in as buyer/login does and returns the token. */
    public synchronized String login() {
        return shop.issueToken(shop.users.get(0));
    }

    /** Sets a SKU's stock (the merchant restocking or selling elsewhere). */
    public synchronized void setStock(int skuId, int stock) {
        shop.skus.get(skuId).stock = stock;
    }

    /** The bank's notice that an order (or a submit's orders, by parent id) has been paid through ICBC. */
    public synchronized void bankPaid(String id) {
        for (Shop.Order o : shop.orders) {
            if ((String.valueOf(o.id).equals(id) || String.valueOf(o.parentId).equals(id)) && o.state == 25) {
                o.state = 24;
                o.paymentState = 1;
                o.paymentModeName = "工行支付";
            }
        }
    }

    /** The merchant's next step on an order: 待确认 → 待出库 → 待收货. */
    public synchronized void merchantAdvance(String orderId) {
        Shop.Order o = shop.order(orderId);
        if (o.state == 24) o.state = 318;
        else if (o.state == 318) o.state = 27;
    }

    /** The merchant's review of an after-sale: state 1 待退货 … 5 未通过, with its reason. */
    public synchronized void reviewAfterSale(String afterId, int state, String approveReason) {
        Shop.AfterSale a = shop.afterSale(afterId);
        a.state = state;
        a.approveReason = approveReason;
    }

    /** Order state codes of the user's orders, newest first, as "id:state". */
    public synchronized java.util.List<String> orders() {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (int i = shop.orders.size() - 1; i >= 0; i--) {
            list.add(shop.orders.get(i).id + ":" + shop.orders.get(i).state);
        }
        return list;
    }

    /** Quantity of a SKU in the seed user's cart (0 when absent). */
    public synchronized int cartNumber(int skuId) {
        for (Shop.CartLine l : shop.users.get(0).cart) if (l.sku.id == skuId) return l.number;
        return 0;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        byte[] in = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (this) {
                file = shop.files.get(path.substring(7));
            }
            send(ex, file == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg",
                    file == null ? new byte[0] : file);
            return;
        }
        if (path.endsWith("/share/index.html")) {
            String html;
            synchronized (this) {
                html = GoodsApi.sharePage(shop, param(query, "shopId"));
            }
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String[] seg = path.replaceAll("/+$", "").split("/");
        String key = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : path;
        Json.Route route = routes.get(key);
        Json.Out out;
        if (route == null) {
            send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        synchronized (this) {
            Map<String, byte[]> parts = type.startsWith("multipart/") ? Multipart.parse(type, in) : new HashMap<>();
            JsonObject body = new JsonObject();
            if (!type.startsWith("multipart/") && in.length > 0) {
                try {
                    body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException notAnObject) {
                    // an empty body
                }
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            Shop.User user = token == null ? null : shop.tokens.get(token);
            try {
                Object answer = route.answer(new Json.Call(shop, body, user, parts));
                out = answer instanceof Json.Out ? (Json.Out) answer : Json.Out.ok(answer);
            } catch (Json.NoToken e) {
                out = Json.Out.token();
            } catch (Json.Refused e) {
                out = Json.Out.fail(e.getMessage());
                if (CODE_ONLY.contains(key)) {
                    out.code = "00001";
                    out.message = e.getMessage();
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out.envelope()).getBytes(StandardCharsets.UTF_8));
    }

    private static String param(String query, String name) {
        if (query == null) return "";
        for (String p : query.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).equals(name)) {
                return URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
