package com.sellevio.yungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Test helper: starts the shop stand-in server for the app and starts the app the way its user
 * does (the launcher activity of the manifest, the agreement, MainActivity); and the helpers the job
 * tests share: signing in, the 我的 tab, finding and tapping views, waiting, the album, calls to the stand-in.
 */
public final class AppStart {

    private AppStart() {
    }

    /** The stand-in server on 127.0.0.1, with the app's hosts pointed at it. */
    public static ShopServer server() {
        return ShopServer.start().pointApp();
    }

    /** Idles the main looper (the app's Rx work ends there) until the condition holds, at most 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The launcher activity named by the manifest, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last (e.g. SplashActivity → MainActivity). */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A first start: launch, accept the agreement, and the MainActivity it opens. */
    public static MainActivity acceptAgreement() throws ClassNotFoundException {
        Activity splash = launch();
        splash.findViewById(R.id.tv_agree).performClick();
        return next(splash, MainActivity.class);
    }

    /** The app from its launcher (the agreement accepted before) → the MainActivity it opens. */
    public static MainActivity startMain() {
        try {
            return next(launch(), MainActivity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the seed user in: its token stored where the app reads it. The token. */
    public static String signIn(ShopServer server) {
        String token = server.login();
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    /** Taps MainActivity's 我的 tab (the bar item holding that label) and runs what it posts. */
    public static MainActivity openMine(MainActivity main) {
        ((View) find(main.getWindow().getDecorView(), v -> v instanceof TextView
                && "我的".contentEquals(((TextView) v).getText())).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Waits (as idleUntil) for the given activity to start one, then starts it as {@link #next}. */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** Waits (as idleUntil) for the given activity to start one; its intent. */
    public static Intent awaitStarted(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The activity's fragment of that type, once it has its view. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The first view under root, breadth first, that matches; or null. */
    public static View find(View root, Predicate<View> match) {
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

    /** Waits frame by frame ({@link #awaitFrames}) for a view with that id under root to be on screen; that view. */
    public static View awaitShown(View root, int id) {
        View[] found = new View[1];
        awaitFrames(() -> (found[0] = find(root, v -> v.getId() == id && v.isShown())) != null);
        return found[0];
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows that a list's BaseQuickAdapter holds (none while the list has no adapter). */
    public static List<?> data(RecyclerView rv) {
        return rv.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The content of the latest popup window (e.g. a confirm popup). */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    /** idleUntil, failing the test when the condition is not reached. */
    public static void await(BooleanSupplier done) {
        assertTrue("timed out", idleUntil(done));
    }

    /** One frame: runs what is due on the main looper with the clock 20 ms on (layout passes, short delays). */
    public static void idleFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Like await, but frame by frame ({@link #idleFrame}), so delayed posts run too; at most 300 frames. */
    public static void awaitFrames(BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            idleFrame();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits frame by frame ({@link #awaitFrames}) for the given activity to start one; its intent. */
    public static Intent awaitStartedFrames(Activity from) {
        Intent[] started = new Intent[1];
        awaitFrames(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits frame by frame for the given activity to start one, of that type, and starts it. */
    public static <T extends Activity> T awaitNextFrames(Activity from, Class<T> type) {
        Intent intent = awaitStartedFrames(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // ---- the add-picture tile and the album ----

    /** Camera and storage allowed, as the add-picture tile asks for them. */
    public static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the entry showing that label in the latest dialog (e.g. 从相册中选取 of the picture menu). */
    public static void tapInLatestDialog(String label) {
        Dialog menu = ShadowDialog.getLatestDialog();
        find(menu.getWindow().getDecorView(), v -> v instanceof TextView
                && label.contentEquals(((TextView) v).getText())).performClick();
    }

    /** Answers the screen's album request (ACTION_GET_CONTENT) with a small PNG. */
    public static void answerAlbum(Activity screen) throws IOException {
        File picture = File.createTempFile("pick", ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        awaitFrames(() -> (pick[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, pick[0].intent.getAction());
        shadowOf(screen).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    // ---- the stand-in's API, called as the app calls it ----

    /** POSTs the JSON to the stand-in with that Authorization; the whole reply. */
    public static JsonObject call(ShopServer server, String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app-v3.1/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", token);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** POSTs to the stand-in as the signed-in user; its data.data, refusals fail the test. */
    public static JsonElement post(ShopServer server, String token, String path, String json) {
        JsonObject reply = call(server, path, json, token);
        JsonObject obj = reply.getAsJsonObject("obj");
        assertEquals(path + ": " + reply, "0", obj.get("state").getAsString());
        return obj.getAsJsonObject("data").get("data");
    }

    /** receiving/add of 李四's default address (上海市浦东新区 冷链路1号). */
    public static void addAddress(ShopServer server, String token) {
        post(server, token, "receiving/add", "{\"receivingName\":\"李四\",\"receivingPhone\":\"13900001111\","
                + "\"receivingRegion\":\"上海市浦东新区\",\"adress\":\"冷链路1号\",\"ifDefault\":\"1\"}");
    }

    /** order/submit of one SKU of shop 1 (product 101) with a delivery mode, the first address and the pick details. */
    public static void submitOrder(ShopServer server, String token, int mode, int skuId, int number) {
        JsonObject receiving = post(server, token, "receiving/getAll", "{\"page\":1,\"pageSize\":10}").getAsJsonObject();
        String receivingId = receiving.getAsJsonArray("list").size() == 0 ? ""
                : receiving.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        Map<String, Object> body = Map.of("receivingId", receivingId, "distributionMode", String.valueOf(mode),
                "deliveryTime", "", "pick", Map.of("pickName", "李四", "pickPhone", "13900001111",
                        "pickTime", "", "pickAdress", "冷链物流园3号库", "carNumber", "沪A12345"),
                "shopVos", List.of(Map.of("id", "1", "orderRemark", "", "productVos",
                        List.of(Map.of("id", "101", "skuId", String.valueOf(skuId), "productNumber", String.valueOf(number))))));
        post(server, token, "order/submit", new Gson().toJson(body));
    }

    /** The id of the stand-in's newest order. */
    public static String newestOrderId(ShopServer server) {
        return server.orders().get(0).split(":")[0];
    }
}
