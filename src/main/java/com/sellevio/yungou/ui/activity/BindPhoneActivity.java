/*
 * Lets the user bind a phone number, either as a plain bind or as the last step of a sign-in
 * identified by openId. The activity is the view for BindPhonePresenter: the SMS button and the
 * confirm button call into the presenter. The presenter reads the inputs through getPhone() and
 * getCode() and answers through the validation and success callbacks below. After a successful
 * bind, the type extra decides whether the screen just closes or the presenter first logs in with
 * openId.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.contract.IPersonalContract;
import com.sellevio.yungou.presenter.BindPhonePresenter;
import com.sellevio.yungou.ui.widget.CountDownTextView;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号码
 */
@Layout(R.layout.activity_bind_phone)
public class BindPhoneActivity extends BaseWorkActivity<BindPhonePresenter> implements IPersonalContract.IBindPhoneView {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sms)
    CountDownTextView tvSms;
    @BindView(com.utils.R.id.tv_confirm)
    JTextView tvConfirm;

    String openId = "";//微信授权id
    String type = "0";//0绑定手机，1微信登陆绑定
    BindPhonePresenter mPresenter;

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Both values come from the launching intent; as onBindSuccess() shows, only type "0"
        // closes the screen right after binding.
        openId = getIntent().getStringExtra("openId");
        type = getIntent().getStringExtra("type");

        mPresenter = new BindPhonePresenter();
        mPresenter.attachView(this);

        titleBar.setTitleText("绑定手机号");
        titleBar.setBackEvent(v -> {finish();});

        // A tap asks the presenter to send a code, but the countdown starts only when
        // onCodeSuccess() reports that sending worked.
        tvSms.setNormalText("获取验证码")
                .setCountDownText("", "s")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(() -> {
                })
                .setOnCountDownTickListener((l) -> Log.e("------", "onTick: " + l))
                .setOnCountDownFinishListener(() -> {
                })
                .setOnClickListener(view -> mPresenter.getSms());
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public String getPhone() {
        // The presenter reads this value, and trimming keeps surrounding spaces out of its checks.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();

    }

    /**
     * The validation callbacks hide the loading shown by onViewClicked() before they show their
     * message.
     */
    @Override
    public void onEmptyPhone() {
        onHideLoading();
        onFail("请输入手机号");
    }

    @Override
    public void onPhoneFail() {
        onHideLoading();
        onFail("请检查手机号是否正确");
    }

    @Override
    public void onEmptyCode() {
        onHideLoading();
        onFail("请输入验证码");
    }

    @Override
    public void onBindSuccess() {
        onSuccess("绑定成功");
        // Result 200 is set before the branch, so the caller receives it whether the screen closes
        // now or after the follow-up login.
        setResult(200);
        if ("0".equals(type)) {
            finish();
        } else {
            // Here the bind completes a sign-in, so the screen stays open until onWeLoginSuccess()
            // closes it.
            mPresenter.weLogin(openId);
        }
    }

    @Override
    public void onWeLoginSuccess() {
        // Sends the "shoppingCartFragment" broadcast, then closes LoginActivity through the app's
        // activity stack, then closes this screen.
        sendBroadcast(new Intent("shoppingCartFragment"));
        ActivityManagerUtil.getAppManager().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onCodeSuccess() {
        onHideLoading();
        onSuccess("短信发送成功");
        // Counts down 60, in seconds, given the interval unit set in initViews().
        tvSms.startCountDown(60);
    }

    @OnClick(com.utils.R.id.tv_confirm)
    public void onViewClicked() {
        // Hides the keyboard first, then shows loading; the presenter's callbacks above hide it
        // again.
        showIME(false, etCode);
        onShowLoading();
        mPresenter.confirm(openId);
    }


}
