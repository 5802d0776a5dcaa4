package com.sellevio.yungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.icbc.paysdk.PayStandIn;
import com.sellevio.yungou.adapter.CartGoodsAdapter;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.bean.CartMulti;
import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.AddressActivity;
import com.sellevio.yungou.ui.activity.ConfirmOrderActivity;
import com.sellevio.yungou.ui.activity.DistributionActivity;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.PayOrderActivity;
import com.sellevio.yungou.ui.activity.ProprietaryOrderActivity;
import com.sellevio.yungou.ui.activity.ShoppingCartActivity;
import com.sellevio.yungou.ui.fragment.DistributionBuyersFragment2;
import com.sellevio.yungou.ui.fragment.DistributionPlatformFragment2;
import com.sellevio.yungou.ui.fragment.PopPurchasingView;
import com.sellevio.yungou.ui.fragment.ShoppingCartFragment;
import com.sellevio.yungou.utils.SPUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 15-21 (cart, ordering, paying): from the app's start against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CartOrderPayTest {
    private ShopServer server;
    private String token;

    @Before
    public void start() {
        server = AppStart.server();
        token = server.login();
        SPUtils.put(MyApplication.getContext(), "token", token);
        SPUtils.put(MyApplication.getContext(), "phone", server.userPhone());
        SPUtils.put(MyApplication.getContext(), "is_first_start", true);
    }

    @After
    public void stop() {
        PayStandIn.answerPaid = false;
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void cartTabSelectsChangesDeletesAndSettles() {
        cart(1001, 2);
        cart(2001, 1);
        cart(1014, 1);
        server.setStock(1014, 0);
        ShoppingCartFragment cart = cartTab(boot());
        View root = cart.getView();
        CartGoodsAdapter goods = (CartGoodsAdapter) ((RecyclerView) root.findViewById(R.id.rv)).getAdapter();
        await(() -> rows(goods) == 2);

        root.findViewById(R.id.check_box).performClick();
        assertEquals("结算(3)", text(root, R.id.tv_settlement));
        assertEquals("¥704.00", text(root, R.id.tv_total_amount));
        idle();
        row(goods, 2001, R.id.iv_add).performClick();
        await(() -> server.cartNumber(2001) == 2 && "结算(4)".equals(text(root, R.id.tv_settlement)));

        root.findViewById(R.id.tv_settlement).performClick();
        Intent confirm = awaitStarted(cart.getActivity());
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());

        clickWhenShown(root, R.id.tv_lose_delete);
        shadowOf(cart.getActivity().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        await(() -> server.cartNumber(1014) == 0);
        assertEquals(2, server.cartNumber(2001));
    }

    @Test
    public void cartScreenCountsAChangedQuantity() {
        cart(1001, 2);
        boot();
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        CartGoodsAdapter goods = (CartGoodsAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter();
        await(() -> rows(goods) == 1);
        screen.findViewById(R.id.check_box).performClick();
        idle();
        row(goods, 1001, R.id.iv_add).performClick();
        await(() -> server.cartNumber(1001) == 3);
        assertEquals("结算(3)", text(screen.getWindow().getDecorView(), R.id.tv_settlement));
        assertEquals("¥804.00", text(screen.getWindow().getDecorView(), R.id.tv_total_amount));
    }

    @Test
    public void confirmOrderTakesModeAddressDateRemarkAndSubmits() {
        address();
        cart(1001, 2);
        ConfirmOrderActivity confirm = settle(ConfirmOrderActivity.class);

        confirm.findViewById(R.id.tv_address_empty).performClick();
        Intent pick = awaitStarted(confirm);
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        result(confirm, pick, addresses);
        assertEquals("李四", text(confirm, R.id.tv_name));

        confirm.findViewById(R.id.rl_distribution).performClick();
        Intent mode = awaitStarted(confirm);
        DistributionActivity distribution = Robolectric.buildActivity(DistributionActivity.class, mode).setup().get();
        View form = clickWhenShown(distribution.getWindow().getDecorView(), R.id.et_name, false).getRootView();
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900002222");
        form.findViewById(R.id.tv_save).performClick();
        result(confirm, mode, distribution);
        assertEquals("王五", text(confirm, R.id.tv_since2));

        confirm.findViewById(R.id.rl_date).performClick();
        String date = text(confirm, R.id.tv_date);
        clickWhenShown(confirm.getWindow().getDecorView(), R.id.tv_finish);
        assertEquals(date, text(confirm, R.id.tv_date));
        ((EditText) find(confirm.getWindow().getDecorView(), v -> v.getId() == R.id.et_memo)).setText("请送到后门");

        confirm.findViewById(R.id.tv_submit).performClick();
        Intent pay = awaitStarted(confirm);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = post("order/getById", "{\"id\":\"" + newest() + "\"}").getAsJsonObject();
        assertEquals("请送到后门", order.get("remark").getAsString());
        assertEquals(date, order.get("deliveryTime").getAsString());
        assertEquals("王五", order.getAsJsonObject("pick").get("pickName").getAsString());
        assertEquals(0, server.cartNumber(1001));
    }

    @Test
    public void soldOutAtSubmitOffersTheWayBackToTheCart() {
        address();
        order(35, 1001, 1);
        cart(1001, 2);
        ConfirmOrderActivity confirm = settle(ConfirmOrderActivity.class);
        await(() -> confirm.findViewById(R.id.rl_user_address).isShown());

        server.setStock(1001, 1);
        confirm.findViewById(R.id.tv_submit).performClick();
        View back = clickWhenShown(confirm.getWindow().getDecorView(), R.id.tv_back_cart, false);
        assertTrue(find(confirm.getWindow().getDecorView(), v -> v instanceof PopPurchasingView) != null);
        back.performClick();
        idle();
        Intent main = awaitStarted(confirm);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("isCart", 0));
        assertTrue(confirm.isFinishing());
        assertEquals(2, server.cartNumber(1001));
    }

    @Test
    public void proprietaryOrderTakesPlatformDelivery() {
        address();
        order(37, 1001, 1);
        cart(3001, 2);
        ProprietaryOrderActivity confirm = settle(ProprietaryOrderActivity.class);
        await(() -> "商家代发".equals(text(confirm, R.id.tv_distribution)));

        confirm.findViewById(R.id.rl_distribution).performClick();
        Intent mode = awaitStarted(confirm);
        DistributionActivity distribution = Robolectric.buildActivity(DistributionActivity.class, mode).setup().get();
        fragment(distribution, DistributionBuyersFragment2.class);
        ((ViewGroup) distribution.findViewById(R.id.ll_tab2)).getChildAt(1).performClick();
        View platform = fragment(distribution, DistributionPlatformFragment2.class).getView();
        await(() -> "平台冷库自提点".equals(text(platform, R.id.tv_name)));
        assertEquals("8", text(platform, R.id.tv_freight));
        platform.findViewById(R.id.tv_save).performClick();
        result(confirm, mode, distribution);
        assertEquals("平台冷库自提点", text(confirm, R.id.tvs4));

        pause(); // the delivery modes' dictionary answers
        confirm.findViewById(R.id.tv_submit).performClick();
        Intent pay = awaitStarted(confirm);
        JsonObject order = post("order/getById", "{\"id\":\"" + newest() + "\"}").getAsJsonObject();
        assertEquals("45", order.get("distributionMode").getAsString());
    }

    @Test
    public void deliveryScreenChecksTheFormAndReturnsBuyerTransport() {
        address();
        cart(1001, 1);
        ConfirmOrderActivity confirm = settle(ConfirmOrderActivity.class);
        confirm.findViewById(R.id.rl_distribution).performClick();
        Intent mode = awaitStarted(confirm);
        DistributionActivity distribution = Robolectric.buildActivity(DistributionActivity.class, mode).setup().get();
        View form = clickWhenShown(distribution.getWindow().getDecorView(), R.id.et_name, false).getRootView();
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345");
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        assertFalse(distribution.isFinishing());

        ((ViewGroup) distribution.findViewById(R.id.ll_tab)).getChildAt(1).performClick();
        idle();
        View tube = shownPage(distribution);
        ((EditText) tube.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) tube.findViewById(R.id.et_phone)).setText("13900003333");
        ((EditText) tube.findViewById(R.id.et_car)).setText("沪B55555");
        tube.findViewById(R.id.tv_save).performClick();
        result(confirm, mode, distribution);
        assertEquals("买家自管", text(confirm, R.id.tv_distribution));
        assertEquals("赵六", text(confirm, R.id.tv_tube2));
        assertEquals("沪B55555", text(confirm, R.id.tv_tube9));
    }

    @Test
    public void payByOfflineTransfer() {
        PayOrderActivity pay = payScreen();
        pay.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MyOrderActivity.class.getName(), awaitStarted(pay).getComponent().getClassName());
        assertTrue(server.orders().get(0).endsWith(":24"));
    }

    @Test
    public void payOnAccountOpensTheOrdersOnce() {
        PayOrderActivity pay = payScreen();
        payRow(pay, 1).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MyOrderActivity.class.getName(), awaitStarted(pay).getComponent().getClassName());
        idle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders().get(0).endsWith(":24"));
    }

    @Test
    public void icbcAndAlipayEndUnpaid() {
        PayOrderActivity pay = payScreen();
        payRow(pay, 4).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        await(() -> "位置错误".equals(ShadowToast.getTextOfLatestToast()));
        payRow(pay, 3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_confirm).performClick();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(server.orders().get(0).endsWith(":25"));
    }

    @Test
    public void paidIcbcOpensTheOrders() {
        PayOrderActivity pay = payScreen();
        PayStandIn.answerPaid = true;
        payRow(pay, 4).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return pay.isFinishing();
        });
        assertEquals(MyOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the way there ----

    private MainActivity boot() {
        try {
            return next(AppStart.launch(), MainActivity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private ShoppingCartFragment cartTab(MainActivity main) {
        ((View) find(main.getWindow().getDecorView(), v -> v instanceof TextView
                && "购物车".contentEquals(((TextView) v).getText())).getParent()).performClick();
        return fragment(main, ShoppingCartFragment.class);
    }

    /** Cart tab → select all → settle → the confirm screen the goods call for. */
    private <T extends Activity> T settle(Class<T> type) {
        ShoppingCartFragment cart = cartTab(boot());
        CartGoodsAdapter goods = (CartGoodsAdapter) ((RecyclerView) cart.getView().findViewById(R.id.rv)).getAdapter();
        await(() -> rows(goods) > 0);
        cart.getView().findViewById(R.id.check_box).performClick();
        cart.getView().findViewById(R.id.tv_settlement).performClick();
        return next(cart.getActivity(), type);
    }

    /** An order of 1001 × 1 through the cart and the confirm screen (last order's address and pick-up). */
    private PayOrderActivity payScreen() {
        address();
        order(35, 1001, 1);
        cart(1001, 1);
        ConfirmOrderActivity confirm = settle(ConfirmOrderActivity.class);
        await(() -> confirm.findViewById(R.id.rl_user_address).isShown());
        confirm.findViewById(R.id.tv_submit).performClick();
        PayOrderActivity pay = next(confirm, PayOrderActivity.class);
        RecyclerView rv = pay.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 5);
        return pay;
    }

    private static View payRow(PayOrderActivity pay, int position) {
        RecyclerView rv = pay.findViewById(R.id.rv);
        rv.scrollToPosition(position);
        idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static long rows(CartGoodsAdapter goods) {
        return goods.getData().stream().filter(m -> m.getItemType() == 1).count();
    }

    private static View row(CartGoodsAdapter goods, int skuId, int id) {
        List<CartMulti> data = goods.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 1 && data.get(i).getGoods().getSkuId() == skuId) {
                return goods.getViewByPosition(i + 1, id);
            }
        }
        throw new AssertionError("no row of sku " + skuId);
    }

    /** Hands what the started screen set as its result back to the screen that started it. */
    private static void result(Activity to, Intent request, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static View shownPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = awaitStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent awaitStarted(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static View clickWhenShown(View root, int id) {
        return clickWhenShown(root, id, true);
    }

    private static View clickWhenShown(View root, int id, boolean click) {
        View[] found = new View[1];
        await(() -> (found[0] = find(root, v -> v.getId() == id && v.isShown())) != null);
        if (click) {
            found[0].performClick();
            idle();
        }
        return found[0];
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View root, Predicate<View> match) {
        Deque<View> todo = new ArrayDeque<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (match.test(v)) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** Runs what is due on the main looper, frames (layout passes) included. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void pause() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    // ---- the shop's data ----

    private String newest() {
        return server.orders().get(0).split(":")[0];
    }

    private void cart(int skuId, int number) {
        post("shopCart/addShopCart", "{\"skuId\":\"" + skuId + "\",\"productNumber\":" + number + "}");
    }

    private void address() {
        post("receiving/add", "{\"receivingName\":\"李四\",\"receivingPhone\":\"13900001111\","
                + "\"receivingRegion\":\"上海市浦东新区\",\"adress\":\"冷链路1号\",\"ifDefault\":\"1\"}");
    }

    /** A former order (shop 1), so order/getLatelyOrder answers its mode, pick-up and address. */
    private void order(int mode, int skuId, int number) {
        String receivingId = post("receiving/getAll", "{\"page\":1,\"pageSize\":10}").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        Map<String, Object> body = Map.of("receivingId", receivingId, "distributionMode", String.valueOf(mode),
                "deliveryTime", "", "pick", Map.of("pickName", "李四", "pickPhone", "13900001111",
                        "pickTime", "", "pickAdress", "冷链物流园3号库", "carNumber", "沪A12345"),
                "shopVos", List.of(Map.of("id", "1", "orderRemark", "", "productVos",
                        List.of(Map.of("id", "101", "skuId", String.valueOf(skuId), "productNumber", String.valueOf(number))))));
        post("order/submit", new Gson().toJson(body));
    }

    /** POSTs to the stand-in as the signed-in user; its data.data, refusals fail the test. */
    private com.google.gson.JsonElement post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app-v3.1/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", token);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject obj = reply.getAsJsonObject("obj");
                assertEquals(path + ": " + reply, "0", obj.get("state").getAsString());
                return obj.getAsJsonObject("data").get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
