/*
 * Drives the account screens under Robolectric, from the app's launch through the 我的 tab, against
 * a local ShopServer: phone and WeChat sign-in, profile, account deletion, avatar upload,
 * addresses, feedback, appeal and the about pages. Each test gets a new server in start, then
 * reaches its screen through mine or loginScreen, which store the token in SPUtils before the app
 * is launched. The test moves forward by tapping views and idling frames, and builds each started
 * activity itself with awaitNextFrames, because Robolectric only records starts. Session fields
 * are read back through sp, where a missing key reads as an empty string.
 */
package com.sellevio.yungou;

import static com.sellevio.yungou.AppStart.answerAlbum;
import static com.sellevio.yungou.AppStart.awaitFrames;
import static com.sellevio.yungou.AppStart.awaitNextFrames;
import static com.sellevio.yungou.AppStart.call;
import static com.sellevio.yungou.AppStart.find;
import static com.sellevio.yungou.AppStart.grantCameraAndStorage;
import static com.sellevio.yungou.AppStart.idleFrame;
import static com.sellevio.yungou.AppStart.openMine;
import static com.sellevio.yungou.AppStart.tapInLatestDialog;
import static com.sellevio.yungou.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.stub.ShopServer;
import com.sellevio.yungou.ui.activity.AboutActivity;
import com.sellevio.yungou.ui.activity.AddOrEditAddressActivity;
import com.sellevio.yungou.ui.activity.AddressActivity;
import com.sellevio.yungou.ui.activity.AgreementActivity;
import com.sellevio.yungou.ui.activity.AppealActivity;
import com.sellevio.yungou.ui.activity.BindPhoneActivity;
import com.sellevio.yungou.ui.activity.EditDataActivity;
import com.sellevio.yungou.ui.activity.FunctionFeedbackActivity;
import com.sellevio.yungou.ui.activity.LoginActivity;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.fragment.PersonalCenterFragment;
import com.sellevio.yungou.ui.fragment.PopSelectImageView;
import com.sellevio.yungou.utils.SPUtils;
import com.sellevio.yungou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.weixin.sns.WeChatSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 34-42 (我的 and the login prompt): from the app's start (SplashActivity → MainActivity → 我的)
 * against the shop stand-in; the WeChat app's part is played by answering the SDK's request.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The same app id is used to issue codes with WeChatSignIn and in the content URI of the
     * answer, so the issued code and the answer belong to one app.
     */
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * Created in start and stopped in stop, so accounts, SMS codes and addresses never carry over
     * between tests.
     */
    private ShopServer server;
    /**
     * Root view of the 我的 fragment; set by mine, so it is only usable after mine has run in the
     * same test.
     */
    private View tab;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        server = AppStart.server();
        // Written before any screen is launched, so every test's start path reads the same stored
        // flag.
        SPUtils.put(app, "is_first_start", true);
    }

    @After
    public void stop() {
        // Stopping here lets the next test's start create a fresh server.
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void phoneLoginStoresTheSession() {
        LoginActivity login = loginScreen();
        String phone = server.userPhone();
        type(login, R.id.et_phone, phone);
        tap(login.findViewById(R.id.tv_sms));
        // The success toast appears only after the server has answered the SMS request, so the
        // test waits frame by frame for it.
        awaitFrames(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // a wrong code does not log in
        type(login, R.id.et_code, server.lastSmsCode(phone).equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.tv_login));
        awaitFrames(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty string here means no token was stored by the failed attempt.
        assertEquals("", sp("token"));

        type(login, R.id.et_code, server.lastSmsCode(phone));
        tap(login.findViewById(R.id.tv_login));

        // Waits until the login screen has started MainActivity before reading the stored session
        // fields.
        awaitNextFrames(login, MainActivity.class);
        assertFalse(sp("token").isEmpty());
        assertEquals(phone, sp("phone"));
        assertEquals("张三", sp("userName"));
    }

    @Test
    public void weChatLoginOfABoundUserSignsStraightIn() throws Exception {
        String phone = server.userPhone();
        // Asks for an SMS code first so that bindingPhone below has a valid code to check.
        call(server, "buyer/getCode", "{\"phone\":\"" + phone + "\"}", "");
        // Gets the openId the server will see for this WeChat user by authorizing and exchanging
        // the code, so the account can be bound to it before the app signs in.
        String openId = WeChatSignIn.accessToken(WX_APP_ID, "", WeChatSignIn.authorize(WX_APP_ID, "wx-zhang")).openId;
        call(server, "buyer/bindingPhone", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone)
                + "\",\"wechatOpenId\":\"" + openId + "\"}", "");

        LoginActivity login = loginScreen();
        answerWeChat(login, "wx-zhang");
        awaitFrames(login::isFinishing);
        // A user already bound must be signed in at once, with the login screen finishing with
        // result code 200.
        assertEquals(200, shadowOf(login).getResultCode());
        assertEquals(phone, sp("phone"));
        assertFalse(sp("token").isEmpty());
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhone() {
        LoginActivity login = loginScreen();
        answerWeChat(login, "wx-li");
        BindPhoneActivity bind = awaitNextFrames(login, BindPhoneActivity.class);
        // The WeChat route must open the bind screen with type "1", and no token is stored until a
        // phone is bound.
        assertEquals("1", bind.getIntent().getStringExtra("type"));
        assertEquals("", sp("token"));
        String phone = "13700001111";
        type(bind, R.id.et_phone, phone);
        tap(bind.findViewById(R.id.tv_sms));
        // Waits for the server to record a code for this phone, since this screen is checked by
        // server state rather than a toast.
        awaitFrames(() -> server.lastSmsCode(phone) != null);
        type(bind, R.id.et_code, server.lastSmsCode(phone));
        // The confirm button's id belongs to the com.utils module, so its R class is used here.
        tap(bind.findViewById(com.utils.R.id.tv_confirm));

        // A successful bind must close both the bind screen and the login screen.
        awaitFrames(() -> bind.isFinishing() && login.isFinishing());
        assertEquals(phone, sp("phone"));
        // Signs in by the openId the bind screen was given, to prove the server now links that
        // openId to the new phone.
        JsonObject user = call(server, "shop/login", "{\"wechatOpenId\":\"" + bind.getIntent().getStringExtra("openId") + "\"}", "")
                .getAsJsonObject("obj").getAsJsonObject("data").getAsJsonObject("data");
        assertEquals(phone, user.get("phone").getAsString());
    }

    @Test
    public void profileCallAndLogOut() {
        MainActivity main = mine(true);
        // The user name is filled in only after the profile request returns, so the test waits for
        // it.
        awaitFrames(() -> "张三".contentEquals(((TextView) tab.findViewById(R.id.tv_user)).getText()));
        assertEquals("30.50", text(tab, R.id.tv_price2));

        tap(tab.findViewById(R.id.ll_service));
        // The service row opens a confirm popup; pressing its confirm button starts the dial
        // intent checked below.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());

        // Logging out must clear the token and reset the label within the single frame that tap
        // runs.
        tap(tab.findViewById(R.id.tv_login_out));
        assertEquals("", sp("token"));
        assertEquals("未登录", text(tab, R.id.tv_login));
    }

    @Test
    public void deletingTheAccountEndsItsSession() {
        mine(true);
        // Kept so the server can be asked about the old token after the app has dropped it.
        String token = sp("token");
        // The delete-account row has to be visible before it is tapped, so the test waits for it.
        awaitFrames(() -> tab.findViewById(R.id.rl_write_off).getVisibility() == View.VISIBLE);
        tap(tab.findViewById(R.id.rl_write_off));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();

        awaitFrames(() -> sp("token").isEmpty());
        // The old token must be refused by the server with code 00003, so the account is gone on
        // the server and not only on the device.
        assertEquals("00003", call(server, "buyer/personal", "{}", token).get("code").getAsString());
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        MainActivity main = mine(true);
        tap(tab.findViewById(R.id.ll_edit));
        EditDataActivity edit = awaitNextFrames(main, EditDataActivity.class);
        tap(edit.findViewById(R.id.iv_user));
        tap(edit.findViewById(R.id.tv_photo));
        // Answers the album request that the photo entry started, with a small PNG.
        answerAlbum(edit);

        // The stored avatar becomes a /files/ URL on the server once the upload and the save have
        // both finished.
        awaitFrames(() -> sp("headImage").startsWith(server.url() + "/files/"));
        JsonObject user = call(server, "buyer/personal", "{}", sp("token")).getAsJsonObject("obj")
                .getAsJsonObject("data").getAsJsonObject("data");
        // The server's profile must hold the same avatar URL the device stored.
        assertEquals(sp("headImage"), user.get("headImage").getAsString());

        // the menu closed by Back after that choice opens nothing
        tap(edit.findViewById(R.id.iv_user));
        // The picture menu is a PopSelectImageView inside the activity's own view tree, so it is
        // found there and not as a dialog.
        View menu = find(edit.getWindow().getDecorView(), v -> v instanceof PopSelectImageView);
        // Back is sent as a down then up event, the way a real key press arrives.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFrame();
        // Drains every activity started for a result since then; none may carry an action, which
        // shows the closed menu started neither album nor camera.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(edit).getNextStartedActivityForResult()) != null; ) {
            assertNull(r.intent.getAction());
        }

        // with the session gone, the upload asks for login and forgets the session
        call(server, "buyer/cancellation", "{}", sp("token"));
        // The device still holds the token that was just cancelled on the server.
        tap(edit.findViewById(R.id.iv_user));
        tap(edit.findViewById(R.id.tv_photo));
        answerAlbum(edit);
        // Each poll takes one started intent; filterEquals matches the component while ignoring
        // extras, to spot the login screen.
        awaitFrames(() -> {
            Intent next = shadowOf(edit).getNextStartedActivity();
            return next != null && new Intent(app, LoginActivity.class).filterEquals(next);
        });
        // Meeting the rejected session must wipe both the token and the stored avatar URL.
        assertEquals("", sp("token"));
        assertEquals("", sp("headImage"));
    }

    @Test
    public void addAnAddressWithTheRegionPicker() {
        MainActivity main = mine(true);
        tap(tab.findViewById(R.id.ll_address));
        AddressActivity list = awaitNextFrames(main, AddressActivity.class);
        tap(list.findViewById(R.id.tv_add));
        AddOrEditAddressActivity add = awaitNextFrames(list, AddOrEditAddressActivity.class);
        type(add, R.id.et_name, "李四");
        // an address with a bad phone is not saved
        type(add, R.id.et_phone, "1390000");
        // A seven-digit phone is refused with the phone prompt, and the screen stays open.
        tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        type(add, R.id.et_phone, "13900001111");
        tap(add.findViewById(R.id.rl_address));
        // Confirms the region picker at its initial selection, without scrolling, which must give
        // the region checked below.
        tap(add.findViewById(R.id.tv_finish));
        assertEquals("广东省广州市天河区", text(add, R.id.tv_address));
        type(add, R.id.et_address_details, "冷链路1号");
        tap(add.findViewById(R.id.tv_save));

        // The list refreshes from the add screen's result, which has to be delivered by hand here.
        back(add, list);
        RecyclerView rv = list.findViewById(R.id.rv_address);
        awaitFrames(() -> row(rv, "李四") != null);
        assertEquals("广东省广州市天河区冷链路1号", text(row(rv, "李四"), R.id.tv_detail));
        // The new address is expected to carry the default marker.
        assertEquals(View.VISIBLE, row(rv, "李四").findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void setDefaultEditAndDeleteAnAddress() {
        MainActivity main = mine(true);
        // Both addresses are added through the API with ifDefault 0, before the list is opened.
        address("李四");
        address("王五");
        tap(tab.findViewById(R.id.ll_address));
        AddressActivity list = awaitNextFrames(main, AddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_address);
        awaitFrames(() -> row(rv, "李四") != null && row(rv, "王五") != null);

        // Checking one row's box must make it the default and uncheck the other row.
        tap(row(rv, "王五").findViewById(R.id.check));
        awaitFrames(() -> ((CheckBox) row(rv, "王五").findViewById(R.id.check)).isChecked()
                && !((CheckBox) row(rv, "李四").findViewById(R.id.check)).isChecked());

        tap(row(rv, "李四").findViewById(R.id.tv_edit));
        AddOrEditAddressActivity edit = awaitNextFrames(list, AddOrEditAddressActivity.class);
        type(edit, R.id.et_name, "李四二");
        tap(edit.findViewById(R.id.tv_save));
        back(edit, list);
        awaitFrames(() -> row(rv, "李四二") != null);

        tap(row(rv, "王五").findViewById(R.id.tv_edit));
        AddOrEditAddressActivity delete = awaitNextFrames(list, AddOrEditAddressActivity.class);
        // Delete is reached from the edit screen opened by the row's edit button.
        tap(delete.findViewById(R.id.tv_delete));
        back(delete, list);
        awaitFrames(() -> row(rv, "王五") == null && row(rv, "李四二") != null);
        // After the default address is deleted, the remaining one must be shown checked.
        assertTrue(((CheckBox) row(rv, "李四二").findViewById(R.id.check)).isChecked());
    }

    @Test
    public void feedbackWithAPicture() throws Exception {
        MainActivity main = mine(true);
        tap(tab.findViewById(R.id.ll_couple));
        FunctionFeedbackActivity feedback = awaitNextFrames(main, FunctionFeedbackActivity.class);
        type(feedback, R.id.et, "希望增加夜间配送");
        // The counter counts characters: the eight-character text gives 8 of the 500 limit.
        assertEquals("8/500", text(feedback, R.id.tv_num));
        // without a picture it is refused
        tap(feedback.findViewById(R.id.tv_save));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        submitWithPicture(feedback);
    }

    @Test
    public void appealWithAPicture() throws Exception {
        MainActivity main = mine(true);
        tap(tab.findViewById(R.id.ll_appeal));
        AppealActivity appeal = awaitNextFrames(main, AppealActivity.class);
        type(appeal, R.id.et, "订单金额有误");
        submitWithPicture(appeal);
    }

    @Test
    public void aboutAndAgreement() {
        // Signed out, since these pages need no session.
        MainActivity main = mine(false);
        tap(tab.findViewById(R.id.ll_about));
        AboutActivity about = awaitNextFrames(main, AboutActivity.class);
        assertEquals("2.0.12", text(about, R.id.tv_version_num));
        assertNotNull(((ImageView) about.findViewById(R.id.iv_code)).getDrawable());

        tap(tab.findViewById(R.id.ll_agreement));
        AgreementActivity agreement = awaitNextFrames(main, AgreementActivity.class);
        assertTrue(text(agreement, R.id.tv).startsWith("云购用户服务协议"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void anEmptyOrBadPhoneGetsNoCode() {
        LoginActivity login = loginScreen();
        // An empty phone is refused with a prompt before any request.
        tap(login.findViewById(R.id.tv_sms));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits fail the format check.
        type(login, R.id.et_phone, "1391234567");
        tap(login.findViewById(R.id.tv_sms));
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());
        // Eleven digits starting with 12 are refused too, and the login button applies the same
        // check.
        type(login, R.id.et_phone, "12012345678");
        type(login, R.id.et_code, "123456");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());
        // No code was ever sent for the short number, so the check ran before any server call.
        assertNull(server.lastSmsCode("1391234567"));
    }

    @Test
    public void aStaleSessionIsClearedAndAsksForLogin() {
        MainActivity main = mine(true);
        // Cancels the account on the server while the app keeps its token.
        call(server, "buyer/cancellation", "{}", sp("token"));
        tap(tab.findViewById(R.id.ll_address));
        AddressActivity list = awaitNextFrames(main, AddressActivity.class);
        // Opening the address list meets the rejected session and must start the login screen.
        awaitNextFrames(list, LoginActivity.class);
        assertEquals("", sp("token"));
    }

    // ---- the way there ----

    /** SplashActivity → MainActivity → 我的, signed in (as the seed user) or not. */
    private MainActivity mine(boolean signedIn) {
        // The token is stored before launch, so the app starts signed in or not; server.login
        // gives a fresh token for the seed user.
        SPUtils.put(app, "token", signedIn ? server.login() : "");
        MainActivity main = openMine(AppStart.startMain());
        // One more frame lets the tab switch's posted work run before the fragment is looked up.
        idleFrame();
        tab = AppStart.fragment(main, PersonalCenterFragment.class).getView();
        return main;
    }

    private LoginActivity loginScreen() {
        MainActivity main = mine(false);
        // Signed out, tv_login is what opens LoginActivity.
        tap(tab.findViewById(R.id.tv_login));
        return awaitNextFrames(main, LoginActivity.class);
    }

    /** Taps iv_weixin with WeChat installed, and answers as the WeChat app: wxUser agrees. */
    private void answerWeChat(LoginActivity login, String wxUser) {
        // Registers a package named com.tencent.mm so that the SDK finds WeChat installed and
        // sends its request there.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(app.getPackageManager()).installPackage(weChat);
        tap(login.findViewById(R.id.iv_weixin));
        // The SDK's authorization request, recorded as an activity start aimed at WeChat.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The request must ask for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        // A code issued for wxUser, which the server can exchange for that user's openId.
        resp.code = WeChatSignIn.authorize(WX_APP_ID, wxUser);
        // The state is copied back from the request, as the WeChat app does.
        resp.state = new SendAuth.Req(request.getExtras()).state;
        // MMessageActV2.send builds the intent WeChat would send to WXEntryActivity; here it is
        // only recorded as started, then taken back below.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + WX_APP_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Adds the wx_token_key extra to the answer before it is handled.
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Building WXEntryActivity runs onCreate, which hands the answer to the SDK; onResp then
        // broadcasts the code to LoginActivity.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    private void submitWithPicture(Activity screen) throws Exception {
        // The add-picture tile asks for camera and storage, so both are granted first.
        grantCameraAndStorage();
        tap(screen.findViewById(R.id.sq_item));
        tapInLatestDialog("从相册中选取");
        idleFrame();
        answerAlbum(screen);
        RecyclerView pics = screen.findViewById(R.id.rv_pic);
        // Waits until the list reaches two items, which happens once the chosen picture is in.
        awaitFrames(() -> pics.getAdapter().getItemCount() == 2);

        tap(screen.findViewById(R.id.tv_save));
        awaitFrames(screen::isFinishing);
        // A successful submit closes the screen with the staff-contact toast.
        assertEquals("工作人员将尽快与您联系", ShadowToast.getTextOfLatestToast());
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    private void back(Activity finished, Activity to) {
        // Waits until the finished screen closes, then passes its result code, with no data, to
        // the starting screen by hand.
        awaitFrames(finished::isFinishing);
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), null);
    }

    /** The address row showing that receiver's name, or null. */
    private static View row(RecyclerView rv, String name) {
        // Finds the name label, then climbs two parents to the row; this relies on tv_name sitting
        // two levels deep in the row layout.
        View label = find(rv, v -> v.getId() == R.id.tv_name && name.contentEquals(((TextView) v).getText()));
        return label == null ? null : (View) label.getParent().getParent();
    }

    private void address(String name) {
        // Added through the API with the signed-in token; the reply is not checked.
        call(server, "receiving/add", "{\"receivingName\":\"" + name + "\",\"receivingPhone\":\"13900001111\","
                + "\"receivingRegion\":\"浙江省杭州市西湖区\",\"adress\":\"文三路2号\",\"ifDefault\":\"0\"}", sp("token"));
    }

    private String sp(String key) {
        // The empty default makes a missing key read as "", so isEmpty and equality checks work
        // when signed out.
        return (String) SPUtils.get(MyApplication.getContext(), key, "");
    }

    /**
     * setText fires the view's text watchers, which the feedback counter check depends on.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap; the next frame runs before the next tap (ButterKnife drops taps within one frame). */
    private static void tap(View view) {
        view.performClick();
        idleFrame();
    }
}
