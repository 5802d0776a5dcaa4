/*
 * Shows the details of one bill. The static details helper starts the screen with the bill id as
 * an "id" extra. initViews attaches a BillDetailsPresenter and requests that id. The view callback
 * onBillDetails copies the bean's values into eight text labels.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.BillDetailsBean;
import com.sellevio.yungou.contract.IBillContract;
import com.sellevio.yungou.presenter.BillDetailsPresenter;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

@Layout(R.layout.activity_bill_details)
public class BillDetailsActivity extends BaseWorkActivity<BillDetailsPresenter> implements IBillContract.IBillDetailsView {

    @BindView(R.id.titleBar)
    UCTitleBar mTitleBar;
    @BindView(R.id.awaitRefund)
    JTextView mAwaitRefund;
    @BindView(R.id.refundDate)
    JTextView mRefundDate;
    @BindView(R.id.alreadyRefund)
    JTextView mAlreadyRefund;
    @BindView(R.id.name)
    JTextView mName;
    @BindView(R.id.bill)
    JTextView mBill;
    @BindView(R.id.order)
    JTextView mOrder;
    @BindView(R.id.money)
    JTextView mMoney;
    @BindView(R.id.day)
    JTextView mDay;

    BillDetailsPresenter mPresenter;

    /**
     * Callers pass the bill id here; initViews reads the same "id" key, and if the extra is absent
     * the request is made with null.
     */
    public static void details(Context context, String id) {
        Intent intent = new Intent(context, BillDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mTitleBar.setTitleText("账单详情");
        mTitleBar.setBackEvent(v -> finish());
        mPresenter = new BillDetailsPresenter();
        mPresenter.attachView(this);
        // The request starts as soon as the views are set up, so the labels keep their layout
        // defaults until onBillDetails runs.
        mPresenter.billDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    @Override
    public void onBillDetails(BillDetailsBean bean) {
        mAwaitRefund.text(bean.getRepayment());
        mAlreadyRefund.text(bean.getHaveMoney());
        mRefundDate.text(bean.getShouldRefundTime());
        mName.text(bean.getShopName());
        mBill.text(bean.getAccountFormid());
        mOrder.text(bean.getOrderFormid());
        mMoney.text(bean.getAccountTotal());
        mDay.text(bean.getOverdue());
    }
}
