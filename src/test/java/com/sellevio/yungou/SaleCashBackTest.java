/*
 * Walks the after-sale and cash-back screens from MainActivity with real taps, seeding data on a
 * ShopServer and, for fixtures, calling the app's own RetrofitClient API synchronously with
 * blockingFirst. receivedOrder builds an order past payment and two merchant steps, afterSale
 * files one after-sale on it, and afterSales reads back the list for a state. Tests can therefore
 * assert both on screens and on server records. startAtMine must run before token is used, because
 * it is the only place token is set. Waiting uses AppStart.await on conditions and idle, which
 * drains the main looper several times with short sleeps so network replies can post back.
 */
package com.sellevio.yungou;

import static com.sellevio.yungou.AppStart.answerAlbum;
import static com.sellevio.yungou.AppStart.await;
import static com.sellevio.yungou.AppStart.data;
import static com.sellevio.yungou.AppStart.find;
import static com.sellevio.yungou.AppStart.grantCameraAndStorage;
import static com.sellevio.yungou.AppStart.newestOrderId;
import static com.sellevio.yungou.AppStart.openMine;
import static com.sellevio.yungou.AppStart.popup;
import static com.sellevio.yungou.AppStart.post;
import static com.sellevio.yungou.AppStart.signIn;
import static com.sellevio.yungou.AppStart.submitOrder;
import static com.sellevio.yungou.AppStart.tapInLatestDialog;
import static com.sellevio.yungou.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.almevo.widget.JEditText;
import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.net.RetrofitClient;
import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.cashBack.CashBackActivity;
import com.sellevio.yungou.ui.cashBack.WithdrawalApplyActivity;
import com.sellevio.yungou.ui.sale.input.InputSaleActivity;
import com.sellevio.yungou.ui.sale.input.SaleParams;
import com.sellevio.yungou.ui.sale.saleDetail.SaleDetailActivity;
import com.sellevio.yungou.ui.sale.saleList.SaleListActivity;
import com.sellevio.yungou.ui.sale.saleList.SaleListFragment;
import com.sellevio.yungou.ui.sale.saleList.bean.SaleListBean;
import com.sellevio.yungou.ui.sale.select.SelectSaleGoodsActivity;
import com.sellevio.yungou.utils.SPUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * After-sale (jobs 31-33) and cash back (job 46), from 我的 or an order's after-sale button, against
 * the shop stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleCashBackTest {
    private ShopServer server;
    /**
     * Set only in startAtMine; until then it is null, so post calls in a test come after the app
     * is started.
     */
    private String token;

    @Before
    public void setUp() {
        // No sign-in here; fixtures sign in for themselves, as receivedOrder does.
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 33: 我的 → 待收货 → tv_apply2 → pick the goods → reasons, type, state, explanation, a photo → after/add. */
    @Test
    public void applyForAfterSaleFromAReceivedOrder() throws Exception {
        // The order is created before the app starts, so the list reached through ll4 has it on
        // first load.
        String orderId = receivedOrder();
        MainActivity main = startAtMine();
        click(main, R.id.ll4);
        MyOrderActivity orders = open(main, MyOrderActivity.class);
        // tv_apply2 exists only once the list rows are bound, so it is awaited before the tap.
        await(() -> shown(orders, R.id.tv_apply2) != null);
        click(orders, R.id.tv_apply2);
        SelectSaleGoodsActivity select = open(orders, SelectSaleGoodsActivity.class);
        await(() -> rowCount(select, R.id.rv) == 1);
        click(select, R.id.iv);
        // Selecting the only goods row also selects iv_all, since every row is then selected.
        assertTrue(select.findViewById(R.id.iv_all).isSelected());
        click(select, R.id.tv_confirm);

        InputSaleActivity input = open(select, InputSaleActivity.class);
        assertEquals(orderId, input.getIntent().getStringExtra("orderId"));
        // pick takes wheel indexes: entry 1 of fl1 and entry 0 of fl2; getAfterReason is awaited
        // before fl3 is opened, so fl3 is picked only after that value is set.
        pick(input, R.id.fl1, 1);
        pick(input, R.id.fl2, 0);
        await(() -> input.getAfterReason() != null);
        pick(input, R.id.fl3, 1);
        ((JEditText) input.findViewById(R.id.et_after_explain)).setText("箱子压坏了");
        addAlbumPicture(input);
        click(input, R.id.tv_confirm);
        // The input screen finishing is the sign that the after/add request succeeded.
        await(input::isFinishing);

        // State 0 holds the new after-sale; its id is the order id, and its product number is 1
        // though the order was for 3.
        List<SaleListBean> open = afterSales("0");
        assertEquals(1, open.size());
        assertEquals(orderId, open.get(0).getId());
        assertEquals(1, open.get(0).getProductNumber());
        String detail = post(server, token, "after/getById", "{\"id\":\"" + open.get(0).getAfterId() + "\"}").toString();
        // The detail JSON is matched as text: the picked reason, the typed explanation and a
        // /files/u path from the uploaded picture.
        assertTrue(detail, detail.contains("\"reason\":\"质量问题\"") && detail.contains("箱子压坏了"));
        assertTrue(detail, detail.contains("/files/u"));
    }

    /** Job 31: 我的 → ll_refund → the 待审核 tab lists it; 取消售后 → confirm → after/cancel, 已取消 tab reloads. */
    @Test
    public void cancelAnAfterSaleFromTheList() throws Exception {
        // The after-sale is filed before launch, so the list's first load already has it.
        String afterId = afterSale(receivedOrder());
        MainActivity main = startAtMine();
        click(main, R.id.ll_refund);
        SaleListActivity list = open(main, SaleListActivity.class);
        await(() -> listed(list, 1) == 1);
        // Tab 4 must read 0, not -1, which also proves that page's view exists.
        assertEquals(0, listed(list, 4));
        // shown picks the visible tv2 among the pager's pages, which share ids.
        TextView cancel = (TextView) shown(list, R.id.tv2);
        assertEquals("取消售后", cancel.getText().toString());
        cancel.performClick();
        // popup returns the confirmation that the tap opened.
        popup().findViewById(R.id.confirm).performClick();
        // The move is awaited on both tabs, since both lists reload after after/cancel.
        await(() -> listed(list, 4) == 1 && listed(list, 1) == 0);
        // On the server the cancelled after-sale is under state 3, while the screen shows it in
        // tab 4.
        assertEquals(afterId, afterSales("3").get(0).getAfterId());
    }

    /** Job 32: a refused after-sale's detail (state, review note, goods) and calling the merchant. */
    @Test
    public void afterSaleDetailAndCallTheMerchant() throws Exception {
        String afterId = afterSale(receivedOrder());
        // Review state 5 with a note puts the after-sale in tab 6.
        server.reviewAfterSale(afterId, 5, "请补充破损照片");
        MainActivity main = startAtMine();
        click(main, R.id.ll_refund);
        SaleListActivity list = open(main, SaleListActivity.class);
        await(() -> listed(list, 6) == 1);
        click(list, R.id.tv1);
        SaleDetailActivity detail = open(list, SaleDetailActivity.class);
        await(() -> rowCount(detail, R.id.rv) == 1);
        assertEquals("审核不通过", text(detail, R.id.tv_state));
        assertEquals("请补充破损照片", text(detail, R.id.tv));
        // With no amount to show, tv_price1 is expected to read -.
        assertEquals("-", text(detail, R.id.tv_price1));
        click(detail, R.id.tv_call);
        popup().findViewById(R.id.confirm).performClick();
        // getNextStartedActivity takes the dial Intent the confirmation started; only the tel:
        // scheme and a leading 1 are checked, not the full number.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:1"));
    }

    /**
     * Job 46: 我的 → rl_fanxian → records and a refusal's reason → 提现 from one shop by Alipay → records reload.
     * An amount over the chosen shop's cash back, or of 0 (also as 0.00, or a lone "." typed first), is refused on the
     * screen first, and nothing is sent.
     */
    @Test
    public void withdrawCashBackFromOneShop() throws Exception {
        // Cash back is not seeded in this test; the two records and the 30.50 total are expected
        // from the server as started.
        MainActivity main = startAtMine();
        click(main, R.id.rl_fanxian);
        CashBackActivity cashBack = open(main, CashBackActivity.class);
        await(() -> rowCount(cashBack, R.id.rv) == 2);
        assertEquals("30.50", text(cashBack, R.id.tv_price));
        ((View) shown(cashBack, R.id.iv).getParent()).performClick();
        assertTrue(((TextView) popup().findViewById(R.id.content)).getText().toString().contains("实名"));

        click(cashBack, R.id.tv_tixian);
        WithdrawalApplyActivity apply = open(cashBack, WithdrawalApplyActivity.class);
        await(() -> rowCount(apply, R.id.rv) == 1);
        // Picking wheel entry 1 of fl_select prefills et_price with that shop's 30.50.
        pick(apply, R.id.fl_select, 1);
        assertEquals("30.50", text(apply, R.id.et_price));
        ((JEditText) apply.findViewById(R.id.et_price)).setText("31");
        // Typing 31 alone raises the limit toast, before any submit.
        assertEquals("不能大于选中店铺可提现佣金", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.tv_zhifubao);
        ((JEditText) apply.findViewById(R.id.et_name)).setText("张三");
        ((JEditText) apply.findViewById(R.id.et_number)).setText("zhangsan@example.com");
        click(apply, R.id.tv);
        // Submitting with 31 still in place repeats the same refusal.
        assertEquals("不能大于选中店铺可提现佣金", ShadowToast.getTextOfLatestToast());
        ((JEditText) apply.findViewById(R.id.et_price)).setText(".");
        ((JEditText) apply.findViewById(R.id.et_price)).setText("0.00");
        // After a lone . and then 0.00 are typed, submit refuses with the no-amount toast.
        click(apply, R.id.tv);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((JEditText) apply.findViewById(R.id.et_price)).setText("0");
        click(apply, R.id.tv);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The extra idle lets any request that was sent come back before checking that the screen
        // stayed open and the server total is still 30.50.
        idle();
        assertFalse(apply.isFinishing());
        assertTrue(post(server, token, "extension/getSelfWithdrawal", "{}").toString().contains("\"total\":\"30.50\""));

        ((JEditText) apply.findViewById(R.id.et_price)).setText("12.5");
        // 12.5 is within the limit: the activity finishes, the records list gains a row, and the
        // total drops to 18.00, that is 30.50 minus 12.50.
        click(apply, R.id.tv);
        await(apply::isFinishing);
        await(() -> rowCount(cashBack, R.id.rv) == 3);
        assertEquals("18.00", text(cashBack, R.id.tv_price));
        String records = post(server, token, "extension/getSelfRecurrence", "{\"page\":1,\"pageSize\":20}").toString();
        // [^{}]* keeps the match inside one flat JSON object, so money 12.50 and 支付宝 must belong
        // to the same record.
        java.util.regex.Matcher added = java.util.regex.Pattern.compile("\\{[^{}]*\"money\":\"12.50\"[^{}]*}").matcher(records);
        assertTrue(records, added.find() && added.group().contains("支付宝"));
    }

    /** A refused after-sale is changed (修改售后): the review note shows, after/add with its id sets it back to 待审核. */
    @Test
    public void changeARefusedAfterSale() throws Exception {
        String afterId = afterSale(receivedOrder());
        // State 5 with the note 数量不对 puts the after-sale in tab 6 with a 修改售后 button.
        server.reviewAfterSale(afterId, 5, "数量不对");
        MainActivity main = startAtMine();
        click(main, R.id.ll_refund);
        SaleListActivity list = open(main, SaleListActivity.class);
        await(() -> listed(list, 6) == 1);
        TextView change = (TextView) shown(list, R.id.tv2);
        assertEquals("修改售后", change.getText().toString());
        change.performClick();
        SelectSaleGoodsActivity select = open(list, SelectSaleGoodsActivity.class);
        await(() -> rowCount(select, R.id.rv) == 1);
        // The select screen shows the review note of the refused after-sale.
        assertEquals("数量不对", text(select, R.id.tv_reason));
        click(select, R.id.iv);
        click(select, R.id.tv_confirm);
        InputSaleActivity input = open(select, InputSaleActivity.class);
        pick(input, R.id.fl1, 0);
        pick(input, R.id.fl2, 0);
        await(() -> input.getAfterReason() != null);
        pick(input, R.id.fl3, 0);
        ((JEditText) input.findViewById(R.id.et_after_explain)).setText("改为仅退款");
        click(input, R.id.tv_confirm);
        // Submitting without a picture is refused with a toast, and the screen stays open.
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        addAlbumPicture(input);
        click(input, R.id.tv_confirm);
        await(input::isFinishing);
        // The change reuses the same after-sale: state 0 holds one entry with the original
        // afterId, and state 5 is empty.
        List<SaleListBean> open = afterSales("0");
        assertEquals(1, open.size());
        assertEquals(afterId, open.get(0).getAfterId());
        assertTrue(afterSales("5").isEmpty());
    }

    // ---- the app, started as its user starts it ----

    /** The app from its launcher (agreement accepted before) → MainActivity → the 我的 tab, signed in as the seed user. */
    private MainActivity startAtMine() throws Exception {
        // The is_first_start flag is written before the launch, and signIn sets token, which every
        // later post call in the test uses.
        SPUtils.put(RuntimeEnvironment.getApplication(), "is_first_start", true);
        token = signIn(server);
        MainActivity main = openMine(AppStart.startMain());
        idle();
        return main;
    }

    private static <A extends Activity> A open(Activity from, Class<A> type) throws Exception {
        // Idling before lets the tap's start be processed; idling after lets the new screen's
        // first loads post their results.
        idle();
        A activity = AppStart.next(from, type);
        idle();
        return activity;
    }

    /** An order of the seed user (3 boxes of 冷冻猪五花), paid and brought to 待收货 by the merchant. */
    private String receivedOrder() throws Exception {
        // Signs in on its own so it can run before startAtMine; bankPaid and then two
        // merchantAdvance steps bring the order to the received list.
        submitOrder(server, signIn(server), 35, 1001, 3);
        String orderId = newestOrderId(server);
        server.bankPaid(orderId);
        server.merchantAdvance(orderId);
        server.merchantAdvance(orderId);
        return orderId;
    }

    /** An after-sale of one box of that order, awaiting review. */
    private String afterSale(String orderId) throws Exception {
        SaleParams params = new SaleParams();
        params.setId("");
        params.setOrderId(orderId);
        params.setType("1");
        params.setReceiptState("0");
        params.setAfterReason("101");
        params.setAfterExplain("破损");
        params.setImages(Collections.singletonList(server.url() + "/files/goods-101.png"));
        SaleParams.DetailsBean line = new SaleParams.DetailsBean();
        line.setProductId("101");
        line.setSkuId("1001");
        line.setNumber("1");
        params.setDetails(Collections.singletonList(line));
        // blockingFirst makes the call on the test thread, and the code check fails the fixture
        // early if the server refuses it.
        assertEquals("00000", RetrofitClient.getInstance().getApi().addSale(params).blockingFirst().getCode());
        // The id is read back from the state 0 list; get(0) takes this to be the user's only open
        // after-sale.
        return afterSales("0").get(0).getAfterId();
    }

    private List<SaleListBean> afterSales(String state) {
        Map<String, Object> body = new HashMap<>();
        body.put("state", state);
        body.put("page", 1);
        body.put("pageSize", 20);
        // Reads one page of at most 20 entries, unwrapped from obj.data.data; entries past 20 are
        // not returned.
        ArrayBean<SaleListBean> page = RetrofitClient.getInstance().getApi().getAfterAll(body).blockingFirst().getObj().getData().getData();
        return page.getList();
    }

    // ---- taps ----

    /** 上传凭证: the add tile → camera/storage allowed → 从相册中选取 → the album answers with one picture. */
    private void addAlbumPicture(InputSaleActivity input) throws Exception {
        grantCameraAndStorage();
        // Counting first lets the wait require exactly one more picture, however many the list
        // already held.
        int before = input.getPicAdapter().getData().size();
        click(input, R.id.sq_item);
        tapInLatestDialog("从相册中选取");
        idle();
        answerAlbum(input);
        await(() -> input.getPicAdapter().getData().size() == before + 1);
    }

    /** Opens the picker behind `opener` and confirms the wheel's entry `index`. */
    private void pick(Activity activity, int opener, int index) throws Exception {
        click(activity, opener);
        View popup = popup();
        ((NumberPickerView) popup.findViewById(R.id.numberPickerView_1)).setValue(index);
        popup.findViewById(com.utils.R.id.tv_confirm).performClick();
        idle();
    }

    private void click(Activity activity, int id) throws Exception {
        View view = shown(activity, id);
        // The failure message names the id's resource entry, so a hidden or absent view is easy to
        // spot.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    private static int rowCount(Activity activity, int id) {
        return rowCount(activity.getWindow().getDecorView(), id);
    }

    /** Rows loaded in SaleListActivity's tab `tab` (0 全部, 1 待审核 … 6 未通过). */
    private static int listed(SaleListActivity list, int tab) {
        SaleListFragment fragment = (SaleListFragment) list.getPagerAdapter().getItem(tab);
        // -1 while the tab's page view has not been created, so a wait for 0 doesn't pass on a
        // page that never loaded.
        if (fragment.getView() == null) {
            return -1;
        }
        return rowCount(fragment.getView(), R.id.rv);
    }

    private static int rowCount(View root, int id) {
        // data returns the list's items, so size is the number of loaded rows.
        return data(root.findViewById(id)).size();
    }

    /** The first view with that id that is on screen (pages of a pager hold the same ids). */
    private static View shown(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    private static void idle() throws InterruptedException {
        // Four rounds of draining plus a 20 ms sleep give background network replies time to post
        // to the main looper and be run.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
