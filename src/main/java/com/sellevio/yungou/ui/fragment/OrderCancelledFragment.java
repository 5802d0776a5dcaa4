/*
 * Shows the user's cancelled orders as a paged, pull-to-refresh list, and lets them open an order
 * or buy its goods again. initView attaches the presenter, wires the adapter and loads page 1. The
 * presenter reports back through onSuccess, onMoreSuccess, onFail and onBuySuccess. The page and
 * listRequesting fields are shared between the request methods and these callbacks. The loading
 * indicator lives on the host MyOrderActivity, so onAttach must run before any other method here.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.OrderGoodsAdapter;
import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.presenter.OrderCancelledListPresenter;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.almevo.base.EventMgsBean;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 已取消订单
 */
@Layout(R.layout.fragment_cancelled_order)
public class OrderCancelledFragment extends BaseWorkFragment<OrderCancelledListPresenter> implements IOrderContract.IOrderCancelledListView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv)
    JRecyclerView rv;
    /**
     * Created and attached in initView, so every request method assumes initView has already run.
     */
    OrderCancelledListPresenter mPresenter;
    OrderGoodsAdapter orderAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set in onAttach. onShowLoading and onHideLoading dereference it directly.
     */
    MyOrderActivity activity;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Built once in initListener and shown through basePopupCancelView.
     */
    PopupCancelOrderView popupCancelOrderView;
    BasePopupView basePopupCancelView;

    @Override
    public void onShowLoading() {
        activity.onShowLoading();
    }

    @Override
    public void onHideLoading() {
        activity.onHideLoading();
    }

    /**
     * Runs onFail first, then turns load-more off even when no list request was pending. For
     * example, an error during buy-again still disables paging here, which onFail alone would not
     * do.
     */
    public void onThrowableMessage(String msg) {
        onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is hosted by any activity other
        // than MyOrderActivity.
        activity = (MyOrderActivity) getActivity();
    }

    protected void initView() {
        onShowLoading();
        mPresenter = new OrderCancelledListPresenter();
        // The view is attached before initData so that responses to the first request have a view
        // to call back into.
        mPresenter.attachView(this);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter starts with no data. onSuccess fills it and onMoreSuccess appends to it.
        orderAdapter = new OrderGoodsAdapter(null, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(orderAdapter);
        initData();
    }

    protected void initListener() {
        popupCancelOrderView = new PopupCancelOrderView(activity);
        basePopupCancelView = new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .asCustom(popupCancelOrderView);
        orderAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Header (0), goods (1) and footer (2) rows each carry their order id in a different
            // object, so a tap on any row of an order opens the same detail screen.
            OrderListMultiItem multiItem = orderAdapter.getData().get(position);
            int itemType = multiItem.getItemType();
            String dataId = "";
            switch (itemType) {
                case 0:
                    dataId = String.valueOf(multiItem.getHeaderData().getId());
                    break;
                case 1:
                    dataId = String.valueOf(multiItem.getGoodsData().getOrderId());
                    break;
                case 2:
                    dataId = String.valueOf(multiItem.getFooterData().getId());
                    break;
                // An unknown item type leaves dataId empty, and the detail screen is still opened
                // with it.
                default:
                    break;
            }
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderId", dataId);
            // Request code 301 is the one used for the detail screen here.
            startActivityForResult(intent, 301);
        }));
        orderAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_cancelled_again_buy) {
                onShowLoading();
                // Reads getProductVos from the footer data of the tapped position, so the button
                // is expected only on footer rows. listRequesting is not set for this call.
                mPresenter.buyAgain(orderAdapter.getData().get(position).getFooterData().getProductVos());
            }
        }));
    }

    protected void initData() {
        // A reload always restarts paging at 1. The next onLoadMore then asks for page 2.
        page = 1;
        listRequesting = true;
        // The first argument is the page number. The last flag is false for a first-page load and
        // true for load-more.
        mPresenter.getOrderList(1, "10", "29", false);
    }

    @Override
    public void onFail(String msg) {
        onHideLoading();
        super.onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Load-more is disabled only when a list request failed. Failures from other calls leave
        // paging as it was.
        if (listRequesting) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        listRequesting = false;
    }

    @Override
    public void onSuccess(List<OrderListMultiItem> bean) {
        listRequesting = false;
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        // A null or empty first page shows llEmpty and hides rv with INVISIBLE. It also disables
        // load-more, since there is nothing to page after.
        if (null != bean && bean.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(true);
            // Replaces the adapter's whole list, which drops any pages appended earlier.
            orderAdapter.setNewInstance(bean);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMoreSuccess(List<OrderListMultiItem> bean) {
        listRequesting = false;
        onHideLoading();
        smartRefreshLayout.finishLoadMore();
        if (null != bean && bean.size() > 0) {
            // Appends the new page below the rows already shown.
            orderAdapter.addData(bean);
        } else {
            // An empty further page shows the no-more-data text through the String overload of
            // onSuccess and stops further load-more.
            onSuccess("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onBuySuccess() {
        onHideLoading();
        //关闭MainActivity
        ActivityManagerUtil.getAppManager().finishActivity(MainActivity.class);
        //跳转到购物车
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // The extra isCart = 1 is what the new MainActivity receives to pick its cart view.
        intent.putExtra("isCart", 1);
        startActivity(intent);
        // Closes the order screen, so going back does not return to this list.
        activity.finish();
    }

    /**
     * The last page requested. It is reset to 1 by initData and advanced only in onLoadMore.
     */
    int page = 1;
    /**
     * True while a list request is pending. Each result callback clears it.
     */
    boolean listRequesting;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listRequesting = true;
        // The pre-increment asks for the next page. After initData, the first call requests page
        // 2.
        mPresenter.getOrderList(++page, "10", "29", true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void initViews() {
        // Framework hooks: initViews builds the list, initDatas reloads page 1 and setEvents wires
        // the click listeners after the adapter exists.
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
    public void onReceiveEvent(EventMgsBean event) {
        //刷新订单:1
        if (event.getKey() == 1) {
            // Restarts from page 1, replacing the list shown.
            initData();
        }
    }
}
