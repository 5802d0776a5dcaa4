/*
 * Confirms and submits an order for self-operated goods. After initViews creates the presenter,
 * picker and adapter, initDatas asks the presenter for the last used delivery settings (answered
 * in onAddress) and for the goods rows (answered in onData). The user can change the receiving
 * address in AddressActivity, the distribution mode in DistributionActivity and the date in a
 * wheel picker; both screens report back through onActivityResult. submit rebuilds per-shop order
 * parameters from the adapter rows and checks the address and pickup state that these callbacks
 * share. The presenter then ends in onSubmitSuccess (go to payment), onSoldOut (popup) or onFail.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.ConfirmOrderAdapter;
import com.sellevio.yungou.adapter.OrderMultiItem;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.AddressListBean;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.DistributionBean;
import com.sellevio.yungou.bean.LatelyAddressBean;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.bean.ProductParam;
import com.sellevio.yungou.bean.ProductVosParam;
import com.sellevio.yungou.bean.ShopVosParam;
import com.sellevio.yungou.bean.SoldOut;
import com.sellevio.yungou.bean.SubmitOrderSuccess;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.presenter.ConfirmOrderPresenter;
import com.sellevio.yungou.ui.fragment.PopPurchasingView;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.AppUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The presenter calls this screen back through the IConfirmOrderView methods. The fields below
 * carry the delivery choice between those callbacks, the picker and submit.
 */
@Layout(R.layout.activity_proprietary_order)
public class ProprietaryOrderActivity extends BaseWorkActivity<ConfirmOrderPresenter> implements IOrderContract.IConfirmOrderView {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_shipping_address)
    LLinearLayout llShippingAddress;
    @BindView(R.id.ll_since)
    LLinearLayout llSince;
    @BindView(R.id.rl_distribution)
    LRelativeLayout rlDistribution;
    @BindView(R.id.rl_date)
    LRelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_address_empty)
    JTextView tvAddressEmpty;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.rl_user_address)
    LLinearLayout rlUserAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rv_goods)
    JRecyclerView rvGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_submit)
    JTextView tvSubmit;

    /**
     * Holds the mixed rows built by the presenter: shop headers, product rows and shop footers.
     * submit reads them back to build the request.
     */
    ConfirmOrderAdapter confirmOrderAdapter;


    @BindView(R.id.tv_since1)
    TextView tvSince1;
    @BindView(R.id.tv_since2)
    TextView tvSince2;
    @BindView(R.id.tv_since3)
    TextView tvSince3;
    @BindView(R.id.tv_since4)
    TextView tvSince4;
    @BindView(R.id.tv_since5)
    TextView tvSince5;
    @BindView(R.id.tv_since6)
    TextView tvSince6;
    @BindView(R.id.tv_since7)
    TextView tvSince7;
    @BindView(R.id.tv_since8)
    TextView tvSince8;
    @BindView(R.id.tv_since9)
    TextView tvSince9;
    @BindView(R.id.tvs1)
    TextView tvs1;
    @BindView(R.id.tvs2)
    TextView tvs2;
    @BindView(R.id.tvs3)
    TextView tvs3;

    @BindView(R.id.tvs4)
    TextView tvs4;
    @BindView(R.id.tvs5)
    TextView tvs5;
    @BindView(R.id.tvs6)
    TextView tvs6;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    // 配送方式  0、买家自提  3、平台代发
    int distributionType = 0;
    //配送方式id
    String pickId = "35";
    /**
     * Set only when a receiving address with a usable id is shown. submit refuses to send an order
     * while it is false.
     */
    boolean isReceiving = false;
    //商品数量
    int productNumber = 0;
    /**
     * Set in onData; submit reads the total order price from it, so a submit before onData has
     * delivered data has no price to send.
     */
    ConfirmOrderGoodsBean confirmOrderGoodsBean;
    /**
     * Read from the "isBuy" extra and forwarded unchanged to PayOrderActivity.
     */
    int isBuy = 0;

    /**
     * Read from the "cart" extra; 1 makes a dismissed sold-out popup reopen MainActivity with
     * isCart 1 before this screen closes.
     */
    int isCart = 0;
    /**
     * Built once in initCustomTimePicker; the date row only shows it.
     */
    TimePickerView pvTime;

    /**
     * Delivery date sent with the order, in yyyy-MM-dd form. It starts as tomorrow and is replaced
     * by each confirmed picker choice.
     */
    String dateTime = "";

    /**
     * Pickup details for distribution type 3 (platform shipping), shown by setAddress and sent by
     * submit for that type.
     */
    PickAddress pickAddress;

    PickAddress pickTubeAddress;

    /**
     * Pickup details for type 0 (buyer pickup), shown by setSinceAddress. submit needs it to be
     * non-null for that type.
     */
    PickAddress pickSinceAddress;

    /**
     * Receiving address id taken from the last order in onAddress; submit falls back to it only
     * when listAddress is null.
     */
    private String addressId;

    /**
     * Receiving address currently shown, either rebuilt from the last order or returned by
     * AddressActivity; its id takes priority in submit.
     */
    private AddressListBean listAddress;

    /**
     * Distribution mode dictionary from onPickName; checkPickName maps display names to dictionary
     * ids through it.
     */
    List<DistributionBean> distributionList;

    /**
     * Created and attached in initViews, so every later call, from initDatas onward, depends on
     * initViews running first.
     */
    ConfirmOrderPresenter mPresenter;

    BasePopupView popPurchasing;

    /**
     * Created once in initViews and reused by every sold-out popup; its back type decides what
     * happens on dismiss.
     */
    PopPurchasingView popPurchasingView;


    @OnClick({R.id.tv_address_empty, R.id.tv_submit, R.id.rl_date, R.id.rl_user_address, R.id.ll_since, R.id.rl_distribution, R.id.rl_shipping_address})
    public void onViewClicked(View view) {
        // Both address views open the address list, and all three delivery views open the
        // distribution screen. The request codes are 111 and 333.
        switch (view.getId()) {
            case R.id.tv_address_empty:
            case R.id.rl_user_address: {
                Intent intent = new Intent(ProprietaryOrderActivity.this, AddressActivity.class);
                // "222" marks the request as coming from a self-operated order.
                intent.putExtra("orderType", "222");//自营订单传入
                startActivityForResult(intent, 111);
                break;

            }
            case R.id.ll_since:
            case R.id.rl_distribution:
            case R.id.rl_shipping_address: {
                Intent intent = new Intent(ProprietaryOrderActivity.this, DistributionActivity.class);
                // The distribution screen gets the current type and item count. It gets the
                // current pickup details only for type 0, so it can show the choice already made.
                intent.putExtra("type", distributionType);
                intent.putExtra("proprietary", 1);
                intent.putExtra("productNumber", String.valueOf(productNumber));
                if (distributionType == 0) {
                    intent.putExtra("pickSince", pickSinceAddress);
                }
                startActivityForResult(intent, 333);
                break;
            }

            case R.id.rl_date: {
                // Only shows the picker; dateTime changes in the picker's select callback.
                pvTime.show();
                break;
            }
            case R.id.tv_submit: {
                //提交订单
                submit();
                break;
            }

        }
    }

    /**
     * Builds the request from the adapter rows, then checks the address and delivery state and
     * calls orderSubmit. Loading is shown first, so every path that does not reach the presenter
     * hides it again before reporting.
     */
    private void submit() {

        onShowLoading();
        List<ShopVosParam> shopList = new ArrayList<>();

        List<ProductParam> productList = new ArrayList<>();

        List<ShopVosParam> shopBeanList = new ArrayList<>();

        List<OrderMultiItem> data = confirmOrderAdapter.getData();
        // Item type 0 is a shop header carrying the shop price, 1 a product, 2 a shop footer
        // carrying the remark. Other types are ignored.
        for (OrderMultiItem d : data) {
            if (d.getItemType() == 0) {
                ShopVosParam shopVosParam = new ShopVosParam();
                shopVosParam.setId(String.valueOf(d.getShopVosBean().getId()));
                shopVosParam.setOrderPrice(d.getShopVosBean().getPrice());
                shopList.add(shopVosParam);
            }
            if (d.getItemType() == 1) {

                ProductParam productParam = new ProductParam();
                productParam.setId(String.valueOf(d.getProductVosBean().getId()));
                productParam.setShopId(String.valueOf(d.getProductVosBean().getShopId()));
                productParam.setProductName(d.getProductVosBean().getProductName());
                productParam.setProductNumber(String.valueOf(d.getProductVosBean().getProductNumber()));
                productParam.setProductPrice(d.getProductVosBean().getProductPrice());
                productParam.setProductCostPrice(d.getProductVosBean().getProductCostPrice());
                productParam.setUnitPrice(d.getProductVosBean().getUnitPrice());
                productParam.setSkuId(String.valueOf(d.getProductVosBean().getSkuId()));
                productParam.setSku(d.getProductVosBean().getSku());
                // The unit price is set a second time with the same value, so the result matches a
                // single call.
                productParam.setUnitPrice(d.getProductVosBean().getUnitPrice());

                productList.add(productParam);
            }
            if (d.getItemType() == 2) {
                ShopVosParam shopVosParam = new ShopVosParam();
                shopVosParam.setId(String.valueOf(d.getShopVosFooterBean().getId()));
                shopVosParam.setOrderRemark(d.getShopVosFooterBean().getOrderRemark());
                shopBeanList.add(shopVosParam);
            }
        }


        // Joins the three lists by shop id. For rows [header 7, product shop 7, product shop 9,
        // footer 7 "fast"], shop "7" gets remark "fast" and one product, and product 9 is dropped
        // because no header has that id. Only shopList is sent.
        for (ShopVosParam shopBeanParam : shopList) {
            List<ProductVosParam> productVosParams = new ArrayList<>();
            for (ShopVosParam shopBeanFooterParam : shopBeanList) {
                // If several footers share an id, the last one's remark wins.
                if (shopBeanParam.getId().equals(shopBeanFooterParam.getId())) {
                    shopBeanParam.setOrderRemark(shopBeanFooterParam.getOrderRemark());
                }
            }
            for (ProductParam productParam : productList) {
                // 通过shopId绑定
                if (shopBeanParam.getId().equals(productParam.getShopId())) {
                    ProductVosParam pro = new ProductVosParam();
                    pro.setId(productParam.getId());
                    pro.setSku(productParam.getSku());
                    pro.setSkuId(productParam.getSkuId());
                    pro.setProductPrice(productParam.getProductPrice());
                    pro.setUnitPrice(productParam.getUnitPrice());
                    pro.setProductCostPrice(productParam.getProductCostPrice());
                    pro.setProductName(productParam.getProductName());
                    pro.setProductNumber(productParam.getProductNumber());
                    pro.setUnitPrice(productParam.getUnitPrice());
                    productVosParams.add(pro);
                }
            }
            shopBeanParam.setProductVos(productVosParams);
        }

        // Only distribution types 0 and 3 lead to a presenter call; any other type sends nothing.
        // Type 0 also needs pickup details, while type 3 sends pickAddress as it stands.
        if (isReceiving) {
            if (listAddress == null) {
                //自提
                if (distributionType == 0) {
                    if (pickSinceAddress != null) {
                        // With no address object, the id kept from the last order is sent.
                        mPresenter.orderSubmit(addressId, String.valueOf(pickId), confirmOrderGoodsBean.getOrderPrice(), pickSinceAddress, shopList, productNumber, dateTime);
                    } else {
                        onHideLoading();
                        onFail("请选择配送信息");
                    }

                }
                if (distributionType == 3) {
                    mPresenter.orderSubmit(addressId, String.valueOf(pickId), confirmOrderGoodsBean.getOrderPrice(), pickAddress, shopList, productNumber, dateTime);
                }
            } else {
                //自提
                if (distributionType == 0) {
                    if (pickSinceAddress != null) {
                        // A chosen or rebuilt address object supplies the id instead of addressId.
                        mPresenter.orderSubmit(String.valueOf(listAddress.getId()), String.valueOf(pickId), confirmOrderGoodsBean.getOrderPrice(), pickSinceAddress, shopList, productNumber, dateTime);
                    } else {
                        onHideLoading();
                        onFail("请选择配送信息");
                    }

                }
                if (distributionType == 3) {
                    mPresenter.orderSubmit(String.valueOf(listAddress.getId()), String.valueOf(pickId), confirmOrderGoodsBean.getOrderPrice(), pickAddress, shopList, productNumber, dateTime);
                }
            }

        } else {
            onHideLoading();
            onFail("请选择收货地址");
        }
    }


    @Override
    public void onFail(String info) {
        // Hides the loading state before the base class reports the message, so a presenter
        // failure never leaves the spinner up.
        onHideLoading();
        super.onFail(info);
    }

    @Override
    public void onData(List<OrderMultiItem> data, ConfirmOrderGoodsBean goodsBean, int number) {

        // Keeps the bean for submit, which sends its order price.
        confirmOrderGoodsBean = goodsBean;

        productNumber = number;

        confirmOrderAdapter.setNewInstance(data);

        // num2thousand00 formats the payable total for display.
        tvPrice.setText(AppUtil.num2thousand00(goodsBean.getOrderPrice()));//应付总金额

        // Shown as "共N件"; the same count is sent to the distribution screen and with the order.
        tvNum.setText("共" + number + "件");

    }

    @Override
    public void onPickName(List<DistributionBean> data) {
        onHideLoading();
        distributionList = data;
        // Resolves the dictionary id only for types 0 and 3; for other types pickId keeps its
        // previous value.
        if (distributionType == 0) {
            pickId = checkPickName("买家自提");
        } else if (distributionType == 3) {
            pickId = checkPickName("平台代发");
        }
    }

    @Override
    public void onSubmitSuccess(SubmitOrderSuccess data) {
        onHideLoading();
        // 提交订单成功 跳转支付页面
        Intent intent = new Intent("shoppingCartFragment");
        sendBroadcast(intent);

        Intent paySucceed = new Intent(this, PayOrderActivity.class);

        paySucceed.putExtra("isBuy", isBuy);
        // The payment screen gets the ids and receivable price from the server reply rather than
        // the locally shown total.
        paySucceed.putExtra("orderFormid", data.getOrderFormid());
        paySucceed.putExtra("orderId", String.valueOf(data.getId()));
        paySucceed.putExtra("parentId", String.valueOf(data.getParentId()));
        paySucceed.putExtra("orderPrice", data.getReceivablePrice());
        startActivity(paySucceed);

        // Finishing means Back from payment does not return to an order that is already submitted.
        finish();


    }

    @Override
    public void onSoldOut(List<SoldOut.SoldOutData> data) {

        onHideLoading();

        // A new popup is built on each sold-out reply, but it always reuses popPurchasingView,
        // whose content is refreshed in beforeShow.
        popPurchasing = new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {

                    @Override
                    public void beforeShow() {
                        popPurchasingView.setContent(data);
                    }

                    @Override
                    public void onDismiss() {
                        // A back type of 0 keeps the user on this screen. Any other value closes
                        // it, and when the order came from the cart, MainActivity is opened first
                        // with isCart 1.
                        if (popPurchasingView.getBackType() != 0) {
                            if (isCart == 1) {
                                Intent intent1 = new Intent(ProprietaryOrderActivity.this, MainActivity.class);
                                intent1.putExtra("isCart", 1);
                                startActivity(intent1);
                            }

                            finish();
                        }
                    }
                })
                .asCustom(popPurchasingView).show();
    }

    @Override
    public void onAddress(LatelyAddressBean latelyAddressBean) {

        // Without a saved distribution mode, or with one this screen does not offer (only "35" and
        // "45" are), the dictionary is fetched instead. onPickName then resolves pickId for the
        // current distributionType.
        if (latelyAddressBean == null || TextUtils.isEmpty(latelyAddressBean.getDistributionModeName())
                || !"35".equals(latelyAddressBean.getDistributionMode()) && !"45".equals(latelyAddressBean.getDistributionMode())) {
            //空
            mPresenter.getByPickName();
        } else {
            pickId = latelyAddressBean.getDistributionMode();
            // Maps the mode id to a type: "35" to 0, "36" to 1, "45" to 3, anything else to 2. The
            // outer check only lets "35" and "45" through, so here the result is 0 or 3, e.g. "45"
            // gives 3.
            distributionType = "35".equals(pickId) ? 0 : "36".equals(pickId) ? 1 : "45".equals(pickId) ? 3 : 2;
            tvDistribution.setText(latelyAddressBean.getDistributionModeName());
            // Pickup details are copied only when the last order has them; without them the type
            // and label still change.
            if (latelyAddressBean.getPick() != null) {
                //自提
                if ("35".equals(latelyAddressBean.getDistributionMode())) {
                    distributionType = 0;
                    if (pickSinceAddress == null) {
                        pickSinceAddress = new PickAddress();
                    }
                    pickSinceAddress.setPickName(latelyAddressBean.getPick().getPickName());
                    pickSinceAddress.setPickAdress(latelyAddressBean.getPick().getPickAdress());
                    pickSinceAddress.setPickPhone(latelyAddressBean.getPick().getPickPhone());
                    // A non-empty saved pickup time is replaced by tomorrow's date, not copied; an
                    // empty one stays empty, which hides the time rows in setSinceAddress.
                    pickSinceAddress.setPickTime(TextUtils.isEmpty(latelyAddressBean.getPick().getPickTime()) ? "" : initTime(1));
                    pickSinceAddress.setCarNumber(latelyAddressBean.getPick().getCarNumber());
                    setSinceAddress();

                } else if ("36".equals(latelyAddressBean.getDistributionMode())) {
                    distributionType = 1;
                    if (pickTubeAddress == null) {
                        pickTubeAddress = new PickAddress();
                    }
                    pickTubeAddress.setPickName(latelyAddressBean.getPick().getPickName());
                    pickTubeAddress.setPickAdress(latelyAddressBean.getPick().getPickAdress());
                    pickTubeAddress.setPickPhone(latelyAddressBean.getPick().getPickPhone());
                    pickTubeAddress.setPickTime(TextUtils.isEmpty(latelyAddressBean.getPick().getPickTime()) ? "" : initTime(1));
                    pickTubeAddress.setCarNumber(latelyAddressBean.getPick().getCarNumber());

                } else if ("45".equals(latelyAddressBean.getDistributionMode())) {
                    distributionType = 3;
                    if (pickAddress == null) {
                        pickAddress = new PickAddress();
                    }
                    pickAddress.setPickName(latelyAddressBean.getPick().getPickName());
                    pickAddress.setPickAdress(latelyAddressBean.getPick().getPickAdress());
                    pickAddress.setPickPhone(latelyAddressBean.getPick().getPickPhone());
                    pickAddress.setPickTime(TextUtils.isEmpty(latelyAddressBean.getPick().getPickTime()) ? "" : initTime(1));
                    pickAddress.setCarNumber(latelyAddressBean.getPick().getCarNumber());
                    setAddress();
                } else {
                    distributionType = 2;
                }
            }

            //收货地址，isReceiving为true时才可以提交
            if (latelyAddressBean.getOrderReceiving() != null) {
                // An id of null or "0" counts as no address, and the empty-address prompt is shown
                // instead.
                if (latelyAddressBean.getOrderReceiving() != null && latelyAddressBean.getOrderReceiving().getId() != null && !"0".equals(latelyAddressBean.getOrderReceiving().getId())) {
                    isReceiving = true;
                    addressId = latelyAddressBean.getOrderReceiving().getId();
                    tvAddressEmpty.setVisibility(View.GONE);
                    rlUserAddress.setVisibility(View.VISIBLE);
                    if (listAddress == null) {
                        listAddress = new AddressListBean();
                    }
                    listAddress.setReceivingName(latelyAddressBean.getOrderReceiving().getReceivingName());
                    listAddress.setReceivingPhone(latelyAddressBean.getOrderReceiving().getReceivingPhone());
                    listAddress.setReceivingRegion(latelyAddressBean.getOrderReceiving().getReceivingRegion());
                    listAddress.setAdress(latelyAddressBean.getOrderReceiving().getAdress());
                    // The id string must be numeric, because Integer.parseInt throws on anything
                    // else.
                    listAddress.setId(Integer.parseInt(latelyAddressBean.getOrderReceiving().getId()));
                    tvName.setText(latelyAddressBean.getOrderReceiving().getReceivingName());
                    tvMobile.setText(latelyAddressBean.getOrderReceiving().getReceivingPhone());
                    tvAddress.setText(latelyAddressBean.getOrderReceiving().getReceivingRegion() + latelyAddressBean.getOrderReceiving().getAdress());
                    // The default tag shows for any non-zero ifDefault value.
                    tvDefault.setVisibility(latelyAddressBean.getOrderReceiving().getIfDefault() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    isReceiving = false;
                    tvAddressEmpty.setVisibility(View.VISIBLE);
                    rlUserAddress.setVisibility(View.GONE);
                }
            }
        }
        // Hides loading in both branches; when the dictionary is being fetched, onPickName hides
        // it again.
        onHideLoading();
    }

    /**
     * Returns the dictionary id whose name equals the given text, or "" when none matches. When
     * the dictionary has not arrived, it starts a fetch and returns "". The later onPickName then
     * sets pickId again for the current type.
     */
    private String checkPickName(String data) {

        if (distributionList != null) {
            for (DistributionBean bean : distributionList) {
                if (data.equals(bean.getDictName())) {
                    return String.valueOf(bean.getDictId());
                }
            }
        } else {
            mPresenter.getByPickName();
        }

        return "";
    }

    @Override
    public void initViews() {
        // Loading stays up until the presenter's callbacks hide it.
        onShowLoading();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("确认订单");
        titleBar.setBackEvent(view -> {
            finish();
        });

        // The presenter is created here rather than injected, and attaching it lets its callbacks
        // reach this screen.
        mPresenter = new ConfirmOrderPresenter();
        mPresenter.attachView(this);

        initCustomTimePicker();
        // The first suggested date is tomorrow, matching the earliest day the picker allows.
        dateTime = initTime(1);
        tvDate.setText(dateTime);

        isCart = getIntent().getIntExtra("cart", 0);
        isBuy = getIntent().getIntExtra("isBuy", 0);

        //确认订单
        confirmOrderAdapter = new ConfirmOrderAdapter(null, this);
        // Vertical scrolling is turned off in this layout manager, so the goods list does not
        // scroll by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(confirmOrderAdapter);

        popPurchasingView = new PopPurchasingView(this);
    }

    @Override
    public void initDatas(JumpParameter parameter) {

        // The goods to confirm arrive as a parcelable under "confirmOrder". The presenter turns
        // them into adapter rows.
        ConfirmOrderGoodsBean intent = getIntent().getParcelableExtra("confirmOrder");

        // Both requests run at once, so onAddress and onData may arrive in either order.
        mPresenter.getLatelyOrder();

        mPresenter.setAdapterData(intent);
    }

    @Override
    public void setEvents() {
        confirmOrderAdapter.setRemarkListener((remark, position) -> {
            OrderMultiItem orderMultiItem = confirmOrderAdapter.getData().get(position);

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches below test resultCode, not requestCode, so the child screens must finish
        // with 333 or 111 as their result code.
        super.onActivityResult(requestCode, resultCode, data);
        //配送方式
        if (resultCode == 333 && data != null) {
            // A missing "type" extra reads as 0, buyer pickup.
            distributionType = data.getIntExtra("type", 0);
            switch (distributionType) {
                case 0: {
                    //自提
                    tvDistribution.setText("买家自提");
                    pickId = checkPickName("买家自提");
                    // Replaces the pickup details with the returned ones, even if none came back.
                    // setSinceAddress leaves the old text on screen when the result is null.
                    pickSinceAddress = data.getParcelableExtra("pickSince");
                    setSinceAddress();
                    break;
                }
                case 3: {
                    //平台代发
                    tvDistribution.setText("平台代发");
                    pickId = checkPickName("平台代发");
                    // Same for platform shipping: pickAddress may become null, and setAddress then
                    // changes nothing on screen.
                    pickAddress = data.getParcelableExtra("pickAddress");
                    setAddress();
                    break;
                }
                default:
                    break;
            }

        } else if (resultCode == 111) {
            //收货地址
            if (data != null) {
                // A returned address makes the order submittable; a missing one, or no result
                // data, clears isReceiving and brings back the empty-address prompt.
                listAddress = data.getParcelableExtra("address");
                if (listAddress != null) {
                    isReceiving = true;
                    tvAddressEmpty.setVisibility(View.GONE);
                    rlUserAddress.setVisibility(View.VISIBLE);
                    tvName.setText(listAddress.getReceivingName());
                    tvMobile.setText(listAddress.getReceivingPhone());
                    tvAddress.setText(listAddress.getReceivingRegion() + listAddress.getAdress());
                    tvDefault.setVisibility(listAddress.getIfDefault() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    isReceiving = false;
                    tvAddressEmpty.setVisibility(View.VISIBLE);
                    rlUserAddress.setVisibility(View.GONE);
                }
            } else {
                isReceiving = false;
                tvAddressEmpty.setVisibility(View.VISIBLE);
                rlUserAddress.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Fills the platform shipping rows from pickAddress: name, time, address and phone. Does
     * nothing when it is null.
     */
    private void setAddress() {
        if (pickAddress != null) {
            tvs4.setText(pickAddress.getPickName());
            tvs5.setText(pickAddress.getPickTime());
            tvs6.setText(pickAddress.getPickAdress());
            tvPhone.setText(pickAddress.getPickPhone());
        }
    }

    /**
     * Fills the buyer pickup rows. Empty fields show "" and hide their rows. The time rows use
     * INVISIBLE, which keeps their space, while the address and car number rows use GONE, which
     * removes it.
     */
    private void setSinceAddress() {
        if (pickSinceAddress != null) {
            tvSince2.setText(TextUtils.isEmpty(pickSinceAddress.getPickName()) ? "" : pickSinceAddress.getPickName());
            tvSince4.setText(TextUtils.isEmpty(pickSinceAddress.getPickPhone()) ? "" : pickSinceAddress.getPickPhone());
            tvSince5.setVisibility(TextUtils.isEmpty(pickSinceAddress.getPickTime()) ? View.INVISIBLE : View.VISIBLE);
            tvSince6.setVisibility(TextUtils.isEmpty(pickSinceAddress.getPickTime()) ? View.INVISIBLE : View.VISIBLE);
            tvSince6.setText(TextUtils.isEmpty(pickSinceAddress.getPickTime()) ? "" : pickSinceAddress.getPickTime());
            tvSince7.setVisibility(TextUtils.isEmpty(pickSinceAddress.getPickAdress()) ? View.GONE : View.VISIBLE);
            tvSince7.setText(TextUtils.isEmpty(pickSinceAddress.getPickAdress()) ? "" : pickSinceAddress.getPickAdress());
            tvSince8.setVisibility(TextUtils.isEmpty(pickSinceAddress.getCarNumber()) ? View.GONE : View.VISIBLE);
            tvSince9.setVisibility(TextUtils.isEmpty(pickSinceAddress.getCarNumber()) ? View.GONE : View.VISIBLE);
            tvSince9.setText(TextUtils.isEmpty(pickSinceAddress.getCarNumber()) ? "" : pickSinceAddress.getCarNumber());
        }
    }

    /**
     * Formats the picked date as yyyy-MM-dd with the device's default locale.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Moves today's date forward by addDay days through Calendar.add, which carries into the next
     * month or year, so 1 always yields tomorrow.
     */
    private String initTime(int addDay) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DATE, addDay);
        return format.format(cal.getTime());
    }


    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Setting only year, month and day leaves the time of day unchanged; adding one day makes
        // tomorrow the earliest selectable date.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        startDate.add(Calendar.DATE, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is the last month of the year and this is the
        // final day of 2099.
        endDate.set(2099, 11, 31);
        // Called by returnData, which only the custom finish button triggers. It updates both the
        // value sent with the order and the date label.
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            dateTime = getTime(date);
            tvDate.setText(dateTime);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    JTextView tvFinish = (JTextView) v.findViewById(R.id.tv_finish);
                    JImageView ivCancel = (JImageView) v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(view -> {
                        // returnData delivers the current wheel values to the select callback
                        // before the picker closes; cancel closes it without changing dateTime.
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    ivCancel.setOnClickListener(view -> pvTime.dismiss());
                })
                .setContentTextSize(14)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.4f)
                .setTextXOffset(0,0,0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();
    }


}
