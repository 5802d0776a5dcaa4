package com.sellevio.yungou.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.AppUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.tamsiree.rxfeature.tool.RxQRCode;

import java.util.Calendar;

@Layout(R.layout.activity_about)
public class AboutActivity extends BaseWorkActivity {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_version)
    JTextView tvVersion;
    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Only passes the message on to the base class.
     */
    @Override
    public void onFail(String message) {
        super.onFail(message);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {


    }

    @Override
    public void initViews() {
        // Switches the status bar to dark text.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("关于我们");
        titleBar.setBackEvent((view) -> finish());
        // Draws the QR code for a fixed text string straight into ivCode.
        RxQRCode.INSTANCE.createQRCode("示例商城", ivCode);
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        String versionName = AppUtil.getAppVersion();
        String version = getString(R.string.version_num);
        String date = getString(R.string.text_date);
        // The version_num resource is a format string with one placeholder, which is filled with
        // the installed version name.
        tvVersion.setText(String.format(version, versionName));
        // The text_date resource takes two values: a fixed start year and the current year from
        // the device calendar.
        tvDate.setText(String.format(date, "2018", String.valueOf(y)));
        tvVersionNum.setText(versionName);
    }
}
