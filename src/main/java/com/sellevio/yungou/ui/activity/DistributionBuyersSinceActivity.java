/*
 * Shows a pickup address, passed in as the "pick" Parcelable extra, in a read-only form. initViews
 * does all the work: it styles the status bar, wires the title bar's back action to finish,
 * disables the four edit fields and copies each non-empty PickAddress value into its view.
 * initDatas and setEvents do nothing.
 */
package com.sellevio.yungou.ui.activity;

import android.text.TextUtils;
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

@Layout(R.layout.activity_distribution_buyers_since)
public class DistributionBuyersSinceActivity extends BaseWorkActivity {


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
    @BindView(R.id.et_car)
    JEditText etCar;
    @BindView(R.id.rl)
    RelativeLayout rl;
    TimePickerView pvTime;
    @BindView(R.id.titleBar)
    UCTitleBar titleBar;
    PickAddress pickAddress;

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        titleBar.setTitleText("自管地址");
        titleBar.setBackEvent(v -> {
            finish();
        });
        // Disabling the fields keeps the screen display-only; their text is only ever set from the
        // extra and is never read back in this class.
        etPhone.setEnabled(false);
        etName.setEnabled(false);
        etAddress.setEnabled(false);
        etCar.setEnabled(false);
        // When the extra is absent, pickAddress is null and every field keeps the text it was
        // given by the layout.
        pickAddress = getIntent().getParcelableExtra("pick");
        if(pickAddress!=null) {
            // Each value is copied only when TextUtils.isEmpty is false, so a null or "" value
            // leaves that view's existing text in place instead of blanking it.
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
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {

    }


}
