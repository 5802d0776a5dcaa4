/*
 * Shows the platform delivery details for an order: the pickup contact, time and address from the
 * "pick" extra, and a freight charge worked out from the "productNumber" extra. initViews reads
 * both extras and computes the freight. initDatas fills the contact views from pickAddress, so it
 * needs initViews to have stored that value first. Tapping the second phone view dials the pickup
 * phone through AppUtil.
 */
package com.sellevio.yungou.ui.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.AppUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

import java.math.BigDecimal;

@Layout(R.layout.activity_distribution_plat)
public class DistributionPlatformActivity extends BaseWorkActivity {

    @BindView(R.id.check_box1)
    CheckBox checkBox1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.check_box2)
    CheckBox checkBox2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    LRelativeLayout rlDate;
    @BindView(R.id.tv3)
    TextView tv3;
    TimePickerView pickerView;

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_freight2)
    TextView tvFreight2;
    @BindView(R.id.tv_phone2)
    JTextView tvPhone2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.titleBar)
    UCTitleBar titleBar;

    String receiptDate = "";
    /**
     * Both values are kept as decimal strings because calculateFreight parses productNumber with
     * BigDecimal and writes transportPrice back as BigDecimal text.
     */
    String productNumber = "0";
    String transportPrice = "0";
    PickAddress pickAddress;


    protected void initData() {
        tvDate.setText(pickAddress.getPickTime());
        tvAddress.setText(pickAddress.getPickAdress());
        tvName.setText(pickAddress.getPickName());
        // tvName2 gets a closing parenthesis and tvPhone gets a fixed parenthesised note, while
        // tvName and tvPhone2 show the bare values.
        tvName2.setText(pickAddress.getPickName() + ")");
        tvPhone.setText(pickAddress.getPickPhone() + "(微信同号，24小时在线)");
        tvPhone2.setText(pickAddress.getPickPhone());

    }

    /**
     * Freight is a per-item rate times the product count: 2 per item at 20 items or more, 4 per
     * item below that. For example, 25 gives 50, 19 gives 76 and exactly 20 gives 40. The result
     * is saved in transportPrice and shown beside the count.
     */
    private void calculateFreight() {
        BigDecimal result = new BigDecimal("0");
        BigDecimal number = new BigDecimal(productNumber);
        if (number.compareTo(new BigDecimal("20")) >= 0) {
            result = number.multiply(new BigDecimal("2"));
        } else {
            result = number.multiply(new BigDecimal("4"));
        }
        transportPrice = result.toString();
        tvNum2.setText(number.toString());
        tvFreight2.setText(transportPrice);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        initData();
    }

    @Override
    public void setEvents() {

    }

    @OnClick(R.id.tv_phone2)
    public void onViewClicked() {
        AppUtil.callPhone(pickAddress.getPickPhone(), this);
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        titleBar.setTitleText("平台配送地址");
        titleBar.setBackEvent(v -> {
            finish();
        });
        productNumber = getIntent().getStringExtra("productNumber");
        pickAddress = getIntent().getParcelableExtra("pick");
        calculateFreight();
    }
}
