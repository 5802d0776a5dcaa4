/*
 * Runs three Robolectric tests, each driving a small subclass of a shared base class: a layout
 * activity whose header and content land in separate boxes, a fragment hosted in a tools activity
 * that passes navigation and event calls on to that activity, and a photo helper that compresses a
 * picture off the UI thread. ShellActivity, EventFragment and HostActivity exist only to be built
 * by these tests. EventFragment records the last event and the thread it arrived on, so the test
 * can check delivery. The photo test polls the main looper until the helper's callback fills an
 * AtomicReference or twenty seconds pass.
 */
package com.sellevio.yungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.almevo.base.BaseFragment;
import com.almevo.base.BaseLayoutActivity;
import com.almevo.base.BaseToolsActivity;
import com.almevo.base.EventMgsBean;
import com.almevo.utils.PhotoController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The com.almevo base classes as a screen of the app uses them: a small subclass each.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseKitTest {

    /** A screen with a header layout and content added in code. */
    public static class ShellActivity extends BaseLayoutActivity {
        /**
         * Set by initHeader to the view the base class hands over; the first test expects it to be
         * the header box itself.
         */
        View header;
        TextView content;

        @Override
        protected int getHeaderLayout() {
            return R.layout.pickerview_custom_date_options2;
        }

        @Override
        protected void initHeader(View header) {
            this.header = header;
        }

        @Override
        protected void onCreateView(Bundle savedInstanceState) {
            // Built in code rather than inflated, so the test can check by identity that
            // addContentView put this exact view into the content box.
            content = new TextView(this);
            content.setText("content");
            addContentView(content);
        }

        @Override
        protected void initLayout() {
        }
    }

    /** A fragment on its own layout that records the events it receives. */
    public static class EventFragment extends BaseFragment {
        /**
         * Holds the thread that ran onReceiveEvent, so the test can show that an event sent from a
         * background thread was delivered on the main looper.
         */
        final AtomicReference<Thread> receivedOn = new AtomicReference<>();
        EventMgsBean received;

        @Override
        protected int getRootView() {
            return R.layout.layout_flow_child;
        }

        @Override
        public void init() {
        }

        @Override
        public void onGetFocus(boolean isFirst) {
        }

        @Override
        public void onLoseFocus(Fragment fragment) {
        }

        @Override
        public void onReceiveEvent(EventMgsBean eventBean) {
            received = eventBean;
            receivedOn.set(Thread.currentThread());
        }
    }

    public static class HostActivity extends BaseToolsActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new android.widget.FrameLayout(this));
        }
    }

    @Test
    public void layoutActivityShowsHeaderOverItsContent() {
        // setup() runs create, start and resume, so the base class has inflated its frame and
        // called the header and content hooks before any lookup below.
        ActivityController<ShellActivity> controller = Robolectric.buildActivity(ShellActivity.class).setup();
        ShellActivity activity = controller.get();
        ViewGroup headerBox = activity.findViewById(com.utils.R.id.layout_header);
        ViewGroup contentBox = activity.findViewById(com.utils.R.id.layout_child);
        View main = activity.findViewById(com.utils.R.id.layout_mian);

        // The header layout sits in the header box, the content in the content box below it.
        assertSame(headerBox, activity.header);
        assertEquals(View.VISIBLE, headerBox.getVisibility());
        assertNotNull(headerBox.findViewById(R.id.tv_confirm));
        assertSame(activity.content, contentBox.getChildAt(0));
        int headerHeight = headerBox.getChildAt(0).getLayoutParams().height;
        assertTrue(headerHeight > 0);
        // The main frame is pushed down by a top margin equal to the header's fixed height, so
        // header and content don't overlap; the check above rules out a zero height that would
        // make this pass trivially.
        assertEquals(headerHeight, ((ViewGroup.MarginLayoutParams) main.getLayoutParams()).topMargin);
        assertEquals(View.GONE, activity.findViewById(com.utils.R.id.layout_error).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void fragmentHandsItsCallsOnToItsActivity() throws Exception {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        EventFragment fragment = new EventFragment();
        // commitNow attaches the fragment synchronously, so its view exists for the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.getView().findViewById(R.id.tv_text));

        fragment.openActivity(ShellActivity.class);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShellActivity.class.getName(), started.getComponent().getClassName());
        // openActivity also sets the entering transition animation on the host activity.
        assertEquals(com.utils.R.anim.activity_show_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        // An event sent from another thread reaches the fragment on the UI thread.
        EventMgsBean event = () -> 7;
        // The event is sent from a background thread that is joined, and the main looper is then
        // idled, so any delivery posted to the UI thread runs before the asserts.
        Thread sender = new Thread(() -> fragment.onSendEvent(event));
        sender.start();
        sender.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(event, fragment.received);
        assertSame(Looper.getMainLooper().getThread(), fragment.receivedOn.get());

        fragment.finishActivity();
        assertTrue(activity.isFinishing());
        // finishActivity sets its own closing animation, read through the same pending-transition
        // accessor as above.
        assertEquals(com.utils.R.anim.activity_hide_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoControllerHandsBackACompressedPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A noisy 2400 x 1800 picture saved as PNG: well over the 50 KB left as it is.
        Bitmap picture = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the noise, and so the PNG size, the same on every run; random pixels
        // compress poorly, which keeps the source file large.
        Random random = new Random(1);
        int[] row = new int[2400];
        for (int y = 0; y < 1800; y++) {
            for (int x = 0; x < row.length; x++) {
                // Opaque alpha combined with a random 24-bit colour.
                row[x] = 0xFF000000 | random.nextInt(0x1000000);
            }
            picture.setPixels(row, 0, row.length, 0, y, row.length, 1);
        }
        File source = new File(context.getFilesDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        AtomicReference<File> result = new AtomicReference<>();
        PhotoController.INSTANCE.compressShare(context, Collections.singletonList(source.getPath()), file -> {
            result.set(file);
            return Unit.INSTANCE;
        });
        // Compression reports back through the main looper, so the loop idles it every 20 ms until
        // the callback fires, giving up after 20 seconds; a null result then fails the
        // assertNotNull below.
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        File compressed = result.get();
        assertNotNull(compressed);
        assertNotEquals(source, compressed);
        // The result must be a new, non-empty file smaller than the source PNG.
        assertTrue(compressed.length() > 0 && compressed.length() < source.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is read, so the MIME type and width are known without decoding all 2400
        // x 1800 pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(compressed)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals("image/jpeg", bounds.outMimeType);
        // A width below 2400 shows the picture was scaled down as well as re-encoded as JPEG.
        assertTrue(bounds.outWidth > 0 && bounds.outWidth < 2400);
    }
}
