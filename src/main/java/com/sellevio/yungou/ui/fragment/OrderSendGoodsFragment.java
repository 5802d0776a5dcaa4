/*
 * Shows a paged order list in a pull-to-refresh view, with an empty view when the first page comes
 * back empty. initViews creates and attaches the presenter, wires refresh and load-more, then
 * requests page 1; results come back through onSuccess for the first page, onMoreSuccess for later
 * pages, or onFail. The page counter and the listRequesting flag are shared between the request
 * methods and these callbacks. Row clicks open the order detail screen, and footer buttons trigger
 * buy-again, after-sale selection or receipt confirmation; an incoming event with key 1 reloads
 * the list.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.OrderGoodsAdapter;
import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.global.GlobalEvent;
import com.sellevio.yungou.presenter.OrderSendGoodsListPresenter;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.OrderDetailActivity;
import com.sellevio.yungou.ui.sale.select.SelectSaleGoodsActivity;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.almevo.base.EventBean;
import com.almevo.base.EventMgsBean;
import com.almevo.utils.ToastUtils;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 待收货的订单列表
 *
 */
@Layout(R.layout.fragment_send_order)
public class OrderSendGoodsFragment extends BaseWorkFragment<OrderSendGoodsListPresenter> implements IOrderContract.IOrderSendGoodsListView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Created in initViews; every request path dereferences it, so initData must not run before
     * initViews.
     */
    OrderSendGoodsListPresenter mPresenter;
    /**
     * Last page requested: initData resets it to 1 and onLoadMore increments it before asking, so
     * the first load-more after a refresh asks for page 2.
     */
    int page = 1;
    /**
     * True only while a list request is outstanding, so onFail can tell a failed list load from a
     * failed buy-again or receipt confirmation, which also end in onFail.
     */
    boolean listRequesting;

    OrderGoodsAdapter orderAdapter;

    PopupCancelOrderView popupCancelOrderView;

    BasePopupView basePopupCancelView;

    /**
     * Host activity, cast in onAttach; the loading indicator is delegated to it, so hosting this
     * fragment in any other activity throws ClassCastException on attach.
     */
    MyOrderActivity activity;

    @Override
    public void onShowLoading() {
        activity.onShowLoading();
    }

    @Override
    public void onHideLoading() {
        activity.onHideLoading();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (MyOrderActivity) getActivity();
    }

    /*****
     * 加载数据
     *****/
    protected void initData() {
        // Page 1 is passed literally and the counter reset, so both pull-to-refresh and event
        // reloads restart paging from the top.
        page = 1;
        //请求网络数据
        listRequesting = true;
        mPresenter.getOrderList(1, "10", "27", false);
    }

    @Override
    public void onFail(String error) {
        // The loader and both refresh states are cleared whichever request failed, because
        // buy-again and receipt confirmation also show the loader.
        onHideLoading();
        super.onFail(error);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Load-more stays off after a failed list request until a successful first page turns it
        // back on.
        if (listRequesting) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        listRequesting = false;
    }

    @Override
    public void onSuccess(List<OrderListMultiItem> data) {
        listRequesting = false;
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        // A null or empty first page hides the list, shows the empty view and turns load-more off;
        // otherwise the adapter's rows are replaced, not appended.
        if (data != null && data.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(true);
            orderAdapter.setNewData(data);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMoreSuccess(List<OrderListMultiItem> data) {
        listRequesting = false;
        // An empty later page ends paging: it hands the no-more-data text to the single-string
        // onSuccess overload and turns load-more off until a non-empty first page turns it on
        // again. finishLoadMore runs on both branches.
        if (data != null && data.size() > 0) {
            orderAdapter.addData(data);
        } else {
            onSuccess("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }
        smartRefreshLayout.finishLoadMore();
    }


    @Override
    public void onConfirmSuccess() {
        ToastUtils.success("成功");
        // Key 1 is the same key onReceiveEvent below reacts to by reloading the list.
        GlobalEvent.INSTANCE.sendEvent(MyOrderActivity.class, new EventBean(1));
    }


    @Override
    public void onBuySuccess() {
        onHideLoading();
        // Any existing MainActivity is finished first, so the new one started with isCart=1
        // replaces it; then the order screen itself closes.
        ActivityManagerUtil.getAppManager().finishActivity(MainActivity.class);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("isCart", 1);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        //请求网络数据
        listRequesting = true;
        mPresenter.getOrderList(page, "10", "27", true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    /*****
     * 初始化控件
     * 创建PRESENTER实例
     * PRESENTER绑定接口
     * ADAPTER体系初始化
     *****/
    @Override
    public void initViews() {
        // Order matters: the presenter must be attached and the adapter set before initData,
        // because the callbacks touch both; the loader shown here is hidden by whichever callback
        // answers.
        onShowLoading();
        mPresenter = new OrderSendGoodsListPresenter();
        mPresenter.attachView(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        orderAdapter = new OrderGoodsAdapter(null, getContext());
        rv.setAdapter(orderAdapter);
        initData();
    }


    @Override
    public void initDatas() {

    }

    /*****
     * ADAPTER体系监听
     *****/
    @Override
    public void setEvents() {
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Each row type stores its order id in a different bean; an unlisted type leaves
            // orderId empty, yet the detail screen still opens.
            OrderListMultiItem multiItem = orderAdapter.getData().get(position);
            int itemType = multiItem.getItemType();
            String orderId = "";
            // 0: 头部, 1: 商品, 2: 底部
            switch (itemType) {
                case 1:
                    orderId = String.valueOf(multiItem.getGoodsData().getOrderId());
                    break;
                case 0:
                    orderId = String.valueOf(multiItem.getHeaderData().getId());
                    break;
                case 2:
                    orderId = String.valueOf(multiItem.getFooterData().getId());
                    break;
            }
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivityForResult(intent, 301);
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListMultiItem multiItem = orderAdapter.getData().get(position);
            // All three buttons read the order from the row's footer data.
            OrderListBean orderData = multiItem.getFooterData();
            switch (view.getId()) {
                case R.id.tv_send_again_buy:
                    onShowLoading();
                    // The result comes back through onBuySuccess or onFail, both of which hide the
                    // loader.
                    mPresenter.buyAgain(orderData.getProductVos());//再次购买
                    break;

                case R.id.tv_apply2:
                    Intent intent = new Intent(me,SelectSaleGoodsActivity.class);
                    intent.putExtra("orderId", String.valueOf(orderData.getId()));
                    startActivity(intent);
                    break;
                case R.id.tv_sended_goods://确认收货
                    onShowLoading();
                    // Success arrives at onConfirmSuccess, failure at onFail.
                    mPresenter.confirmReceipt(String.valueOf(orderData.getId()));
                    break;
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMgsBean event) {
        if (event.getKey() == 1) {
            initData();
        }
    }
}
