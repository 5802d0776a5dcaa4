/*
 * Shows the user agreement and privacy policy screen: a title bar whose back action finishes the
 * activity, and an AutoSplitTextView filled with a text file from the app's assets. The layout
 * comes from the Layout annotation, and the two view fields are filled by
 * AgreementActivity_ViewBinding.
 */
package com.sellevio.yungou.ui.activity;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.ui.widget.AutoSplitTextView;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.AppUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * @describe: 用户协议和隐私政策
 */
@Layout(R.layout.activity_agreement)
public class AgreementActivity extends BaseWorkActivity {

    @BindView(R.id.titleBar)
    UCTitleBar titleBar;
    @BindView(R.id.tv)
    AutoSplitTextView tv;

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        titleBar.setTitleText("用户协议和隐私政策");
        titleBar.setBackEvent(v -> finish());
        // Reads agreement.txt from the app's assets through AppUtil and sets the whole text in one
        // call.
        tv.setText(AppUtil.getAssetsText(this,"agreement.txt"));
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }
}
