/*
 * Shows a paged list of shops with pull-to-refresh and load-more. A refresh sets page back to 1
 * and asks the presenter for ten items; each load-more raises page by one and asks for the next
 * ten. Results come back through two callbacks: onGoodsData() replaces the list and onMoreData()
 * appends to it. onFail() stops both spinners and turns load-more off until a refresh brings data
 * again.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.BrowseShopsAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.BrowseShops;
import com.sellevio.yungou.contract.IBrowseShopsContract;
import com.sellevio.yungou.presenter.BrowseShopsPresenter;
import com.sellevio.yungou.ui.widget.SpacesItemDecoration;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 浏览店铺
 *
 */
@Layout(R.layout.activity_browse_shop)
public class BrowseShopsActivity extends BaseWorkActivity<BrowseShopsPresenter> implements IBrowseShopsContract.IBrowseShopsView, OnRefreshLoadMoreListener {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.rv_shops)
    JRecyclerView rvShops;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    BrowseShopsAdapter browseShopsAdapter;
    BrowseShopsPresenter mPresenter;

    View footerView;
    /**
     * The last page requested. It starts at 1 and is set back to 1 on every refresh.
     */
    int page = 1;

    @Override
    public void onMoreData(List<BrowseShops> shops) {
        // A null or empty page ends the list. Load-more is turned off, and the message goes
        // through the overridden onFail(), which also stops the spinners.
        if (shops != null && shops.size() > 0) {
            browseShopsAdapter.addData(shops);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            onFail("没有更多数据了");
        }
        // Runs in both branches, so the load-more spinner stops whatever came back.
        smartRefreshLayout.finishLoadMore();
    }

    protected void initData() {
        page = 1;
        // Page 1, ten items; the last argument is false here and true in onLoadMore().
        mPresenter.getShopList(1, 10, false);
    }

    @Override
    public void onGoodsData(List<BrowseShops> shops) {
        onHideLoading();
        if (shops != null && shops.size() > 0) {
            // The footer is shown only while the list is empty. The count checks keep repeated
            // refreshes from adding it twice or removing it when it is absent.
            if (browseShopsAdapter.getFooterLayoutCount() != 0) {
                browseShopsAdapter.removeAllFooterView();
            }
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (browseShopsAdapter.getFooterLayoutCount() == 0) {
                browseShopsAdapter.addFooterView(footerView);
            }
            smartRefreshLayout.setEnableLoadMore(false);
        }
        browseShopsAdapter.setNewInstance(shops);
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("浏览店铺");
        titleBar.setBackEvent(v -> finish());

        mPresenter = new BrowseShopsPresenter();
        mPresenter.attachView(this);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Inflated once and reused by onGoodsData() as the empty-list footer.
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_layout, null);
        browseShopsAdapter = new BrowseShopsAdapter(R.layout.item_browse_shop, null, this);
        rvShops.addItemDecoration(new SpacesItemDecoration(0, 20));
        rvShops.setAdapter(browseShopsAdapter);
    }

    @Override
    public void setEvents() {
        browseShopsAdapter.setOnItemClickListener((adapter, view, position) -> {
            BrowseShops browseShops = browseShopsAdapter.getData().get(position);
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("shopId", String.valueOf(browseShops.getId()));
            startActivity(intent);
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // The first load runs here, after initViews() has attached the presenter and set the
        // adapter that the response fills.
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: after a refresh took page 1, the first load-more asks for page 2, then
        // page 3, and so on.
        mPresenter.getShopList(++page, 10, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

}
