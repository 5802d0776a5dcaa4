/*
 * Shows a paged, pull-to-refresh list of orders from OrderConfirmedListPresenter for one fixed
 * status filter, and lets the user open an order, cancel it with a reason, or pay it. The cancel
 * and pay buttons both start with the presenter's selectOrder; onSelectSuccess then cancels the
 * order, and onSelectPay opens payment. The cancel path shares state through the orderId,
 * orderFormid, parentId and cancelText fields, which the footer button and the reason picker fill
 * before onSelectSuccess reads them. listRequesting marks a list load in flight, so that only list
 * failures turn off load-more.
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.OrderGoodsAdapter;
import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.SelectOrder;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.global.GlobalEvent;
import com.sellevio.yungou.presenter.OrderConfirmedListPresenter;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.sellevio.yungou.ui.activity.PayOrderActivity;
import com.almevo.base.EventBean;
import com.almevo.base.EventMgsBean;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_confirmed_order)
public class OrderConfirmedFragment extends BaseWorkFragment<OrderConfirmedListPresenter> implements IOrderContract.IOrderConfirmedListView, OnRefreshLoadMoreListener {


    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    /**
     * Host activity, cast in onAttach; loading indicators are delegated to it.
     */
    MyOrderActivity activity;
    OrderConfirmedListPresenter mPresenter;
    OrderGoodsAdapter orderAdapter;
    /**
     * Page to request next: initData resets it to 1, and onLoadMore increments it before each
     * load-more request.
     */
    int page = 1;
    /**
     * True from the start of a list request until its success or failure callback; onFail uses it
     * to decide whether to turn off load-more.
     */
    boolean listRequesting;
    BasePopupView basePopupCancelView;
    PopupCancelOrderView popupCancelOrderView;
    OptionsPickerView pvOptions;
    /**
     * Last order state handed back by the presenter, stored by onSelectSuccess and onSelectPay.
     */
    SelectOrder selectOrder;
    /**
     * Cancel reasons backing the picker, filled in showPickerView.
     */
    private List<String> options1Items;

    /**
     * The cancel button sets these from the footer row, the picker selection sets cancelText, and
     * onSelectSuccess reads them when it calls cancelOrder.
     */
    String orderId = "";
    String orderFormid = "";
    String parentId = "";
    int paymentState = 0;
    String cancelText = "";

    @Override
    public void onShowLoading() {
        activity.onShowLoading();
    }

    @Override
    public void onHideLoading() {
        activity.onHideLoading();
    }

    /**
     * Path for thrown errors: after onFail it finishes both refresh states again and turns
     * load-more off, even when no list request was running.
     */
    public void onThrowableMessage(String s) {
        onFail(s);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if another activity type hosts this fragment.
        activity = (MyOrderActivity) getActivity();
    }

    /**
     * Creates and attaches the presenter before anything can call it, and routes refresh and
     * load-more to this fragment. It starts the adapter empty, builds the reason picker, then
     * triggers the first page load.
     */
    protected void initView() {
        onShowLoading();
        mPresenter = new OrderConfirmedListPresenter();
        mPresenter.attachView(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        orderAdapter = new OrderGoodsAdapter(null, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(orderAdapter);
        initPickerView();
        initData();
    }

    protected void initListener() {
        // Tapping any row opens the order detail, and the row type decides where the id comes
        // from: 0 reads the header id, 1 the goods entry's orderId, 2 the footer id, and any other
        // type sends an empty id. This local orderId shadows the field, so the stored cancel state
        // is untouched.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListMultiItem item = orderAdapter.getData().get(position);
            String orderId = "";
            int itemType = item.getItemType();
            switch (itemType) {
                case 0:
                    orderId = String.valueOf(item.getHeaderData().getId());
                    break;
                case 1:
                    orderId = String.valueOf(item.getGoodsData().getOrderId());
                    break;
                case 2:
                    orderId = String.valueOf(item.getFooterData().getId());
                    break;
            }

            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivityForResult(intent, 301);
        });

        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_confirmed_cancel:
                    // Cancel copies the footer order's identifiers into fields and opens the
                    // reason picker; nothing is sent until a reason is chosen.
                    OrderListBean cancelOrderBean = orderAdapter.getData().get(position).getFooterData();
                    orderId = String.valueOf(cancelOrderBean.getId());
                    orderFormid = String.valueOf(cancelOrderBean.getOrderFormid());
                    parentId = String.valueOf(cancelOrderBean.getParentId());
                    paymentState = cancelOrderBean.getPaymentState();
                    pvOptions.show();
                    break;
                case R.id.tv_confirmed_payment:
                    OrderListBean payBean = orderAdapter.getData().get(position).getFooterData();
                    // Pay queries the order with 1 as the second argument; the cancel path passes
                    // 0 instead.
                    mPresenter.selectOrder(String.valueOf(payBean.getId()), 1);
                    break;
                default:
                    break;
            }

        });
    }

    /**
     * Restarts paging from page 1, with false as the last argument; onLoadMore passes the next
     * page and true.
     */
    protected void initData() {
        page = 1;
        listRequesting = true;
        mPresenter.getOrderList(1, "10", "24", false);
    }

    @Override
    public void onFail(String msg) {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only a failing list request turns off load-more; a failed cancel, select or pay call
        // leaves paging as it was.
        if (listRequesting) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        listRequesting = false;
        super.onFail(msg);
    }

    @Override
    public void onSuccess(List<OrderListMultiItem> bean) {
        listRequesting = false;
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        // A non-empty result replaces the adapter's data rather than appending to it. A null or
        // empty result shows the empty view, hides the list and turns off load-more.
        if (bean != null && bean.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(true);
            orderAdapter.setNewData(bean);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMoreSuccess(List<OrderListMultiItem> bean) {
        listRequesting = false;
        // Rows are appended to the list. A null or empty page means the end was reached, so
        // "没有更多数据了" (no more data) goes to onSuccess(String) and load-more is turned off.
        if (bean != null && bean.size() > 0) {
            orderAdapter.addData(bean);
        } else {
            onSuccess("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onCancelSuccess(String msg) {
        // Sends EventBean(1) to MyOrderActivity before passing the message on.
        GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
        onSuccess(msg);
    }

    @Override
    public void onRefundSuccess(String msg) {
        GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
        onSuccess(msg);
    }

    @Override
    public void onSelectSuccess(SelectOrder bean) {
        // Second step of cancelling: cancelOrder uses the fields stored earlier by the cancel
        // button and picker, not the returned bean.
        selectOrder = bean;
        mPresenter.cancelOrder(orderId, orderFormid, cancelText);
    }

    @Override
    public void onSelectPay(SelectOrder bean) {
        selectOrder = bean;
        // A paymentState of 1 skips the pay screen and refreshes the host activity instead. Any
        // other value opens PayOrderActivity with request code 200, passing the order's id,
        // parentId, orderFormid and receivable price.
        if (selectOrder.getPaymentState() != 1) {
            Intent intent = new Intent(getActivity(), PayOrderActivity.class);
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after the first page, the first load-more requests page 2.
        page += 1;
        listRequesting = true;
        mPresenter.getOrderList(page, "10", "24", true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    private void initPickerView() {
        // A selection stores the chosen reason and starts the cancel by querying the order with 0;
        // if the list is empty, the guard gives an empty reason.
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                cancelText = options1Items.size() > 0 ? options1Items.get(options1) : "";
                mPresenter.selectOrder(orderId, 0);
            }
        }).setSelectOptions(1).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            TextView tvFinish = v.findViewById(R.id.tv_finish);
            ImageView ivCancel = v.findViewById(R.id.iv_cancel);
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pvOptions.returnData();
                    pvOptions.dismiss();
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pvOptions.dismiss();
                }
            });
        }).setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content)).isDialog(false).setLineSpacingMultiplier(2.4f).setContentTextSize(14).build();
        // Runs after build() because it sets the reasons on pvOptions.
        showPickerView();
    }

    /**
     * Fills the picker with six cancel reasons but does not display it; pvOptions.show() in the
     * cancel handler does that.
     */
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

    /**
     * initView and initDatas both reach initData, so each one starts a page-1 load.
     */
    @Override
    public void initViews() {
        initView();
    }

    @Override
    public void initDatas() {
        initData();
    }

    @Override
    public void setEvents() {
        initListener();
    }

    @Override
    public void onReceiveEvent(EventMgsBean messageBean) {
        // Key 1 reloads the list from page 1.
        if (messageBean.getKey() == 1) {
            initData();
        }
    }
}
