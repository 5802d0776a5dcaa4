/*
 * Shows a pick-up record read-only: the edit fields are disabled and filled from a PickAddress
 * parcelable passed in the intent under the key pick. initViews does all the work. Each value is
 * copied only when it is non-empty, so missing or blank values keep whatever the layout shows. A
 * missing extra leaves every field untouched.
 */
package com.sellevio.yungou.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JEditText;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

import java.text.SimpleDateFormat;
import java.util.Date;

@Layout(R.layout.activity_distribution_buyers)
public class DistributionBuyersActivity extends BaseWorkActivity {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.et_phone)
    JEditText etPhone;
    @BindView(R.id.et_name)
    JEditText etName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    LRelativeLayout rlDate;
    @BindView(R.id.et_address)
    JEditText etAddress;
    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.et_car)
    JEditText etCar;

    TimePickerView pvTime;
    PickAddress pickAddress;

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("自提地址");
        titleBar.setBackEvent(view -> finish());

        // Disabling the four edit fields before filling them makes the screen display-only. The
        // date is shown in a plain TextView and needs no such step.
        etPhone.setEnabled(false);
        etName.setEnabled(false);
        etAddress.setEnabled(false);
        etCar.setEnabled(false);

        // getParcelableExtra returns null when the extra is absent, and the null check below
        // covers that case.
        pickAddress = getIntent().getParcelableExtra("pick");
        if (pickAddress != null) {
            if (!TextUtils.isEmpty(pickAddress.getPickPhone())) {
                etPhone.setText(pickAddress.getPickPhone());
            }
            if (!TextUtils.isEmpty(pickAddress.getPickName())) {
                etName.setText(pickAddress.getPickName());
            }
            if (!TextUtils.isEmpty(pickAddress.getPickTime())) {
                tvDate.setText(pickAddress.getPickTime());
            }
            if (!TextUtils.isEmpty(pickAddress.getPickAdress())) {
                etAddress.setText(pickAddress.getPickAdress());
            }
            if (!TextUtils.isEmpty(pickAddress.getCarNumber())) {
                etCar.setText(pickAddress.getCarNumber());
            }
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    /**
     * Logs the date's epoch milliseconds, then formats the date as year-month-day. It uses a new
     * SimpleDateFormat with the default locale and time zone, so the same instant can print as a
     * different day on a device in another time zone.
     */
    private String getTime(Date data) {
        Log.d("getTime()", "choice date millis: " + data.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(data);

    }

}
