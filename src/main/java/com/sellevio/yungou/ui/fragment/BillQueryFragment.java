/*
 * Shows one tab of bill records in a pull-to-refresh list. init reads the tab's "state" argument,
 * hands it to a BillManagePresenter and sets up the adapter; initDatas starts the first refresh,
 * and the refresh layout's gestures call refresh or loadMore. Presenter results come back through
 * onRefresh, onLoadMore or onFail. Each success also pushes balance, repayment, account total and
 * the current row count to a BillQueryActivity host.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.BillQueryAdapter;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.BillManageBean;
import com.sellevio.yungou.contract.IBillContract;
import com.sellevio.yungou.presenter.BillManagePresenter;
import com.sellevio.yungou.ui.activity.BillQueryActivity;
import com.almevo.widget.JRecyclerView;
import com.kongzue.baseframework.interfaces.Layout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@Layout(R.layout.fragment_bill_query)
public class BillQueryFragment extends BaseWorkFragment<BillManagePresenter> implements IBillContract.IBillManageView {

    @BindView(R.id.recyclerView)
    JRecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    BillManagePresenter mPresenter;
    private BillQueryAdapter mAdapter;
    private int mState;
    protected void init() {
        // getArguments must be non-null; a missing "state" key yields 0.
        mState = getArguments().getInt("state", 0);
        mPresenter = new BillManagePresenter();
        mPresenter.attachView(this);
        // The state is set right after attaching, before this fragment calls refresh or loadMore.
        mPresenter.state = (mState);
        mAdapter = new BillQueryAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // The empty view appears whenever the adapter's list is empty, including after a refresh
        // that returns no rows.
        mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_layout_bill_query, null));
    }

    @Override
    public void initViews() {
        init();
    }

    @Override
    public void initDatas() {
        // Depends on mPresenter, which only init, reached through initViews, creates.
        mPresenter.refresh();
    }

    @Override
    public void setEvents() {
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.loadMore();
        }).setOnRefreshListener(refreshLayout -> {
            mPresenter.refresh();
        });
    }

    @Override
    public void onRefresh(BillManageBean data) {
        mSmartRefreshLayout.finishRefresh();
        // A refresh replaces all rows with the new page, while onLoadMore appends to them.
        mAdapter.setNewInstance(data.getPage().getList());
        updateTab(data);
    }

    @Override
    public void onLoadMore(BillManageBean data) {
        mSmartRefreshLayout.finishLoadMore();
        mAdapter.addData(data.getPage().getList());
        // A page with fewer than 10 rows ends paging: 7 rows turns load-more off, while exactly 10
        // leaves it on.
        mSmartRefreshLayout.setNoMoreData(data.getPage().getList().size() < 10);
        updateTab(data);

    }

    @Override
    public void onFail(String errorMsg) {
        super.onFail(errorMsg);
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    private void updateTab(BillManageBean data) {
        if (getActivity() instanceof BillQueryActivity) {
            BillQueryActivity context = (BillQueryActivity) getActivity();
            if (context == null || context.isFinishing()){
                return;
            }
            // The count passed is the adapter's row count; a finishing host is skipped.
            context.updateTab(data.getBalance(), data.getRepayment(), data.getAccountTotal(), mAdapter.getData().size(), mState);
        }
    }

    public void search(String trim) {
        // Passes the query text to the presenter; results arrive through the same onRefresh and
        // onLoadMore callbacks.
        mPresenter.search(trim);
    }
}
