/*
 * Shows search results for a keyword and shop id passed in the intent extras "search" and
 * "shopId". It loads page 1 as soon as views are set up, and further pages are added only through
 * load-more, since pull-to-refresh is disabled. An empty page or a failure turns load-more off,
 * and tapping an item opens the goods detail page for that shop.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.GoodsListAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.contract.ISearchContract;
import com.sellevio.yungou.presenter.SearchResultsPresenter;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * <p>desc: 搜索结果</p>
 */
@Layout(R.layout.activity_search_results)
public class SearchResultsActivity extends BaseWorkActivity<SearchResultsPresenter> implements ISearchContract.ISearchResultsView, OnLoadMoreListener {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.rv_goods)
    JRecyclerView rvGoods;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    GoodsListAdapter goodsListAdapter;
    SearchResultsPresenter mPresenter;
    String keyword = "";
    String shopId = "";
    /**
     * This is the last page requested; it starts at 1 and is advanced only by onLoadMore.
     */
    int page = 1;

    @Override
    public void initViews() {
        // The loading indicator is shown before the first request and hidden in onGoodsData or
        // onFail.
        onShowLoading();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The keyword is used both as the title and as the search term for every page.
        keyword = getIntent().getStringExtra("search");
        shopId = getIntent().getStringExtra("shopId");
        titleBar.setTitleText(keyword);
        titleBar.setBackEvent(v -> finish());
        mPresenter = new SearchResultsPresenter();
        mPresenter.attachView(this);
        goodsListAdapter = new GoodsListAdapter(R.layout.item_goods, null, this);
        rvGoods.setAdapter(goodsListAdapter);
        // The first request is made here rather than in initDatas, which is left empty.
        initData();
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    protected void initData() {
        // This is always page 1, with an empty fourth argument; the last argument, false,
        // distinguishes it from the load-more calls.
        mPresenter.searchResult(1, shopId, keyword, "", false);
    }

    @Override
    public void onGoodsData(List<ProductVosBean> data) {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        // A null or empty first page shows "没有更多数据了" and turns off load-more, so no further pages
        // are requested.
        if (data != null && data.size() > 0) {
            goodsListAdapter.setNewInstance(data);
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            onSuccess("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void onFail(String message) {
        onHideLoading();
        super.onFail(message);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Any failure disables load-more for the rest of this screen, because nothing here enables
        // it again.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onMoreData(List<ProductVosBean> data) {
        smartRefreshLayout.finishLoadMore();
        // Non-empty pages are appended and load-more stays on; an empty page ends paging.
        if (data != null && data.size() > 0) {
            goodsListAdapter.addData(data);
        } else {
            onSuccess("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setEvents() {
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(SearchResultsActivity.this, GoodsDetailActivity.class);
            intent.putExtra("goodsId", String.valueOf(goodsListAdapter.getData().get(position).getId()));
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the second load-more asks for page 3.
        page++;
        mPresenter.searchResult(page, shopId, keyword, "", true);
    }
}
