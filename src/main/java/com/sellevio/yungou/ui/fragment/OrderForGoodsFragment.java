/*
 * Shows a paged, pull-to-refresh list of orders from OrderForGoodsListPresenter for one fixed
 * status filter. From it the user can open an order, buy its products again, or remind the seller
 * to ship. Paging works as in the confirmed-order list: initData resets page to 1, onLoadMore
 * advances it, and listRequesting limits load-more shutdown to list failures. Buy-again ends by
 * reopening MainActivity and finishing the host, while a reminder marks and redraws its row and
 * notifies other screens.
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
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.global.GlobalEvent;
import com.sellevio.yungou.presenter.OrderForGoodsListPresenter;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.almevo.base.EventBean;
import com.almevo.base.EventMgsBean;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Layout(R.layout.fragment_for_goods_order)
public class OrderForGoodsFragment extends BaseWorkFragment<OrderForGoodsListPresenter> implements IOrderContract.IOrderForGoodsListView, OnRefreshLoadMoreListener {


    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    /**
     * Host activity, cast in onAttach; loading indicators are delegated to it, so it must be a
     * MyOrderActivity.
     */
    MyOrderActivity activity;
    OrderForGoodsListPresenter mPresenter;
    OrderGoodsAdapter orderAdapter;
    int page = 1;
    boolean listRequesting;
    BasePopupView basePopupCancelView;
    PopupCancelOrderView popupCancelOrderView;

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
        activity = (MyOrderActivity) getActivity();
    }

    /**
     * Path for thrown errors: calls onFail, then finishes both refresh states again and turns
     * load-more off unconditionally.
     */
    public void onThrowableMessage(String s) {
        onFail(s);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * The presenter is created and attached before the first load, and the adapter starts with no
     * data.
     */
    protected void initView() {
        onShowLoading();
        mPresenter = new OrderForGoodsListPresenter();
        mPresenter.attachView(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        orderAdapter = new OrderGoodsAdapter(null, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(orderAdapter);
        initData();
    }

    protected void initListener() {
        popupCancelOrderView = new PopupCancelOrderView(activity);
        basePopupCancelView = new XPopup.Builder(activity).dismissOnTouchOutside(true).
                setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                    }
                }).asCustom(popupCancelOrderView);

        // Opens the order detail with request code 301. Row type 0 reads the header id, 1 the
        // goods orderId, 2 the footer id, and any other type sends an empty id.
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
            // Footer data is read for every child click, before the view id is checked.
            OrderListBean bean = orderAdapter.getData().get(position).getFooterData();
            switch (view.getId()) {
                case R.id.tv_again_buy:
                    // The loading indicator stays up until onBuySuccess or onFail hides it.
                    onShowLoading();
                    mPresenter.buyAgain(bean.getProductVos());
                    break;
                case R.id.tv_delivery://提醒发货
                    // The position travels with the request so that onRemindSuccess can redraw
                    // that row.
                    mPresenter.remindOrder(bean, position);
                    break;
                default:
                    break;
            }
        });
    }

    protected void initData() {
        page = 1;
        listRequesting = true;
        // Page 1, with false as the last argument; onLoadMore passes the next page and true.
        mPresenter.getOrderList(1, "10", "318", false);
    }

    @Override
    public void onFail(String msg) {
        onHideLoading();
        super.onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only a failed list request turns off load-more; a failed buy-again or reminder leaves
        // paging alone.
        if (listRequesting) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        listRequesting = false;
    }

    @Override
    public void onSuccess(List<OrderListMultiItem> bean) {
        onHideLoading();
        listRequesting = false;
        smartRefreshLayout.finishRefresh();
        // A non-empty first page replaces the adapter's data; a null or empty one shows the empty
        // view and turns off load-more.
        if (bean != null && bean.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(true);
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
        // A null or empty page ends paging and passes the "no more data" message to
        // onSuccess(String).
        if (bean != null && bean.size() > 0) {
            orderAdapter.addData(bean);
        } else {
            onSuccess("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onBuySuccess() {
        onHideLoading();
        // Closes any running MainActivity, starts a new one with isCart set to 1, then finishes
        // the order screen.
        AppManager.getInstance().killActivity(MainActivity.class);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("isCart", 1);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void onRemindSuccess(OrderListBean bean,int position) {
        // The message says the seller was told to ship soon. The shown bean gets ifRemind "1", so
        // the redrawn row changes without a reload, and EventBean(1) goes to MyOrderActivity and
        // OrderAllFragment.
        onSuccess("已通知商家尽快发货");
        bean.setIfRemind("1");
        orderAdapter.notifyItemChanged(position);
        GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, OrderAllFragment.class, new EventBean(1));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so page 1 becomes 2 on the first load-more.
        page += 1;
        listRequesting = true;
        mPresenter.getOrderList(page, "10", "318", true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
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
