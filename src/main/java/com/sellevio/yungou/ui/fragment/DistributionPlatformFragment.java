/*
 * Shows the platform's pick-up point, a date and the freight, and returns the point to the calling
 * activity. initViews reads the earlier date and the goods count from the intent, computes the
 * freight at once and builds the date picker. initDatas starts the presenter's fetch, which
 * delivers the point to onData. The date lives in pickTime, so a choice made before the point
 * arrives, or one carried in from an earlier visit, is written onto the point in onData. The save
 * button refuses to finish until a point has arrived.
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
import com.sellevio.yungou.contract.IBuyersContract;
import com.sellevio.yungou.presenter.BuyersPresenter;
import com.kongzue.baseframework.interfaces.Layout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 描述:平台代发Fragment. The platform's pick-up point (shop/getPtdf), a delivery date, and the freight
 * for the order's goods count (extra "productNumber"): 2 a piece from 20 pieces up, else 4. Save
 * returns the point under "pickAddress" with type 3 and result 333.
 */
@Layout(R.layout.fragment_distribution_platform)
public class DistributionPlatformFragment extends BaseWorkFragment<BuyersPresenter> implements IBuyersContract.IBuyersView {

    TextView tvName, tvPhone, tvAddress, tvDate, tvNum, tvFreight;
    TimePickerView pvTime;
    PickAddress pickAddress;
    BuyersPresenter mPresenter;
    /** The date chosen before (extra "pickAddress"), kept over the point's own. */
    String pickTime;

    @Override
    public void initViews() {
        View root = getView();
        tvName = root.findViewById(R.id.tv_name);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvAddress = root.findViewById(R.id.tv_address);
        tvDate = root.findViewById(R.id.tv_date);
        tvNum = root.findViewById(R.id.tv_num);
        tvFreight = root.findViewById(R.id.tv_freight);
        PickAddress chosen = getActivity().getIntent().getParcelableExtra("pickAddress");
        // Only the earlier choice's date is reused; the name, phone and address always come from
        // the fetch.
        pickTime = chosen == null ? null : chosen.getPickTime();
        String productNumber = getActivity().getIntent().getStringExtra("productNumber");
        // A missing or empty count is treated as 0, which gives a freight of 0; a non-numeric
        // string makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal number = new BigDecimal(TextUtils.isEmpty(productNumber) ? "0" : productNumber);
        tvNum.setText(number.toString());
        // The rate is 2 from 20 pieces up and 4 below that: 25 pieces give 25 × 2 = 50, and 19
        // pieces give 19 × 4 = 76.
        tvFreight.setText(number.multiply(new BigDecimal(number.compareTo(new BigDecimal("20")) >= 0 ? "2" : "4")).toString());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            pickTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
            tvDate.setText(pickTime);
            // Until onData has run the point is still null, so the date waits in pickTime alone
            // and is applied when the point arrives.
            if (pickAddress != null) {
                pickAddress.setPickTime(pickTime);
            }
        })
                .setDate(Calendar.getInstance())
                .setRangDate(Calendar.getInstance(), endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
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
        mPresenter = new BuyersPresenter();
        // The view is attached before getData so the presenter has somewhere to deliver its
        // result.
        mPresenter.attachView(this);
        mPresenter.getData();
    }

    @Override
    public void setEvents() {
        getView().findViewById(R.id.rl_date).setOnClickListener(v -> pvTime.show());
        getView().findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (pickAddress == null) {
                onFail("未获取到平台提货信息");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("pickAddress", pickAddress);
            intent.putExtra("type", 3);
            getActivity().setResult(333, intent);
            getActivity().finish();
        });
    }

    @Override
    public void onData(PickAddress data) {
        // A null result is stored as well, which keeps the save button refusing with its message.
        pickAddress = data;
        if (data == null) {
            return;
        }
        // When pickTime is empty, the fetched point keeps whatever date it already carries.
        if (!TextUtils.isEmpty(pickTime)) {
            data.setPickTime(pickTime);
        }
        tvName.setText(data.getPickName());
        tvPhone.setText(data.getPickPhone());
        tvAddress.setText(data.getPickAdress());
        tvDate.setText(data.getPickTime());
    }
}
