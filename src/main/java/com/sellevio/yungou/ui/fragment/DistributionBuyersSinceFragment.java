/*
 * Edits one PickAddress, pickTube, which serves as both the form's model and its result. initViews
 * loads it from the activity's intent or creates a blank one, fills the views and builds the date
 * picker. setEvents makes every text change and date choice write straight into pickTube. save
 * then validates pickTube and returns it to the calling activity. Because the values are copied as
 * they change, save never reads the views themselves.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.widget.JEditText;
import com.kongzue.baseframework.interfaces.Layout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 描述:配货买家自管Fragment. The buyer's own transport (买家自管, type 1): the same form as self-pickup,
 * prefilled from the "pickTube" extra; save returns it under "pickTube" with result 333.
 */
@Layout(R.layout.fragment_distribution_buyers)
public class DistributionBuyersSinceFragment extends BaseWorkFragment {

    JEditText etName, etPhone, etAddress, etCar;
    TextView tvDate;
    TimePickerView pvTime;
    PickAddress pickTube;

    @Override
    public void initViews() {
        View root = getView();
        etName = root.findViewById(R.id.et_name);
        etPhone = root.findViewById(R.id.et_phone);
        etAddress = root.findViewById(R.id.et_address);
        etCar = root.findViewById(R.id.et_car);
        tvDate = root.findViewById(R.id.tv_date);
        pickTube = getActivity().getIntent().getParcelableExtra("pickTube");
        // Without the extra, every field starts as an empty string rather than null, so save's
        // emptiness checks work and blank fields are returned as "".
        if (pickTube == null) {
            pickTube = new PickAddress();
            pickTube.setPickName("");
            pickTube.setPickPhone("");
            pickTube.setPickTime("");
            pickTube.setPickAdress("");
            pickTube.setCarNumber("");
        } else {
            etName.setText(pickTube.getPickName());
            etPhone.setText(pickTube.getPickPhone());
            tvDate.setText(pickTube.getPickTime());
            etAddress.setText(pickTube.getPickAdress());
            etCar.setText(pickTube.getCarNumber());
        }
        // The picker runs from the current moment to the end date set below; Calendar months count
        // from 0, so 11 is December.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            // Only the date part is kept, as yyyy-MM-dd text, both in pickTube and on screen.
            pickTube.setPickTime(new SimpleDateFormat("yyyy-MM-dd").format(date));
            tvDate.setText(pickTube.getPickTime());
        })
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
                        // The custom layout replaces the picker's own buttons, so returnData must
                        // be called here for the selection callback to run; cancel only dismisses,
                        // leaving pickTube unchanged.
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    v.findViewById(R.id.iv_cancel).setOnClickListener(view -> pvTime.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {
        etName.setOnChangedAfterTextListener(s -> pickTube.setPickName(s));
        etPhone.setOnChangedAfterTextListener(s -> pickTube.setPickPhone(s));
        etAddress.setOnChangedAfterTextListener(s -> pickTube.setPickAdress(s));
        etCar.setOnChangedAfterTextListener(s -> pickTube.setCarNumber(s));
        getView().findViewById(R.id.rl_date).setOnClickListener(v -> pvTime.show());
        getView().findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The phone is checked before the name, so only one message shows at a time; a non-empty
        // number that fails AppUtil.isChinaPhoneLegal gets the same prompt as an empty one.
        // Address, car number and date are not required.
        if (TextUtils.isEmpty(pickTube.getPickPhone()) || !AppUtil.isChinaPhoneLegal(pickTube.getPickPhone())) {
            onFail("请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(pickTube.getPickName())) {
            onFail("请输入姓名");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("pickTube", pickTube);
        // Type 1 marks this as buyer-managed transport; result code 333 is the same for every
        // delivery tab, so the caller tells them apart by type.
        intent.putExtra("type", 1);
        getActivity().setResult(333, intent);
        getActivity().finish();
    }
}
