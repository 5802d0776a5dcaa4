/*
 * Walks the shopping jobs that come before the cart (home page, search, goods detail, scanning and
 * the micro-store page) through real screens driven by Robolectric against a ShopServer. home()
 * sets or clears the saved token, starts MainActivity either from launch or for a given shop id,
 * and waits for its goods list. openFirstGoods() and openScanner() go one screen further. To move
 * from screen to screen, started() takes the Intent a click started and open() builds that
 * activity, so each step follows the app's own navigation. byText(), row() and item() find views
 * by shown text or list position after letting a frame run.
 */
package com.sellevio.yungou;

import static com.sellevio.yungou.AppStart.awaitFrames;
import static com.sellevio.yungou.AppStart.data;
import static com.sellevio.yungou.AppStart.find;
import static com.sellevio.yungou.AppStart.grantCameraAndStorage;
import static com.sellevio.yungou.AppStart.idleFrame;
import static com.sellevio.yungou.AppStart.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.zxing.util.CodeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.picasso.PicassoProvider;
import com.sellevio.yungou.contract.AndroidInterface;
import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.ConfirmOrderActivity;
import com.sellevio.yungou.ui.activity.GoodsDetailActivity;
import com.sellevio.yungou.ui.activity.LoginActivity;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.ProprietaryOrderActivity;
import com.sellevio.yungou.ui.activity.ScannerActivity;
import com.sellevio.yungou.ui.activity.SearchActivity;
import com.sellevio.yungou.ui.activity.SearchResultsActivity;
import com.sellevio.yungou.ui.activity.WebMarketActivity;
import com.sellevio.yungou.utils.SPUtils;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 3-14 (home, search, goods detail, scan, micro-store) from the app's start against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Application context used for preferences, the cache directory and Intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() {
        // A fresh server handle for each test; tearDown stops it.
        server = AppStart.server();
        SPUtils.put(app, "is_first_start", true);
        // the system starts the manifest's providers on a device; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sellevio.yungou.com.squareup.picasso");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void browseShopGoodsByCategory() {
        // Signed in, the default shop.
        MainActivity main = home(true, null);
        RecyclerView goods = main.findViewById(R.id.rv_goods);
        // The first page holds 10 goods, loading more adds 2 for 12, and the 水产 category holds 2.
        assertEquals(10, data(goods).size());
        ((SmartRefreshLayout) main.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        awaitFrames(() -> data(goods).size() == 12);
        row(main.findViewById(R.id.rv_tab_header), "水产").performClick();
        awaitFrames(() -> data(goods).size() == 2);
        // the first visit was recorded by shop/browse and counts now
        assertTrue(((TextView) main.findViewById(R.id.tv_focus_num)).getText().toString().startsWith("1"));
        // and counts once, however often the page loads
        item(main.findViewById(R.id.rv_tab_header), 0).performClick();
        // Going back to the first tab reloads the 10 goods, yet the count reads exactly 1人关注.
        awaitFrames(() -> data(goods).size() == 10);
        assertEquals("1人关注", ((TextView) main.findViewById(R.id.tv_focus_num)).getText().toString());
    }

    @Test
    public void callTheMerchant() {
        MainActivity main = home(false, null);
        // Calling asks first in a popup; only its confirm starts ACTION_DIAL with the shop's
        // number.
        main.findViewById(R.id.ll_call).performClick();
        idleFrame();
        popup().findViewById(R.id.confirm).performClick();
        idleFrame();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712340001", dial.getDataString());
    }

    @Test
    public void shareTheShop() {
        MainActivity main = home(false, null);
        main.findViewById(R.id.ll_share).performClick();
        idleFrame();
        main.findViewById(R.id.ll_wechat).performClick();
        // Without WeChat installed, the WeChat target ends in a toast, while the moments target
        // saves the share picture instead.
        awaitFrames(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.ll_share).performClick();
        idleFrame();
        main.findViewById(R.id.ll_pyq).performClick();
        idleFrame();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // a cash-back shop fetches its share card first (product/share) and offers the WeChat sheet
        grantCameraAndStorage();
        // Shop 2 is opened only after camera and storage have been granted.
        MainActivity shop2 = home(false, "2");
        shop2.findViewById(R.id.ll_share).performClick();
        awaitFrames(() -> shop2.findViewById(R.id.ll_weixin) != null);
    }

    @Test
    public void searchWithHistoryOpenResultAndClear() {
        // A word in the local history, shown as a chip on the search screen.
        SPUtils.put(app, "search_history", "水饺");
        MainActivity main = home(true, null);
        main.findViewById(R.id.ll_search).performClick();
        idleFrame();
        // follow() builds the search screen from the Intent the click started.
        SearchActivity search = follow(SearchActivity.class);
        assertTrue(search.findViewById(R.id.rl_history).isShown());
        byText(search.findViewById(R.id.fl_search_history), "水饺").performClick();
        idleFrame();
        RecyclerView rv = search.findViewById(R.id.rv);
        // Searching 水饺 finds exactly one goods item.
        awaitFrames(() -> data(rv).size() == 1);
        // Besides the existing note, this shows that autoLoadMore returns false once no further
        // page may be asked for.
        assertFalse(((SmartRefreshLayout) search.findViewById(R.id.smartRefreshLayout)).autoLoadMore()); // a short page is the last
        item(rv, 0).performClick();
        idleFrame();
        Intent detail = started(GoodsDetailActivity.class);
        // The result row opens goods 107 of shop 1.
        assertEquals("107", detail.getStringExtra("goodsId"));
        assertEquals("1", detail.getStringExtra("shopId"));
        // a word both stored here and in the server history shows once
        AppStart.post(server, (String) SPUtils.get(app, "token", ""), "product/searchShop",
                "{\"page\":1,\"pageSize\":20,\"search\":\"虾\",\"id\":\"1\"}");
        // 水饺 is now both local and in the server history, and 虾 is only on the server: two chips
        // in all, so the shared word shows once.
        SearchActivity both = open(new Intent(app, SearchActivity.class).putExtra("shopId", "1"), SearchActivity.class);
        ViewGroup bothChips = both.findViewById(R.id.fl_search_history);
        awaitFrames(() -> byText(bothChips, "虾") != null);
        assertEquals(2, bothChips.getChildCount());
        // the signed-in search is in the server history, which a new search screen shows
        SPUtils.remove(app, "search_history");
        // With the local history removed, 水饺 still shows, taken from the server.
        SearchActivity again = open(new Intent(app, SearchActivity.class).putExtra("shopId", "1"), SearchActivity.class);
        ViewGroup chips = again.findViewById(R.id.fl_search_history);
        awaitFrames(() -> byText(chips, "水饺") != null);
        // Deleting clears the chips; a third screen also shows none, so the delete reached the
        // server history too.
        again.findViewById(R.id.iv_delete).performClick();
        awaitFrames(() -> chips.getChildCount() == 0);
        SearchActivity third = open(new Intent(app, SearchActivity.class).putExtra("shopId", "1"), SearchActivity.class);
        idleFrame();
        assertEquals(0, ((ViewGroup) third.findViewById(R.id.fl_search_history)).getChildCount());
    }

    @Test
    public void searchResultsLoadMoreToTheEnd() {
        SearchResultsActivity results = open(new Intent(app, SearchResultsActivity.class)
                .putExtra("search", "冻").putExtra("shopId", "1"), SearchResultsActivity.class);
        RecyclerView rv = results.findViewById(R.id.rv_goods);
        SmartRefreshLayout srl = results.findViewById(R.id.smartRefreshLayout);
        // Pages hold 10 goods: the second load brings the total to 12, and the third finds nothing
        // more.
        awaitFrames(() -> data(rv).size() == 10);
        srl.autoLoadMore();
        awaitFrames(() -> data(rv).size() == 12);
        awaitFrames(srl::autoLoadMore); // once the first load's animation is over
        awaitFrames(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // Once the end is reached, autoLoadMore refuses to start.
        assertFalse(srl.autoLoadMore());
    }

    @Test
    public void goodsDetailTabsAndPreview() {
        GoodsDetailActivity detail = openFirstGoods(home(false, null));
        assertEquals("冷冻猪五花", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        ((LinearLayout) detail.findViewById(R.id.ll_fragment)).getChildAt(1).performClick();
        // The second child of ll_fragment switches to the picture tab; clicking the picture opens
        // ImagePreviewActivity.
        idleFrame();
        View picture = detail.findViewById(R.id.iv_image);
        assertTrue(picture.isShown());
        picture.performClick();
        idleFrame();
        assertNotNull(started(ImagePreviewActivity.class));
    }

    @Test
    public void collectAndUncollectGoods() {
        GoodsDetailActivity detail = openFirstGoods(home(true, null));
        View mark = detail.findViewById(R.id.iv_collect);
        // A goods item starts out not collected.
        assertFalse(mark.isSelected());
        detail.findViewById(R.id.ll_collect).performClick();
        // Each click toggles the collection; the mark's selected state is waited for rather than
        // read at once.
        awaitFrames(mark::isSelected);
        detail.findViewById(R.id.ll_collect).performClick();
        awaitFrames(() -> !mark.isSelected());
    }

    /** The sold-out SKU (5kg/箱) cannot be chosen: the goods go in the cart as the one in stock. */
    @Test
    public void addGoodsToTheCart() {
        GoodsDetailActivity detail = openFirstGoods(home(true, null));
        detail.findViewById(R.id.tv_add).performClick();
        awaitFrames(() -> detail.findViewById(R.id.tv_submit) != null);
        byText(detail.findViewById(R.id.rv), "5kg/箱").performClick();
        idleFrame();
        assertTrue(byText(detail.findViewById(R.id.rv), "10kg/箱").isSelected());
        // np_add raises the quantity to 2 before the goods are added.
        detail.findViewById(R.id.np_add).performClick();
        idleFrame();
        detail.findViewById(R.id.tv_submit).performClick();
        awaitFrames(() -> server.cartNumber(1001) == 2);
        // The sold-out SKU 1002 gets nothing.
        assertEquals(0, server.cartNumber(1002));
    }

    @Test
    public void buyNowOpensTheConfirmScreen() {
        GoodsDetailActivity detail = openFirstGoods(home(true, null));
        detail.findViewById(R.id.tv_buy).performClick();
        awaitFrames(() -> detail.findViewById(R.id.tv_submit) != null);
        detail.findViewById(R.id.tv_submit).performClick();
        awaitFrames(() -> started(ConfirmOrderActivity.class) != null);
    }

    @Test
    public void fromDetailToCartShopAndShare() {
        GoodsDetailActivity detail = openFirstGoods(home(true, null));
        detail.findViewById(R.id.rl_share).performClick();
        idleFrame();
        detail.findViewById(R.id.ll_wechat).performClick();
        awaitFrames(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.rl_cart).performClick();
        idleFrame();
        // rl_cart opens MainActivity on the cart with isCart = 1, and ll_shop opens it for shop 1.
        assertEquals(1, started(MainActivity.class).getIntExtra("isCart", 0));
        detail.findViewById(R.id.ll_shop).performClick();
        idleFrame();
        assertEquals("1", started(MainActivity.class).getStringExtra("shopId"));
        // cash-back goods share their card (product/share {commodityId}) through the WeChat sheet
        grantCameraAndStorage();
        GoodsDetailActivity cashBack = openFirstGoods(home(true, "2"));
        cashBack.findViewById(R.id.ll_fenxiang).performClick();
        awaitFrames(() -> cashBack.findViewById(R.id.id_pyq) != null);
        // The share card of shop 2's first goods shows this price.
        assertEquals("168.00", ((TextView) cashBack.findViewById(R.id.tv_share_price1)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanGoodsCodeFromAlbumThenBuy() throws Exception {
        ScannerActivity scanner = openScanner(home(true, null));
        pick(scanner, "{\"type\":\"1\",\"ID\":\"301\"}");
        Intent goods = started(GoodsDetailActivity.class);
        assertEquals("301", goods.getStringExtra("goodsId"));
        // The goods code carries no shop, so the detail is started without a shopId.
        assertNull(goods.getStringExtra("shopId"));
        GoodsDetailActivity detail = open(goods, GoodsDetailActivity.class);
        detail.findViewById(R.id.tv_buy).performClick();
        awaitFrames(() -> detail.findViewById(R.id.tv_submit) != null);
        detail.findViewById(R.id.tv_submit).performClick();
        // Without a shop id, buying leads to ProprietaryOrderActivity, not ConfirmOrderActivity.
        awaitFrames(() -> started(ProprietaryOrderActivity.class) != null);
    }

    @Test
    public void microStorePageSharesTheShop() {
        MainActivity main = home(true, "2");
        main.findViewById(R.id.iv_shop_share).performClick();
        idleFrame();
        WebMarketActivity market = follow(WebMarketActivity.class);
        WebView web = (WebView) find(market.findViewById(R.id.ll), WebView.class::isInstance);
        // The page is loaded from the server with shopId 2 and the saved token in its query.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "/share/index.html?shopId=2&token="));
        ((AndroidInterface) shadowOf(web).getJavascriptInterface("android")).share();
        // The page's share call through the android interface ends in the same no-WeChat toast.
        awaitFrames(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- rules and error paths ----

    @Test
    public void addToCartWithoutSignInAsksForLogin() {
        GoodsDetailActivity detail = openFirstGoods(home(false, null));
        detail.findViewById(R.id.tv_add).performClick();
        awaitFrames(() -> detail.findViewById(R.id.tv_submit) != null);
        detail.findViewById(R.id.tv_submit).performClick();
        idleFrame();
        assertNotNull(started(LoginActivity.class));
        // Signed out, the add-to-cart sheet opens LoginActivity instead, and the server cart gets
        // no 1001.
        assertEquals(0, server.cartNumber(1001));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyNote() {
        SPUtils.put(app, "search_history", "榴莲");
        SearchActivity search = open(new Intent(app, SearchActivity.class).putExtra("shopId", "1"), SearchActivity.class);
        byText(search.findViewById(R.id.fl_search_history), "榴莲").performClick();
        idleFrame();
        View empty = search.findViewById(R.id.ll_empty);
        awaitFrames(() -> empty.getVisibility() == View.VISIBLE);
        // The empty note quotes the searched word.
        assertEquals("没有找到与“榴莲”相关的商品", ((TextView) search.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void codeOfAnotherKindIsRefused() throws Exception {
        ScannerActivity scanner = openScanner(home(false, null));
        pick(scanner, "{\"type\":\"7\",\"ID\":\"1\"}");
        // A code of type 7 is refused with a toast; no detail screen starts and the scanner stays
        // open.
        assertEquals("识别失败，无法识别此二维码", ShadowToast.getTextOfLatestToast());
        assertNull(started(GoodsDetailActivity.class));
        assertFalse(scanner.isFinishing());
    }

    // ---- helpers ----

    /** Splash (agreement accepted before) → MainActivity's home tab, or MainActivity started for a shop. */
    private MainActivity home(boolean signedIn, String shopId) {
        // login() gives a token for a signed-in run; an empty token means signed out.
        SPUtils.put(app, "token", signedIn ? server.login() : "");
        // Without a shop id the app starts as from launch; with one, MainActivity is built with
        // that shopId extra.
        MainActivity main = shopId == null ? AppStart.startMain()
                : open(new Intent(app, MainActivity.class).putExtra("shopId", shopId), MainActivity.class);
        awaitFrames(() -> data(main.findViewById(R.id.rv_goods)).size() > 0);
        return main;
    }

    private GoodsDetailActivity openFirstGoods(MainActivity main) {
        item(main.findViewById(R.id.rv_goods), 0).performClick();
        idleFrame();
        GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
        // Waits until tv_buy is enabled before the detail screen is used.
        awaitFrames(() -> detail.findViewById(R.id.tv_buy).isEnabled());
        return detail;
    }

    private ScannerActivity openScanner(MainActivity main) {
        main.findViewById(R.id.ll_code).performClick();
        idleFrame();
        ScannerActivity scanner = follow(ScannerActivity.class);
        // uc_title_right starts the album request that pick() answers.
        scanner.findViewById(R.id.uc_title_right).performClick();
        idleFrame();
        return scanner;
    }

    /** Answers the album request with a picture of a QR code holding text. */
    private void pick(ScannerActivity scanner, String text) throws Exception {
        // Writes a 400-pixel QR PNG to the cache; encoding a real bitmap needs the NATIVE graphics
        // mode that the scanning tests set.
        File file = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            CodeUtils.createQRCode(text, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album request must be an ACTION_GET_CONTENT Intent; it is answered with RESULT_OK
        // and the file's Uri, as if the picture had been picked.
        Intent request = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(scanner).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idleFrame();
    }

    private <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup() takes the activity through create, start, resume and visible; one more frame
        // lets work posted during startup run.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleFrame();
        return activity;
    }

    private <T extends Activity> T follow(Class<T> type) {
        // Fails here if no Intent for that screen was started.
        Intent next = started(type);
        assertNotNull(next);
        return open(next, type);
    }

    /** The latest start of that screen among those not looked at yet. */
    private Intent started(Class<?> type) {
        Intent next;
        // Takes started Intents off the application's queue, dropping those for other screens,
        // until one matches; returns null once the queue runs dry, and the dropped Intents are
        // gone for later calls.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private static View item(RecyclerView rv, int position) {
        idleFrame();
        // findViewHolderForAdapterPosition is null for an item that is not laid out, so a frame is
        // run first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list that shows text. */
    private static View row(RecyclerView rv, String text) {
        idleFrame();
        // Only laid-out children are searched; returns null if none shows the text.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (byText(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        return null;
    }

    private static View byText(View root, String text) {
        // The whole text has to match exactly.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
