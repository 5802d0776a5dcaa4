package com.sellevio.yungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellevio.yungou.adapter.OrderGoodsAdapter;
import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.DistributionBuyersSinceActivity;
import com.sellevio.yungou.ui.activity.DistributionPlatformActivity;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.sellevio.yungou.ui.activity.PayOrderActivity;
import com.sellevio.yungou.ui.activity.RefundActivity;
import com.sellevio.yungou.ui.fragment.OrderAllFragment;
import com.sellevio.yungou.ui.fragment.OrderConfirmedFragment;
import com.sellevio.yungou.ui.fragment.OrderForGoodsFragment;
import com.sellevio.yungou.ui.fragment.OrderObligationFragment;
import com.sellevio.yungou.ui.fragment.OrderSendGoodsFragment;
import com.sellevio.yungou.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 22-30 (我的 → orders): from the app's start (SplashActivity → MainActivity → 我的 → an order
 * entry) against the shop stand-in, on orders made through its order/submit.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private ShopServer server;
    private String token;

    @Before
    public void start() {
        server = AppStart.server();
        token = server.login();
        SPUtils.put(MyApplication.getContext(), "token", token);
    }

    @After
    public void stop() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void ordersByStatusWithLoadMore() throws Exception {
        for (int i = 0; i < 11; i++) order(35, 1001, 1);
        String paid = newest();
        post("order/confirmPay", "{\"id\":\"" + paid + "\"}");

        MyOrderActivity orders = openOrders(R.id.rl_all_order);
        OrderAllFragment all = fragment(orders, OrderAllFragment.class);
        await(() -> headers(all).size() == 10);
        all.onLoadMore((SmartRefreshLayout) all.getView().findViewById(R.id.smartRefreshLayout));
        await(() -> headers(all).size() == 11);
        assertEquals("待确认", headers(all).get(0));

        Fragment confirmed = fragment(orders, OrderConfirmedFragment.class);
        await(() -> headers(confirmed).size() == 1);
    }

    @Test
    public void orderDetailOpensItsDeliveryInfo() throws Exception {
        address();
        order(36, 1001, 2);
        order(45, 1001, 3);
        String platform = newest();

        MyOrderActivity orders = openOrders(R.id.rl_all_order);
        OrderAllFragment all = fragment(orders, OrderAllFragment.class);
        await(() -> headers(all).size() == 2);
        RecyclerView rv = all.getView().findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        await(() -> text(detail, R.id.tv_lab).equals("待付款"));
        assertEquals("订单编号：" + get("order/getById", platform).get("orderFormid").getAsString(),
                text(detail, R.id.tv_order_no));

        detail.findViewById(R.id.ll_distribution).performClick();
        DistributionPlatformActivity freight = next(detail, DistributionPlatformActivity.class);
        assertEquals("3", text(freight, R.id.tv_num2));
        assertEquals("12", text(freight, R.id.tv_freight2));

        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        OrderDetailActivity tubeDetail = next(orders, OrderDetailActivity.class);
        await(() -> tubeDetail.findViewById(R.id.ll_tube).getVisibility() == View.VISIBLE);
        tubeDetail.findViewById(R.id.ll_tube).performClick();
        DistributionBuyersSinceActivity tube = next(tubeDetail, DistributionBuyersSinceActivity.class);
        assertEquals("李四", text(tube, R.id.et_name));
    }

    @Test
    public void continuePayingOpensPayWithWhatIsLeft() throws Exception {
        order(35, 1001, 1);
        MyOrderActivity orders = openOrders(R.id.ll1);
        clickWhenShown(page(orders, OrderObligationFragment.class), R.id.tv_obligation_payment, true);
        Intent pay = awaitStarted(orders);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(newest(), pay.getStringExtra("orderId"));
        assertEquals("268.00", pay.getStringExtra("orderPrice"));
    }

    @Test
    public void cancelWithAPickedReason() throws Exception {
        order(35, 1001, 1);
        String id = newest();
        MyOrderActivity orders = openOrders(R.id.ll1);
        clickWhenShown(page(orders, OrderObligationFragment.class), R.id.tv_obligation_cancel, true);
        clickWhenShown(orders, R.id.tv_finish);
        await(() -> server.orders().get(0).equals(id + ":29"));
        assertEquals("商品价格较贵", get("order/getById", id).get("cancelReason").getAsString());
    }

    @Test
    public void changeTheDeliveryDate() throws Exception {
        order(35, 1001, 1);
        String id = newest();
        MyOrderActivity orders = openOrders(R.id.ll1);
        clickWhenShown(page(orders, OrderObligationFragment.class), R.id.tv_obligation_date, true);
        clickWhenShown(orders, R.id.tv_finish);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        await(() -> day.equals(get("order/getById", id).get("deliveryTime").getAsString()));
    }

    @Test
    public void remindTheSellerOnce() throws Exception {
        order(35, 1001, 1);
        String id = newest();
        post("order/confirmPay", "{\"id\":\"" + id + "\"}");
        server.merchantAdvance(id);
        MyOrderActivity orders = openOrders(R.id.ll3);
        View list = page(orders, OrderForGoodsFragment.class);
        clickWhenShown(list, R.id.tv_delivery, true);
        await(() -> find(list, v -> v.getId() == R.id.tv_delivery && v.isShown() && !v.isEnabled()) != null);
        assertEquals("1", get("order/getById", id).get("ifRemind").getAsString());
    }

    @Test
    public void confirmReceipt() throws Exception {
        order(35, 1001, 1);
        String id = newest();
        post("order/confirmPay", "{\"id\":\"" + id + "\"}");
        server.merchantAdvance(id);
        server.merchantAdvance(id);
        MyOrderActivity orders = openOrders(R.id.ll4);
        clickWhenShown(page(orders, OrderSendGoodsFragment.class), R.id.tv_sended_goods, true);
        await(() -> server.orders().get(0).equals(id + ":28"));
    }

    @Test
    public void buyAgainPutsTheGoodsBackInTheCart() throws Exception {
        order(35, 1001, 2);
        post("order/cancel", "{\"orderId\":\"" + newest() + "\",\"cancelReason\":\"不想买了\"}");
        MyOrderActivity orders = openOrders(R.id.rl_all_order);
        clickWhenShown(page(orders, OrderAllFragment.class), R.id.tv_cancelled_again_buy, true);
        Intent main = awaitStarted(orders);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("isCart", 0));
        assertEquals(2, server.cartNumber(1001));
    }

    @Test
    public void refundRequestUploadsThePicture() throws Exception {
        order(35, 1001, 1);
        String formid = get("order/getById", newest()).get("orderFormid").getAsString();
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        ((TextView) refund.findViewById(R.id.et)).setText("包装破损");
        ((TextView) refund.findViewById(R.id.et_order_formid)).setText(formid);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        refund.findViewById(R.id.sq_item).performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        find(menu.getWindow().getDecorView(), v -> v instanceof TextView
                && "从相册中选取".contentEquals(((TextView) v).getText())).performClick();
        idle();
        File picture = File.createTempFile("refund", ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        shadowOf(refund).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView pics = refund.findViewById(R.id.rv_pic);
        await(() -> pics.getAdapter().getItemCount() == 2);

        refund.findViewById(R.id.tv_save).performClick();
        await(refund::isFinishing);
        assertEquals("工作人员将尽快与您联系", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aPaidOrderAwaitingConfirmationOffersNoPayButton() throws Exception {
        address();
        order(35, 1001, 1);
        post("order/confirmPay", "{\"id\":\"" + newest() + "\"}");
        MyOrderActivity orders = openOrders(R.id.ll2);
        Fragment confirmed = fragment(orders, OrderConfirmedFragment.class);
        await(() -> headers(confirmed).size() == 1);
        View list = confirmed.getView();
        assertEquals(View.VISIBLE, clickWhenShown(list, R.id.tv_confirmed_cancel, false).getVisibility());
        assertEquals(View.GONE, find(list, v -> v.getId() == R.id.tv_confirmed_payment).getVisibility());

        ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        await(() -> detail.findViewById(R.id.rl_confirmed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirmed_payment).getVisibility());
    }

    @Test
    public void refundWithoutPictureIsNotSent() {
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        ((TextView) refund.findViewById(R.id.et)).setText("包装破损");
        refund.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
    }

    // ---- helpers ----

    /** The app's start → MainActivity → 我的 → the order entry; the orders screen it opens. */
    private MyOrderActivity openOrders(int entry) throws ClassNotFoundException {
        MainActivity main = AppStart.acceptAgreement();
        ((View) find(main.getWindow().getDecorView(), v -> v instanceof TextView
                && "我的".contentEquals(((TextView) v).getText())).getParent()).performClick();
        idle();
        main.findViewById(entry).performClick();
        return next(main, MyOrderActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppStart.next(from, type);
    }

    private static Intent awaitStarted(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).getView();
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

    /** The state names of the orders the fragment's list shows, newest first. */
    private static List<String> headers(Fragment list) {
        List<String> states = new java.util.ArrayList<>();
        RecyclerView rv = list.getView() == null ? null : list.getView().findViewById(R.id.rv);
        if (rv == null || rv.getAdapter() == null) return states;
        for (OrderListMultiItem item : ((OrderGoodsAdapter) rv.getAdapter()).getData()) {
            if (item.getItemType() == OrderListMultiItem.HEADER) states.add(item.getHeaderData().getStateName());
        }
        return states;
    }

    private View clickWhenShown(Activity activity, int id) {
        return clickWhenShown(activity.getWindow().getDecorView(), id, true);
    }

    private View clickWhenShown(View root, int id, boolean click) {
        View[] found = new View[1];
        await(() -> (found[0] = find(root, v -> v.getId() == id && v.isShown())) != null);
        if (click) {
            found[0].performClick();
            idle();
        }
        return found[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View find(View root, java.util.function.Predicate<View> match) {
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        assertTrue("timed out", AppStart.idleUntil(done));
    }

    // ---- the shop, as the app's confirm screen would submit to it ----

    private void address() {
        post("receiving/add", "{\"receivingName\":\"李四\",\"receivingPhone\":\"13900001111\","
                + "\"receivingRegion\":\"上海市浦东新区\",\"adress\":\"冷链路1号\",\"ifDefault\":\"1\"}");
    }

    /** order/submit of one SKU of shop 1 (product 101) with a delivery mode and the pick details. */
    private void order(int mode, int skuId, int number) {
        JsonObject receiving = post("receiving/getAll", "{\"page\":1,\"pageSize\":10}").getAsJsonObject();
        String receivingId = receiving.getAsJsonArray("list").size() == 0 ? ""
                : receiving.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        Map<String, Object> body = Map.of("receivingId", receivingId, "distributionMode", String.valueOf(mode),
                "deliveryTime", "", "pick", Map.of("pickName", "李四", "pickPhone", "13900001111",
                        "pickTime", "", "pickAdress", "冷链物流园3号库", "carNumber", "沪A12345"),
                "shopVos", List.of(Map.of("id", "1", "orderRemark", "", "productVos",
                        List.of(Map.of("id", "101", "skuId", String.valueOf(skuId), "productNumber", String.valueOf(number))))));
        post("order/submit", new Gson().toJson(body));
    }

    private String newest() {
        return server.orders().get(0).split(":")[0];
    }

    private JsonObject get(String path, String id) {
        return post(path, "{\"id\":\"" + id + "\"}").getAsJsonObject();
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
