/*
 * Shows the user's delivery addresses in a pull-to-refresh list that loads ten per page and links
 * to the add and edit screen. Refresh and the first load go through initData with page 1, load
 * more raises page and asks for the next one, and results arrive in onAddressList or
 * onAddressMoreList. Toggling an item's checkbox sends an update and reloads the first page on
 * success, and a return from the editor with result 121 starts an automatic refresh. When the
 * screen is opened with orderType "222", tapping an address hands it back to the caller with
 * result 111.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.AddressAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.AddressBean;
import com.sellevio.yungou.bean.AddressListBean;
import com.sellevio.yungou.contract.IAddressContract;
import com.sellevio.yungou.presenter.AddressListPresenter;
import com.sellevio.yungou.ui.widget.SpacesItemDecoration;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Layout(R.layout.activity_address)
public class AddressActivity extends BaseWorkActivity<AddressListPresenter> implements IAddressContract.IAddressListView, OnRefreshLoadMoreListener {
    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.rv_address)
    JRecyclerView rvAddress;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_add)
    JTextView tvAdd;

    AddressAdapter addressAdapter;
    AddressListPresenter mPresenter;
    /**
     * "222" turns item taps into pick-and-return; any other value, including a missing extra,
     * leaves taps without effect.
     */
    String orderType = "";
    /**
     * Page last requested: reset to 1 by initData and raised by one per load more.
     */
    int page = 1;
    /**
     * Inflated once and reused as the footer shown when a first-page load comes back empty.
     */
    View footerView;

    @Override
    public void initViews() {
        onShowLoading();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        titleBar.setTitleText("收货地址");
        titleBar.setBackEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the screen finishes with result 111 and no data; with
                // addresses it finishes without setting a result.
                if (addressAdapter.getData().size() > 0)
                    finish();
                else {
                    setResult(111);
                    finish();
                }

            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mPresenter = new AddressListPresenter();
        mPresenter.attachView(this);
        orderType = getIntent().getStringExtra("orderType");
        // Load more stays off until a first page comes back non-empty.
        smartRefreshLayout.setEnableLoadMore(false);
        footerView=LayoutInflater.from(this).inflate(R.layout.footer_layout,null);
        addressAdapter = new AddressAdapter(R.layout.item_address, null, this);
        rvAddress.addItemDecoration(new SpacesItemDecoration(0, 20));
        rvAddress.setAdapter(addressAdapter);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {
        initData();
    }

    @Override
    public void setEvents() {
        smartRefreshLayout.setOnRefreshListener(this);
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if ("222".equals(orderType)) {
                    Intent intent = new Intent(AddressActivity.this, ConfirmOrderActivity.class);
                    AddressListBean listBean = addressAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    // The chosen item goes back under the "address" key, the same key the editor
                    // reads.
                    bundle.putParcelable("address", listBean);
                    intent.putExtras(bundle);
                    setResult(111, intent);
                    finish();
                }
            }
        });
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.check:
                    // The checkbox is read after the click, so it already shows the new state; the
                    // bean is rebuilt from the list item, with only the default flag taken from
                    // the box.
                    CheckBox check = (CheckBox) addressAdapter.getViewByPosition(position, R.id.check);
                    AddressListBean listBean = addressAdapter.getData().get(position);
                    AddressBean addressBean = new AddressBean();
                    addressBean.setIfDefault(check.isChecked() ? "1" : "0");
                    addressBean.setAdress(listBean.getAdress());
                    addressBean.setReceivingRegion(listBean.getReceivingRegion());
                    addressBean.setId(String.valueOf(listBean.getId()));
                    addressBean.setReceivingPhone(listBean.getReceivingPhone());
                    addressBean.setReceivingName(listBean.getReceivingName());
                    mPresenter.updateAddress(addressBean);
                    break;
                case R.id.tv_edit:
                    AddressListBean addressListBean = addressAdapter.getData().get(position);
                    Intent intent = new Intent(this, AddOrEditAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("address", addressListBean);
                    // Type "1" puts the editor in edit mode, and request 121 matches the result
                    // code the editor sets on success.
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 121);
                    break;
            }
        });

    }

    @Override
    public void onShowLoading() {
        super.onShowLoading();
    }

    @Override
    public void onHideLoading() {
        super.onHideLoading();
    }

    protected void initData() {
        page = 1;
        // Always restarts from page 1 with a page size of 10, passing false where onLoadMore
        // passes true.
        mPresenter.getAddressList(1, 10, false);
    }

    @Override
    public void onFail(String msg) {
        // Any failure stops both the refresh and load-more animations and turns load more off;
        // onAddressMoreList also routes its no-more-data case here.
        super.onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onAddressList(List<AddressListBean> addressList) {
        onHideLoading();
        // A non-empty page removes the empty footer and enables load more; an empty or null page
        // adds the footer once and disables it, and the list contents are replaced in both cases.
        if (addressList != null && addressList.size() > 0) {
            if (addressAdapter.getFooterLayoutCount() != 0) {
                addressAdapter.removeAllFooterView();
            }
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (addressAdapter.getFooterLayoutCount() == 0)
                addressAdapter.addFooterView(footerView);
            smartRefreshLayout.setEnableLoadMore(false);
        }
        addressAdapter.setNewInstance(addressList);
        smartRefreshLayout.finishRefresh();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Intent intent = new Intent(AddressActivity.this, AddOrEditAddressActivity.class);
        intent.putExtra("type", "0");
        startActivityForResult(intent, 121);
    }

    @Override
    public void onUpdateSuccess(String success) {
        // Reached after a default-flag toggle succeeds, and reloads from page 1 to show the
        // updated list.
        onShowLoading();
        initData();
    }

    @Override
    public void onAddressMoreList(List<AddressListBean> addressList) {
        onHideLoading();
        smartRefreshLayout.finishLoadMore();
        // Later pages are appended, and an empty one is reported through onFail, which disables
        // load more.
        if (addressList != null && addressList.size() > 0)
            addressAdapter.addData(addressList);
        else {
            onFail("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor's success code 121 starts a refresh; backing out returns the cancelled
        // code and leaves the list as it is.
        if (resultCode == 121) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so each call asks for the page after the last one
        // requested.
        page++;
        mPresenter.getAddressList(page, 10, true);

    }
}
