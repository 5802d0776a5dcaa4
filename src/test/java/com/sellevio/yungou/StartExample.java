package com.sellevio.yungou;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, as a user meets it: the stand-in server, then the app from its manifest
 * (MyApplication, the launcher SplashActivity), the agreement accepted, MainActivity; a picture of
 * each of its three tabs goes to target/screens/. The seed user signed in before and has goods in
 * the cart, so the cart and 我的 show that user's data. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        ShopServer server = AppStart.server();
        try {
            String token = AppStart.signIn(server);
            AppStart.post(server, token, "shopCart/addShopCart", "{\"skuId\":\"1001\",\"productNumber\":2}");
            MainActivity main = AppStart.acceptAgreement();
            RecyclerView goods = main.findViewById(R.id.rv_goods);
            assertTrue("home data", AppStart.idleUntil(() -> goods.getAdapter().getItemCount() > 1));
            ViewGroup bar = main.findViewById(R.id.navigationBar);
            View tabBar = bar.getChildAt(bar.getChildCount() - 1); // the titles' row, under the pages
            String[] tabs = {"发现", "购物车", "我的"};
            for (int i = 0; i < tabs.length; i++) {
                String tab = tabs[i];
                ((View) AppStart.find(tabBar, v -> v instanceof TextView && tab.contentEquals(((TextView) v).getText())).getParent()).performClick();
                long until = System.currentTimeMillis() + 1500; // pictures load on Glide's threads
                AppStart.idleUntil(() -> System.currentTimeMillis() > until);
                save(main, new File("target/screens/tab" + (i + 1) + ".png"));
            }
        } finally {
            server.stop();
        }
    }

    private static void save(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png.getAbsolutePath());
    }
}
