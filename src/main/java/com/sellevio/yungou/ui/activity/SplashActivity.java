/*
 * Decides on launch whether to show an agreement popup or go straight to MainActivity. onCreate
 * applies the theme and layout, then initViews calls iniImage, which reads the stored
 * "is_first_start" flag. A true flag skips the popup; any other value shows it. The popup's
 * dismiss callback either stores the flag and moves on, or finishes this activity without storing
 * it, so the popup appears again on the next launch.
 */
package com.sellevio.yungou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.ui.fragment.PopAgreementView;
import com.sellevio.yungou.utils.SPUtils;
import com.sellevio.yungou.utils.UiUtil;
import com.almevo.utils.AutoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class SplashActivity extends Activity {

    @BindView(R.id.iv)
    ImageView iv;

    private void iniImage() {
        // SPUtils.get is given false as the default, so a flag that was never written reads as
        // false and the popup is shown; the null check guards the cast result.
        Boolean isFirstStart = (Boolean) SPUtils.get(MyApplication.getContext(), "is_first_start", false);
        if (isFirstStart != null && isFirstStart) {
            startActivity();
        } else {
            showPop();
        }
    }

    private void showPop() {
        PopAgreementView popAgreementView = new PopAgreementView(this);
        // Outside touches and the back key cannot close the popup, so onDismiss only runs through
        // the popup's own controls.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // getIsIvDismiss decides the outcome: false stores the flag and opens
                        // MainActivity; true finishes without storing it, so the next launch asks
                        // again.
                        if (!popAgreementView.getIsIvDismiss()) {
                            SPUtils.put(MyApplication.getContext(), "is_first_start", true);
                            startActivity();
                        } else {
                            finish();
                        }
                    }
                })
                .asCustom(popAgreementView)
                .show();
    }

    /**
     * Overloads the framework startActivity(Intent). Calling finish after launching removes the
     * splash from the back stack, so pressing back in MainActivity does not return here.
     */
    private void startActivity() {
        /**
         * 跳转到下一个页面
         */
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is created with it.
        setTheme(R.style.AppTheme);
        AutoUtils.setSize(this, false, 750, 1333);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        // Runs after setContentView, once the layout it adjusts has been inflated.
        AutoUtils.auto(this);
        initViews();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initViews() {
        UiUtil.setLayoutFull(this);
        iniImage();
    }

}
