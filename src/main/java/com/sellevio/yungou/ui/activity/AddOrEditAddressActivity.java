/*
 * Lets the user create a new delivery address or edit an existing one, using a three-level
 * province, city and area picker built from a bundled JSON asset. The intent extra type "0"
 * selects create mode, and any other value fills the form from the parcelable "address" extra.
 * Text watchers and the checkbox keep an AddressBean in step with the form, and the getName,
 * getPhone, getAddress and getReceivingRegion callbacks read the values back from that bean.
 * Validation prompts and server results arrive through the view callbacks, and each success path
 * finishes with result code 121 so the caller can refresh.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.AddressBean;
import com.sellevio.yungou.bean.AddressListBean;
import com.sellevio.yungou.bean.CityDataBean;
import com.sellevio.yungou.contract.IAddressContract;
import com.sellevio.yungou.presenter.AddressPresenter;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.GetJsonDataUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.utils.ToastUtils;
import com.almevo.widget.JEditText;
import com.almevo.widget.JImageView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@Layout(R.layout.activity_add_edit_address)
public class AddOrEditAddressActivity extends BaseWorkActivity<AddressPresenter> implements IAddressContract.IAddressView {
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_name)
    JEditText etName;
    @BindView(R.id.et_phone)
    JEditText etPhone;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    LRelativeLayout rlAddress;
    @BindView(R.id.et_address_details)
    JEditText etAddressDetails;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.tv_save)
    JTextView tvSave;
    /**
     * Single draft that every form edit writes into and that save or delete hands to the
     * presenter; initViews creates it fresh.
     */
    AddressBean addressBean;
    /**
     * Stays null until initPickerView runs at the end of initJsonData, so the picker is usable
     * only after initViews has finished.
     */
    OptionsPickerView pvOptions;
    /**
     * Three parallel levels for the picker: options2Items.get(p) holds the city names of province
     * p, and options3Items.get(p).get(c) holds the area names of city c in that province, so an
     * index from one level addresses the next.
     */
    private List<CityDataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Compared against "0" in initViews and on save to choose between create and update.
     */
    String type = "";
    AddressPresenter mPresenter;

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The loading indicator covers the JSON parse below and is hidden at the end of
        // initJsonData.
        onShowLoading();
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
        type = getIntent().getStringExtra("type");
        addressBean = new AddressBean();
        AddressListBean addressListBean = getIntent().getParcelableExtra("address");
        if ("0".equals(type)) {
            titleBar.setTitleText("新增收货地址");
            tvDelete.setVisibility(View.GONE);
            // A new address starts as not default until the box is ticked.
            addressBean.setIfDefault("0");
        } else {
            titleBar.setTitleText("编辑收货地址");
            tvDelete.setVisibility(View.VISIBLE);
            // The bean is filled straight from the list item as well as through the views, so a
            // save in edit mode sends every field even if the user never touches one; any non-zero
            // default flag counts as checked.
            addressBean.setId(String.valueOf(addressListBean.getId()));
            addressBean.setReceivingName(addressListBean.getReceivingName());
            addressBean.setReceivingPhone(addressListBean.getReceivingPhone());
            addressBean.setReceivingRegion(addressListBean.getReceivingRegion());
            addressBean.setAdress(addressListBean.getAdress());
            addressBean.setIfDefault(String.valueOf(addressListBean.getIfDefault()));
            etName.setText(addressListBean.getReceivingName());
            etPhone.setText(addressListBean.getReceivingPhone());
            tvAddress.setText(addressListBean.getReceivingRegion());
            etAddressDetails.setText(addressListBean.getAdress());
            check.setChecked(addressListBean.getIfDefault() != 0);
        }
        titleBar.setBackEvent(v -> finish());
        initJsonData();
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {
        // Each watcher mirrors the latest text into the bean, and the getters below read the form
        // from the bean, not from the views.
        etName.setOnChangedAfterTextListener(s -> addressBean.setReceivingName(s));
        etPhone.setOnChangedAfterTextListener(s -> addressBean.setReceivingPhone(s));
        etAddressDetails.setOnChangedAfterTextListener(s -> addressBean.setAdress(s));
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is stored as the string "1" or "0", matching the value set in initViews.
            addressBean.setIfDefault(isChecked ? "1" : "0");
        });
    }


    /**
     * All three actions hide the keyboard first; save picks add or update from type, and delete
     * sends only the bean id, which is set in edit mode, the only mode where the delete button is
     * visible.
     */
    @OnClick({R.id.rl_address, R.id.tv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                showIME(false, etName);
                pvOptions.show();
                break;

            case R.id.tv_delete:
                showIME(false, etName);
                mPresenter.deleteAddress(addressBean.getId());
                break;
            case R.id.tv_save:
                showIME(false, etName);
                if ("0".equals(type))
                    mPresenter.addAddress(addressBean);
                else
                    mPresenter.updateAddress(addressBean);
                break;
        }
    }

    @Override
    public void onShowLoading() {
        super.onShowLoading();
    }

    @Override
    public void onHideLoading() {
        super.onHideLoading();
    }

    /**
     * These getters return the values mirrored from the form; a field never typed in create mode
     * returns whatever a new AddressBean holds.
     */
    @Override
    public String getReceivingRegion() {
        return addressBean.getReceivingRegion();
    }

    @Override
    public String getAddress() {
        return addressBean.getAdress();
    }

    @Override
    public String getName() {
        return addressBean.getReceivingName();
    }

    @Override
    public String getPhone() {
        return addressBean.getReceivingPhone();
    }


    /**
     * Each validation callback hides the loading indicator and shows a prompt; onPhone and
     * onPhoneFail show the same text asking for a phone number.
     */
    @Override
    public void onPhone() {
        onHideLoading();
        ToastUtils.w("请输入手机号");
    }

    @Override
    public void onPhoneFail() {
        onHideLoading();
        ToastUtils.w("请输入手机号");
    }

    @Override
    public void onName() {
        onHideLoading();
        ToastUtils.w("请输入收货人姓名");
    }

    @Override
    public void onAddress() {
        onHideLoading();
        ToastUtils.w("请输入地址");
    }

    @Override
    public void onReceivingRegio() {
        onHideLoading();
        ToastUtils.w("请选择省市区");
    }


    @Override
    public void onUpdateSuccess(String success) {
        onHideLoading();
        ToastUtils.success(success);
        // Result code 121 is what AddressActivity.onActivityResult checks before refreshing its
        // list.
        setResult(121);
        finish();
    }

    @Override
    public void onFail(String msg) {
        onHideLoading();
        super.onFail(msg);
    }

    @Override
    public void onAddSuccess(String success) {
        onHideLoading();
        // Same 121 handoff as onUpdateSuccess, but the message goes through the base class success
        // handler instead of a toast here.
        super.onSuccess(success);
        setResult(121);
        finish();
    }

    private void initPickerView() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        + (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "") + (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "");

                tvAddress.setText(tx);
                // Stored in the bean so getReceivingRegion returns exactly the text shown.
                addressBean.setReceivingRegion(tx);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, v -> {


                    JTextView tvFinish = (JTextView) v.findViewById(R.id.tv_finish);
                    JImageView ivCancel = (JImageView) v.findViewById(R.id.iv_cancel);


                    tvFinish.setOnClickListener(v1 -> {

                        // returnData fires the select listener above before the picker closes;
                        // cancel only dismisses, so the earlier region is kept.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });

                    ivCancel.setOnClickListener(v12 -> {

                        pvOptions.dismiss();

                    });

                })

                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .setLineSpacingMultiplier(2.4f)
                .setContentTextSize(14)
                .build();
        // Runs after initJsonData has filled all three lists, so the picker receives the complete
        // data.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * Builds levels two and three from the parsed provinces: for each province it collects the
     * city names in order and, for each city, a copy of its area list, and appends both at the
     * same index as the province.
     */
    private void initJsonData() {//解析数据
        options1Items = parseData(new GetJsonDataUtil().getJson(this, "province.json"));

        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> options2Items01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options2Items02 = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {
                //添加城市
                options2Items01.add(options1Items.get(i).getCityList().get(c).getName());
                ArrayList<String> options2Items03 = new ArrayList<>();
                //该城市区域数据
                options2Items03.addAll(options1Items.get(i).getCityList().get(c).getArea());
                options2Items02.add(options2Items03);
            }
            options2Items.add(options2Items01);
            options3Items.add(options2Items02);
        }
        onHideLoading();
        initPickerView();
    }

    /**
     * Parses a JSON array of province objects one element at a time with Gson; any exception ends
     * the loop and keeps the entries read before it, so a bad asset yields a short or empty list
     * and an empty picker rather than a crash.
     */
    public ArrayList<CityDataBean> parseData(String result) {//Gson 解析
        ArrayList<CityDataBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityDataBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityDataBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
