/*
 * Shows the shop's billing periods as a paged list with pull-to-refresh and load-more. initViews
 * creates the presenter and the adapter and asks for the first page. setEvents routes the refresh
 * layout's gestures to the presenter, which reports back through onRefresh, onLoadMore or onFail.
 * onRefresh replaces the adapter's rows and onLoadMore appends to them.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.ShopBillAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.ShopBillBean;
import com.sellevio.yungou.contract.IBillContract;
import com.sellevio.yungou.presenter.ShopBillPresenter;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@Layout(R.layout.activity_shop_bill)
public class ShopBillActivity extends BaseWorkActivity<ShopBillPresenter>
        implements IBillContract.IShopBillView {

    @BindView(R.id.titleBar)
    UCTitleBar mTitleBar;

    @BindView(R.id.recyclerView)
    JRecyclerView mRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    ShopBillPresenter mPresenter;
    private ShopBillAdapter mAdapter;

    /**
     * Starts the screen with no extras, so there is nothing for initDatas to read.
     */
    public static void launch(Context context) {
        Intent i = new Intent(context, ShopBillActivity.class);
        context.startActivity(i);
    }


    @Override
    public void onRefresh(ShopBillBean data) {
        // Stops the refresh spinner before swapping in the new first page.
        mSmartRefreshLayout.finishRefresh();
        mAdapter.setNewInstance(data.getList());
    }

    @Override
    public void onLoadMore(ShopBillBean data) {
        mSmartRefreshLayout.finishLoadMore();
        mAdapter.addData(data.getList());
        // A page of fewer than ten rows counts as the last one. For example, 7 rows turns
        // load-more off, but exactly 10 leave it on, so the next request may return nothing.
        mSmartRefreshLayout.setNoMoreData(data.getList().size() < 10);
    }

    @Override
    public void onFail(String msg) {
        // The failure may come from either a refresh or a load-more, so both spinners are stopped.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        super.onFail(msg);
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mTitleBar.setTitleText("店铺账期");
        mTitleBar.setBackEvent(v -> finish());
        mPresenter = new ShopBillPresenter();
        // Attaching before refresh gives the presenter a view to deliver the first page to.
        mPresenter.attachView(this);
        mAdapter = new ShopBillAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // This view appears whenever the adapter has no rows, such as after a refresh that returns
        // an empty list.
        mAdapter.setEmptyView(View.inflate(this, R.layout.empty_layout_shop_bill, null));
        mPresenter.refresh();
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvents() {
        // These listeners use mPresenter, so initViews must have created it before any gesture
        // fires.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.loadMore();
        }).setOnRefreshListener(refreshLayout -> {
            mPresenter.refresh();
        });

    }
}
