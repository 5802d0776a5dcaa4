/*
 * Builds a tabbed list of after-sale orders. Seven SaleListFragment pages, one per title, each
 * receive their filter as a "STATE" string argument. The pages sit in a ViewPager that is bound to
 * the tab strip. Events received with key 1 are passed to the pager's fragments through
 * GlobalEvent.
 */
package com.sellevio.yungou.ui.sale.saleList

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sellevio.yungou.R
import com.sellevio.yungou.base.BasePresenter
import com.sellevio.yungou.base.BaseWorkActivity
import com.sellevio.yungou.bean.EventBean
import com.sellevio.yungou.global.GlobalEvent
import com.gyf.barlibrary.ImmersionBar
import com.almevo.base.EventMgsBean
import com.almevo.utils.ViewPagerAdapter
import com.kongzue.baseframework.interfaces.Layout
import com.kongzue.baseframework.util.JumpParameter
import kotlinx.android.synthetic.main.activity_sale_list.*

@Layout(R.layout.activity_sale_list)
class SaleListActivity : BaseWorkActivity<BasePresenter<*>?>() {
    private val titles =
        arrayOf("全部","待审核", "待退货", "待退款", "已取消", "已完成", "未通过")
    // The first page gets an empty STATE, and the loop then adds "0" through "5". Page n (n ≥ 1)
    // therefore carries state n-1, so the "已取消" tab at index 4 gets "3". The order of titles must
    // stay aligned with this list.
    val pagerAdapter: ViewPagerAdapter by lazy {
        val fragments =
            java.util.ArrayList<Fragment>()
        val fragment=SaleListFragment()
        val bundle=Bundle()
        bundle.putString("STATE", "")
        fragment.setArguments(bundle)
        fragments.add(fragment)
        for (i in 0..5) {
            val fragment=SaleListFragment()
            val bundle=Bundle()
            bundle.putString("STATE", i.toString())
            fragment.setArguments(bundle)
            fragments.add(fragment)
        }
        ViewPagerAdapter(supportFragmentManager, fragments)
    }

    override fun setEvents() {

    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        titleBar.setTitleText("售后订单")
        titleBar.setBackEvent { finish() }
        initPage()
    }
    private fun initPage() {
        vp.adapter = pagerAdapter
        // Setting the limit to the page count keeps all seven fragments alive instead of
        // recreating them when the user swipes.
        vp.offscreenPageLimit = pagerAdapter.count
        tab.setViewPager(vp, titles)
    }

    override fun initDatas(parameter: JumpParameter?) {

    }

    override fun onReceiveEvent(event: EventMgsBean) {
        // Only key 1 is forwarded to the pages, and every other key is ignored here.
        if (event.key == 1){
            GlobalEvent.dispatchEvent(pagerAdapter, EventBean(1))
        }
    }

}
