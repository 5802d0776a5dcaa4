/*
 * Shows one order's details and offers the actions that fit its state. Every load goes through
 * OrderDetailPresenter: initViews, onResume and pull-to-refresh all call initData with the orderId
 * intent extra. The presenter answers through the view callbacks: onSuccess fills the screen and
 * stores the result in orderDetail, and onFail hides every action bar. The click handler and the
 * address helpers read orderDetail, so those actions only work after a load has succeeded.
 * Cancelling runs as a chain: the reason picker sets cancelText and requests selectOrder,
 * onSelectSuccess then sends cancelOrder, and both cancel outcome callbacks broadcast orderShop
 * and reload.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.OrderDetailAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.OrderDetail;
import com.sellevio.yungou.bean.OrderGoods;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.bean.SelectOrder;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.presenter.OrderDetailPresenter;
import com.sellevio.yungou.ui.fragment.PopupCancelOrderView;
import com.sellevio.yungou.ui.sale.select.SelectSaleGoodsActivity;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.sellevio.yungou.utils.AppUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's order-detail view callbacks and SmartRefreshLayout's refresh
 * listener, whose onRefresh only reloads the order.
 */
@Layout(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseWorkActivity<OrderDetailPresenter> implements IOrderContract.IOrderDetailView, OnRefreshListener {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.rv_goods)
    JRecyclerView rvGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.rl_since)
    RelativeLayout rlSince;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_netreceipts_price)
    TextView tvNetreceiptsPrice;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_freight2)
    TextView tvFreight2;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * rlForGoods, rlObligation, rlSendedGoods, rlCancelled and rlCompleted, together with
     * rlConfirmed and rlAurdit below, are the action bars. checkStatus shows at most one of them
     * alongside rlBottom, and onFail hides them all.
     */
    @BindView(R.id.rl_for_goods)
    RelativeLayout rlForGoods;
    @BindView(R.id.rl_obligation)
    RelativeLayout rlObligation;
    @BindView(R.id.rl_sended_goods)
    RelativeLayout rlSendedGoods;
    @BindView(R.id.rl_cancelled)
    RelativeLayout rlCancelled;
    @BindView(R.id.rl_completed)
    RelativeLayout rlCompleted;
    @BindView(R.id.tv_obligation_payment)
    JTextView tvObligationPayment;
    @BindView(R.id.tv_obligation_cancel)
    JTextView tvObligationCancel;
    @BindView(R.id.tv_for_remind)
    JTextView tvForRemind;
    @BindView(R.id.tv_sended_remind)
    JTextView tvSendedRemind;
    @BindView(R.id.tv_for_again_buy)
    JTextView tvForAgainBuy;
    @BindView(R.id.tv_sended_again_buy)
    JTextView tvSendedAgainBuy;
    @BindView(R.id.tv_cancelled_again_buy)
    JTextView tvCancelledAgainBuy;
    @BindView(R.id.tv_completed_again_buy)
    JTextView tvCompletedAgainBuy;
    /**
     * finishRefresh is called on this view in both onSuccess and onFail, so the pull-to-refresh
     * spinner stops whichever way a load ends.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shows the state label set in onSuccess; for 备货中 it shows 待发货 instead of the server's name.
     */
    @BindView(R.id.tv_lab)
    TextView tvLab;
    @BindView(R.id.ll_tube)
    LLinearLayout llTube;
    @BindView(R.id.ll_since)
    LLinearLayout llSince;
    @BindView(R.id.fl_address)
    FrameLayout flAddress;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Shown only when the state is 已取消, holding the order's cancel reason; every other state hides
     * it.
     */
    @BindView(R.id.rl_cancellation)
    RelativeLayout rlCancellation;
    @BindView(R.id.tv_cancellation)
    TextView tVCancellation;
    /**
     * Pick-up panel fields for mode 买家自提. setSinceAddress writes values into tvSince2, 4, 6, 7 and
     * 9 and toggles tvSince5, 7, 8 and 9.
     */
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
    @BindView(R.id.tv_since_address)
    TextView tvSinceAddress;
    /**
     * Pick-up panel fields for mode 买家自管. setTubeAddress fills and toggles them the same way as
     * the tvSince set.
     */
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
    @BindView(R.id.ll_distribution)
    LLinearLayout llDistribution;
    /**
     * Label and value pairs of the platform panel. initDistributionAddress writes only tv22, tv44,
     * tv66 and tv77.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_1)
    TextView tv11;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_2)
    TextView tv22;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_3)
    TextView tv33;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_4)
    TextView tv44;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_5)
    TextView tv55;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_6)
    TextView tv66;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv_7)
    TextView tv77;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv_confirmed_payment)
    JTextView tvConfirmedPayment;
    @BindView(R.id.tv_confirmed_cancel)
    TextView tvConfirmedCancel;
    @BindView(R.id.rl_confirmed)
    RelativeLayout rlConfirmed;
    @BindView(R.id.tv_apply1)
    TextView tvApply1;
    @BindView(R.id.tv_apply2)
    TextView tvApply2;
    @BindView(R.id.rl_aurdit)
    RelativeLayout rlAurdit;
    @BindView(R.id.tv_aurdit_again_buy)
    JTextView tvAurditAgainBuy;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * The five currency-unit labels are all set once in initViews from the same HTML entity.
     */
    @BindView(R.id.tv_price_unit1)
    TextView tvPriceUnit1;
    @BindView(R.id.tv_price_unit2)
    TextView tvPriceUnit2;
    @BindView(R.id.tv_price_unit3)
    TextView tvPriceUnit3;
    @BindView(R.id.tv_price_unit4)
    TextView tvPriceUnit4;
    @BindView(R.id.tv_price_unit5)
    TextView tvPriceUnit5;

    /**
     * Built once in initPickerView. Both cancel buttons (awaiting payment and awaiting
     * confirmation) show this same picker.
     */
    OptionsPickerView pvOptions;

    /**
     * Stays null until showPickerView runs at the end of initPickerView, which happens before the
     * picker can be shown.
     */
    private List<String> options1Items;

    OrderDetailPresenter mPresenter;

    OrderDetailAdapter orderDetailAdapter;
    View footerView;

    /**
     * Replaced in initViews by the intent extra. Remind, confirm-receipt, select and cancel
     * requests use this value, while payment and after-sale use orderDetail.getId().
     */
    String orderId = "";
    /**
     * Filled from each loaded order and sent with cancelOrder, so cancelling needs a prior
     * successful load.
     */
    String orderFormid = "";
    /**
     * The cancel reason chosen in the picker. It is set just before selectOrder and read later in
     * onSelectSuccess.
     */
    String cancelText = "";
    SelectOrder selectOrder;
    /**
     * Total quantity across the order's goods, recomputed on every load and passed on to the
     * platform delivery screen.
     */
    int productNumber = 0;

    BasePopupView basePopupCancelView;

    PopupCancelOrderView popupCancelOrderView;

    /**
     * Rebuilt by whichever address helper inAddress picks, and handed as the "pick" parcelable to
     * the matching detail screen.
     */
    PickAddress pickAddress;

    /**
     * Null until the first onSuccess. Clicks that read it need at least one successful load.
     */
    OrderDetail orderDetail;

    @Override
    public void initViews() {
        // The loading indicator shown here is hidden only in onSuccess or onFail.
        onShowLoading();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("订单详情");
        titleBar.setBackEvent(v -> {
            finish();
        });
        smartRefreshLayout.setOnRefreshListener(this);
        // The screen shows one order, so only pull-to-refresh is enabled and load-more is turned
        // off.
        smartRefreshLayout.setEnableLoadMore(false);
        mPresenter = new OrderDetailPresenter();
        // The presenter must be created and attached before the initData call at the end of this
        // method, or getOrderById would run on a null presenter.
        mPresenter.attachView(this);
        // getStringExtra returns null when the extra is absent, which replaces the "" default;
        // that null then goes to every request keyed by orderId.
        orderId = getIntent().getStringExtra("orderId");
        initPickerView();

        // The adapter starts with no data; onSuccess supplies the goods list through
        // setNewInstance.
        orderDetailAdapter = new OrderDetailAdapter(R.layout.item_order_detail_goods, null, this);
        rvGoods.setAdapter(orderDetailAdapter);

        tvPriceUnit1.setText(Html.fromHtml("&yen"));
        tvPriceUnit2.setText(Html.fromHtml("&yen"));
        tvPriceUnit3.setText(Html.fromHtml("&yen"));
        tvPriceUnit4.setText(Html.fromHtml("&yen"));
        tvPriceUnit5.setText(Html.fromHtml("&yen"));
        // First load. onResume also calls initData, so returning from payment or after-sale
        // screens reloads the order too.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen comes back to the front, so state changes made on other
        // screens show up here.
        initData();
    }

    protected void initData() {
        mPresenter.getOrderById(orderId);
    }

    @Override
    public void onFail(String s) {
        // Stops both the loading indicator and the refresh spinner before the base class handles
        // the message.
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        super.onFail(s);
        // Hides every action bar, the same result as the default case of checkStatus, so no
        // actions remain for an order that failed to load.
        rlBottom.setVisibility(View.GONE);
        rlAurdit.setVisibility(View.GONE);
        rlCancelled.setVisibility(View.GONE);
        rlCompleted.setVisibility(View.GONE);
        rlSendedGoods.setVisibility(View.GONE);
        rlForGoods.setVisibility(View.GONE);
        rlObligation.setVisibility(View.GONE);
        rlConfirmed.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(OrderDetail data) {
        // Stored before the helpers run: inAddress and the click handler read this field rather
        // than a parameter.
        orderDetail = data;
        orderFormid = orderDetail.getOrderFormid();
        // The three branches decide the label and whether the cancellation row shows; only 已取消
        // reveals the row and fills in its reason.
        if ("备货中".equals(orderDetail.getStateName())) {
            tvLab.setText("待发货");
            rlCancellation.setVisibility(View.GONE);
        } else if ("已取消".equals(orderDetail.getStateName())) {
            rlCancellation.setVisibility(View.VISIBLE);
            tVCancellation.setText(orderDetail.getCancelReason());

            tvLab.setText(orderDetail.getStateName());
        } else {
            rlCancellation.setVisibility(View.GONE);
            tvLab.setText(orderDetail.getStateName());
        }
        tvRemark.setText(orderDetail.getRemark());
        tvOrderNo.setText("订单编号：" + orderDetail.getOrderFormid());
        tvDate.setText("创建时间：" + orderDetail.getCreateTime());
        tvDate2.setText(orderDetail.getDeliveryTime());
        tvDistribution.setText(orderDetail.getDistributionModeName());
        // The order price is shown as received; the four amounts below pass through
        // AppUtil.numTo00 first.
        tvOrderPrice.setText(orderDetail.getOrderPrice());
        tvFreight.setText(AppUtil.numTo00(orderDetail.getNetreceiptsPrice()));
        tvNetreceiptsPrice.setText(AppUtil.numTo00(orderDetail.getReceivablePrice()));
        tvDiscountAmount.setText(AppUtil.numTo00(orderDetail.getDiscountPrice()));
        tvFreight2.setText(AppUtil.numTo00(orderDetail.getTransportPrice()));
        tvPayType.setText(orderDetail.getPaymentModeName());
        // Reset before summing so reloads don't add up. For example, goods with quantities 3 and 2
        // give 5. getProductVos must not be null, or the for-each throws NullPointerException.
        productNumber = 0;
        for (OrderGoods orderGoods : orderDetail.getProductVos()) {
            productNumber += orderGoods.getProductNumber();
        }
        // setNewInstance replaces the adapter's whole list, so reloads don't append duplicates.
        orderDetailAdapter.setNewInstance(orderDetail.getProductVos());

        // setAddress fills the receiving address, inAddress picks and fills one pick-up panel, and
        // checkStatus picks the action bar. All three read the just-stored order.
        setAddress(orderDetail);
        inAddress();
        checkStatus(orderDetail);
        onHideLoading();
        smartRefreshLayout.finishRefresh();
    }

    private void inAddress() {
        // A switch on a String throws NullPointerException when the mode name is null, so the
        // server must always send it. Unknown modes hide all three panels.
        switch (orderDetail.getDistributionModeName()) {
            case "平台代发":
                // The platform panel is set only when getIfSurpport() is 0. Any other value leaves
                // all three panels' visibility as it was and leaves pickAddress unchanged.
                if (orderDetail.getIfSurpport() == 0) {
                    llDistribution.setVisibility(View.VISIBLE);
                    llSince.setVisibility(View.GONE);
                    llTube.setVisibility(View.GONE);
                    initDistributionAddress();
                }
                break;
            case "买家自管":
                llTube.setVisibility(View.VISIBLE);
                llSince.setVisibility(View.GONE);
                llDistribution.setVisibility(View.GONE);
                setTubeAddress();
                break;
            case "买家自提":
                llSince.setVisibility(View.VISIBLE);
                llTube.setVisibility(View.GONE);
                llDistribution.setVisibility(View.GONE);
                setSinceAddress();
                break;
            default:
                llDistribution.setVisibility(View.GONE);
                llSince.setVisibility(View.GONE);
                llTube.setVisibility(View.GONE);
                break;
        }
    }

    private void initDistributionAddress() {
        // A new, empty PickAddress is created before the check below. When there is no pick data,
        // an empty object (not null) is passed to the next screen, and the text views keep
        // whatever they showed before.
        pickAddress = new PickAddress();

        OrderDetail.PickBean distribution = orderDetail.getPick();
        // A pick record counts as present only when it is non-null and has a non-empty id.
        if (distribution != null && !TextUtils.isEmpty(distribution.getId())) {
            tv22.setText(TextUtils.isEmpty(distribution.getPickName()) ? "" : distribution.getPickName());
            pickAddress.setPickName(distribution.getPickName());

            tv44.setText(TextUtils.isEmpty(distribution.getPickPhone()) ? "" : distribution.getPickPhone());
            pickAddress.setPickPhone(distribution.getPickPhone());

            tv66.setText(TextUtils.isEmpty(distribution.getPickTime()) ? "" : distribution.getPickTime());
            pickAddress.setPickTime(distribution.getPickTime());

            tv77.setText(TextUtils.isEmpty(distribution.getPickAdress()) ? "" : distribution.getPickAdress());
            pickAddress.setPickAdress(distribution.getPickAdress());
        }
    }

    private void setSinceAddress() {
        pickAddress = new PickAddress();

        OrderDetail.PickBean distribution = orderDetail.getPick();
        if (distribution != null && !TextUtils.isEmpty(distribution.getId())) {
            tvSince2.setText(TextUtils.isEmpty(distribution.getPickName()) ? "" : distribution.getPickName());
            pickAddress.setPickName(distribution.getPickName());

            tvSince4.setText(TextUtils.isEmpty(distribution.getPickPhone()) ? "" : distribution.getPickPhone());
            pickAddress.setPickPhone(distribution.getPickPhone());

            // INVISIBLE keeps the time label's space in the layout, while the address and
            // car-number rows below use GONE and collapse.
            tvSince5.setVisibility(TextUtils.isEmpty(distribution.getPickTime()) ? View.INVISIBLE : View.VISIBLE);
            tvSince6.setText(TextUtils.isEmpty(distribution.getPickTime()) ? "" : distribution.getPickTime());
            pickAddress.setPickTime(distribution.getPickTime());

            tvSince7.setVisibility(TextUtils.isEmpty(distribution.getPickAdress()) ? View.GONE : View.VISIBLE);
            tvSince7.setText(TextUtils.isEmpty(distribution.getPickAdress()) ? "" : distribution.getPickAdress());
            pickAddress.setPickAdress(distribution.getPickAdress());

            // tvSince8 and tvSince9 share one condition, so the car-number label and value appear
            // or vanish together.
            tvSince8.setVisibility(TextUtils.isEmpty(distribution.getCarNumber()) ? View.GONE : View.VISIBLE);
            tvSince9.setVisibility(TextUtils.isEmpty(distribution.getCarNumber()) ? View.GONE : View.VISIBLE);
            tvSince9.setText(TextUtils.isEmpty(distribution.getCarNumber()) ? "" : distribution.getCarNumber());
            pickAddress.setCarNumber(distribution.getCarNumber());
        }
    }

    private void setTubeAddress() {
        pickAddress = new PickAddress();

        OrderDetail.PickBean distribution = orderDetail.getPick();
        if (distribution != null && !TextUtils.isEmpty(distribution.getId())) {
            pickAddress.setPickName(distribution.getPickName());
            tvTube2.setText(TextUtils.isEmpty(distribution.getPickName()) ? "" : distribution.getPickName());

            pickAddress.setPickPhone(distribution.getPickPhone());
            tvTube4.setText(TextUtils.isEmpty(distribution.getPickPhone()) ? "" : distribution.getPickPhone());

            pickAddress.setPickTime(distribution.getPickTime());
            // Same rules as setSinceAddress: the time label keeps its space when empty, while
            // address and car rows collapse.
            tvTube5.setVisibility(TextUtils.isEmpty(distribution.getPickTime()) ? View.INVISIBLE : View.VISIBLE);
            tvTube6.setText(TextUtils.isEmpty(distribution.getPickTime()) ? "" : distribution.getPickTime());

            pickAddress.setPickAdress(distribution.getPickAdress());
            tvTube7.setText(TextUtils.isEmpty(distribution.getPickAdress()) ? "" : distribution.getPickAdress());
            tvTube7.setVisibility(TextUtils.isEmpty(distribution.getPickAdress()) ? View.GONE : View.VISIBLE);

            // The car-number label and value are toggled together by one condition.
            tvTube8.setVisibility(TextUtils.isEmpty(distribution.getCarNumber()) ? View.GONE : View.VISIBLE);
            tvTube9.setVisibility(TextUtils.isEmpty(distribution.getCarNumber()) ? View.GONE : View.VISIBLE);
            tvTube9.setText(TextUtils.isEmpty(distribution.getCarNumber()) ? "" : distribution.getCarNumber());
            pickAddress.setCarNumber(distribution.getCarNumber());
        }
    }

    @Override
    public void onCancelSuccess(String s) {
        // The implicit broadcast with action orderShop lets any receiver registered for that
        // action refresh. The reload then shows the order's new state here.
        Intent intent = new Intent("orderShop");
        sendBroadcast(intent);
        onSuccess(s);
        initData();
    }

    @Override
    public void onBuySuccess() {
        // Asks ActivityManagerUtil to finish the existing MainActivity, then opens a new one with
        // isCart set to 1, and closes this screen so back does not return to it.
        ActivityManagerUtil.getAppManager().finishActivity(MainActivity.class);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isCart", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRemindSuccess() {
        // Only a message is shown; the order is not reloaded after a reminder.
        onSuccess("已通知商家尽快发货");
    }

    @Override
    public void onConfirmSuccess() {
        // Reached after the confirm-receipt request succeeds. The reload moves the screen out of
        // 待收货, and the broadcast tells other listeners.
        initData();
        Intent intent = new Intent("orderShop");
        sendBroadcast(intent);
    }

    @Override
    public void onRefundSuccess(String s) {
        onSuccess(s);
        initData();
        Intent intent = new Intent("orderShop");
        sendBroadcast(intent);
    }

    /**
     * Second step of cancelling: the cancel request is sent only after selectOrder succeeds, using
     * the reason stored in cancelText by the picker.
     */
    @Override
    public void onSelectSuccess(SelectOrder selectOrder) {
        this.selectOrder = selectOrder;
        mPresenter.cancelOrder(orderId, orderFormid, cancelText);
    }

    @Override
    public void onCancelFail(String s) {
        // Calls the base class directly, skipping this class's onFail, so the action bars stay
        // until the reload below replaces them. The broadcast and reload still run so the screen
        // matches the server.
        super.onFail(s);
        Intent intent = new Intent("orderShop");
        sendBroadcast(intent);
        initData();
    }

    private void checkStatus(OrderDetail productsDataBean) {
        // Each listed state shows rlBottom and exactly one action bar and hides the other seven
        // bars. A null state name would throw NullPointerException here.
        switch (productsDataBean.getStateName()) {
            case "待付款":
                rlBottom.setVisibility(View.VISIBLE);
                rlObligation.setVisibility(View.VISIBLE);
                rlConfirmed.setVisibility(View.GONE);
                rlForGoods.setVisibility(View.GONE);
                rlSendedGoods.setVisibility(View.GONE);
                rlCompleted.setVisibility(View.GONE);
                rlCancelled.setVisibility(View.GONE);
                rlAurdit.setVisibility(View.GONE);
                break;
            case "备货中":
            case "待出库":
                rlBottom.setVisibility(View.VISIBLE);
                rlForGoods.setVisibility(View.VISIBLE);
                rlObligation.setVisibility(View.GONE);
                rlConfirmed.setVisibility(View.GONE);
                rlSendedGoods.setVisibility(View.GONE);
                rlCompleted.setVisibility(View.GONE);
                rlCancelled.setVisibility(View.GONE);
                rlAurdit.setVisibility(View.GONE);
                break;
            case "待收货":
                // In 待收货 the after-sale button shows only when getIfAfterButton() is 1; 已完成
                // applies the same rule to tvApply2.
                tvApply1.setVisibility(productsDataBean.getIfAfterButton() == 1 ? View.VISIBLE : View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                rlSendedGoods.setVisibility(View.VISIBLE);
                rlForGoods.setVisibility(View.GONE);
                rlObligation.setVisibility(View.GONE);
                rlConfirmed.setVisibility(View.GONE);
                rlCompleted.setVisibility(View.GONE);
                rlCancelled.setVisibility(View.GONE);
                rlAurdit.setVisibility(View.GONE);
                break;
            case "已完成":
                tvApply2.setVisibility(productsDataBean.getIfAfterButton() == 1 ? View.VISIBLE : View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                rlCompleted.setVisibility(View.VISIBLE);
                rlSendedGoods.setVisibility(View.GONE);
                rlForGoods.setVisibility(View.GONE);
                rlObligation.setVisibility(View.GONE);
                rlConfirmed.setVisibility(View.GONE);
                rlCancelled.setVisibility(View.GONE);
                rlAurdit.setVisibility(View.GONE);
                break;
            case "已取消":
                rlBottom.setVisibility(View.VISIBLE);
                rlCancelled.setVisibility(View.VISIBLE);
                rlCompleted.setVisibility(View.GONE);
                rlSendedGoods.setVisibility(View.GONE);
                rlForGoods.setVisibility(View.GONE);
                rlObligation.setVisibility(View.GONE);
                rlConfirmed.setVisibility(View.GONE);
                rlAurdit.setVisibility(View.GONE);
                break;
            case "待确认":
                rlBottom.setVisibility(View.VISIBLE);
                // Payment is offered in 待确认 only when getPaymentState() is 0; the cancel button in
                // that bar is never toggled.
                tvConfirmedPayment.setVisibility(productsDataBean.getPaymentState() == 0 ? View.VISIBLE : View.GONE);
                rlConfirmed.setVisibility(View.VISIBLE);
                rlObligation.setVisibility(View.GONE);
                rlForGoods.setVisibility(View.GONE);
                rlSendedGoods.setVisibility(View.GONE);
                rlCompleted.setVisibility(View.GONE);
                rlCancelled.setVisibility(View.GONE);
                rlAurdit.setVisibility(View.GONE);
                break;

            case "取消审核中":
                rlBottom.setVisibility(View.VISIBLE);
                rlAurdit.setVisibility(View.VISIBLE);
                rlCancelled.setVisibility(View.GONE);
                rlCompleted.setVisibility(View.GONE);
                rlSendedGoods.setVisibility(View.GONE);
                rlForGoods.setVisibility(View.GONE);
                rlObligation.setVisibility(View.GONE);
                rlConfirmed.setVisibility(View.GONE);
                break;

            // Unlisted states hide rlBottom too, so no action is offered.
            default:
                rlBottom.setVisibility(View.GONE);
                rlAurdit.setVisibility(View.GONE);
                rlCancelled.setVisibility(View.GONE);
                rlCompleted.setVisibility(View.GONE);
                rlSendedGoods.setVisibility(View.GONE);
                rlForGoods.setVisibility(View.GONE);
                rlObligation.setVisibility(View.GONE);
                rlConfirmed.setVisibility(View.GONE);
                break;
        }
    }

    private void setAddress(OrderDetail orderDetail) {
        // getOrderReceiving() is dereferenced four times without a check, so the order must always
        // carry a receiving address.
        rlAddress.setVisibility(View.VISIBLE);
        tvName.setText(orderDetail.getOrderReceiving().getReceivingName());
        tvMobile.setText(orderDetail.getOrderReceiving().getReceivingPhone());
        tvAddress.setText(orderDetail.getOrderReceiving().getReceivingRegion());
        tvAddressDetail.setText("收货地址：" + orderDetail.getOrderReceiving().getAdress());
    }

    @Override
    public void onWePay() {

    }

    @OnClick({R.id.tv_obligation_payment, R.id.tv_sended_remind
            , R.id.tv_obligation_cancel, R.id.tv_for_remind, R.id.tv_apply1, R.id.tv_apply2
            , R.id.tv_for_again_buy, R.id.tv_sended_again_buy, R.id.tv_completed_again_buy
            , R.id.tv_cancelled_again_buy, R.id.tv_aurdit_again_buy, R.id.tv_confirmed_cancel, R.id.tv_confirmed_payment
            , R.id.ll_since, R.id.ll_tube, R.id.ll_distribution})
    public void onViewClicked(View view) {
        // The branches that read orderDetail need a loaded order. Remind and confirm-receipt use
        // orderId from the intent instead.
        switch (view.getId()) {
            case R.id.tv_confirmed_payment:
            case R.id.tv_obligation_payment:
                // The ids sent to payment come from the loaded orderDetail, not from the intent
                // extra, and the amount sent is getReceivablePrice(), as from the lists. These
                // branches need orderDetail to have been loaded by onSuccess.
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra("orderId", String.valueOf(orderDetail.getId()));
                intent.putExtra("orderFormid", orderDetail.getOrderFormid());
                intent.putExtra("orderPrice", orderDetail.getReceivablePrice());
                startActivity(intent);
                break;
            case R.id.tv_confirmed_cancel:
            case R.id.tv_obligation_cancel:
                // Shows the reason picker. Cancelling continues only when the picker's finish
                // button hands back a selection.
                pvOptions.show();
                break;
            case R.id.tv_for_remind:
                mPresenter.remindOrder(orderId);
                break;
            case R.id.tv_apply1:
            case R.id.tv_apply2:
                // The after-sale screen gets the loaded order's id, not the intent extra.
                Intent intent2 = new Intent(me, SelectSaleGoodsActivity.class);
                intent2.putExtra("orderId", String.valueOf(orderDetail.getId()));
                startActivity(intent2);
                break;
            case R.id.tv_sended_remind:
                // The tv_sended_remind button asks for receipt confirmation, and its success
                // arrives in onConfirmSuccess.
                mPresenter.confirmReceipt(orderId);
                break;
            case R.id.tv_for_again_buy:
            case R.id.tv_sended_again_buy:
            case R.id.tv_completed_again_buy:
            case R.id.tv_cancelled_again_buy:
            case R.id.tv_aurdit_again_buy:
                // Sends the shop id and the loaded goods list; on success onBuySuccess reopens
                // MainActivity with isCart set.
                mPresenter.buyAgain(String.valueOf(orderDetail.getShopId()), orderDetail.getProductVos());
                break;
            case R.id.ll_distribution:
                Intent intentA = new Intent(this, DistributionPlatformActivity.class);
                Bundle bundleA = new Bundle();
                // Passed as a String. For quantities 3 and 2 the extra is "5".
                bundleA.putString("productNumber", String.valueOf(productNumber));
                bundleA.putParcelable("pick", pickAddress);
                intentA.putExtras(bundleA);
                startActivity(intentA);
                break;
            case R.id.ll_tube:
                Intent intentB = new Intent(this, DistributionBuyersSinceActivity.class);
                Bundle bundleB = new Bundle();
                bundleB.putParcelable("pick", pickAddress);
                intentB.putExtras(bundleB);
                startActivity(intentB);
                break;
            case R.id.ll_since:
                Intent intentC = new Intent(this, DistributionBuyersActivity.class);
                Bundle bundleC = new Bundle();
                bundleC.putParcelable("pick", pickAddress);
                intentC.putExtras(bundleC);
                startActivity(intentC);
                break;
        }
    }

    private void initPickerView() {
        // The picker starts on the second reason (setSelectOptions(1)), draws into the activity's
        // content view instead of as a dialog, and uses the custom layout's finish and close
        // buttons instead of the built-in ones.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the six reasons (0 to 5). The size check gives an empty reason
                // if the list were empty.
                cancelText = options1Items.size() > 0 ? options1Items.get(options1) : "";
                // Only selectOrder is requested here. The cancel request itself waits for
                // onSelectSuccess.
                mPresenter.selectOrder(orderId);
            }
        }).setSelectOptions(1).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView imageView = v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current selection to the listener above, which
                        // starts the cancel chain; the picker is then closed.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing with the icon discards the choice, so no request is sent.
                        pvOptions.dismiss();
                    }
                });
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .setLineSpacingMultiplier(2.4f)
                .setContentTextSize(14)
                .build();
        // Reasons are loaded right after build, so the list exists before either cancel button can
        // show the picker.
        showPickerView();
    }

    private void showPickerView() {
        options1Items = new ArrayList<>();
        options1Items.add("不想买了");
        options1Items.add("商品价格较贵");
        options1Items.add("没有货了");
        options1Items.add("重复下单");
        options1Items.add("收获信息有误");
        options1Items.add("其他原因");
        pvOptions.setPicker(options1Items);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads through the same path. onSuccess or onFail stops the spinner.
        initData();
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }
}
