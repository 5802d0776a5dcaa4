/*
 * Lists cash-back records in pages of 20, with the total shown in tv_price, using
 * SmartRefreshLayout for pull-to-refresh and load-more. The shared page counter drives every
 * request: initDatas and load fetch the current page and replace the adapter's data, while more
 * appends the fetched page. onRefresh and an event with key 1 reset page to 1 and reload;
 * onLoadMore increments page first, and the failure handlers step it back. Tapping an item child
 * of a record whose state is "2" opens a popup showing the rejection reason.
 */
package com.sellevio.yungou.ui.cashBack

import com.sellevio.yungou.R
import com.sellevio.yungou.base.BasePresenter
import com.sellevio.yungou.base.BaseWorkActivity
import com.sellevio.yungou.net.JNet
import com.sellevio.yungou.net.RetrofitClient
import com.sellevio.yungou.ui.cashBack.adapter.CashBackAdapter
import com.sellevio.yungou.ui.cashBack.bean.CashBackBean
import com.sellevio.yungou.ui.widget.Windows
import com.sellevio.yungou.utils.AppUtil
import com.gyf.barlibrary.ImmersionBar
import com.almevo.base.EventMgsBean
import com.kongzue.baseframework.interfaces.Layout
import com.kongzue.baseframework.util.JumpParameter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_cash_back.*

@Layout(R.layout.activity_cash_back)
class CashBackActivity : BaseWorkActivity<BasePresenter<*>>(), OnRefreshLoadMoreListener {
    // Created on first use with the withdrawal-record item layout and no initial data.
    private val cashBackAdapter: CashBackAdapter by lazy { CashBackAdapter(R.layout.item_withdrawal_record, null) }
    override fun initDatas(bundle: JumpParameter?) {
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = page
        params["pageSize"] = 20
        JNet.rNet(
                RetrofitClient.getInstance().api.getCashBack(params)
                , this, true
        ) {
            tv_price.text(AppUtil.numTo00(it.total))
            cashBackAdapter.setNewInstance(it.withdrawalPage.list)
        }
    }

    private fun load() {
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = page
        params["pageSize"] = 20
        JNet.rNet(
                RetrofitClient.getInstance().api.getCashBack(params)
                , this, true
        ) {
            smartRefreshLayout.finishRefresh()
            tv_price.text(AppUtil.numTo00(it.total))
            // The elvis operator binds tighter than <, so this is (size or 0) < 20: a full page of
            // 20 leaves load-more enabled, while 7 rows or a missing list mark the end.
            smartRefreshLayout.setNoMoreData(it.withdrawalPage?.list?.size ?: 0 < 20)
            cashBackAdapter.setNewInstance(it.withdrawalPage?.list)
        }
    }

    private fun more() {
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = page
        params["pageSize"] = 20
        JNet.rNet(
                RetrofitClient.getInstance().api.getCashBack(params)
                , this, true
        ) {
            smartRefreshLayout.finishLoadMore()
            tv_price.text(AppUtil.numTo00(it.total))
            smartRefreshLayout.setNoMoreData(it.withdrawalPage?.list?.size ?: 0 < 20)
            // Appends rather than replaces, so rows from earlier pages stay; a missing page adds
            // nothing.
            if (it.withdrawalPage != null) cashBackAdapter.addData(it.withdrawalPage.list)
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        titleBar.setTitleText("返现")
        titleBar.setBackEvent { finish() }
        rv.setAdapter(cashBackAdapter)
    }

    override fun setEvents() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        tv_tixian.setOnClickListener { jump(WithdrawalApplyActivity::class.java) }
        cashBackAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = cashBackAdapter.data[position] as CashBackBean
            if (bean.state == "2") {
                Windows.showTitlePopWin(this, "拒绝原因", bean.reason)

            }
        }
    }

    var page = 1


    override fun onReceiveEvent(bean: EventMgsBean?) {
        if (bean != null && bean.key == 1) {
            page = 1
            load()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        more()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        load()
    }

    override fun onFail(msg: String?) {
        // Undoes the increment made in onLoadMore so the next load-more asks for the same page
        // again; for example, a failed request for page 3 puts page back to 2, and the next
        // attempt requests 3.
        if (smartRefreshLayout.isLoading) page--
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
        super.onFail(msg)
    }

    override fun onThrowable(tr: String?) {
        if (smartRefreshLayout.isLoading) page--
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
        super.onThrowable(tr)
    }

}
