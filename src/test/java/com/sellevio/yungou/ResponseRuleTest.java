/*
 * Checks how responses become screen callbacks by pointing the real RetrofitClient, via the
 * Hosts.PROPERTY system property, at a com.sun HttpServer on a loopback port picked at start. Each
 * test sets reply to an envelope and makes a call through JNet or PersonalPresenter with a
 * RecordingView. await then drains the main looper until that view has recorded the expected
 * number of calls. The handler keeps the Authorization header of each request, and a token seeded
 * in SPUtils lets tests check both what is sent and when it is cleared. calls accumulates across
 * the calls of one test, so each assertion indexes the entry its own call adds.
 */
package com.sellevio.yungou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.bean.UserInfo;
import com.sellevio.yungou.contract.IPersonalContract;
import com.sellevio.yungou.net.Hosts;
import com.sellevio.yungou.net.JNet;
import com.sellevio.yungou.net.RetrofitClient;
import com.sellevio.yungou.presenter.PersonalPresenter;
import com.sellevio.yungou.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The response rule every job rests on, through the real RetrofitClient and ApiService against a
 * local HTTP server that answers with the envelope set by each test: "00000" is success unless
 * obj.state is "1" (then obj.msg is the failure), "00002"/"00003" clear the stored token, any other
 * code fails with the outer message.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseRuleTest {
    /**
     * Started in startServer and stopped after each test; port 0 lets the system pick a free port.
     */
    private HttpServer server;
    /**
     * Written by the test thread and read by the handler on the server's thread, hence volatile;
     * it has to be set before each call, since the handler reads it unconditionally.
     */
    private volatile String reply;
    /**
     * The last Authorization header received, written on the server thread and read by the test.
     */
    private volatile String authorization;
    /**
     * Filled by RecordingView in the order callbacks arrive; await counts it.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same reply, so whichever endpoint the client calls is answered by
        // the current envelope.
        server.createContext("/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact byte length is declared, so the response goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Points Hosts at the port this server actually bound, read back from its address.
        System.setProperty(Hosts.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        // Seeds a known token so the header check and the clearing checks have a value to compare
        // with.
        SPUtils.put(MyApplication.getContext(), "token", "tok-1");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clearing the property keeps this server's port from leaking into later tests.
        System.clearProperty(Hosts.PROPERTY);
    }

    /**
     * Values are spliced in without escaping, so none may contain quotes, and data goes in as raw
     * JSON such as null or an object; code 00000, state 1, msg 库存不足 and data null give
     * {"code":"00000",...,"obj":{"state":"1","msg":"库存不足","data":{"data":null}}}.
     */
    private static String envelope(String code, String message, String state, String msg, String data) {
        return "{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"obj\":{\"state\":\"" + state
                + "\",\"msg\":\"" + msg + "\",\"data\":{\"data\":" + data + "}}}";
    }

    private void await(int count) throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 seconds, each draining the main looper so callbacks
        // posted from the network thread reach the view.
        for (int i = 0; i < 200 && calls.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Uses the recorded calls as the failure message, and fails both when too few arrive and
        // when more than count were recorded.
        assertEquals(calls.toString(), count, calls.size());
    }

    /**
     * Returns the empty default once the token entry is cleared, which is what the lost-token
     * checks compare with.
     */
    private String storedToken() {
        return (String) SPUtils.get(MyApplication.getContext(), "token", "");
    }

    /** Records what the response handling tells a screen. */
    private class RecordingView implements IPersonalContract.IPersonalView {
        @Override public void toLogin() { calls.add("toLogin"); }
        @Override public void onFail(String string) { calls.add("fail:" + string); }
        @Override public void onThrowable(String string) { calls.add("throwable:" + string); }
        /**
         * An unbound scope never ends, so the view never disposes a subscription during a test.
         */
        @Override public <T> AutoDisposeConverter<T> bindAutoDispose() { return AutoDispose.autoDisposable(ScopeProvider.UNBOUND); }
        @Override public void onToken() { calls.add("token"); }
        /**
         * Loading callbacks record nothing, so they don't shift the indexes of calls.
         */
        @Override public void onShowLoading() { }
        @Override public void onHideLoading() { }
        @Override public void onSuccess(String msg) { calls.add("success:" + msg); }
        @Override public void onSuccess(UserInfo data) { calls.add("user:" + data.getName()); }
        @Override public void onWriteOffSuccess(String message) { calls.add("writeOff:" + message); }
    }

    @Test
    public void jnetHandsOnDataAndSendsTheStoredToken() throws Exception {
        reply = envelope("00000", "ok", "0", "", "{\"name\":\"Li\",\"phone\":\"13800000000\"}");
        BaseView view = new RecordingView();
        // The lambda records the name from the inner data.data object, showing that only that
        // inner object is handed on.
        JNet.INSTANCE.rNet(RetrofitClient.getInstance().getApi().getPersonal(), view,
                (UserInfo user) -> { calls.add("data:" + user.getName()); return null; });
        await(1);
        assertEquals("data:Li", calls.get(0));
        // The stored token is sent as the Authorization value unchanged, with no prefix.
        assertEquals("tok-1", authorization);
    }

    @Test
    public void jnetFailuresAndTheLostToken() throws Exception {
        RecordingView view = new RecordingView();
        // state 1 inside a 00000 envelope is a failure carrying obj.msg, and the stored token
        // survives it.
        reply = envelope("00000", "outer", "1", "库存不足", "null");
        rNet(view);
        await(1);
        assertEquals("fail:库存不足", calls.get(0));
        assertEquals("tok-1", storedToken());

        // A code other than success and the token codes fails with the outer message.
        reply = envelope("50000", "系统繁忙", "0", "", "null");
        rNet(view);
        await(2);
        assertEquals("fail:系统繁忙", calls.get(1));

        // 00003 reports onToken and clears the stored token to the empty default.
        reply = envelope("00003", "expired", "0", "", "null");
        rNet(view);
        await(3);
        assertEquals("token", calls.get(2));
        assertEquals("", storedToken());
    }

    /** JNet's call of buyer/personal; data, when handed on, is recorded. */
    private void rNet(BaseView view) {
        // The lambda returns null because the callback must return a value; only a data call
        // records "data", so failures show up as separate fail: entries.
        JNet.INSTANCE.rNet(RetrofitClient.getInstance().getApi().getPersonal(), view,
                (UserInfo user) -> { calls.add("data"); return null; });
    }

    @Test
    public void javaPresenterFollowsTheSameRule() throws Exception {
        // The presenter path is run on the same envelopes to show it applies the same rule as
        // JNet.
        PersonalPresenter presenter = new PersonalPresenter();
        presenter.attachView(new RecordingView());

        reply = envelope("00000", "outer", "1", "余额未结清", "null");
        presenter.writeOff();
        await(1);
        assertEquals("fail:余额未结清", calls.get(0));

        // On success writeOff hands on obj.msg, not the outer message.
        reply = envelope("00000", "outer", "0", "已注销", "null");
        presenter.writeOff();
        await(2);
        assertEquals("writeOff:已注销", calls.get(1));

        // 00002 clears the token just as 00003 does.
        reply = envelope("00002", "expired", "0", "", "null");
        presenter.writeOff();
        await(3);
        assertEquals("token", calls.get(2));
        assertEquals("", storedToken());

        reply = envelope("40000", "参数错误", "0", "", "null");
        presenter.writeOff();
        await(4);
        assertEquals("fail:参数错误", calls.get(3));
    }

    @Test
    public void aFailedConnectionIsReportedAsThrowable() throws Exception {
        // Stopping the server before the call makes the connection fail, which must reach
        // onThrowable rather than onFail.
        server.stop(0);
        PersonalPresenter presenter = new PersonalPresenter();
        presenter.attachView(new RecordingView());
        presenter.getPersonal();
        await(1);
        assertTrue(calls.get(0), calls.get(0).startsWith("throwable:"));
    }
}
