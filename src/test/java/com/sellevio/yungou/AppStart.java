package com.sellevio.yungou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the shop stand-in server for the app and starts the app the way its user
 * does (the launcher activity of the manifest, the agreement, MainActivity).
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
}
