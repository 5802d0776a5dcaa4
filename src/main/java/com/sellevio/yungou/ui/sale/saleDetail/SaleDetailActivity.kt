/*
 * Shows one after-sale record. It reads the "afterId" extra from the launching intent and requests
 * that record's detail through JNet and RetrofitClient. The response fills the status label, the
 * reason row, the amount and number text views, the item list adapter and the stored merchant
 * phone. The call button depends on that load having finished: phone stays empty until the
 * response arrives, and the click is ignored while it is empty.
 */
package com.sellevio.yungou.ui.sale.saleDetail

import android.graphics.Color
import android.view.View
import com.sellevio.yungou.R
import com.sellevio.yungou.base.BasePresenter
import com.sellevio.yungou.base.BaseWorkActivity
import com.sellevio.yungou.net.JNet
import com.sellevio.yungou.net.RetrofitClient
import com.sellevio.yungou.ui.sale.saleDetail.adapter.SaleDetailAdapter
import com.sellevio.yungou.ui.widget.Windows
import com.sellevio.yungou.utils.AppUtil
import com.gyf.barlibrary.ImmersionBar
import com.kongzue.baseframework.interfaces.Layout
import com.kongzue.baseframework.util.JumpParameter
import kotlinx.android.synthetic.main.activity_sale_detail.*

@Layout(R.layout.activity_sale_detail)
class SaleDetailActivity : BaseWorkActivity<BasePresenter<*>?>() {
    // Falls back to an empty string when the intent has no "afterId" extra, and load is still
    // called with that empty id.
    private var afterId = ""//售后id
    private val saleDetailAdapter by lazy { SaleDetailAdapter(R.layout.item_sale_detail, null, this) }
    // Set only inside the load callback, so it stays empty if the request never delivers a result.
    var phone=""
    override fun setEvents() {
        tv_call.setOnClickListener {
            if (phone.isEmpty()) return@setOnClickListener
            // The popup only asks for confirmation; dialing happens in its callback, using the
            // phone value current at that moment.
            Windows.showCallPopWin(this,"商家电话",phone){
                AppUtil.callPhone(phone,this)
            }
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        titleBar.setTitleText("售后详情")
        titleBar.setBackEvent { finish() }
        rv.adapter = saleDetailAdapter
    }

    override fun initDatas(parameter: JumpParameter) {
        afterId=intent.getStringExtra("afterId")?:""
        load(afterId)
    }


    // Everything below runs inside the JNet callback with the parsed detail, so no view is updated
    // unless a result is delivered.
    fun load(id:String){
        JNet.rNet(
            RetrofitClient.getInstance().api.getAfterDetail(
                mapOf(
                    "id" to id
                )
            ),this,true
        ){
            phone=it.phone
            saleDetailAdapter.setNewInstance(it.afterDetals)
            // State 5 shows a fixed rejection label instead of stateName. States 0 and 2 show
            // their own name in the same highlight colour, and every other state is grey, so state
            // 3 shows its stateName in #999999.
            if (it.state==5){
                tv_state.setTextColor(Color.parseColor("#5F70EB"))
                tv_state.text="审核不通过"
            }else if (it.state==2||it.state==0){
                tv_state.setTextColor(Color.parseColor("#5F70EB"))
                tv_state.text=it.stateName
            }else{
                tv_state.setTextColor(Color.parseColor("#999999"))
                tv_state.text=it.stateName
            }
            // Treats null and empty the same, hiding the whole reason row rather than showing a
            // blank line.
            if (it.approveReason.isNullOrEmpty()){
                ll_reason.visibility=View.GONE
            }else{
                ll_reason.visibility=View.VISIBLE
                tv.text=it.approveReason
            }
            tv_re_price.text=AppUtil.num2thousand00(it.refundMoneyName)
            tv_reason.text=it.reason
            tv_date.text=it.createTime
            tv_no.text=it.afterFormid
            tv_order_no.text=it.orderFormid
            // A literal "-" is shown as is and skips num2thousand00. Any other value, such as
            // "1234.5", goes through the formatter like the refund amount.
            tv_price1.text=if (it.actualMoneyName=="-")it.actualMoneyName else AppUtil.num2thousand00(it.actualMoneyName)
        }
    }
}
