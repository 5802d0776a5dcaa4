/*
 * Drives a goods search screen scoped to one shop. Typed keywords are searched when the soft
 * keyboard closes, and tapped history entries are searched at once. Results are paged through a
 * presenter, with page 1 replacing the list and later pages appended. Search history lives in
 * shared preferences as one comma-joined string under "search_history", and it is merged with
 * server history from the presenter into childString, which backs the flow layout. Clearing
 * history goes through the server only when a login token is stored, and both server outcomes end
 * in the same local clear.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.GoodsListAdapter;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.HistoryBean;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.SearchData;
import com.sellevio.yungou.contract.ISearchContract;
import com.sellevio.yungou.presenter.SearchPresenter;
import com.sellevio.yungou.ui.widget.FlowLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JEditText;
import com.almevo.widget.JImageView;
import com.almevo.widget.JLinearLayout;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Layout(R.layout.activity_search)
public class SearchActivity extends BaseWorkActivity<SearchPresenter> implements ISearchContract.ISearchView, OnRefreshLoadMoreListener {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.et_search)
    JEditText etSearch;
    @BindView(R.id.fl_search_history)
    FlowLayout mFlSearchHistory;
    @BindView(R.id.iv_delete)
    JImageView ivDelete;
    @BindView(R.id.iv_cancel)
    JImageView ivCancel;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    JLinearLayout llEmpty;
    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * These are the history entries shown in the flow layout, and duplicates are filtered out both
     * in addHistory and in onHistoryData.
     */
    List<String> childString = new ArrayList<>();
    String shopId = "";
    GoodsListAdapter goodsListAdapter;
    String searchEmpty;
    /**
     * tvKeyWord is the current search keyword; it is set from the text watcher, and every search
     * request reads it.
     */
    String searchText, tvKeyWord;
    /**
     * This is the page last requested; it is reset to 1 for new searches and rolled back when a
     * load-more fails.
     */
    int page = 1;
    SearchPresenter mPresenter;

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("搜索");
        titleBar.setBackEvent(v -> finish());
        // This may be null if the launching intent has no "shopId" extra, and it is passed
        // unchanged to every search and goods-detail launch.
        shopId = getIntent().getStringExtra("shopId");
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);
        // The adapter starts with no data; onGoodsData replaces its contents and onMoreData
        // appends to them.
        goodsListAdapter = new GoodsListAdapter(R.layout.item_goods, null, this);
        rv.setAdapter(goodsListAdapter);
        searchEmpty = getString(R.string.search_empty);
        searchText = getString(R.string.search);
        // Local history is shown immediately, and server history is merged in later by
        // onHistoryData.
        setHistory();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        initData();
    }

    protected void initData() {
        //获取历史记录
        mPresenter.getHistorySearch();
    }


    /**
     * An empty or missing stored string leaves childString and the flow layout untouched, which is
     * why clearHistory empties the list itself first.
     */
    private void setHistory() {
        String strings = (String) SPUtils.get(SearchActivity.this,
                "search_history", "");
        if (strings != null && strings.length() > 0) {
            // modifiable copy, onHistoryData appends to it
            childString = new ArrayList<>(Arrays.asList(strings.split(String.format("%s", ","))));
            mFlSearchHistory.setChild(childString);
            mFlSearchHistory.postInvalidate();
        }
    }

    /**
     * Appends history only if it is not already an exact entry. With "shoes,bag" stored, adding
     * "bag" changes nothing, while adding "hat" stores "shoes,bag,hat".
     */
    private void addHistory(String history) {
        String strings = (String) SPUtils.get(SearchActivity.this,
                "search_history", "");

        if (TextUtils.isEmpty(strings)) {
            SPUtils.put(SearchActivity.this, "search_history", history);
            setHistory();
        } else {
            boolean flag = false;
            String[] strArr = strings.split(String.format("%s", ","));
            for (int i = 0; i < strArr.length; i++) {
                if (strArr[i].equals(history)) {
                    flag = true;
                }
            }

            if (!flag) {
                SPUtils.put(SearchActivity.this, "search_history", strings + "," + history);
                setHistory();
            }
        }
    }

    /**
     * Removes the preference key, empties the list in place and refreshes the flow layout. The
     * final setHistory then finds nothing stored and does nothing.
     */
    private void clearHistory() {
        SPUtils.remove(SearchActivity.this, "search_history");
        childString.clear();
        mFlSearchHistory.setChild(childString);
        setHistory();
    }

    @Override
    public void onFail(String message) {
        // If a load-more fails, page is decremented so the next onLoadMore asks for the same page
        // again: a failed page 3 sets page back to 2, and the retry requests 3.
        if (smartRefreshLayout.isLoading() && page > 1) page--;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        super.onFail(message);
    }

    @Override
    public void onHistoryData(List<HistoryBean> data) {
        // Server entries are added after local ones, skipping any text already present.
        for (HistoryBean bean : data) {
            if (!childString.contains(bean.getSearch())) {
                childString.add(bean.getSearch());
            }
        }
        mFlSearchHistory.setChild(childString);
    }

    @Override
    public void onDelete() {
        clearHistory();
    }

    /**
     * Local history is cleared even when the server delete fails.
     */
    @Override
    public void onDeleteFail(String message) {
        clearHistory();
    }

    @Override
    public void onGoodsData(List<ProductVosBean> data) {
        onHideLoading();
        // An empty first page shows the empty view, whose text was formatted with the keyword by
        // the text watcher.
        if (data.size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.INVISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.INVISIBLE);
        }
        smartRefreshLayout.finishRefresh();
        // Load-more is offered only when a page holds at least 20 items. A first page of 7
        // disables it, while 20 enables the next request.
        if (data.size() >= 20) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        goodsListAdapter.setNewInstance(data);
    }

    @Override
    public void onMoreData(List<ProductVosBean> data) {
        smartRefreshLayout.finishLoadMore();
        if (data.size() >= 20) {
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        goodsListAdapter.addData(data);
    }

    @OnClick({R.id.iv_delete, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // A stored login token decides whether the server history is deleted as well; in
                // both paths the local history ends up cleared.
                if (!TextUtils.isEmpty((String) SPUtils.get(MyApplication.getContext(),"token",""))){
                    mPresenter.deleteHistory();
                }else {
                    clearHistory();
                }
                break;
            case R.id.iv_cancel:
                // Clearing the field hides both the result list and the empty view.
                etSearch.text("");
                llEmpty.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setEvents() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // A keyboard height of 0 means the soft keyboard was hidden. With a keyword present, this
        // triggers the search and records the trimmed field text in history.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height == 0 && !TextUtils.isEmpty(tvKeyWord)) {
                searchResult();
                rlHistory.setVisibility(View.INVISIBLE);
                addHistory(etSearch.getString().trim());
            }
        });
        // The lambda parameter shadows the field tvKeyWord: the empty branch copies it into the
        // field, and the other branch stores the field text and formats the empty message with the
        // parameter.
        etSearch.setOnChangedAfterTextListener(tvKeyWord -> {
            if (TextUtils.isEmpty(tvKeyWord)) {
                this.tvKeyWord = tvKeyWord;
                ivCancel.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                rlHistory.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.INVISIBLE);
            } else {
                ivCancel.setVisibility(View.VISIBLE);
                this.tvKeyWord = etSearch.getText().toString();
                rlHistory.setVisibility(View.INVISIBLE);
                tvEmpty.setText(String.format(searchEmpty, tvKeyWord));
            }
        });


        // searchResult reads the tvKeyWord field rather than the tapped text, so the search uses
        // whatever keyword the field holds after text is set.
        mFlSearchHistory.setOnClickListener((position, text) -> {
            etSearch.text(text);
            rlHistory.setVisibility(View.INVISIBLE);
            searchResult();
        });
        goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(SearchActivity.this, GoodsDetailActivity.class);
            // The product id is converted to a String because the detail screen receives "goodsId"
            // as a string extra.
            intent.putExtra("goodsId", String.valueOf(goodsListAdapter.getData().get(position).getId()));
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        });
    }

    /**
     * Does nothing without a keyword; otherwise it restarts at page 1 and shows the loading
     * indicator. The final false marks the request as not being a load-more.
     */
    void searchResult() {
        if (TextUtils.isEmpty(tvKeyWord)) return;
        page = 1;
        onShowLoading();
        mPresenter.searchResult(page, shopId, tvKeyWord, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and onFail and onThrowable undo this on error.
        page++;
        mPresenter.searchResult(page, shopId, tvKeyWord, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh repeats page 1 for the current keyword without showing the loading
        // indicator.
        page = 1;
        mPresenter.searchResult(page, shopId, tvKeyWord, false);
    }

    @Override
    public void onSearchData(BaseJson<SearchData> data) {

    }

    @Override
    public void onThrowable(String message) {
        // Network errors get the same page rollback and refresh/load-more stop as onFail, and the
        // loading indicator is also hidden.
        onHideLoading();
        if (smartRefreshLayout.isLoading() && page > 1) page--;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        super.onThrowable(message);
    }
}
