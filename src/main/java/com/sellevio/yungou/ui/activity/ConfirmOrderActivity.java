/*
 * Runs the order confirmation screen: it shows the goods passed in the intent as shop, product and
 * shop-footer rows, then fills in the delivery mode, pickup details and receiving address from the
 * most recent order. The user can change the mode in DistributionActivity, the address in
 * AddressActivity and the delivery date in a date picker. Each change writes shared fields
 * (distributionType, pickId, the three PickAddress slots, listAddress, addressId, isReceiving)
 * that submit() later reads. submit() turns the adapter rows into shop parameters with nested
 * products and hands them to the presenter; success opens PayOrderActivity and a stock shortage
 * opens a popup. initDatas uses the presenter that initViews creates, so initViews must run first.
 */
package com.sellevio.yungou.ui.activity;

import android.annotation.SuppressLint;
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

@Layout(R.layout.activity_confirm_order)
public class ConfirmOrderActivity extends BaseWorkActivity<ConfirmOrderPresenter> implements IOrderContract.IConfirmOrderView {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.rv_goods)
    JRecyclerView rvGoods;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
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
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_submit)
    JTextView tvSubmit;
    @BindView(R.id.tv_address_empty)
    JTextView tvAddressEmpty;
    @BindView(R.id.rl_user_address)
    LLinearLayout rlUserAddress;
    @BindView(R.id.rl_shipping_address)
    LLinearLayout llShippingAddress;
    @BindView(R.id.rl_date)
    LRelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_tube)
    LLinearLayout llTube;
    @BindView(R.id.tv_tube1)
    TextView tvTube1;
    @BindView(R.id.tv_tube2)
    TextView tvTube2;
    @BindView(R.id.tv_tube3)
    TextView tvTube3;
    @BindView(R.id.tv_tube4)
    TextView tvTube4;
    @BindView(R.id.tv_tube5)
    TextView tvTube5;
    @BindView(R.id.tv_tube6)
    TextView tvTube6;
    @BindView(R.id.tv_tube7)
    TextView tvTube7;
    @BindView(R.id.tv_tube8)
    TextView tvTube8;
    @BindView(R.id.tv_tube9)
    TextView tvTube9;
    //自提
    @BindView(R.id.ll_since)
    LLinearLayout llSince;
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

    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.rl_distribution)
    LRelativeLayout rlDistribution;
    @BindView(R.id.tv_since8)
    TextView tvSince8;
    @BindView(R.id.tv_since9)
    TextView tvSince9;

    ConfirmOrderAdapter confirmOrderAdapter;
    TimePickerView pvTime;
    /**
     * Each delivery mode keeps its own slot: pickSinceAddress for type 0, pickTubeAddress for type
     * 1 and pickAddress for type 3, so filling one never overwrites another.
     */
    PickAddress pickSinceAddress;
    PickAddress pickTubeAddress;
    PickAddress pickAddress;
    int distributionType = 0;//配送方式：0、买家自提，1、买家自管，2、商家代发，3、平台代发
    ConfirmOrderGoodsBean confirmOrderGoodsBean;
    ConfirmOrderPresenter mPresenter;
    private String addressId;
    /**
     * Holds the selected receiving address; when non-null, submit() sends its integer id and
     * ignores addressId.
     */
    private AddressListBean listAddress;
    BasePopupView popPurchasing;
    PopPurchasingView popPurchasingView;
    /**
     * Starts at "35", which onAddress maps to distributionType 0, so it agrees with the default
     * type until a callback or checkPickName replaces it; submit() sends it as the delivery mode
     * id.
     */
    String pickId = "35";
    /**
     * Gate for submit(): set true only when a receiving address is known, either from the recent
     * order (an id other than "0") or from the address screen.
     */
    boolean isReceiving = false;
    /**
     * Set by onData; sent as text to the distribution screen and as a number to orderSubmit.
     */
    int productNumber = 0;
    int isBuy = 0;//是否是立即购买 1立即购买 0购物车
    /**
     * Read from the "cart" extra; when it is 1, closing the sold-out popup reopens MainActivity
     * with isCart set to 1 before this screen finishes.
     */
    int isCart = 0;
    /**
     * Delivery date in yyyy-MM-dd form; it starts as tomorrow and the date picker replaces it.
     */
    String dateTime = "";
    /**
     * Stays null until onPickName delivers the dictionary list; checkPickName searches it by name.
     */
    List<DistributionBean> distributionList;

    @Override
    public void initViews() {
        // The spinner stays up until onAddress, onPickName or onFail hides it.
        onShowLoading();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        titleBar.setTitleText("确认订单");
        titleBar.setBackEvent(view -> finish());
        mPresenter = new ConfirmOrderPresenter();
        mPresenter.attachView(this);
        // The picker is built here once and reused by every tap on the date row.
        initCustomTimePicker();
        // initTime(1) gives tomorrow, which is also the first date the picker allows, so the
        // default is always a date the user could pick.
        dateTime = initTime(1);
        tvDate.setText(dateTime);
        isCart = getIntent().getIntExtra("cart", 0);
        isBuy = getIntent().getIntExtra("isBuy", 0);
        // Created with no data; onData fills it later through setNewInstance.
        confirmOrderAdapter = new ConfirmOrderAdapter(null, this);
        // canScrollVertically returns false, so the goods list never scrolls vertically by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(confirmOrderAdapter);
        // Built once; every call to onSoldOut reuses it as the popup content.
        popPurchasingView = new PopPurchasingView(this);


    }

    @Override
    public void initDatas(JumpParameter intentData) {
        // The bean is handed on to the presenter unchanged; the rows, total price and item count
        // come back through onData.
        ConfirmOrderGoodsBean confirmOrder = getIntent().getParcelableExtra("confirmOrder");
        // Asks for the recent order's delivery mode and address; the answer arrives in onAddress.
        mPresenter.getLatelyOrder();
        mPresenter.setAdapterData(confirmOrder);
    }

    @Override
    public void setEvents() {
        confirmOrderAdapter.setRemarkListener((s, pos) -> {
            OrderMultiItem orderMultiItem = confirmOrderAdapter.getData().get(pos);
        });
    }

    @OnClick({R.id.ll_tube,R.id.ll_since,R.id.tv_submit, R.id.rl_date, R.id.rl_shipping_address, R.id.rl_user_address, R.id.tv_address_empty, R.id.rl_distribution})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //选择配送方式
            case R.id.ll_tube:
            case R.id.ll_since:
            case R.id.rl_distribution:
            case R.id.rl_shipping_address:
                Intent intent = new Intent(this, DistributionActivity.class);
                intent.putExtra("type", distributionType);
                intent.putExtra("productNumber", String.valueOf(productNumber));
                // Only the slot that belongs to the current type goes along; type 2 sends no
                // address at all.
                if (distributionType == 0) {
                    intent.putExtra("pickSince", pickSinceAddress);

                }
                if (distributionType == 1) {
                    intent.putExtra("pickTube", pickTubeAddress);
                }
                if (distributionType == 3) {
                    intent.putExtra("pickAddress", pickAddress);
                }
                // onActivityResult checks for result code 333, not this request code.
                startActivityForResult(intent, 333);
                break;
            //送货时间
            case R.id.rl_date:
                pvTime.show();
                break;
            case R.id.rl_user_address:
            case R.id.tv_address_empty:
                // The address screen is opened with orderType "222"; its result is handled under
                // result code 111.
                Intent intent1 = new Intent(this, AddressActivity.class);
                intent1.putExtra("orderType", "222");
                startActivityForResult(intent1, 111);
                break;
            case R.id.tv_submit:
                submit();

                break;


        }
    }


    /**
     * Builds the order in two passes. The first pass splits the adapter rows by item type: 0 gives
     * a shop id and price, 1 gives a product, 2 gives a shop id and remark. The second pass copies
     * onto each shop its remark and the products whose shopId equals its id. Example: rows [shop
     * 7, product A (shop 7), product B (shop 7), footer 7 "fragile"] give one ShopVosParam with id
     * "7", remark "fragile" and two ProductVosParam. The method then checks the address and the
     * delivery details for the current mode.
     */
    private void submit() {
        // Each rejected path below calls onHideLoading to clear this spinner, and onFail hides it
        // again.
        onShowLoading();
        List<ShopVosParam> shopVosList = new ArrayList<>();
        List<ProductParam> productVosList = new ArrayList<>();
        List<ShopVosParam> shopVosFooterList = new ArrayList<>();

        List<OrderMultiItem> list = confirmOrderAdapter.getData();
        for (OrderMultiItem multiItem : list) {

            if (multiItem.getItemType() == 0) {
                ShopVosParam shopVosParam = new ShopVosParam();
                shopVosParam.setId(String.valueOf(multiItem.getShopVosBean().getId()));
                shopVosParam.setOrderPrice(multiItem.getShopVosBean().getPrice());
                shopVosList.add(shopVosParam);
            }

            if (multiItem.getItemType() == 1) {
                ProductParam shopVosParam = new ProductParam();
                shopVosParam.setId(String.valueOf(multiItem.getProductVosBean().getId()));
                shopVosParam.setShopId(String.valueOf(multiItem.getProductVosBean().getShopId()));
                shopVosParam.setProductName(multiItem.getProductVosBean().getProductName());
                shopVosParam.setProductNumber(String.valueOf(multiItem.getProductVosBean().getProductNumber()));
                shopVosParam.setProductPrice(multiItem.getProductVosBean().getProductPrice());
                shopVosParam.setProductCostPrice(multiItem.getProductVosBean().getProductCostPrice());
                shopVosParam.setUnitPrice(multiItem.getProductVosBean().getUnitPrice());
                shopVosParam.setSkuId(String.valueOf(multiItem.getProductVosBean().getSkuId()));
                shopVosParam.setSku(multiItem.getProductVosBean().getSku());
                shopVosParam.setUnitPrice(multiItem.getProductVosBean().getUnitPrice());

                productVosList.add(shopVosParam);
            }
            if (multiItem.getItemType() == 2) {
                ShopVosParam shopVosParam = new ShopVosParam();
                shopVosParam.setId(String.valueOf(multiItem.getShopVosFooterBean().getId()));
                shopVosParam.setOrderRemark(multiItem.getShopVosFooterBean().getOrderRemark());

                shopVosFooterList.add(shopVosParam);
            }
        }

        // Shop ids and product shop ids were both turned into text with String.valueOf, so the
        // match compares text; the cost grows with shops times rows.
        for (ShopVosParam shopVosParam : shopVosList) {
            List<ProductVosParam> productVosListCopy = new ArrayList<>();
            // If several footers share a shop id, the last one's remark is kept.
            for (ShopVosParam shopVosParamFooter : shopVosFooterList) {
                if (shopVosParam.getId().equals(shopVosParamFooter.getId())) {
                    shopVosParam.setOrderRemark(shopVosParamFooter.getOrderRemark());
                }
            }


            // A product whose shopId matches no shop header is not sent with any shop.
            for (ProductParam shopVosParamProduct : productVosList) {
                if (shopVosParam.getId().equals(shopVosParamProduct.getShopId())) {
                    ProductVosParam productVosParam = new ProductVosParam();

                    productVosParam.setId(shopVosParamProduct.getId());
                    productVosParam.setSku(shopVosParamProduct.getSku());
                    productVosParam.setSkuId(shopVosParamProduct.getSkuId());
                    productVosParam.setProductPrice(shopVosParamProduct.getProductPrice());
                    productVosParam.setUnitPrice(shopVosParamProduct.getUnitPrice());
                    productVosParam.setProductCostPrice(shopVosParamProduct.getProductCostPrice());
                    productVosParam.setProductName(shopVosParamProduct.getProductName());
                    productVosParam.setProductNumber(shopVosParamProduct.getProductNumber());
                    productVosParam.setUnitPrice(shopVosParamProduct.getUnitPrice());
                    productVosListCopy.add(productVosParam);
                }
            }


            shopVosParam.setProductVos(productVosListCopy);
        }


        // The address check comes first, so a missing address is reported before any missing
        // delivery details.
        if (isReceiving) {
            // With no AddressListBean held, the id stored in addressId from onAddress is sent
            // instead.
            if (listAddress == null) {
                // Types 0, 1 and 3 need their matching slot to be non-null; otherwise the user is
                // asked for the delivery details and nothing is sent.
                if (distributionType == 0) {
                    if (pickSinceAddress != null) {
                        mPresenter.orderSubmit(addressId,
                                String.valueOf(pickId),
                                confirmOrderGoodsBean.getOrderPrice(),
                                pickSinceAddress, shopVosList, productNumber, dateTime);
                    } else {
                        onHideLoading();
                        onFail("请输入配送信息");
                    }

                }
                if (distributionType == 1) {
                    if (pickTubeAddress != null) {
                        mPresenter.orderSubmit(addressId,
                                String.valueOf(pickId),
                                confirmOrderGoodsBean.getOrderPrice(),
                                pickTubeAddress, shopVosList, productNumber, dateTime);
                    } else {
                        onHideLoading();
                        onFail("请输入配送信息");
                    }

                }

                if (distributionType == 3) {
                    if (pickAddress != null) {
                        mPresenter.orderSubmit(addressId,
                                String.valueOf(pickId),
                                confirmOrderGoodsBean.getOrderPrice(),
                                pickAddress, shopVosList, productNumber, dateTime);
                    } else {
                        onHideLoading();
                        onFail("请输入配送信息");
                    }

                }


            } else {
                if (distributionType == 0) {
                    if (pickSinceAddress != null) {
                        mPresenter.orderSubmit(String.valueOf(listAddress.getId()),
                                String.valueOf(pickId),
                                confirmOrderGoodsBean.getOrderPrice(),
                                pickSinceAddress, shopVosList, productNumber, dateTime);
                    } else {
                        onHideLoading();
                        onFail("请输入配送信息");
                    }

                }
                if (distributionType == 1) {
                    if (pickTubeAddress != null) {
                        mPresenter.orderSubmit(String.valueOf(listAddress.getId()),
                                String.valueOf(pickId),
                                confirmOrderGoodsBean.getOrderPrice(),
                                pickTubeAddress, shopVosList, productNumber, dateTime);
                    } else {
                        onHideLoading();
                        onFail("请输入配送信息");
                    }


                }
                if (distributionType == 3) {
                    if (pickAddress != null) {
                        mPresenter.orderSubmit(String.valueOf(listAddress.getId()),
                                String.valueOf(pickId),
                                confirmOrderGoodsBean.getOrderPrice(),
                                pickAddress, shopVosList, productNumber, dateTime);
                    } else {
                        onHideLoading();
                        onFail("请输入配送信息");
                    }


                }

                // Type 2 does no slot check and passes whatever pickAddress holds, which may be
                // null.
                if (distributionType == 2) {
                    mPresenter.orderSubmit(String.valueOf(listAddress.getId()),
                            String.valueOf(pickId),
                            confirmOrderGoodsBean.getOrderPrice(),
                            pickAddress, shopVosList, productNumber, dateTime);
                }

            }


        } else {
            onHideLoading();
            // Reached whenever isReceiving is false, whatever the delivery type.
            onFail("请选择收货地址");
        }
    }


    @Override
    public void onFail(String msg) {
        // Hides the spinner before the base class shows the message, so each failure reported
        // through the presenter also clears it.
        onHideLoading();
        super.onFail(msg);
    }

    @Override
    public void onData(List<OrderMultiItem> data, ConfirmOrderGoodsBean confirmOrderGoodsBean, int productNumber) {
        // submit() later reads the order price from this bean; the count also goes to the
        // distribution screen.
        this.confirmOrderGoodsBean = confirmOrderGoodsBean;
        this.productNumber = productNumber;

        confirmOrderAdapter.setNewInstance(data);
        // The total is shown through AppUtil.num2thousand00; the count line reads as "共" + count +
        // "件".
        tvPrice.setText(AppUtil.num2thousand00(confirmOrderGoodsBean.getOrderPrice()));
        tvNum.setText("共" + this.productNumber + "件");

    }

    @Override
    public void onPickName(List<DistributionBean> list) {
        // Stores the dictionary list, then resolves pickId from the current type's label: 0, 1 and
        // 2 have their own labels, and any other value, including 3, uses "平台代发". If no entry has
        // that name, pickId becomes "".
        onHideLoading();
        this.distributionList = list;
        if (distributionType == 0) {
            pickId = checkPickName("买家自提");
        } else if (distributionType == 1) {
            pickId = checkPickName("买家自管");
        } else if (distributionType == 2) {
            pickId = checkPickName("商家代发");
        } else {
            pickId = checkPickName("平台代发");
        }

    }

    @Override
    public void onSubmitSuccess(SubmitOrderSuccess data) {
        /**
         * 成功： 跳转 立即购买传参
         */
        onHideLoading();
        // Broadcasts the "shoppingCartFragment" action so any receiver for that action learns the
        // order was placed.
        sendBroadcast(new Intent("shoppingCartFragment"));
        Intent intentPayOrder = new Intent(this, PayOrderActivity.class);

        // The order ids are sent as text and the receivable price as the server returned it.
        intentPayOrder.putExtra("isBuy", isBuy);
        intentPayOrder.putExtra("orderFormid", data.getOrderFormid());
        intentPayOrder.putExtra("orderId", String.valueOf(data.getId()));
        intentPayOrder.putExtra("parentId", String.valueOf(data.getParentId()));
        intentPayOrder.putExtra("orderPrice", data.getReceivablePrice());
        startActivity(intentPayOrder);
        // Finishing here means going back from the payment screen does not return to this order.
        finish();

    }

    /**
     * 库存不足
     *
     * @param data
     */
    @Override
    public void onSoldOut(List<SoldOut.SoldOutData> data) {
        onHideLoading();
        // A new popup is built on every call around the shared popPurchasingView; beforeShow loads
        // the out-of-stock items into it.
        popPurchasing = new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow() {
                        popPurchasingView.setContent(data);
                    }


                    @Override
                    public void onDismiss() {

                        // A back type of 0 leaves this screen open so the user can stay on the
                        // order; any other value closes it, and if the user came from the cart,
                        // MainActivity is opened on the cart first.
                        if (popPurchasingView.getBackType() != 0) {
                            if (isCart == 1) {
                                Intent intent = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                                intent.putExtra("isCart", 1);
                                startActivity(intent);
                            }
                            finish();
                        }

                    }
                })
                .asCustom(popPurchasingView).show();
    }

    @Override
    public void onAddress(LatelyAddressBean bean) {
        // Used only when the recent order has a mode name. The mode code becomes pickId, and 519
        // maps "35" to 0, "36" to 1, "45" to 3 and any other code to 2. Example: code "36" gives
        // distributionType 1, fills pickTubeAddress and refreshes the tube views.
        if (bean != null && !TextUtils.isEmpty(bean.getDistributionModeName())) {
            pickId = bean.getDistributionMode();
            distributionType = "35".equals(pickId) ? 0 : "36".equals(pickId) ? 1 : "45".equals(pickId) ? 3 : 2;
            tvDistribution.setText(bean.getDistributionModeName());

            // Pickup details are copied into the slot for the recent mode; a missing slot is
            // created first, and an existing one keeps any field not set here.
            if (bean.getPick() != null) {
                if ("35".equals(bean.getDistributionMode())) {
                    distributionType = 0;
                    if (pickSinceAddress == null) {
                        pickSinceAddress = new PickAddress();
                    }
                    pickSinceAddress.setPickName(bean.getPick().getPickName());
                    pickSinceAddress.setPickAdress(bean.getPick().getPickAdress());
                    pickSinceAddress.setPickPhone(bean.getPick().getPickPhone());
                    // The old pickup date is never reused: any recorded pick time becomes
                    // tomorrow, and a missing one stays empty.
                    pickSinceAddress.setPickTime(TextUtils.isEmpty(bean.getPick().getPickTime()) ? "" : initTime(1));

                    pickSinceAddress.setCarNumber(bean.getPick().getCarNumber());
                    setSinceAddress();

                } else if ("36".equals(bean.getDistributionMode())) {
                    distributionType = 1;
                    if (pickTubeAddress == null) {
                        pickTubeAddress = new PickAddress();
                    }
                    pickTubeAddress.setPickName(bean.getPick().getPickName());
                    pickTubeAddress.setPickAdress(bean.getPick().getPickAdress());
                    pickTubeAddress.setPickPhone(bean.getPick().getPickPhone());
                    pickTubeAddress.setPickTime(TextUtils.isEmpty(bean.getPick().getPickTime()) ? "" : initTime(1));

                    pickTubeAddress.setCarNumber(bean.getPick().getCarNumber());
                    setTubeAddress();


                } else if ("45".equals(bean.getDistributionMode())) {
                    distributionType = 3;//平台代发
                    if (pickAddress == null) {
                        pickAddress = new PickAddress();
                    }
                    pickAddress.setPickName(bean.getPick().getPickName());
                    pickAddress.setPickAdress(bean.getPick().getPickAdress());
                    pickAddress.setPickPhone(bean.getPick().getPickPhone());
                    pickAddress.setPickTime(TextUtils.isEmpty(bean.getPick().getPickTime()) ? "" : initTime(1));

                    pickAddress.setCarNumber(bean.getPick().getCarNumber());
                    setAddress();

                } else {
                    //商家代发
                    distributionType = 2;
                }

            }


            // The address counts only if its id is non-null and not "0". Integer.parseInt at 584
            // throws NumberFormatException if the id is not a plain integer.
            if (bean.getOrderReceiving() != null) {
                if (bean.getOrderReceiving() != null && bean.getOrderReceiving().getId() != null && !"0".equals(bean.getOrderReceiving().getId())) {
                    isReceiving = true;
                    addressId = bean.getOrderReceiving().getId();
                    tvAddressEmpty.setVisibility(View.GONE);
                    rlUserAddress.setVisibility(View.VISIBLE);
                    if (listAddress == null) {
                        listAddress = new AddressListBean();
                    }
                    listAddress.setReceivingName(bean.getOrderReceiving().getReceivingName());
                    listAddress.setReceivingPhone(bean.getOrderReceiving().getReceivingPhone());
                    listAddress.setReceivingRegion(bean.getOrderReceiving().getReceivingRegion());
                    listAddress.setAdress(bean.getOrderReceiving().getAdress());
                    listAddress.setId(Integer.parseInt(bean.getOrderReceiving().getId()));
                    tvName.setText(bean.getOrderReceiving().getReceivingName());
                    tvMobile.setText(bean.getOrderReceiving().getReceivingPhone());
                    tvAddress.setText(bean.getOrderReceiving().getReceivingRegion() + bean.getOrderReceiving().getAdress());
                    // The default badge shows for any ifDefault value other than 0.
                    tvDefault.setVisibility(bean.getOrderReceiving().getIfDefault() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    isReceiving = false;
                    tvAddressEmpty.setVisibility(View.VISIBLE);
                    rlUserAddress.setVisibility(View.GONE);

                }
            }
        } else {
            // With no recent mode, the dictionary list is fetched so onPickName can resolve pickId
            // for the default type 0.
            mPresenter.getByPickName();
        }
        // Runs on both branches, so the loading shown in initViews ends here even while the
        // dictionary request is still pending.
        onHideLoading();

    }


    /**
     * 按配送方式名称查找对应的字典 id，列表未加载时重新请求
     */

    private String checkPickName(String name) {
        // Returns "" both when no entry matches and when the list is not loaded yet. In the second
        // case the fetch leads to onPickName, which recomputes pickId from distributionType.
        if (distributionList != null) {
            for (DistributionBean model : distributionList) {
                if (name.equals(model.getDictName())) {
                    return String.valueOf(model.getDictId());
                }
            }
        } else {
            mPresenter.getByPickName();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by result code: 333 comes from the distribution screen and 111
        // from the address screen.
        if (resultCode == 333 && data != null) {
            int type = data.getIntExtra("type", 0);
            // Set before the switch, so if checkPickName has to fetch the list, onPickName
            // resolves pickId for the new type.
            distributionType = type;
            // Each case replaces only its own slot, so details entered for other modes stay. Case
            // 2 sets no slot, and a value outside 0–3 changes the type without updating the label.
            switch (type) {
                case 0:
                    tvDistribution.setText("买家自提");
                    pickId = checkPickName("买家自提");
                    pickSinceAddress = data.getParcelableExtra("pickSince");
                    setSinceAddress();
                    break;
                case 1:
                    tvDistribution.setText("买家自管");
                    pickId = checkPickName("买家自管");
                    pickTubeAddress = data.getParcelableExtra("pickTube");
                    setTubeAddress();
                    break;
                case 3:
                    tvDistribution.setText("平台代发");
                    pickId = checkPickName("平台代发");
                    pickAddress = data.getParcelableExtra("pickAddress");
                    setAddress();
                    break;
                case 2:
                    tvDistribution.setText("商家代发");
                    pickId = checkPickName("商家代发");
                    break;
            }


        } else if (resultCode == 111) {
            // A missing intent or missing address hides the address card and clears isReceiving,
            // so submit() will ask for an address again.
            if (data != null) {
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
     * Fills the type-3 views; with a null slot the views keep their previous text.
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
     * Empty fields are shown as "". The pickup time rows become INVISIBLE and keep their space,
     * while the address and plate-number rows become GONE and take no space.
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
     * Same layout rules as setSinceAddress, applied to the type-1 views.
     */
    private void setTubeAddress() {
        if (pickTubeAddress != null) {
            tvTube2.setText(TextUtils.isEmpty(pickTubeAddress.getPickName()) ? "" : pickTubeAddress.getPickName());
            tvTube4.setText(TextUtils.isEmpty(pickTubeAddress.getPickPhone()) ? "" : pickTubeAddress.getPickPhone());//联系方式
            tvTube5.setVisibility(TextUtils.isEmpty(pickTubeAddress.getPickTime()) ? View.INVISIBLE : View.VISIBLE);//提货日期
            tvTube6.setVisibility(TextUtils.isEmpty(pickTubeAddress.getPickTime()) ? View.INVISIBLE : View.VISIBLE);//提货日期
            tvTube6.setText(TextUtils.isEmpty(pickTubeAddress.getPickTime()) ? "" : pickTubeAddress.getPickTime());

            tvTube7.setVisibility(TextUtils.isEmpty(pickTubeAddress.getPickAdress()) ? View.GONE : View.VISIBLE);//取货地点
            tvTube7.setText(TextUtils.isEmpty(pickTubeAddress.getPickAdress()) ? "" : pickTubeAddress.getPickAdress());//取货地点

            tvTube8.setVisibility(TextUtils.isEmpty(pickTubeAddress.getCarNumber()) ? View.GONE : View.VISIBLE);
            tvTube9.setVisibility(TextUtils.isEmpty(pickTubeAddress.getCarNumber()) ? View.GONE : View.VISIBLE);
            tvTube9.setText(TextUtils.isEmpty(pickTubeAddress.getCarNumber()) ? "" : pickTubeAddress.getCarNumber());


        }


    }


    /**
     * Formats the picked date as yyyy-MM-dd in the device's default time zone.
     */
    private String getTime(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Moves today forward by the given number of days; Calendar.add carries into the month and
     * year, so adding 1 to the last day of a month gives the first day of the next month.
     */
    private String initTime(int day) {
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DATE, day);

        return sdf.format(calendar.getTime());
    }

    /**
     * 选择时间控件，可选范围从明天到 2099-12-31
     */
    private void initCustomTimePicker() {

        // The picker opens on today's date while its allowed range starts tomorrow.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        // Adding one day makes tomorrow the earliest date that can be picked.
        startDate.add(Calendar.DATE, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so 11 is December.
        endDate.set(2099, 11, 31);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调

            // The chosen date replaces dateTime, which submit() sends with the order.
            dateTime = getTime(date);
            tvDate.setText(dateTime);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {

                    // The custom layout has its own buttons: finish calls returnData, which fires
                    // the select callback above, then closes the picker; cancel only closes it and
                    // leaves dateTime unchanged.
                    JTextView ivSubmit = v.findViewById(R.id.tv_finish);
                    JImageView ivCancel = v.findViewById(R.id.iv_cancel);
                    ivSubmit.setOnClickListener(v1 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvTime.dismiss());
                })
                .setContentTextSize(14)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.4f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24AD9D)
                .build();

    }


}
