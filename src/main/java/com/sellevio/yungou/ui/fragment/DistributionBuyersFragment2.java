/*
 * Collects pickup details (name, phone, address, car number and a pickup date) into a single
 * PickAddress and hands it back as an activity result. initViews prefills the form from the host
 * intent's "pickSince" extra, or creates an empty record, then builds the date picker. The text
 * listeners from setEvents and the picker's callback keep that record current. Save checks the
 * phone and name, then sets result code 333 carrying the record and finishes the host activity.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.ui.activity.ProprietaryOrderActivity;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.widget.JEditText;
import com.almevo.widget.JImageView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述:配货买家其他提货Fragment
 */
@Layout(R.layout.fragment_distribution_buyers)
public class DistributionBuyersFragment2 extends BaseWorkFragment {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.et_name)
    JEditText etName;
    @BindView(R.id.et_car)
    JEditText etCar;
    @BindView(R.id.et_address)
    JEditText etAddress;
    @BindView(R.id.et_phone)
    JEditText etPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_date)
    LRelativeLayout rlDate;
    @BindView(R.id.tv_save)
    JTextView tvSave;
    /**
     * The shared record: written by initViews, the edit listeners and the picker callback, and
     * read by checkData.
     */
    PickAddress pickAddress;

    @OnClick({R.id.rl_date, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                // Relies on pvTime, which initViews creates through initCustomTimePicker.
                pvTime.show();
                break;
            case R.id.tv_save:
                checkData();
                break;
        }
    }

    private void checkData() {
        // Validation stops at the first failure: an empty phone, then a phone that
        // AppUtil.isChinaPhoneLegal rejects, then an empty name. Address, car number and date may
        // be left blank.
        if (TextUtils.isEmpty(pickAddress.getPickPhone())) {
            onFail("请输入联系电话");
            return;
        } else if (!AppUtil.isChinaPhoneLegal(pickAddress.getPickPhone())) {
            onFail("请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(pickAddress.getPickName())) {
            onFail("请输入姓名");
            return;
        }
        // ProprietaryOrderActivity here does not route the result. setResult returns it to the
        // caller of the host, with code 333, the record under "pickSince" and type 0.
        Intent intent = new Intent(getActivity(), ProprietaryOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("pickSince", pickAddress);
        bundle.putInt("type", 0);
        intent.putExtras(bundle);
        getActivity().setResult(333, intent);
        getActivity().finish();
    }

    /**
     * Stays null until initCustomTimePicker assigns it.
     */
    TimePickerView pvTime;

    private String getTime(final Date date) {//可根据需要自行截取数据显示
        // Uses the year-month-day pattern shared by pickTime and tvDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return format.format(date);
    }


    /**
     * 时分秒字段隐藏
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The range begins at the current day, so past days are excluded.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December because Calendar months count from zero.
        endDate.set(2099, 11, 31);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            pickAddress.setPickTime(getTime(date));
            tvDate.setText(getTime(date));
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    JTextView tvFinish = v.findViewById(R.id.tv_finish);
                    JImageView ivCancel = v.findViewById(R.id.iv_cancel);

                    tvFinish.setOnClickListener(view -> {
                        // pvTime is read when the button is clicked, after build has assigned it.
                        // returnData runs the select callback, and then the picker is dismissed.
                        pvTime.returnData();
                        pvTime.dismiss();
                    });

                    // Closing by cancel skips returnData, so the previous pickTime stays.
                    ivCancel.setOnClickListener(view -> pvTime.dismiss());

                })
                .setContentTextSize(14)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.4f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    @Override
    public void initViews() {
        // This local variable hides the field, which is set to the same object immediately.
        PickAddress pickAddress = getActivity().getIntent().getParcelableExtra("pickSince");
        this.pickAddress = pickAddress;
        if (pickAddress != null) {
            // Empty values are skipped, leaving those inputs as the layout defines them.
            if (!TextUtils.isEmpty(pickAddress.getPickPhone())) {
                etPhone.setText(this.pickAddress.getPickPhone());
            }
            if (!TextUtils.isEmpty(pickAddress.getPickName())) {
                etName.setText(this.pickAddress.getPickName());
            }
            if (!TextUtils.isEmpty(pickAddress.getPickTime())) {
                tvDate.setText(this.pickAddress.getPickTime());
            } if (!TextUtils.isEmpty(pickAddress.getPickAdress())) {
                etAddress.setText(this.pickAddress.getPickAdress());
            }
            if (!TextUtils.isEmpty(pickAddress.getCarNumber())) {
                etCar.setText(this.pickAddress.getCarNumber());
            }
        } else {
            // When no extra was passed, a fresh record is made with all five fields set to empty
            // strings.
            pickAddress = new PickAddress();
            this.pickAddress = pickAddress;
            pickAddress.setCarNumber("");
            pickAddress.setPickAdress("");
            pickAddress.setPickTime("");
            pickAddress.setPickPhone("");
            pickAddress.setPickName("");
        }
        initCustomTimePicker();
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {
        // Edits flow straight into pickAddress, so checkData always sees the current text; the
        // date is set only by the picker.
        etName.setOnChangedAfterTextListener(s -> pickAddress.setPickName(s));
        etPhone.setOnChangedAfterTextListener(s -> pickAddress.setPickPhone(s));
        etAddress.setOnChangedAfterTextListener(s -> pickAddress.setPickAdress(s));
        etCar.setOnChangedAfterTextListener(s -> pickAddress.setCarNumber(s));
    }
}
