/*
 * Shows pending-payment orders in a paged pull-to-refresh list and runs the footer actions on each
 * order: continue paying, cancel with a reason picked from a wheel, or change the delivery date.
 * Requests go to OrderObligationListPresenter, and its results come back through the view
 * callbacks below. initData and onLoadMore share the page counter and the listRequesting flag, so
 * onFail can tell a failed list request from a failed action. A footer button stores its order in
 * orderId and the related fields, and a picker callback later sends that order on. Loading
 * spinners and the outer refresh are handed to the hosting MyOrderActivity.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.OrderGoodsAdapter;
import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.SelectOrder;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.global.GlobalEvent;
import com.sellevio.yungou.presenter.OrderObligationListPresenter;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.sellevio.yungou.ui.activity.PayOrderActivity;
import com.almevo.base.EventBean;
import com.almevo.base.EventMgsBean;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 待付款订单
 */
@Layout(R.layout.fragment_obligation_order)
public class OrderObligationFragment extends BaseWorkFragment<OrderObligationListPresenter> implements IOrderContract.IOrderObligationListView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    OrderGoodsAdapter      orderAdapter;
    OrderObligationListPresenter mPresenter;
    MyOrderActivity activity;
    OptionsPickerView pvOptions;
    TimePickerView pvTime;
    SelectOrder               selectOrder;
    PopupCancelOrderView      popupCancelOrderView;
    BasePopupView             basePopupCancelView;

    /**
     * orderId, orderFormid and parentId hold the order chosen by the last footer button; the
     * picker callbacks read them later, so a second tap before confirming replaces the target.
     */
    String orderId     = "";
    String orderFormid = "";
    /**
     * Reset to 1 by initData; onLoadMore increments before requesting.
     */
    int    page        = 1;//列表页
    /**
     * True only while a list page request is pending; onFail reads it to decide whether to switch
     * off load-more.
     */
    boolean listRequesting;
    /**
     * Reason chosen in the options picker, passed to cancelOrder in onSelectSuccess.
     */
    String cancelText  = "";
    String parentId    = "";

    @Override
    public void onShowLoading() {
        activity.onShowLoading();
    }

    @Override
    public void onHideLoading() {
        activity.onHideLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is MyOrderActivity, because the loading and refresh calls all go
        // through it; any other host throws ClassCastException here.
        activity = (MyOrderActivity) getActivity();
    }

    /**
     * Stops both spinners and, after a failed list request, turns off load-more, so a failed page
     * is not retried by scrolling. Pull-to-refresh still restarts from page 1.
     */
    public void onThrowableMessage(String msg) {
        onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    protected void initView() {
        // The spinner shown here is hidden again by onSuccess or onFail.
        onShowLoading();
        mPresenter = new OrderObligationListPresenter();
        // Attached before initData so the presenter can report the first page back to this view.
        mPresenter.attachView(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Starts with no data; onSuccess fills it with setNewData.
        orderAdapter = new OrderGoodsAdapter(null, activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rv.setLayoutManager(manager);
        rv.setAdapter(orderAdapter);

        // Both pickers are built once here and shown later by the footer buttons.
        initPickerView();
        initCustomTimePicker();

        initData();
    }

    /**
     * Needs initView to have run first, since it registers listeners on orderAdapter and builds
     * the popup on activity.
     */
    protected void initListener() {
        popupCancelOrderView = new PopupCancelOrderView(activity);
        basePopupCancelView = new XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // Type 2 closes without cancelling; otherwise the reason comes from the
                        // selected option or the typed text, depending on getEditOrSelect.
                        if (popupCancelOrderView.getType() == 2) {
                            return;
                        }
                        String result = popupCancelOrderView.getEditOrSelect() ? popupCancelOrderView.getSelectText() : popupCancelOrderView.getEditText();
                        mPresenter.cancelOrder(orderId, orderFormid, result);
                    }
                }).asCustom(popupCancelOrderView);

        orderAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            OrderListMultiItem multiItem = orderAdapter.getData().get(position);
            int itemType = multiItem.getItemType();
            // Stays empty for an item type other than 0, 1 or 2, and the detail screen then gets
            // an empty id.
            String orderId_ = "";
            // 0: 头部, 1: 商品, 2: 底部
            switch (itemType) {
                case 0:
                    orderId_ = String.valueOf(multiItem.getHeaderData().getId());
                    break;
                case 1:
                    orderId_ = String.valueOf(multiItem.getGoodsData().getOrderId());
                    break;
                case 2:
                    orderId_ = String.valueOf(multiItem.getFooterData().getId());
                    break;
            }

            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderId", orderId_);
            startActivityForResult(intent, 301);
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListMultiItem multiItem = orderAdapter.getData().get(position);
            // The footer buttons take the order id and form id from the footer data of the clicked
            // row.
            OrderListBean data = multiItem.getFooterData();
            switch (view.getId()) {
                case R.id.tv_obligation_payment://继续付款
                    // Looks the order up with flag 1; the cancel picker uses flag 0, and the
                    // SelectOrder replies are handled in onSelectPay and onSelectSuccess.
                    mPresenter.selectOrder(String.valueOf(data.getId()), 1);
                    break;
                case R.id.tv_obligation_cancel://取消订单
                    orderId = String.valueOf(data.getId());
                    orderFormid = String.valueOf(data.getOrderFormid());
                    orderId = String.valueOf(data.getId());
                    parentId = String.valueOf(data.getParentId());
                    // Only records the target; the cancel request starts when the picker's finish
                    // button fires its callback.
                    pvOptions.show();
                    break;
                case R.id.tv_obligation_date:
                    orderId = String.valueOf(data.getId());
                    // The time picker's callback sends the new date for this orderId.
                    pvTime.show();
                    break;
            }
        });
    }

    protected void initData() {
        // Going back to page 1 lets a refresh replace the list instead of adding to it.
        page = 1;
        listRequesting = true;
        // The last argument is false here and true in onLoadMore.
        mPresenter.getOrderList(page, "10", "25", false);
    }

    @Override
    public void onFail(String msg) {
        onHideLoading();
        super.onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only a failed list request disables load-more; failures of pay, cancel or delivery calls
        // leave paging as it was.
        if (listRequesting) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        listRequesting = false;
    }

    @Override
    public void onSuccess(List<OrderListMultiItem> list) {
        listRequesting = false;
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        // A null list and an empty list are handled the same way: the empty view shows and
        // load-more is off.
        if (null != list && list.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(true);
            orderAdapter.setNewData(list);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMoreSuccess(List<OrderListMultiItem> list) {
        listRequesting = false;
        if (null != list && list.size() > 0) {
            orderAdapter.addData(list);
        } else {
            // An empty further page means the end of the list, so the message is shown and
            // load-more is switched off.
            onSuccess("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // Called on both branches so the load-more spinner always stops.
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onCancelSuccess(String result) {
        activity.onRefresh();
        onSuccess(result);
    }

    @Override
    public void onSelectSuccess(SelectOrder result) {
        selectOrder = result;
        // Cancels the stored order with the reason chosen in the picker; the looked-up result is
        // kept in selectOrder, but the cancel uses the stored fields.
        mPresenter.cancelOrder(orderId, orderFormid, cancelText);
    }

    @Override
    public void onRefundSuccess(String result) {
        activity.onRefresh();
        onSuccess(result);
    }

    @Override
    public void onSelectPay(SelectOrder result) {
        selectOrder = result;
        // With payment state 1 the list is reloaded instead of opening the payment screen.
        if (selectOrder.getPaymentState() == 1) {
            activity.onRefresh();
            initData();
        } else {
            Intent intent = new Intent(getActivity(), PayOrderActivity.class);
            intent.putExtra("orderId", String.valueOf(selectOrder.getId()));
            intent.putExtra("parentId", String.valueOf(selectOrder.getParentId()));
            intent.putExtra("orderFormid", selectOrder.getOrderFormid());
            intent.putExtra("orderPrice", selectOrder.getReceivablePrice());
            startActivityForResult(intent, 200);
        }
    }

    //修改发货日期
    @Override
    public void onDeliverySuccess() {
        onSuccess("修改成功");
        // Event key 1 is sent to MyOrderActivity; onReceiveEvent here reloads on the same key.
        GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
    }

    //阿里支付 退款成功
    @Override
    public void onRefundAliSuccess(String result) {
        GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
        onSuccess(result);
    }

    //工行交易 退款成功
    @Override
    public void onRefundGhSuccess(String result) {
        GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
        onSuccess(result);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listRequesting = true;
        // Pre-increment: after the first page (page 1) this requests page 2 and leaves page at 2.
        mPresenter.getOrderList(++page, "10", "25", true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Filled by showPickerView after the picker is built, so the select callback guards against an
     * empty list.
     */
    private List<String> options1Items;
    private void initPickerView() {
        // setSelectOptions(1) opens the wheel on the second reason; options1 is the index into
        // options1Items.
        pvOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            cancelText = options1Items.size() > 0 ? options1Items.get(options1) : "";
            mPresenter.selectOrder(orderId, 0);
        }).setSelectOptions(1)
                .setLayoutRes(R.layout.pickerview_custom_options, (View v) ->{
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(v_ -> {
                        // returnData fires the select callback above with the current wheel
                        // position before the picker closes; the cancel icon only closes, so
                        // nothing is sent.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                    ivCancel.setOnClickListener(v_ -> pvOptions.dismiss());

                }).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .setLineSpacingMultiplier(2.4f)
                .setContentTextSize(14)
                .build();

        showPickerView();
    }

    // 填充取消原因选项
    private void showPickerView() {
        // The order of this list sets the index that the select callback maps back to a reason
        // string.
        options1Items = new ArrayList<>();
        options1Items.add("不想买了");
        options1Items.add("商品价格较贵");
        options1Items.add("没有货了");
        options1Items.add("重复下单");
        options1Items.add("收获信息有误");
        options1Items.add("其他原因");
        pvOptions.setPicker(options1Items);
    }

    private String getTime(Date date) {
        // The date is sent as a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Sets today's year, month and day, which leaves the time of day as is; adding one day
        // makes tomorrow the earliest date the picker allows.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE));
        startDate.add(Calendar.DATE, 1);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December because Calendar months start at 0.
        endDate.set(2099, 11, 31);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(activity, (date, v) -> {
            String time = getTime(date);
            mPresenter.updateDelivery(orderId, time);
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final JTextView tvFinish = (JTextView) v.findViewById(R.id.tv_finish);
                    final JImageView ivCancel = (JImageView) v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(v_ -> {
                        // returnData runs the picker callback, which formats the date and calls
                        // updateDelivery for orderId.
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v_ -> pvTime.dismiss());
                })
                .setContentTextSize(14)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.4f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    @Override
    public void initViews() {
        initView();
    }

    @Override
    public void initDatas() {
        // initView also calls initData, so each call restarts the list from page 1.
        initData();
    }

    @Override
    public void setEvents() {
        initListener();
    }

    @Override
    public void onReceiveEvent(EventMgsBean event) {
        // Only key 1 reloads the list; other events are ignored.
        if (event.getKey() == 1) {
            initData();
        }
    }
}
