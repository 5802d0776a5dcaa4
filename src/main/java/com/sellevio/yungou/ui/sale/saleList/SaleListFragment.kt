/*
 * Shows a paged list of after-sale records filtered by the state string passed in the "STATE"
 * argument, fetched from getAfterAll in pages of 20. initDatas loads the first page,
 * pull-to-refresh reloads from page 1 and replaces the adapter data, and load-more appends the
 * next page; both share the page field. Tapping a row opens the detail screen by afterId, while
 * the second row button either opens goods selection (state 5) or, after confirmation, cancels the
 * request (state 0). A successful cancel sends EventBean(1) to SaleListActivity, and key 1 is the
 * event this fragment reloads on.
 */
package com.sellevio.yungou.ui.sale.saleList

import android.content.Intent
import com.sellevio.yungou.R
import com.sellevio.yungou.base.BasePresenter
import com.sellevio.yungou.base.BaseWorkFragment
import com.sellevio.yungou.bean.EventBean
import com.sellevio.yungou.global.GlobalEvent
import com.sellevio.yungou.net.JNet
import com.sellevio.yungou.net.RetrofitClient
import com.sellevio.yungou.ui.sale.saleDetail.SaleDetailActivity
import com.sellevio.yungou.ui.sale.saleList.adapter.SaleListAdapter
import com.sellevio.yungou.ui.sale.saleList.bean.SaleListBean
import com.sellevio.yungou.ui.sale.select.SelectSaleGoodsActivity
import com.sellevio.yungou.ui.widget.Windows
import com.almevo.base.EventMgsBean
import com.almevo.widget.JRecyclerView
import com.kongzue.baseframework.interfaces.Layout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Layout(R.layout.fragment_sale_list)
class SaleListFragment : BaseWorkFragment<BasePresenter<*>?>(), OnRefreshLoadMoreListener {

    /**
     * Created lazily, so activity is read on first use rather than when the fragment is
     * constructed.
     */
    private val saleListAdapter: SaleListAdapter by lazy { SaleListAdapter(R.layout.item_sale_list, null, activity) }

    var state = ""
    /**
     * Page index of the last requested page, starting at 1; onLoadMore increments it before
     * requesting, and onRefresh and onReceiveEvent set it back to 1.
     */
    var page = 1
    private var shopInformation  = ""
    override fun setEvents() {
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshLoadMoreListener(this)
        saleListAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val bean: SaleListBean = saleListAdapter.data[i]
            // tv1 behaves the same as tapping the whole row; tv2 acts only for states 5 and 0, and
            // any other state does nothing.
            when (view.id) {
                R.id.tv1 -> {
                    val intent = Intent(activity, SaleDetailActivity::class.java)
                    intent.putExtra("afterId", bean.afterId)
                    startActivity(intent)
                }
                R.id.tv2 -> {
                    // 状态 5：进入选择售后商品页面
                    if (bean.state == 5) {
                        val intent = Intent(activity, SelectSaleGoodsActivity::class.java)
                        intent.putExtra("orderId", bean.id)
                        intent.putExtra("afterId", bean.afterId)
                        startActivity(intent)
                    }
                    // 状态 0：确认后取消售后申请
                    else if (bean.state == 0) {
                        // cancelSale runs only from the popup's confirm callback, passing the
                        // record's afterId and its order id.
                        Windows.showNotTitlePopWin(me, "是否确认取消售后申请"){ cancelSale(bean.afterId,bean.id)}
                    }
                }
            }
        }
        saleListAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val bean: SaleListBean = saleListAdapter.data[i]
            val intent = Intent(activity, SaleDetailActivity::class.java)
            intent.putExtra("afterId", bean.afterId)
            startActivity(intent)
        }
    }

    /**
     * @param afterId //售后id
     * @param orderId //订单id
     */
    fun cancelSale(afterId: String, orderId: String){
        // The request body sends the after-sale id under "id" and the order id under "orderId".
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = afterId
        map["orderId"] = orderId
        JNet.rNet(
            RetrofitClient.getInstance().api.cancelAfter(map),
            this,
            true
        ) {
            // Runs only on success; the event key 1 matches the key onReceiveEvent reloads on.
            onSuccess("取消成功")

            //广播更新页面
            GlobalEvent.sendEvent(
                SaleListActivity::class.java, EventBean(1)
            )
        }
    }

    override fun initDatas() {
        // A missing argument becomes an empty string, which is still sent as the state filter.
        state = arguments?.getString("STATE") ?: ""


            val map: MutableMap<String, Any> = java.util.HashMap()
            map["state"] = state
            map["page"] = 1
            map["pageSize"] = 20
            JNet.rNetArr(
                RetrofitClient.getInstance().api.getAfterAll(map),
                this,
                true
            ) { saleListBeanList: List<SaleListBean> ->
                saleListAdapter.setNewInstance(saleListBeanList.toMutableList())
            }

    }

    override fun initViews() {
       val rv = view!!.findViewById<JRecyclerView>(R.id.rv)
        rv.adapter = saleListAdapter
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so after the first page the first load-more asks for
        // page 2 and appends its rows to the existing ones.
        page++
            val map1: MutableMap<String, Any> = java.util.HashMap()
            map1["state"] = state
            map1["page"] = page
            map1["pageSize"] = 20
            JNet.rNetArr(
                RetrofitClient.getInstance().api.getAfterAll(
                    map1
                ), this, false
            ) { it: List<SaleListBean> ->
                saleListAdapter.addData(it)
                // finishLoadMore is called only inside the success callback.
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting here means the next load-more requests page 2 again.
        page = 1
        refresh()

    }

    fun refresh() {
            val map1: MutableMap<String, Any> = java.util.HashMap()
            map1["state"] = state
            map1["page"] = page
            map1["pageSize"] = 20
            JNet.rNetArr(
                RetrofitClient.getInstance().api.getAfterAll(
                    map1
                ), this, false
            ) { it: List<SaleListBean> ->
                saleListAdapter.setNewInstance(it.toMutableList())
                // finishRefresh is called only inside the success callback, after the adapter data
                // has been replaced.
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .finishRefresh()
            }

    }


    override fun onReceiveEvent(event: EventMgsBean) {
        // Events with any other key are ignored.
        if (event.key == 1) {
            page = 1
            refresh()
        }
    }


}
