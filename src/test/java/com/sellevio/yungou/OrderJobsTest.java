/*
 * Drives the order screens end to end under Robolectric. Each test seeds orders on a ShopServer
 * through AppStart helpers and post calls, then opens MyOrderActivity by tapping an entry on the
 * 我的 page. It then taps through list rows, buttons and pickers, and checks either the views or the
 * server's record of the order. start signs in before every test, and the token it returns is what
 * post and get send. Lists load asynchronously, so assertions go through await on a condition, and
 * taps go through clickWhenShown, which waits for a view to appear, taps it and drains the main
 * looper.
 */
package com.sellevio.yungou;

import static com.sellevio.yungou.AppStart.addAddress;
import static com.sellevio.yungou.AppStart.answerAlbum;
import static com.sellevio.yungou.AppStart.await;
import static com.sellevio.yungou.AppStart.awaitShown;
import static com.sellevio.yungou.AppStart.awaitNext;
import static com.sellevio.yungou.AppStart.awaitStarted;
import static com.sellevio.yungou.AppStart.find;
import static com.sellevio.yungou.AppStart.fragment;
import static com.sellevio.yungou.AppStart.grantCameraAndStorage;
import static com.sellevio.yungou.AppStart.newestOrderId;
import static com.sellevio.yungou.AppStart.openMine;
import static com.sellevio.yungou.AppStart.post;
import static com.sellevio.yungou.AppStart.signIn;
import static com.sellevio.yungou.AppStart.submitOrder;
import static com.sellevio.yungou.AppStart.tapInLatestDialog;
import static com.sellevio.yungou.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellevio.yungou.adapter.OrderGoodsAdapter;
import com.sellevio.yungou.adapter.OrderListMultiItem;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 22-30 (我的 → orders): from the app's start (SplashActivity → MainActivity → 我的 → an order
 * entry) against the shop stand-in, on orders made through its order/submit.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Created in start for each test; every order, payment and merchant step of a test goes to
     * this instance, and stop shuts it down.
     */
    private ShopServer server;
    /**
     * Returned by signIn in start; post and get pass it with each request, so it is set before any
     * seeding call runs.
     */
    private String token;

    @Before
    public void start() {
        server = AppStart.server();
        token = signIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void ordersByStatusWithLoadMore() throws Exception {
        // Eleven orders are one more than the first page: the All list is expected to show 10
        // headers before onLoadMore and 11 after.
        for (int i = 0; i < 11; i++) submitOrder(server, token, 35, 1001, 1);
        // The newest order is the only one confirmed as paid, so it alone should read 待确认 and be
        // the only row of the confirmed tab.
        String paid = newestOrderId(server);
        post(server, token, "order/confirmPay", "{\"id\":\"" + paid + "\"}");

        MyOrderActivity orders = openOrders(R.id.rl_all_order);
        OrderAllFragment all = fragment(orders, OrderAllFragment.class);
        // headers returns an empty list until the fragment's view and adapter exist, so this wait
        // can start while the list is still loading.
        await(() -> headers(all).size() == 10);
        // Calls the fragment's load-more handler directly with its own refresh layout instead of
        // simulating a swipe.
        all.onLoadMore((SmartRefreshLayout) all.getView().findViewById(R.id.smartRefreshLayout));
        await(() -> headers(all).size() == 11);
        // Index 0 is the newest order, the paid one, because headers keeps the adapter's order.
        assertEquals("待确认", headers(all).get(0));

        Fragment confirmed = fragment(orders, OrderConfirmedFragment.class);
        await(() -> headers(confirmed).size() == 1);
    }

    @Test
    public void orderDetailOpensItsDeliveryInfo() throws Exception {
        addAddress(server, token);
        submitOrder(server, token, 36, 1001, 2);
        submitOrder(server, token, 45, 1001, 3);
        // The second order submitted, with quantity 3, is the newest and so sits at the top of the
        // list.
        String platform = newestOrderId(server);

        MyOrderActivity orders = openOrders(R.id.rl_all_order);
        OrderAllFragment all = fragment(orders, OrderAllFragment.class);
        await(() -> headers(all).size() == 2);
        RecyclerView rv = all.getView().findViewById(R.id.rv);
        // Position 1 is the row just below the newest order's header, so the detail opened is for
        // platform; the order number check below confirms it.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        OrderDetailActivity detail = awaitNext(orders, OrderDetailActivity.class);
        await(() -> text(detail, R.id.tv_lab).equals("待付款"));
        // The expected number comes from the server's orderFormid for the same order, not from the
        // list, so a detail showing another order fails here.
        assertEquals("订单编号：" + get("order/getById", platform).get("orderFormid").getAsString(),
                text(detail, R.id.tv_order_no));

        detail.findViewById(R.id.ll_distribution).performClick();
        DistributionPlatformActivity freight = awaitNext(detail, DistributionPlatformActivity.class);
        // tv_num2 is expected to match the quantity 3 ordered in platform; 12 is the freight the
        // screen is expected to show.
        assertEquals("3", text(freight, R.id.tv_num2));
        assertEquals("12", text(freight, R.id.tv_freight2));

        // The list is still open beneath the detail, so a second tap reaches a row further down
        // whose detail offers ll_tube; awaitNext is again given orders because the tap starts from
        // there.
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        OrderDetailActivity tubeDetail = awaitNext(orders, OrderDetailActivity.class);
        // ll_tube turns visible only after the detail has loaded, so it is awaited before the
        // click.
        await(() -> tubeDetail.findViewById(R.id.ll_tube).getVisibility() == View.VISIBLE);
        tubeDetail.findViewById(R.id.ll_tube).performClick();
        DistributionBuyersSinceActivity tube = awaitNext(tubeDetail, DistributionBuyersSinceActivity.class);
        assertEquals("李四", text(tube, R.id.et_name));
    }

    /**
     * awaitStarted reads the Intent the orders screen launched, so the test checks the extras
     * handed to PayOrderActivity without opening it; with one order on the page, the first payment
     * button belongs to it.
     */
    @Test
    public void continuePayingOpensPayWithWhatIsLeft() throws Exception {
        submitOrder(server, token, 35, 1001, 1);
        MyOrderActivity orders = openOrders(R.id.ll1);
        clickWhenShown(page(orders, OrderObligationFragment.class), R.id.tv_obligation_payment);
        Intent pay = awaitStarted(orders);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(newestOrderId(server), pay.getStringExtra("orderId"));
        assertEquals("268.00", pay.getStringExtra("orderPrice"));
    }

    /**
     * tv_finish confirms the reason picker without moving it, so the stored reason is the one the
     * picker starts on, expected to be 商品价格较贵; the cancellation is seen in the first server.orders
     * entry, written as id, colon and a status number.
     */
    @Test
    public void cancelWithAPickedReason() throws Exception {
        submitOrder(server, token, 35, 1001, 1);
        String id = newestOrderId(server);
        MyOrderActivity orders = openOrders(R.id.ll1);
        clickWhenShown(page(orders, OrderObligationFragment.class), R.id.tv_obligation_cancel);
        // The picker is not inside the fragment's page, so the search for tv_finish starts at the
        // window's decor view.
        clickWhenShown(orders.getWindow().getDecorView(), R.id.tv_finish);
        await(() -> server.orders().get(0).equals(id + ":29"));
        assertEquals("商品价格较贵", get("order/getById", id).get("cancelReason").getAsString());
    }

    @Test
    public void changeTheDeliveryDate() throws Exception {
        submitOrder(server, token, 35, 1001, 1);
        String id = newestOrderId(server);
        MyOrderActivity orders = openOrders(R.id.ll1);
        clickWhenShown(page(orders, OrderObligationFragment.class), R.id.tv_obligation_date);
        clickWhenShown(orders.getWindow().getDecorView(), R.id.tv_finish);
        // The expected value is tomorrow in yyyy-MM-dd, computed with the default time zone after
        // the date picker is confirmed unchanged; the wait polls order/getById until deliveryTime
        // matches.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        await(() -> day.equals(get("order/getById", id).get("deliveryTime").getAsString()));
    }

    @Test
    public void remindTheSellerOnce() throws Exception {
        addAddress(server, token);
        // Both orders are paid and advanced once by the merchant, which puts them in the list
        // reached through ll3; ids[1] is the newer.
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            submitOrder(server, token, 35, 1001, 1);
            ids[i] = newestOrderId(server);
            post(server, token, "order/confirmPay", "{\"id\":\"" + ids[i] + "\"}");
            server.merchantAdvance(ids[i]);
        }
        MyOrderActivity orders = openOrders(R.id.ll3);
        View list = page(orders, OrderForGoodsFragment.class);
        // The first shown tv_delivery belongs to the newest order, ids[1], because the list is
        // newest first.
        clickWhenShown(list, R.id.tv_delivery);
        // After the reminder the button stays on screen but disabled, which is what blocks a
        // second reminder from the list.
        await(() -> find(list, v -> v.getId() == R.id.tv_delivery && v.isShown() && !v.isEnabled()) != null);
        assertEquals("1", get("order/getById", ids[1]).get("ifRemind").getAsString());

        // the same from the older order's detail screen
        ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(3).itemView.performClick();
        // The detail screen's own remind button is checked through ifRemind on ids[0] and the
        // confirmation toast, so both paths set the same flag.
        OrderDetailActivity detail = awaitNext(orders, OrderDetailActivity.class);
        clickWhenShown(detail.getWindow().getDecorView(), R.id.tv_for_remind);
        await(() -> "1".equals(get("order/getById", ids[0]).get("ifRemind").getAsString()));
        await(() -> "已通知商家尽快发货".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmReceipt() throws Exception {
        submitOrder(server, token, 35, 1001, 1);
        String id = newestOrderId(server);
        post(server, token, "order/confirmPay", "{\"id\":\"" + id + "\"}");
        // Payment plus two merchant steps put the order in the list reached through ll4, where
        // tv_sended_goods is offered.
        server.merchantAdvance(id);
        server.merchantAdvance(id);
        MyOrderActivity orders = openOrders(R.id.ll4);
        clickWhenShown(page(orders, OrderSendGoodsFragment.class), R.id.tv_sended_goods);
        // Receipt is detected when the first server.orders entry becomes the id with status 28.
        await(() -> server.orders().get(0).equals(id + ":28"));
    }

    @Test
    public void buyAgainPutsTheGoodsBackInTheCart() throws Exception {
        submitOrder(server, token, 35, 1001, 2);
        // The order of quantity 2 is cancelled directly on the server, so the All list offers
        // buy-again on it; the cart count checked later must equal that 2.
        post(server, token, "order/cancel", "{\"orderId\":\"" + newestOrderId(server) + "\",\"cancelReason\":\"不想买了\"}");
        MyOrderActivity orders = openOrders(R.id.rl_all_order);
        clickWhenShown(page(orders, OrderAllFragment.class), R.id.tv_cancelled_again_buy);
        Intent main = awaitStarted(orders);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing isCart extra fails this check.
        assertEquals(1, main.getIntExtra("isCart", 0));
        assertEquals(2, server.cartNumber(1001));
    }

    @Test
    public void refundRequestUploadsThePicture() throws Exception {
        submitOrder(server, token, 35, 1001, 1);
        // The refund form takes orderFormid, not the internal id, so it is read from the server
        // first.
        String formid = get("order/getById", newestOrderId(server)).get("orderFormid").getAsString();
        // RefundActivity is built directly rather than reached through the menus, so its fields
        // are filled by hand.
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
        ((TextView) refund.findViewById(R.id.et)).setText("包装破损");
        ((TextView) refund.findViewById(R.id.et_order_formid)).setText("no-such-order");
        // without a picture nothing is sent
        refund.findViewById(R.id.tv_save).performClick();
        idle();
        // The picture check comes first: this toast appears even though the order number is
        // unknown, and the screen stays open.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());

        // Camera and storage are granted before sq_item is tapped; each step is followed by idle
        // so the dialog and the album result are handled in turn.
        grantCameraAndStorage();
        refund.findViewById(R.id.sq_item).performClick();
        idle();
        tapInLatestDialog("从相册中选取");
        idle();
        answerAlbum(refund);
        RecyclerView pics = refund.findViewById(R.id.rv_pic);
        // Waits until the adapter reports 2 items, the count expected once the picked picture has
        // been added.
        await(() -> pics.getAdapter().getItemCount() == 2);

        refund.findViewById(R.id.tv_save).performClick();
        // With a picture present the request is sent and fails on the unknown order number: the
        // server's message shows and the screen stays open.
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refund.isFinishing());

        ((TextView) refund.findViewById(R.id.et_order_formid)).setText(formid);
        // Only with the real orderFormid does the submission succeed, finishing the activity and
        // showing the confirmation toast.
        refund.findViewById(R.id.tv_save).performClick();
        await(refund::isFinishing);
        assertEquals("工作人员将尽快与您联系", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aPaidOrderAwaitingConfirmationOffersNoPayButton() throws Exception {
        addAddress(server, token);
        submitOrder(server, token, 35, 1001, 1);
        // confirmPay moves the order into the confirmed tab reached through ll2, where it is the
        // only row.
        post(server, token, "order/confirmPay", "{\"id\":\"" + newestOrderId(server) + "\"}");
        MyOrderActivity orders = openOrders(R.id.ll2);
        Fragment confirmed = fragment(orders, OrderConfirmedFragment.class);
        await(() -> headers(confirmed).size() == 1);
        View list = confirmed.getView();
        // awaitShown waits for the cancel button, which also proves the row is bound; the payment
        // button is found without requiring it to be shown, so its GONE state can be read.
        assertEquals(View.VISIBLE, awaitShown(list, R.id.tv_confirmed_cancel).getVisibility());
        assertEquals(View.GONE, find(list, v -> v.getId() == R.id.tv_confirmed_payment).getVisibility());

        ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = awaitNext(orders, OrderDetailActivity.class);
        // rl_confirmed turns visible once the detail has loaded; its payment button must be GONE,
        // as in the list.
        await(() -> detail.findViewById(R.id.rl_confirmed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirmed_payment).getVisibility());
    }

    // ---- helpers ----

    /** The app's start → MainActivity → 我的 → the order entry; the orders screen it opens. */
    private MyOrderActivity openOrders(int entry) throws ClassNotFoundException {
        // acceptAgreement gets past the agreement screen and openMine switches to the 我的 tab;
        // entry is the id tapped there, and awaitNext returns the MyOrderActivity that tap starts.
        MainActivity main = openMine(AppStart.acceptAgreement());
        main.findViewById(entry).performClick();
        return awaitNext(main, MyOrderActivity.class);
    }

    /**
     * Returns the root view of that fragment inside the activity, the starting point for finding
     * shown buttons on one page.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragment(activity, type).getView();
    }

    /** The state names of the orders the fragment's list shows, newest first. */
    private static List<String> headers(Fragment list) {
        // Returns an empty list, never null, while the fragment has no view, no rv or no adapter
        // yet, so polling conditions can call it as soon as the screen opens.
        List<String> states = new java.util.ArrayList<>();
        RecyclerView rv = list.getView() == null ? null : list.getView().findViewById(R.id.rv);
        if (rv == null || rv.getAdapter() == null) return states;
        // Only HEADER items are kept; goods rows and other item types are skipped, so each entry
        // stands for one order.
        for (OrderListMultiItem item : ((OrderGoodsAdapter) rv.getAdapter()).getData()) {
            if (item.getItemType() == OrderListMultiItem.HEADER) states.add(item.getHeaderData().getStateName());
        }
        return states;
    }

    /**
     * awaitShown waits for a shown view with that id under root; the idle after the click lets any
     * dialog or request posted by the click run before the caller continues.
     */
    private static void clickWhenShown(View root, int id) {
        awaitShown(root, id).performClick();
        idle();
    }

    /**
     * Runs the tasks queued on Robolectric's main looper until it is idle.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the shop ----

    private JsonObject get(String path, String id) {
        // Every shop lookup here sends the same {"id":...} body, and the reply is read as a JSON
        // object, so paths answering with arrays can't go through this helper.
        return post(server, token, path, "{\"id\":\"" + id + "\"}").getAsJsonObject();
    }
}
