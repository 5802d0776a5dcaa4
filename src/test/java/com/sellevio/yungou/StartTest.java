/*
 * Robolectric tests of the app's first and later starts and of MainActivity's tabs and Back
 * handling. Each test gets a fresh ShopServer in setUp, which tearDown stops. The AppStart helpers
 * launch the splash and step to the next activity, and the tests click the agreement popup's
 * views. They then check the "is_first_start" flag saved through SPUtils, which activity is
 * started next, and the home data the server returns. The last test builds MainActivity directly
 * with the "isCart" extra and checks which tab fragment is resumed and that two Backs exit.
 */
package com.sellevio.yungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevio.yungou.adapter.HomeGoodsAdapter;
import com.sellevio.yungou.adapter.HomeTabAdapter;
import com.sellevio.yungou.bean.ClassifyBean;
import com.sellevio.yungou.bean.HomeGoods;
import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.fragment.HomeFragment;
import com.sellevio.yungou.ui.fragment.ShoppingCartFragment;
import com.sellevio.yungou.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Jobs 1 and 2: the agreement at the first start, MainActivity's tabs and its Back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Created anew before each test, so no test sees another's cart or sign-in.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        // Runs even when the test fails, so no server outlives its test.
        server.stop();
    }

    @Test
    public void firstStartAgreementOpensTheShopAndSecondStartSkipsIt() throws Exception {
        Activity splash = AppStart.launch();
        View agree = splash.findViewById(R.id.tv_agree);
        assertNotNull("agreement popup shown", agree);
        agree.performClick();
        assertTrue(splash.isFinishing());
        // The default false means a key that was never saved reads as false, so this passes only
        // if accepting the agreement stored true.
        assertEquals(true, SPUtils.get(RuntimeEnvironment.getApplication(), "is_first_start", false));

        MainActivity main = AppStart.next(splash, MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.rv_goods);
        // Goods reach the adapter asynchronously from the server, so the test waits for data
        // before reading names.
        assertTrue("goods arrive", AppStart.idleUntil(() -> ((HomeGoodsAdapter) goods.getAdapter()).getData().size() > 0));
        List<String> names = ((HomeGoodsAdapter) goods.getAdapter()).getData().stream()
                .map(HomeGoods::getProductName).collect(Collectors.toList());
        assertTrue(names.toString(), names.contains("冷冻猪五花"));
        RecyclerView tabs = main.findViewById(R.id.rv_tab_header);
        List<String> tabNames = ((HomeTabAdapter) tabs.getAdapter()).getData().stream()
                .map(ClassifyBean::getClassifyName).collect(Collectors.toList());
        assertEquals("[推荐, 冻肉, 水产, 速冻面点, 禽类]", tabNames.toString());
        assertEquals("鲜冻优选", ((TextView) main.findViewById(R.id.tv_shop_name)).getText().toString());

        // A second launch within the same test sees the flag saved above, so the splash finishes
        // straight into MainActivity with no popup.
        Activity again = AppStart.launch();
        assertNull("no popup on the second start", again.findViewById(R.id.tv_agree));
        assertTrue(again.isFinishing());
        assertNotNull(AppStart.next(again, MainActivity.class));
    }

    @Test
    public void closingTheAgreementThroughIvFinishesWithoutSaving() throws Exception {
        Activity splash = AppStart.launch();
        // The iv close button is looked up only inside the popup that holds tv_agree, not across
        // the whole window.
        View popup = (View) splash.findViewById(R.id.tv_agree).getParent();
        popup.findViewById(R.id.iv).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing started and nothing saved, so the next launch shows the popup again.
        assertEquals(false, SPUtils.get(RuntimeEnvironment.getApplication(), "is_first_start", false));
        assertNotNull("popup again", AppStart.launch().findViewById(R.id.tv_agree));
    }

    @Test
    public void cartExtraOpensTheCartTabAndBackTwiceExits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isCart", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The tab fragment can be resumed after setup returns, so the test waits until one is.
        AppStart.idleUntil(() -> resumed(main) != null);
        assertTrue(resumed(main) instanceof ShoppingCartFragment);
        // No user signed in during this test, so the cart shows its login prompt.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());

        // The first Back only shows the toast and keeps the activity; the second finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再一次返回退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the first resumed home or cart fragment and ignores other fragments, or null while
     * neither is resumed.
     */
    private static Fragment resumed(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && (f instanceof HomeFragment || f instanceof ShoppingCartFragment)) {
                return f;
            }
        }
        return null;
    }
}
