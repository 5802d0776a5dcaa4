/*
 * Drives the cart, order confirmation and payment screens through Robolectric against a
 * ShopServer, checking both what the screens show and what the server then holds. Each test signs
 * in again in start() and seeds the cart over the shop API with cart(). It then reaches a screen
 * the way a user would: the cart tab in MainActivity, settle() into whichever confirm screen the
 * goods lead to, or payScreen() through to PayOrderActivity. Screens that another screen starts
 * are built by hand from the captured Intent, and result() carries their outcome back. The static
 * PayStandIn.answerPaid flag outlives a test, so stop() puts it back.
 */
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

import com.google.gson.JsonObject;
import com.icbc.paysdk.PayStandIn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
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

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 15-21 (cart, ordering, paying): from the app's start against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CartOrderPayTest {
    /**
     * Obtained again in start() before every test and stopped in stop().
     */
    private ShopServer server;
    /**
     * Session token from signing in; cart(), addAddress and submitOrder send it with their
     * requests.
     */
    private String token;

    @Before
    public void start() {
        server = AppStart.server();
        token = AppStart.signIn(server);
        // Written before any screen is built, so screens that read these preferences see them.
        SPUtils.put(MyApplication.getContext(), "phone", server.userPhone());
        SPUtils.put(MyApplication.getContext(), "is_first_start", true);
    }

    @After
    public void stop() {
        // answerPaid is static, so it is reset here; a test that sets it to true would otherwise
        // make the payment SDK answer paid in tests that run after it.
        PayStandIn.answerPaid = false;
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void cartTabSelectsChangesDeletesAndSettles() {
        // Three cart lines: 1001 × 2 and 2001 × 1 in stock, and 1014 × 1, which is made sold out
        // so it becomes the lost goods deleted further down.
        cart(1001, 2);
        cart(2001, 1);
        cart(1014, 1);
        server.setStock(1014, 0);
        ShoppingCartFragment cart = cartTab(AppStart.startMain());
        View root = cart.getView();
        CartGoodsAdapter goods = (CartGoodsAdapter) ((RecyclerView) root.findViewById(R.id.rv)).getAdapter();
        // rows() counts only type-1 entries, so waiting for exactly 2 also shows that the sold-out
        // 1014 is not listed as a normal row.
        AppStart.awaitFrames(() -> rows(goods) == 2);

        // Select all: the settle count is the sum of the selectable quantities, 2 + 1 = 3, and
        // 1014 is left out.
        root.findViewById(R.id.check_box).performClick();
        assertEquals("结算(3)", AppStart.text(root, R.id.tv_settlement));
        assertEquals("¥704.00", AppStart.text(root, R.id.tv_total_amount));
        // Lets the list lay out its rows before row() looks up a row's view.
        AppStart.idleFrame();
        row(goods, 2001, R.id.iv_add).performClick();
        // The + on 2001 goes to the server; the label reaches 2 + 2 = 4 only once the cart there
        // holds 2.
        AppStart.awaitFrames(() -> server.cartNumber(2001) == 2 && "结算(4)".equals(AppStart.text(root, R.id.tv_settlement)));
        // + past the stock is refused, and the row shows the cart's number again
        server.setStock(2001, 2);
        // Stock is now 2 and the cart already holds 2, so this + must be refused.
        row(goods, 2001, R.id.iv_add).performClick();
        AppStart.awaitFrames(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.idleFrame();
        // After the refusal the quantity field still reads 2, not 3.
        assertEquals("2", ((TextView) row(goods, 2001, R.id.et_num)).getText().toString());

        // With goods selected, settling opens ConfirmOrderActivity; only the Intent is checked
        // here, and no screen is built from it.
        root.findViewById(R.id.tv_settlement).performClick();
        Intent confirm = AppStart.awaitStartedFrames(cart.getActivity());
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());

        // Deleting lost goods asks first in a popup; the delete is sent only when that popup's
        // confirm is clicked.
        AppStart.awaitShown(root, R.id.tv_lose_delete).performClick();
        AppStart.idleFrame();
        // The popup is taken as the application's latest PopupWindow, so it has to be the one
        // tv_lose_delete just opened.
        shadowOf(cart.getActivity().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        AppStart.awaitFrames(() -> server.cartNumber(1014) == 0);
        // Only the lost goods go; 2001 keeps the 2 set earlier.
        assertEquals(2, server.cartNumber(2001));
        // the reloaded cart has nothing selected, and settling says so
        AppStart.awaitFrames(() -> "结算(0)".equals(AppStart.text(root, R.id.tv_settlement)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // past the double-tap guard
        root.findViewById(R.id.tv_settlement).performClick();
        AppStart.awaitFrames(() -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cartScreenCountsAChangedQuantity() {
        // 1014 is sold out again, so the screen lists one normal row and shows the lost goods'
        // delete control.
        cart(1001, 2);
        cart(1014, 1);
        server.setStock(1014, 0);
        AppStart.startMain();
        // ShoppingCartActivity is built directly, after MainActivity has started, instead of being
        // reached through a click.
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        CartGoodsAdapter goods = (CartGoodsAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter();
        AppStart.awaitFrames(() -> rows(goods) == 1);
        screen.findViewById(R.id.check_box).performClick();
        AppStart.idleFrame();
        row(goods, 1001, R.id.iv_add).performClick();
        // Select all and then + moves 1001 from 2 to 3 on the server, and the label reads 结算(3)
        // because 1014 is not counted.
        AppStart.awaitFrames(() -> "结算(3)".equals(AppStart.text(screen.getWindow().getDecorView(), R.id.tv_settlement)));
        assertEquals(3, server.cartNumber(1001));
        assertEquals("¥804.00", AppStart.text(screen.getWindow().getDecorView(), R.id.tv_total_amount));
        // Stock 3 now equals the cart's 3, so the next + is refused and the field stays at 3.
        server.setStock(1001, 3);
        row(goods, 1001, R.id.iv_add).performClick();
        AppStart.awaitFrames(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.idleFrame();
        assertEquals("3", ((TextView) row(goods, 1001, R.id.et_num)).getText().toString());

        // deleting the lost goods reloads the cart with nothing selected, and settling says so
        View footer = screen.getWindow().getDecorView();
        AppStart.awaitShown(footer, R.id.tv_lose_delete).performClick();
        AppStart.idleFrame();
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        // The server delete and the reload that clears the selection must both have happened
        // before settling is tried.
        AppStart.awaitFrames(() -> server.cartNumber(1014) == 0 && "结算(0)".equals(AppStart.text(footer, R.id.tv_settlement)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // past the double-tap guard
        footer.findViewById(R.id.tv_settlement).performClick();
        AppStart.awaitFrames(() -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cartScreenWithoutLoginEndsItsLoadingAndRefresh() {
        AppStart.startMain();
        // The token is cleared after MainActivity has started, so only the cart screen built next
        // runs signed out.
        SPUtils.put(MyApplication.getContext(), "token", "");
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        AppStart.idleFrame();
        // Signed out, whatever dialog the screen last opened must already be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SmartRefreshLayout refresh = screen.findViewById(R.id.smart_refresh);
        // A refresh started with no delay must be back to RefreshState.None after two seconds of
        // looper time, so the signed-out path also ends the refresh.
        refresh.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void confirmOrderTakesModeAddressDateRemarkAndSubmits() {
        // pickAddress clicks tv_address_empty, so this test relies on the order screen starting
        // without an address filled in.
        AppStart.addAddress(server, token);
        cart(1001, 2);
        ConfirmOrderActivity confirm = settle(ConfirmOrderActivity.class);

        pickAddress(confirm);
        assertEquals("李四", AppStart.text(confirm, R.id.tv_name));

        confirm.findViewById(R.id.rl_distribution).performClick();
        Intent mode = AppStart.awaitStartedFrames(confirm);
        // The mode screen is built from the Intent the order screen started, so it gets whatever
        // extras that screen passed.
        DistributionActivity distribution = Robolectric.buildActivity(DistributionActivity.class, mode).setup().get();
        // Waits for the pick-up form's name field and then works inside that field's root view.
        View form = AppStart.awaitShown(distribution.getWindow().getDecorView(), R.id.et_name).getRootView();
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900002222");
        form.findViewById(R.id.tv_save).performClick();
        // result() first asserts that DistributionActivity finished after saving, then delivers
        // its result.
        result(confirm, mode, distribution);
        assertEquals("王五", AppStart.text(confirm, R.id.tv_since2));

        confirm.findViewById(R.id.rl_date).performClick();
        // The date is read before the picker opens; closing the picker with tv_finish must keep
        // it, and the submitted order must carry the same value.
        String date = AppStart.text(confirm, R.id.tv_date);
        AppStart.awaitShown(confirm.getWindow().getDecorView(), R.id.tv_finish).performClick();
        AppStart.idleFrame();
        assertEquals(date, AppStart.text(confirm, R.id.tv_date));
        ((EditText) AppStart.find(confirm.getWindow().getDecorView(), v -> v.getId() == R.id.et_memo)).setText("请送到后门");

        confirm.findViewById(R.id.tv_submit).performClick();
        Intent pay = AppStart.awaitStartedFrames(confirm);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // Reads the newest order back from the server to check what the submit sent: remark,
        // delivery time and pick-up name.
        JsonObject order = AppStart.post(server, token, "order/getById", "{\"id\":\"" + AppStart.newestOrderId(server) + "\"}").getAsJsonObject();
        assertEquals("请送到后门", order.get("remark").getAsString());
        assertEquals(date, order.get("deliveryTime").getAsString());
        assertEquals("王五", order.getAsJsonObject("pick").get("pickName").getAsString());
        // Submitting removes the ordered goods from the cart.
        assertEquals(0, server.cartNumber(1001));
    }

    @Test
    public void soldOutAtSubmitOffersTheWayBackToTheCart() {
        AppStart.addAddress(server, token);
        // An order placed first gives the confirm screen a last order to take its address and mode
        // from.
        AppStart.submitOrder(server, token, 35, 1001, 1);
        cart(1001, 2);
        ConfirmOrderActivity confirm = settle(ConfirmOrderActivity.class);
        // Waits for the address block to show before the preloaded fields are read.
        AppStart.awaitFrames(() -> confirm.findViewById(R.id.rl_user_address).isShown());
        // the last order's 买家自提 details are shown again
        assertEquals("李四", AppStart.text(confirm, R.id.tv_since2));

        // Stock drops to 1, below the 2 in the cart, so the submit is turned down and the
        // back-to-cart control appears.
        server.setStock(1001, 1);
        confirm.findViewById(R.id.tv_submit).performClick();
        View back = AppStart.awaitShown(confirm.getWindow().getDecorView(), R.id.tv_back_cart);
        // The sold-out notice is a PopPurchasingView inside the screen's window.
        assertTrue(AppStart.find(confirm.getWindow().getDecorView(), v -> v instanceof PopPurchasingView) != null);
        back.performClick();
        AppStart.idleFrame();
        // Going back starts MainActivity with isCart = 1 and finishes the confirm screen; the cart
        // still holds 2 because no order went through.
        Intent main = AppStart.awaitStartedFrames(confirm);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("isCart", 0));
        assertTrue(confirm.isFinishing());
        assertEquals(2, server.cartNumber(1001));
    }

    @Test
    public void proprietaryOrderTakesPlatformDelivery() {
        AppStart.addAddress(server, token);
        AppStart.submitOrder(server, token, 37, 1001, 1);
        cart(3001, 2);
        // Goods 3001 settle into ProprietaryOrderActivity rather than ConfirmOrderActivity.
        ProprietaryOrderActivity confirm = settle(ProprietaryOrderActivity.class);
        // the last order's 商家代发 is not offered here, so it counts as no saved mode (nor address)
        pause();
        assertEquals("买家自提", AppStart.text(confirm, R.id.tv_distribution));
        confirm.findViewById(R.id.tv_submit).performClick();
        AppStart.idleFrame();
        // With no address picked, the submit is refused with this toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        pickAddress(confirm);

        confirm.findViewById(R.id.rl_distribution).performClick();
        Intent mode = AppStart.awaitStartedFrames(confirm);
        DistributionActivity distribution = Robolectric.buildActivity(DistributionActivity.class, mode).setup().get();
        // Waits for the buyer fragment to exist before the second tab of ll_tab2 is clicked.
        AppStart.fragment(distribution, DistributionBuyersFragment2.class);
        ((ViewGroup) distribution.findViewById(R.id.ll_tab2)).getChildAt(1).performClick();
        // The platform page loads its pick-up point from the server; once its name shows, the
        // freight it shows is checked.
        View platform = AppStart.fragment(distribution, DistributionPlatformFragment2.class).getView();
        AppStart.awaitFrames(() -> "平台冷库自提点".equals(AppStart.text(platform, R.id.tv_name)));
        assertEquals("8", AppStart.text(platform, R.id.tv_freight));
        platform.findViewById(R.id.tv_save).performClick();
        result(confirm, mode, distribution);
        assertEquals("平台冷库自提点", AppStart.text(confirm, R.id.tvs4));

        pause(); // the delivery modes' dictionary answers
        confirm.findViewById(R.id.tv_submit).performClick();
        Intent pay = AppStart.awaitStartedFrames(confirm);
        JsonObject order = AppStart.post(server, token, "order/getById", "{\"id\":\"" + AppStart.newestOrderId(server) + "\"}").getAsJsonObject();
        // The order carries distribution mode 45 for the platform pick-up chosen above.
        assertEquals("45", order.get("distributionMode").getAsString());
    }

    @Test
    public void deliveryScreenChecksTheFormAndReturnsBuyerTransport() {
        AppStart.addAddress(server, token);
        cart(1001, 1);
        ConfirmOrderActivity confirm = settle(ConfirmOrderActivity.class);
        confirm.findViewById(R.id.rl_distribution).performClick();
        Intent mode = AppStart.awaitStartedFrames(confirm);
        DistributionActivity distribution = Robolectric.buildActivity(DistributionActivity.class, mode).setup().get();
        View form = AppStart.awaitShown(distribution.getWindow().getDecorView(), R.id.et_name).getRootView();
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345");
        // The phone 12345 fails the form's check: the toast asks for a phone, and the screen stays
        // open, so no result goes back.
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        assertFalse(distribution.isFinishing());

        ((ViewGroup) distribution.findViewById(R.id.ll_tab)).getChildAt(1).performClick();
        // Lets the second tab of ll_tab switch pages before the shown page is looked up.
        AppStart.idleFrame();
        // shownPage returns the visible fragment's view, so the fields below belong to the second
        // tab and not to the first form, which uses the same ids.
        View tube = shownPage(distribution);
        ((EditText) tube.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) tube.findViewById(R.id.et_phone)).setText("13900003333");
        ((EditText) tube.findViewById(R.id.et_car)).setText("沪B55555");
        tube.findViewById(R.id.tv_save).performClick();
        // The buyer's own transport comes back with driver name and plate, and the order screen
        // shows them.
        result(confirm, mode, distribution);
        assertEquals("买家自管", AppStart.text(confirm, R.id.tv_distribution));
        assertEquals("赵六", AppStart.text(confirm, R.id.tv_tube2));
        assertEquals("沪B55555", AppStart.text(confirm, R.id.tv_tube9));
    }

    @Test
    public void payByOfflineTransfer() {
        PayOrderActivity pay = payScreen();
        // No row is picked, so the pay screen's initial payment choice is used.
        pay.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MyOrderActivity.class.getName(), AppStart.awaitStartedFrames(pay).getComponent().getClassName());
        assertTrue(server.orders().get(0).endsWith(":24"));
    }

    @Test
    public void payOnAccountOpensTheOrdersOnce() {
        PayOrderActivity pay = payScreen();
        payRow(pay, 1).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        assertEquals(MyOrderActivity.class.getName(), AppStart.awaitStartedFrames(pay).getComponent().getClassName());
        AppStart.idleFrame();
        // Nothing else was started after the one MyOrderActivity, so the order list opens only
        // once.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders().get(0).endsWith(":24"));
    }

    @Test
    public void icbcAndAlipayEndUnpaid() {
        PayOrderActivity pay = payScreen();
        // Row 4 is tried first and ends with the 位置错误 toast; row 3 is tried after that.
        payRow(pay, 4).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        AppStart.awaitFrames(() -> "位置错误".equals(ShadowToast.getTextOfLatestToast()));
        payRow(pay, 3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_confirm).performClick();
        AppStart.awaitFrames(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither row pays: no screen starts, and the server's first order ends in :25 instead of
        // :24.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(server.orders().get(0).endsWith(":25"));
    }

    @Test
    public void paidIcbcOpensTheOrders() {
        PayOrderActivity pay = payScreen();
        // Set before confirming so the payment SDK answers paid; stop() resets it.
        PayStandIn.answerPaid = true;
        payRow(pay, 4).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        // Each check advances the main looper by one second, so delayed work after the payment can
        // run until the screen finishes.
        AppStart.awaitFrames(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return pay.isFinishing();
        });
        // The finished pay screen started MyOrderActivity.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the way there ----

    private ShoppingCartFragment cartTab(MainActivity main) {
        ((View) AppStart.find(main.getWindow().getDecorView(), v -> v instanceof TextView
                && "购物车".contentEquals(((TextView) v).getText())).getParent()).performClick();
        // cartTab clicks the parent of the TextView reading 购物车, not the label itself, then
        // returns the ShoppingCartFragment that MainActivity shows.
        return AppStart.fragment(main, ShoppingCartFragment.class);
    }

    /** Cart tab → select all → settle → the confirm screen the goods call for. */
    private <T extends Activity> T settle(Class<T> type) {
        ShoppingCartFragment cart = cartTab(AppStart.startMain());
        CartGoodsAdapter goods = (CartGoodsAdapter) ((RecyclerView) cart.getView().findViewById(R.id.rv)).getAdapter();
        // Waits for at least one goods row, because select all on an empty list would settle
        // nothing.
        AppStart.awaitFrames(() -> rows(goods) > 0);
        cart.getView().findViewById(R.id.check_box).performClick();
        cart.getView().findViewById(R.id.tv_settlement).performClick();
        // Which confirm screen opens depends on the goods; the caller names the expected type and
        // gets that activity built from the started Intent.
        return AppStart.awaitNextFrames(cart.getActivity(), type);
    }

    /** An order of 1001 × 1 through the cart and the confirm screen (last order's address and pick-up). */
    private PayOrderActivity payScreen() {
        AppStart.addAddress(server, token);
        // A prior order lets the confirm screen preload an address and mode, so the submit goes
        // straight through without picking them.
        AppStart.submitOrder(server, token, 35, 1001, 1);
        cart(1001, 1);
        ConfirmOrderActivity confirm = settle(ConfirmOrderActivity.class);
        AppStart.awaitFrames(() -> confirm.findViewById(R.id.rl_user_address).isShown());
        confirm.findViewById(R.id.tv_submit).performClick();
        PayOrderActivity pay = AppStart.awaitNextFrames(confirm, PayOrderActivity.class);
        RecyclerView rv = pay.findViewById(R.id.rv);
        // The pay screen lists five payment rows; payRow takes positions 0 to 4 among them.
        AppStart.awaitFrames(() -> rv.getAdapter().getItemCount() == 5);
        return pay;
    }

    private static View payRow(PayOrderActivity pay, int position) {
        RecyclerView rv = pay.findViewById(R.id.rv);
        // findViewByPosition returns null for a row that is not laid out, so the list is scrolled
        // there and a frame is run first.
        rv.scrollToPosition(position);
        AppStart.idleFrame();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static long rows(CartGoodsAdapter goods) {
        // Only entries of item type 1 are goods rows; entries of any other type are not counted.
        return goods.getData().stream().filter(m -> m.getItemType() == 1).count();
    }

    private static View row(CartGoodsAdapter goods, int skuId, int id) {
        List<CartMulti> data = goods.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 1 && data.get(i).getGoods().getSkuId() == skuId) {
                // The adapter position passed here is one past the data index i.
                return goods.getViewByPosition(i + 1, id);
            }
        }
        // Fails right away, naming the sku, instead of returning a null view to the caller.
        throw new AssertionError("no row of sku " + skuId);
    }

    /** Picks the first address on the address screen that the order screen opens. */
    private static void pickAddress(Activity confirm) {
        // Clicking it starts the address list; the Intent it starts is used to build
        // AddressActivity.
        confirm.findViewById(R.id.tv_address_empty).performClick();
        Intent pick = AppStart.awaitStartedFrames(confirm);
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        // Waits for the addresses to load, then clicks the first row, which must finish that
        // screen with its result.
        AppStart.awaitFrames(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        result(confirm, pick, addresses);
    }

    /** Hands what the started screen set as its result back to the screen that started it. */
    private static void result(Activity to, Intent request, Activity from) {
        // The started screen has to have finished before its result is passed on.
        assertTrue(from.isFinishing());
        // Activities built by hand do not hand results to each other, so the result code and
        // Intent are delivered to the starting screen's onActivityResult here.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppStart.idleFrame();
    }

    private static View shownPage(FragmentActivity activity) {
        // Returns the first visible fragment in getFragments() order.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    private static void pause() {
        // Half a second of wall-clock time rather than looper time; awaitFrames keeps running
        // frames until it has passed.
        long end = System.currentTimeMillis() + 500;
        AppStart.awaitFrames(() -> System.currentTimeMillis() > end);
    }

    // ---- the shop's data ----

    private void cart(int skuId, int number) {
        // skuId goes into the JSON body as a quoted string and productNumber as a bare number.
        AppStart.post(server, token, "shopCart/addShopCart", "{\"skuId\":\"" + skuId + "\",\"productNumber\":" + number + "}");
    }
}
