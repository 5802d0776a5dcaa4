/*
 * Shows the user's orders as a paged list with pull-to-refresh, and turns the buttons on each
 * order into presenter calls. initViews creates the presenter, the adapter and two pickers, then
 * loads page 1. Results come back through the IOrderListView callbacks, which replace the list,
 * append a page or stop the refresh animations. Cancelling an order and changing a delivery date
 * each take two steps: a button stores the order in fields and shows a picker, and the picker
 * callback then sends the request using those fields. After most successful actions the fragment
 * posts event key 1 to MyOrderActivity, and it reloads itself whenever it receives that key.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.sellevio.yungou.presenter.OrderListPresenter;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.sellevio.yungou.ui.activity.PayOrderActivity;
import com.sellevio.yungou.ui.sale.select.SelectSaleGoodsActivity;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.almevo.base.EventBean;
import com.almevo.base.EventMgsBean;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Layout(R.layout.fragment_all_order)
public class OrderAllFragment extends BaseWorkFragment<OrderListPresenter> implements IOrderContract.IOrderListView,
    OnRefreshLoadMoreListener {

  @BindView(R.id.rv)
  JRecyclerView rv;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  /**
   * initData resets this to 1, and onMoreSuccess increments it once the next page has arrived.
   */
  int page = 1;
  /**
   * Created in initViews. Every callback and listener here assumes it already exists and is
   * attached.
   */
  OrderListPresenter mPresenter;
  //订单数据源
  OrderGoodsAdapter orderAdapter;
  /**
   * Host activity, cast in onAttach. Hosting this fragment in any other activity throws
   * ClassCastException there.
   */
  MyOrderActivity activity;

  /**
   * orderId, orderFormid, parentId and paymentState hold the order whose cancel or date button was
   * tapped last. The picker callbacks read them later.
   */
  String orderId = "";
  String orderFormid = "";
  String parentId = "";
  OptionsPickerView pvOptions; // 订单取消选择

  /**
   * Cancel reasons shown by pvOptions. The index the picker returns into this list sets
   * cancelText.
   */
  private List<String> options1Items;
  SelectOrder selectOrder;
  String cancelText = "";  // 保存选择订单取消文本
  BasePopupView basePopupCancelView;
  PopupCancelOrderView popupCancelOrderView;
  int paymentState;
  TimePickerView pvTime; // 时间选择

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = (MyOrderActivity) getActivity();
  }

  /**
   * Always restarts from page 1 with a page size of "10" and an empty third argument. The final
   * false is what separates this call from the load-more request, which passes true.
   */
  protected void initData() {
    page = 1;
    mPresenter.getOrderList(page, "10", "", false);
  }

  @Override
  public void initDatas() {
  }

  @Override
  public void onFail(String mess) {
    // Both finish calls run because the failed request may have been either a refresh or a
    // load-more.
    onHideLoading();
    super.onFail(mess);
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
  }

  @Override
  public void onCancelSuccess(String mess) {
    // Key 1 is also the key onReceiveEvent reloads the list on.
    GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
    this.onSuccess(mess);
  }

  @Override
  public void onConfirmSuccess() {

    // Unlike the other success callbacks, confirming receipt only broadcasts the reload event and
    // shows no message.
    GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
  }

  @Override
  public void onBuySuccess() {
    onHideLoading();
    // Any existing MainActivity is finished first. A fresh one is then started with isCart set to
    // 1, and the order screen closes as well.
    ActivityManagerUtil.getAppManager().finishActivity(MainActivity.class);
    Intent intent = new Intent(getActivity(), MainActivity.class);
    intent.putExtra("isCart", 1);
    startActivity(intent);
    activity.finish();
  }

  @Override
  public void onRefundSuccess(String mess) {
    GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
    this.onSuccess(mess);
  }

  @Override
  public void onSelectSuccess(SelectOrder mess) {
    selectOrder = mess;
    // Second step of the cancel flow. The order returned for selectOrder(orderId, 0) is kept, and
    // the cancel request uses the id and form id stored by the cancel button together with the
    // reason chosen in the picker.
    mPresenter.cancelOrder(orderId, orderFormid, cancelText);
  }

  @Override
  public void onSelectPay(SelectOrder mess) {

    selectOrder = mess;
    // A payment state other than 1 opens the payment screen with request code 200. A state of 1
    // only refreshes the host activity.
    if (selectOrder.getPaymentState() != 1) {
      Intent intent = new Intent(this.getActivity(), PayOrderActivity.class);
      intent.putExtra("orderId", String.valueOf(selectOrder.getId()));
      intent.putExtra("parentId", String.valueOf(selectOrder.getParentId()));
      intent.putExtra("orderFormid", selectOrder.getOrderFormid());
      intent.putExtra("orderPrice", selectOrder.getReceivablePrice());
      startActivityForResult(intent, 200);
    } else {
      activity.onRefresh();
    }
  }

  @Override
  public void onDeliverySuccess() {

    this.onSuccess("修改成功");
    // Reloads from page 1 so the changed delivery date is shown.
    initData();
  }

  @Override
  public void onRefundGhSuccess(String mess) {
    GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
    this.onSuccess(mess);
  }

  @Override
  public void onRefundAliSuccess(String mess) {

    GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
    this.onSuccess(mess);
  }

  @Override
  public void onRemindSuccess(OrderListBean bean, int position) {

    this.onSuccess("已通知商家尽快发货");
    // The row is marked as reminded locally and only its position is redrawn, with no reload of
    // the list. The event then goes to both MyOrderActivity and OrderForGoodsFragment.
    bean.setIfRemind("1");
    orderAdapter.notifyItemChanged(position);
    GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, OrderForGoodsFragment.class, new EventBean(1));
  }

  //  初始化
  @Override
  public void initViews() {
    // The loading indicator shown here is hidden by onSuccess or onFail once the first page
    // request ends.
    onShowLoading();
    // The presenter must exist and be attached before initData uses it at the end of this method.
    mPresenter = new OrderListPresenter();
    mPresenter.attachView(this);

    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    // The adapter starts with no data, and onSuccess fills it.
    orderAdapter = new OrderGoodsAdapter(null, getContext());
    rv.setAdapter(orderAdapter);

    // The cancel and date buttons in setEvents call show on these pickers, so both are built here.
    initPickerView();
    initCustomTimePicker();

    initData();
  }

  @Override
  public void setEvents() {

//    列表条目点击事件
    orderAdapter.setOnItemClickListener((adapter, view, position) -> {

      // Header, goods and footer rows (item types 0, 1 and 2) each carry the order id in a
      // different object, and any other type leaves the id empty. This local orderId shadows the
      // field, so opening the detail screen does not change the order that the cancel or date
      // pickers act on.
      OrderListMultiItem multiItem = orderAdapter.getData().get(position);
      int itemType = multiItem.getItemType();
      String orderId = "";
      switch (itemType) {
        case 0:
          orderId = String.valueOf((multiItem.getHeaderData().getId()));
          break;
        case 1:
          orderId = String.valueOf((multiItem.getGoodsData().getOrderId()));
          break;
        case 2:
          orderId = String.valueOf((multiItem.getFooterData().getId()));
          break;
      }

      Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
      intent.putExtra("orderId", orderId);
      startActivityForResult(intent, 301);
    });

//    列表按钮点击事件
    orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // Buttons read the footer data of their row, so they are expected only on footer rows.
      OrderListBean orderListBean = orderAdapter.getData().get(position).getFooterData();
      switch (view.getId()) {
        case R.id.tv_again_buy:
        case R.id.tv_audit_again_buy:
        case R.id.tv_cancelled_again_buy:
        case R.id.tv_completed_again_buy:
        case R.id.tv_send_again_buy:
          // Every again-buy button variant reorders the order's product list. The loading
          // indicator shown here is hidden in onBuySuccess or onFail.
          onShowLoading();
          mPresenter.buyAgain(orderListBean.getProductVos());
          break;
        case R.id.tv_obligation_payment:
        case R.id.tv_confirmed_payment:

          // Payment buttons look up the order with a second argument of 1, while the cancel picker
          // passes 0.
          mPresenter.selectOrder(String.valueOf(orderListBean.getId()), 1);

          break;
        case R.id.tv_obligation_cancel:
        case R.id.tv_confirmed_cancel:

          // Stores the order for the cancel flow and then shows the reason picker. The request is
          // sent only after a reason is confirmed.
          orderId = String.valueOf(orderListBean.getId());
          orderFormid = String.valueOf(orderListBean.getOrderFormid());
          parentId = String.valueOf(orderListBean.getParentId());
          paymentState = orderListBean.getPaymentState();
          pvOptions.show();

          break;
        case R.id.tv_sended_goods:

          mPresenter.confirmReceipt(String.valueOf(orderListBean.getId()));

          break;
        case R.id.tv_delivery:
          // The row position is passed along so onRemindSuccess can redraw just that row.
          mPresenter.remindOrder(orderAdapter.getData().get(position).getFooterData(), position);
          break;
        case R.id.tv_obligation_date:

          // Stores the order id for the time picker, whose callback sends the new delivery date.
          orderId = String.valueOf(orderListBean.getId());
          pvTime.show();
          break;
        case R.id.tv_apply1:
        case R.id.tv_apply2:

          Intent intent = new Intent(me, SelectSaleGoodsActivity.class);
          intent.putExtra("orderId", String.valueOf(orderListBean.getId()));
          startActivity(intent);

          break;
      }
    });
  }

  @Override
  public void onSuccess(List<OrderListMultiItem> list) {

    onHideLoading();
    // A non-empty first page replaces the adapter data and turns load-more back on, since
    // onMoreSuccess turns it off after an empty page. A null or empty result only shows the empty
    // view and hides the list.
    if (list != null && list.size() > 0) {
      llEmpty.setVisibility(View.GONE);
      rv.setVisibility(View.VISIBLE);
      smartRefreshLayout.setEnableLoadMore(true);
      orderAdapter.setNewInstance(list);
    } else {
      llEmpty.setVisibility(View.VISIBLE);
      rv.setVisibility(View.INVISIBLE);
    }

    smartRefreshLayout.finishRefresh();
  }

  @Override
  public void onMoreSuccess(List<OrderListMultiItem> items) {
    // page counts the pages already loaded. Starting from 1, a load-more asks for page 2 and a
    // success sets page to 2, so the next request asks for 3. page is bumped even when the
    // returned page is empty, and load-more is then disabled until a refresh succeeds.
    page++;
    if (items != null && items.size() > 0) {
      orderAdapter.addData(items);
    } else {
      this.onSuccess("没有更多数据了");
      smartRefreshLayout.setEnableLoadMore(false);
    }
    smartRefreshLayout.finishLoadMore();
  }

  @Override
  public void onReceiveEvent(EventMgsBean msg) {

    if (msg.getKey() == 1) {
      initData();
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // page itself is not changed here, so a failed load-more asks for the same page again.
    mPresenter.getOrderList(page + 1, "10", "", true);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {

    initData();
  }

  /**
   * 初始化条件选择控件
   */
  private void initPickerView() {

    //条件选择器
    pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        cancelText = options1Items.size() > 0 ? options1Items.get(options1) : "";

        // cancelText was just taken from the chosen index, or set empty when the list is empty. It
        // must be set before this lookup, because onSelectSuccess sends it with the cancel
        // request.
        mPresenter.selectOrder(orderId, 0);
      }
    })
        .setSelectOptions(1) // 设置默认选中项
        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

          @Override
          public void customLayout(View v) {

            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
            final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
            tvFinish.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // returnData fires onOptionsSelect with the current selection. The close icon only
                // dismisses, so nothing is cancelled.
                pvOptions.returnData();
                pvOptions.dismiss();
              }
            });

            ivCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                pvOptions.dismiss();
              }
            });
          }
        })
        .setDecorView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
        .isDialog(false)//是否显示为对话框样式
        .setLineSpacingMultiplier(2.4f) // 设置条目间距
        .setContentTextSize(14) // 设置内容字体大小
        .build();

    // Must follow build, because showPickerView calls setPicker on pvOptions.
    showPickerView();
  }

  private void showPickerView() {
    //    选项1
    options1Items = new ArrayList<>();
    // setSelectOptions(1) makes this list's second entry the default selection.
    options1Items.add("不想买了");
    options1Items.add("商品价格较贵");
    options1Items.add("没有货了");
    options1Items.add("重复下单");
    options1Items.add("收获信息有误");
    options1Items.add("其他原因");

    pvOptions.setPicker(options1Items);//一级选择器
  }

  //  日期格式化
  private String getTime(Date date) {

    // Uses the default locale and time zone and produces a zero-padded year-month-day string, the
    // form that updateDelivery receives.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    return format.format(date);
  }

  private void initCustomTimePicker() {
    Calendar selectedDate = Calendar.getInstance();

    //起始时间为明天
    Calendar startDate = Calendar.getInstance();//起始时间
    Calendar endDate = Calendar.getInstance();
    // Setting year, month and day again keeps the current time of day. Adding one day makes
    // tomorrow the earliest date that can be picked, so today cannot be chosen.
    startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
    startDate.add(Calendar.DATE, 1);
    // Calendar months are zero-based, so 11 is December.
    endDate.set(2099, 11, 31);
//    时间选择器
    pvTime = new TimePickerBuilder(activity, (date, v) -> {
      //选中事件回调

      String str = getTime(date);

      // The builder uses the activity field set in onAttach. orderId here is the field stored by
      // the date button, not the local copy used by the list click.
      mPresenter.updateDelivery(orderId, str);

    })
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)
        .setLayoutRes(R.layout.pickerview_custom_time, v -> {
          final JTextView tvSubmit = (JTextView) v.findViewById(R.id.tv_finish);
          final JImageView ivCancel = (JImageView) v.findViewById(R.id.iv_cancel);

          tvSubmit.setOnClickListener(v1 -> {
            // returnData runs the date callback above, and the close icon dismisses without
            // sending anything.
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
        .setDividerColor(0xFF24AD9D)
        .build();
  }
}
