/*
 * Shows collected goods in a two-column grid with pull-to-refresh and load-more; tapping an item
 * opens its detail screen. initViews() shows loading and makes the first request itself, so
 * initDatas() is left empty. A refresh sets page to 1 and a load-more raises it by one.
 * onGoodsData() replaces the grid, onMoreData() appends to it, and onFail() stops both spinners
 * and turns load-more off.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.CollectGoodsAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.CollectGoods;
import com.sellevio.yungou.contract.ICollectGoodsContract;
import com.sellevio.yungou.presenter.CollectGoodsPresenter;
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
 * 收藏商品
 *
 */
@Layout(R.layout.activity_collect_goods)
public class CollectGoodsActivity extends BaseWorkActivity<CollectGoodsPresenter> implements ICollectGoodsContract.ICollectGoodsView , OnRefreshLoadMoreListener {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.rv_goods)
    JRecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    CollectGoodsAdapter collectGoodsAdapter;
    CollectGoodsPresenter mPresenter;

    View footerView;
    /**
     * The last page requested; initData() sets it back to 1.
     */
    int page = 1;


    protected void initData() {
        page = 1;
        // Page 1, ten items; the last argument is false here and true in onLoadMore().
        mPresenter.getCollectList(1, 10, false);
    }

    @Override
    public void onFail(String msg) {
        // Hides loading before the base class shows the message. It then ends both spinners, and
        // turning load-more off means only a refresh can page again.
        onHideLoading();
        super.onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onMoreData(List<CollectGoods> goods) {
        // The spinner stops before the check, so it is stopped even when onFail() below also runs.
        smartRefreshLayout.finishLoadMore();
        if (goods != null && goods.size() > 0) {
            collectGoodsAdapter.addData(goods);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
            onFail("没有更多数据了");
        }
    }

    @Override
    public void onGoodsData(List<CollectGoods> goods) {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        if (goods != null && goods.size() > 0) {
            // The footer appears only while the grid is empty. The count checks keep repeated
            // refreshes from adding it twice or removing it when it is absent.
            if (collectGoodsAdapter.getFooterLayoutCount() != 0) {
                collectGoodsAdapter.removeAllFooterView();
            }
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (collectGoodsAdapter.getFooterLayoutCount() == 0) {
                collectGoodsAdapter.addFooterView(footerView);
            }
            smartRefreshLayout.setEnableLoadMore(false);
        }
        collectGoodsAdapter.setNewData(goods);
    }

    @Override
    public void initViews() {
        // Hidden again by onGoodsData() or onFail() once the request made by initData() below is
        // answered.
        onShowLoading();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("收藏商品");
        titleBar.setBackEvent(v -> finish());

        mPresenter = new CollectGoodsPresenter();
        mPresenter.attachView(this);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_layout, null);

        collectGoodsAdapter = new CollectGoodsAdapter(R.layout.item_home_goods, null, this);
        // Two columns, so a page of ten items fills five rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(gridLayoutManager);
        rvGoods.setAdapter(collectGoodsAdapter);

        // Runs last, after the presenter is attached and the adapter set, because the response
        // updates both.
        initData();
    }

    @Override
    public void setEvents() {
        collectGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectGoods collectGoods = collectGoodsAdapter.getData().get(position);
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            // The goods id and its shop id both go to GoodsDetailActivity as string extras.
            intent.putExtra("goodsId", String.valueOf(collectGoods.getId()));
            intent.putExtra("shopId", String.valueOf(collectGoods.getShopId()));
            startActivity(intent);
        });
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: after a refresh took page 1, the first load-more asks for page 2.
        mPresenter.getCollectList(++page, 10, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }
}
