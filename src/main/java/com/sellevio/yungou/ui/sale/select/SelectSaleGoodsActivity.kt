/*
 * Lets the user pick which goods of an order to include in an after-sale return, then hands the
 * picked goods to InputSaleActivity. initDatas reads afterId and orderId from the intent and calls
 * load, which requests the order's after-sale products. The response fills two lists: selectable
 * goods in rv and already-applied goods in rv2. The allSelect flag mirrors the all-select icon.
 * Tapping tv_all pushes the flag to every item, while item taps recompute the flag from the items.
 */
package com.sellevio.yungou.ui.sale.select

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.sellevio.yungou.R
import com.sellevio.yungou.base.BasePresenter
import com.sellevio.yungou.base.BaseWorkActivity
import com.sellevio.yungou.net.JNet
import com.sellevio.yungou.net.RetrofitClient
import com.sellevio.yungou.ui.sale.input.InputSaleActivity
import com.sellevio.yungou.ui.sale.select.adapter.AppliedGoodsAdapter
import com.sellevio.yungou.ui.sale.select.adapter.SelectSaleGoodsAdapter
import com.sellevio.yungou.ui.sale.select.bean.SaleSelectBean
import com.gyf.barlibrary.ImmersionBar
import com.kongzue.baseframework.interfaces.Layout
import com.kongzue.baseframework.util.JumpParameter

import kotlinx.android.synthetic.main.activity_select_sale_goods.*

import java.io.Serializable

@Layout(R.layout.activity_select_sale_goods)
class SelectSaleGoodsActivity :  BaseWorkActivity<BasePresenter<*>>() {

    /**
     * Only true when every selectable item is selected; an empty list also counts as all selected,
     * since all returns true on no items.
     */
    private var allSelect = false
    private var afterId = ""
    private var orderId = ""

    override fun setEvents() {
        // Flips the tapped row's flag and redraws only that row, then recomputes allSelect so the
        // header icon follows.
        selectSaleGoodsAdapter.setOnItemChildClickListener { _, _, i ->

            selectSaleGoodsAdapter.data[i].isSelected = !selectSaleGoodsAdapter.data[i].isSelected
            selectSaleGoodsAdapter.notifyItemChanged(i)
            checkAll()
        }

        selectSaleGoodsAdapter.onSelectStatusChangeListener = {
            checkAll()
        }


        tv_all.setOnClickListener {
            // Toggles before selectData applies the value, so a partly selected list becomes fully
            // selected on one tap.
            allSelect=!allSelect
            iv_all.isSelected = allSelect
            selectData()
        }

        tv_confirm.setOnClickListener {


            // Keeps adapter order; if nothing is selected an empty list is still sent.
            val selectData=selectSaleGoodsAdapter.data.filter {
                it.isSelected
            }

            val it = Intent(this, InputSaleActivity::class.java)
            // The extra can only be written if every element of the list is itself serializable.
            it.putExtra("selectData",selectData as Serializable)
                it.putExtra("orderId",orderId)
                it.putExtra("afterId",afterId)
                startActivity(it)
        }
    }

    private fun checkAll() {
        allSelect = selectSaleGoodsAdapter.data.all { it.isSelected }
        iv_all.isSelected = allSelect
    }

    private fun selectData() {
        selectSaleGoodsAdapter.data.forEach { it.isSelected = allSelect }
        selectSaleGoodsAdapter.notifyDataSetChanged()
    }

    override fun initDatas(parameter: JumpParameter) {
        // Missing extras become empty strings, which load treats as "no existing after-sale
        // record".
        afterId = intent.getStringExtra("afterId").orEmpty()
        orderId = intent.getStringExtra("orderId").orEmpty()

        load(afterId,orderId)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        titleBar.setTitleText("选择退货商品")
        titleBar.setBackEvent { finish() }
        rv.adapter = selectSaleGoodsAdapter
        rv2.adapter = appliedGoodsAdapter
    }

    /**
     * Created on first access, with no data, until load supplies the products.
     */
    private val selectSaleGoodsAdapter by lazy {
        SelectSaleGoodsAdapter(R.layout.item_select_sale_goods, null,this)
    }
    private val appliedGoodsAdapter by lazy {
        AppliedGoodsAdapter(R.layout.item_applied_sale_goods, null,this)
    }

    fun load(afterId: String, orderId: String) {
        val hashMap = hashMapOf<String, Any>()
        // A non-empty afterId means an existing record is being edited, so its id is sent and the
        // title changes.
        if (!TextUtils.isEmpty(afterId)) {
            hashMap["id"] = afterId
            titleBar.setTitleText("修改售后")
        } else {
            titleBar.setTitleText("选择退货商品")
        }
        hashMap["orderId"] = orderId

        JNet.rNet(
            RetrofitClient.getInstance().api.getAfterProducts(hashMap),
            this,
            true
        ) { bean: SaleSelectBean ->
                    val summary=bean.approveReason

                    if (summary.isNullOrEmpty()){
                        ll_reason.visibility = View.GONE
                    }else{
                        ll_reason.visibility = View.VISIBLE
                        tv_reason.text(bean.approveReason)
                    }
                    if (!bean.saleDetails.isNullOrEmpty()&& bean.saleDetails.size>0) {
                        ll_bottom.visibility = View.VISIBLE


                        bean.saleDetails.forEach {
                            // Starts each quantity at the smaller of 1 and canApplyNumber, e.g. 5
                            // gives "1" and 0 gives "0".
                            it.num = 1.coerceAtMost(it.canApplyNumber).toString()
                        }
                        selectSaleGoodsAdapter.setNewInstance(bean.saleDetails)
                    }else{
                        ll_bottom.visibility = View.GONE
                    }

                    // The applied-goods section is only shown when the response has at least one
                    // applied item.
                    if (bean.afterDetals!=null&& bean.afterDetals.size>0) {
                        ll.visibility = View.VISIBLE
                    }else{
                        ll.visibility = View.GONE
                    }
                    appliedGoodsAdapter.setNewInstance(bean.afterDetals)

        }

    }



}
