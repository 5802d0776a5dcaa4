/*
 * Drives the bill, shop account-period, browsed-shop and collected-goods screens reached from the
 * Mine tab, starting from the app's launch activity, against a local ShopServer. Data is set up
 * through the server's HTTP endpoints before the screens open. bill() submits a one-piece
 * self-pickup order and pays it on the account period, which creates an unpaid bill, while the
 * browse and collect posts create history. The tests then click entries, wait with AppStart's
 * await helpers for asynchronous loads, and read adapter data or bound text to check totals,
 * search filtering and paging. Every test relies on start() having signed in, and on stop()
 * shutting the server down.
 */
package com.sellevio.yungou;

import static com.sellevio.yungou.AppStart.await;
import static com.sellevio.yungou.AppStart.awaitNext;
import static com.sellevio.yungou.AppStart.awaitStarted;
import static com.sellevio.yungou.AppStart.data;
import static com.sellevio.yungou.AppStart.openMine;
import static com.sellevio.yungou.AppStart.post;
import static com.sellevio.yungou.AppStart.signIn;
import static com.sellevio.yungou.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.bean.BillManageBean;
import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.BillDetailsActivity;
import com.sellevio.yungou.ui.activity.BillQueryActivity;
import com.sellevio.yungou.ui.activity.BrowseShopsActivity;
import com.sellevio.yungou.ui.activity.CollectGoodsActivity;
import com.sellevio.yungou.ui.activity.GoodsDetailActivity;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.sellevio.yungou.ui.activity.ShopBillActivity;
import com.sellevio.yungou.ui.fragment.BillQueryFragment;
import com.sellevio.yungou.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 43-45 (我的 → 账单查询 / 店铺账期 / 浏览店铺 / 收藏商品) from the app's start against the shop
 * stand-in; bills are made by account-period payments (copy/pay) of orders submitted to it.
 */
@RunWith(RobolectricTestRunner.class)
public class BillShopListTest {
    /**
     * Shop names as the server returns them for shop ids 1 and 3; rows and list items are matched
     * against these.
     */
    private static final String SHOP1 = "鲜冻优选";
    private static final String SHOP3 = "平台自营冻品";
    /**
     * One server per test, from start() to stop(); token is the signed-in user's token passed to
     * every post.
     */
    private ShopServer server;
    private String token;

    @Before
    public void start() {
        server = AppStart.server();
        token = signIn(server);
        SPUtils.put(MyApplication.getContext(), "is_first_start", true);
    }

    @After
    public void stop() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void billsByStateSearchDetailAndItsOrder() throws Exception {
        // One bill from shop 1 and one from shop 3, so the unpaid tab starts with two rows.
        JsonObject first = bill(1, 101, 1001);
        bill(3, 301, 3001);

        BillQueryActivity bills = open(mine(), R.id.ll_bill, BillQueryActivity.class);
        BillQueryFragment unpaid = page(bills, 0);
        await(() -> rows(unpaid).size() == 2);
        assertEquals("待还款(2)", ((SlidingTabLayout) bills.findViewById(R.id.tab)).getTitleView(0).getText().toString());
        // Worked totals: 6000.00 total minus 397.00 awaiting repayment leaves 5603.00. Shop 1's
        // bill alone is 268.00 (see the detail below), so shop 3's bill accounts for the other
        // 129.00.
        assertEquals("6000.00", text(bills, R.id.total));
        assertEquals("397.00", text(bills, R.id.await));
        assertEquals("5603.00", text(bills, R.id.balance));

        // The search reloads the tab with the term, and only the shop-1 bill remains.
        search(bills, SHOP1);
        await(() -> rows(unpaid).size() == 1);
        BillManageBean.PageBean.ListBean row = rows(unpaid).get(0);
        // The remaining row is tied back to its order through the orderFormid from the submit
        // reply.
        assertEquals(first.get("orderFormid").getAsString(), row.getOrderFormid());

        RecyclerView rv = unpaid.getView().findViewById(R.id.recyclerView);
        // Waits until the RecyclerView has laid out row 0 before clicking it.
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        BillDetailsActivity detail = awaitNext(bills, BillDetailsActivity.class);
        await(() -> text(detail, R.id.name).equals(SHOP1));
        assertEquals(row.getAccountFormid(), text(detail, R.id.bill));
        assertEquals("268.00", text(detail, R.id.awaitRefund));
        assertEquals("0.00", text(detail, R.id.alreadyRefund));

        // The row's own details button opens the order rather than the bill.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details).performClick();
        OrderDetailActivity order = awaitNext(bills, OrderDetailActivity.class);
        await(() -> text(order, R.id.tv_order_no).equals("订单编号：" + first.get("orderFormid").getAsString()));
    }

    @Test
    public void shopAccountPeriods() throws Exception {
        bill(1, 101, 1001);

        ShopBillActivity periods = open(mine(), R.id.ll_shop_bill, ShopBillActivity.class);
        RecyclerView rv = periods.findViewById(R.id.recyclerView);
        // Three shops are listed even though only shop 1 has a bill; waiting for position 1
        // ensures both rows checked below are bound.
        await(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(1) != null);
        View shop1 = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(SHOP1, text(shop1, R.id.name));
        assertEquals("268.00", text(shop1, R.id.await));
        // 4732.00 is the 5000.00 total minus the 268.00 awaiting repayment.
        assertEquals("4732.00", text(shop1, R.id.residue));
        assertEquals("5000.00", text(shop1, R.id.total));
        // Enabled and disabled periods are told apart by the colour of the label text as well as
        // by its wording.
        assertEquals(Color.parseColor("#5F70EB"), ((TextView) shop1.findViewById(R.id.enabled)).getCurrentTextColor());
        View shop2 = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("未启用", text(shop2, R.id.enabled));
        assertEquals(Color.parseColor("#D0392A"), ((TextView) shop2.findViewById(R.id.enabled)).getCurrentTextColor());
    }

    @Test
    public void browsedShopsOpenTheirHomeAndCollectedGoodsTheirDetail() throws Exception {
        // Shop 3 is browsed before shop 2, and the list shows shop 3 at position 1, so the most
        // recent browse comes first.
        post(server, token, "shop/browse", new Gson().toJson(Map.of("id", "3")));
        post(server, token, "shop/browse", new Gson().toJson(Map.of("id", "2")));
        // Collects product 201; the detail intent later carries goodsId 201 and shopId 2, so the
        // product belongs to shop 2.
        post(server, token, "product/collect", new Gson().toJson(Map.of("id", "201", "productId", "201", "state", "1")));
        MainActivity main = mine();

        BrowseShopsActivity browsed = open(main, R.id.ll_brows, BrowseShopsActivity.class);
        RecyclerView shops = browsed.findViewById(R.id.rv_shops);
        await(() -> shops.getAdapter().getItemCount() == 2 && shops.findViewHolderForAdapterPosition(1) != null);
        assertEquals(SHOP3, text(shops.findViewHolderForAdapterPosition(1).itemView, R.id.tv_shop_name));
        shops.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A browsed shop opens a new MainActivity showing that shop's home.
        MainActivity home = awaitNext(browsed, MainActivity.class);
        await(() -> text(home, R.id.tv_shop_name).equals(SHOP3));

        // Reuses the first MainActivity, still on the Mine tab, to reach the collected goods.
        CollectGoodsActivity collected = open(main, R.id.ll_collect, CollectGoodsActivity.class);
        RecyclerView goods = collected.findViewById(R.id.rv_goods);
        await(() -> goods.findViewHolderForAdapterPosition(0) != null);
        assertEquals("阿根廷红虾", text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Checked by the started intent and its extras rather than by a created activity.
        Intent detail = awaitStarted(collected);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("goodsId"));
        assertEquals("2", detail.getStringExtra("shopId"));
    }

    // ---- rules ----

    /** A search term stays on the tab's load-more and pull-to-refresh; clearing the box shows all again. */
    @Test
    public void billSearchIsKeptOnLoadMoreAndRefresh() throws Exception {
        // Eleven shop-1 bills and one shop-3 bill. The first load shows ten rows with shop 3
        // first, so an unfiltered first page leaves shop-1 bills for later pages, and a
        // shop-1-only search needs a second page to reach all 11.
        for (int i = 0; i < 11; i++) bill(1, 101, 1001);
        bill(3, 301, 3001);

        BillQueryActivity bills = open(mine(), R.id.ll_bill, BillQueryActivity.class);
        BillQueryFragment unpaid = page(bills, 0);
        await(() -> shops(unpaid).size() == 10 && shops(unpaid).get(0).equals(SHOP3));
        search(bills, SHOP1);
        // After the search the first page holds ten shop-1 rows and shop 3 is gone.
        await(() -> shops(unpaid).size() == 10 && !shops(unpaid).contains(SHOP3));

        SmartRefreshLayout refresh = unpaid.getView().findViewById(R.id.smart_refresh_layout);
        // Triggers load-more in code; the second page must still carry the term, or shop 3 would
        // appear and the count would pass 11.
        refresh.autoLoadMore(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull animation
        await(() -> shops(unpaid).size() >= 11);
        assertEquals(11, shops(unpaid).size());
        assertFalse(shops(unpaid).contains(SHOP3));
        // The tab title counts the filtered total, 11, not all 12 bills.
        assertEquals("待还款(11)", ((SlidingTabLayout) bills.findViewById(R.id.tab)).getTitleView(0).getText().toString());

        // Refresh goes back to page one, still filtered, so the list drops to ten shop-1 rows.
        refresh.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> shops(unpaid).size() == 10);
        assertFalse(shops(unpaid).contains(SHOP3));

        ((EditText) bills.findViewById(R.id.search)).setText("");
        // Emptying the box reloads the list unfiltered, with shop 3 back at the top.
        await(() -> shops(unpaid).size() == 10 && shops(unpaid).get(0).equals(SHOP3));
    }

    // ---- helpers ----

    /** The app's start (SplashActivity) → MainActivity → the 我的 tab. */
    private MainActivity mine() {
        return openMine(AppStart.startMain());
    }

    /**
     * Clicks an entry on the Mine tab and waits for the activity of the given type that the click
     * starts.
     */
    private static <T extends Activity> T open(MainActivity main, int entry, Class<T> type) {
        main.findViewById(entry).performClick();
        return awaitNext(main, type);
    }

    /** The BillQueryFragment of one state tab. */
    private static BillQueryFragment page(BillQueryActivity bills, int state) {
        // A one-element array lets the lambda hand out what it finds; the wait repeats until a
        // fragment with that state argument has a view.
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
                // The state argument tells the tab fragments apart; these tests only use state 0,
                // the unpaid tab.
                if (f instanceof BillQueryFragment && f.getView() != null && f.getArguments().getInt("state") == state) found[0] = f;
            }
            return found[0] != null;
        });
        return (BillQueryFragment) found[0];
    }

    @SuppressWarnings("unchecked")
    private static List<BillManageBean.PageBean.ListBean> rows(BillQueryFragment page) {
        // data() returns the adapter's list for the RecyclerView; the cast assumes it is the bill
        // adapter.
        return (List<BillManageBean.PageBean.ListBean>) data(page.getView().findViewById(R.id.recyclerView));
    }

    private static List<String> shops(BillQueryFragment page) {
        List<String> names = new ArrayList<>();
        for (BillManageBean.PageBean.ListBean b : rows(page)) names.add(b.getShopName());
        return names;
    }

    /** Types the term and presses the keyboard's search key. */
    private static void search(BillQueryActivity bills, String term) {
        EditText box = bills.findViewById(R.id.search);
        box.setText(term);
        // The term is submitted through the editor action, as the keyboard's search key would do
        // it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    // ---- the shop, as the app's confirm and pay screens would call it ----

    /** One order of one piece (买家自提) paid on the shop's account period: its bill. The order/submit reply. */
    private JsonObject bill(int shopId, int goodsId, int skuId) {
        // Mirrors what the confirm screen posts: no receiving address or delivery time, pickup
        // details, and one shop with one product of quantity 1.
        Map<String, Object> body = Map.of("receivingId", "", "distributionMode", "35", "deliveryTime", "",
                "pick", Map.of("pickName", "李四", "pickPhone", "13900001111", "pickTime", "",
                        "pickAdress", "冷链物流园3号库", "carNumber", "沪A12345"),
                "shopVos", List.of(Map.of("id", String.valueOf(shopId), "orderRemark", "", "productVos",
                        List.of(Map.of("id", String.valueOf(goodsId), "skuId", String.valueOf(skuId), "productNumber", "1")))));
        // The submit reply's id names the order to pay; paying it on the account period is what
        // creates the bill.
        JsonObject order = post(server, token, "order/submit", new Gson().toJson(body)).getAsJsonObject();
        post(server, token, "copy/pay", new Gson().toJson(Map.of("id", order.get("id").getAsString())));
        return order;
    }
}
