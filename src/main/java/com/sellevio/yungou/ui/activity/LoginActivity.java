/*
 * Phone-and-code login screen. It reads the phone and code from two edit fields, hands the work to
 * LoginPresenter, and reacts to the presenter's callbacks by hiding the loading indicator, showing
 * messages, and moving on to MainActivity or BindPhoneActivity. A second path starts from
 * iv_weixin through mPresenter.wechatLogin, then weLogin. initViews must run first, because it
 * creates and attaches the presenter that every click and callback uses. A receiver registered in
 * initViews and removed in onDestroy passes a received code to the presenter's getAccessToken.
 */
package com.sellevio.yungou.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.UserInfo;
import com.sellevio.yungou.contract.ILoginContract;
import com.sellevio.yungou.presenter.LoginPresenter;
import com.sellevio.yungou.ui.widget.CountDownTextView;
import com.sellevio.yungou.ui.widget.NoLineClickSpan;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JEditText;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.concurrent.TimeUnit;

@Layout(R.layout.activity_login)
public class LoginActivity extends BaseWorkActivity<LoginPresenter> implements ILoginContract.ILoginView, JEditText.OnChangedAfterTextListener {
    /**
     * Null until initViews; the click handler, the code button and the receiver all dereference
     * it.
     */
    LoginPresenter mPresenter;
    @BindView(R.id.titleBar)
    UCTitleBar titleBar;
    @BindView(R.id.et_phone)
    JEditText etPhone;
    @BindView(R.id.et_code)
    JEditText etCode;
    @BindView(R.id.tv_sms)
    CountDownTextView tvSms;
    @BindView(R.id.tv_login)
    JTextView tvLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    /**
     * Filled with the login action in initViews before the receiver is registered with it.
     */
    IntentFilter intentFilter = new IntentFilter();

    @Override
    public void initViews() {
        // The receiver only sees broadcasts with exactly this action, and onReceive then reads the
        // "code" extra from them.
        intentFilter.addAction("com.sellevio.yungou.login");
        // From API 33 a dynamically registered receiver can declare its export state;
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, intentFilter);
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("登录");
        titleBar.setBackEvent(v -> finish());
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // The click and colour spans cover index 8 to the end, so the agreement string must have
        // at least 8 characters or setSpan throws; with a 14-character string, indexes 8 to 13
        // open AgreementActivity in the accent colour while 0 to 7 stay plain.
        String string = getString(R.string.agreement);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new NoLineClickSpan(string) {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
            }
        }, 8, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5F70EB")), 8, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableString);
        // LinkMovementMethod lets the click span receive taps; without it the text shows the
        // colour but does not react.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the code button only asks the presenter for a code; the countdown starts later
        // in onCodeSuccess, so a failed request never starts it.
        tvSms.setNormalText("获取验证码")
                .setCountDownText("", "s")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(() -> {

                })
                .setOnCountDownTickListener(untilFinished -> {

                })
                .setOnCountDownFinishListener(() -> {

                })
                .setOnClickListener(v -> mPresenter.getCode());
        // Both fields share one listener, so onChanged re-evaluates the login button after an edit
        // in either.
        etPhone.setOnChangedAfterTextListener(this);
        etCode.setOnChangedAfterTextListener(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @OnClick({R.id.iv_weixin, R.id.tv_login})
    public void onViewClicked(View view) {
        // Both branches hide the keyboard from etCode before handing off; only the tv_login branch
        // shows the loading indicator, which each presenter callback below hides again.
        switch (view.getId()) {
            case R.id.iv_weixin:
                showIME(false, etCode);
                mPresenter.wechatLogin();
                break;
            case R.id.tv_login:
                showIME(false, etCode);
                onShowLoading();
                mPresenter.login();
                break;
        }
    }

    @Override
    public void onChanged(String s) {
        // The argument is ignored because both fields are reread and trimmed, so a phone of three
        // spaces keeps the login button disabled.
        if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
            tvLogin.setSelected(true);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setSelected(false);
            tvLogin.setEnabled(false);
        }
    }


    @Override
    public String getPhone() {
        // Trimmed here, so the presenter's empty and phone checks see no surrounding spaces.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public void onEmptyPhone() {
        onHideLoading();
        onFail("请输入手机号");
    }

    @Override
    public void onEmptyCode() {
        onHideLoading();
        onFail("请输入验证码");
    }

    @Override
    public void onPhoneFail() {
        onHideLoading();
        onFail("请检查手机号是否正确");
    }

    @Override
    public void onLoginSuccess() {
        onHideLoading();
        onSuccess("登录成功");
        // MainActivity is started before other activities are killed; the exclusion keeps only
        // MainActivity, so this LoginActivity is closed too.
        startActivity(new Intent(this, MainActivity.class));
        AppManager.getInstance().killOtherActivityExclude(MainActivity.class);
    }

    @Override
    public void onFail(String msg) {
        // Hides the loading indicator before delegating, so every failure message from the
        // presenter also clears it.
        onHideLoading();
        super.onFail(msg);
    }

    @Override
    public void onCodeSuccess() {
        onSuccess("短信发送成功");
        // 60 with a seconds interval unit gives a 60-second countdown on the code button.
        tvSms.startCountDown(60L);
    }

    @Override
    public void onWeSuccess(String openId) {
        //拿到openId去一键登录
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The openId may be delivered off the main thread, so weLogin is posted to the UI
                // thread before use.
                mPresenter.weLogin(openId);
            }
        });
    }

    @Override
    public void onWeLoginSuccess(UserInfo userInfo, String openId) {
        // A non-empty phone counts as a finished login: the "shoppingCartFragment" broadcast goes
        // out and the caller gets result 200. A null or empty phone instead opens
        // BindPhoneActivity with the openId and type "1", leaving this screen open beneath it.
        if (userInfo.getPhone() != null && userInfo.getPhone().length() > 0) {
            sendBroadcast(new Intent("shoppingCartFragment"));
            onSuccess("登录成功");
            setResult(200);
            finish();
        } else {
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("openId", openId);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread after initViews, so mPresenter is already set; an intent without a
     * "code" extra passes null to getAccessToken.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            mPresenter.getAccessToken(code);
        }
    };
}
