/*
 * Runs a cash-back withdrawal form. initDatas loads the overall withdrawable total and the
 * per-shop entries. The listeners set up in setEvents fill one shared WithdrawalParams, which
 * check validates before submitting. Picking the entry without a shop id sets ifAll to "1" and
 * locks the amount to total. A real shop sets ifAll to "0" and caps the amount at that shop's
 * stayRecurrence. The cap is checked while typing and again in check, and a successful submission
 * notifies CashBackActivity and closes the screen.
 */
package com.sellevio.yungou.ui.cashBack

import com.sellevio.yungou.R
import com.sellevio.yungou.base.BasePresenter
import com.sellevio.yungou.base.BaseWorkActivity
import com.sellevio.yungou.bean.EventBean
import com.sellevio.yungou.global.GlobalEvent
import com.sellevio.yungou.net.JNet.rNet
import com.sellevio.yungou.net.RetrofitClient
import com.sellevio.yungou.ui.cashBack.adapter.WithdrawalAdapter
import com.sellevio.yungou.ui.cashBack.bean.WithdrawalBean
import com.sellevio.yungou.ui.cashBack.bean.WithdrawalParams
import com.sellevio.yungou.ui.widget.Windows
import com.sellevio.yungou.utils.AppUtil
import com.dorsatia.guanjia.ext.toDoubleOr0
import com.gyf.barlibrary.ImmersionBar
import com.almevo.widget.JEditText
import com.almevo.widget.JFrameLayout
import com.almevo.widget.JImageView
import com.almevo.widget.JRecyclerView
import com.almevo.widget.JTextView
import com.kongzue.baseframework.interfaces.Layout
import com.kongzue.baseframework.util.JumpParameter

import java.math.BigDecimal

@Layout(R.layout.activity_withdrawal_apply)
class WithdrawalApplyActivity : BaseWorkActivity<BasePresenter<*>>() {

    private val withdrawalAdapter by lazy { WithdrawalAdapter(R.layout.item_withdrawal_apply, null) }
    /**
     * Overall withdrawable amount from the server response. It stays zero until the request in
     * initDatas succeeds, and it is the cap when all shops are chosen.
     */
    var total = "0".toBigDecimal()
    /**
     * Cap for the selected single shop, taken from its stayRecurrence when that shop is picked.
     */
    private var shopTotal = "0".toBigDecimal()
    /**
     * Request body built up field by field by the listeners. ifAll stays empty until a picker
     * entry is chosen, and both check and the amount listener test that first.
     */
    private var withdrawalParams = WithdrawalParams()
    /**
     * Picker choices: the all-shops entry added in initDatas comes first, then the server's shops.
     */
    private var shopList: MutableList<WithdrawalBean> = ArrayList()

    override fun setEvents() {

        findViewById<JFrameLayout>(R.id.fl_select).setOnClickListener {

            Windows.showSelect(this, shopList) {
                // the entry without a shop id stands for all shops
                if (it.shopId.isNullOrEmpty()) {
                    withdrawalParams.ifAll = "1"
                    findViewById<JEditText>(R.id.et_price).text(total.toString())
                    findViewById<JEditText>(R.id.et_price).isEnabled = false
                } else {
                    withdrawalParams.ifAll = "0"
                    withdrawalParams.shopId = it.shopId
                    shopTotal = it.stayRecurrence.toBigDecimal()
                    findViewById<JEditText>(R.id.et_price).text(it.stayRecurrence)
                    findViewById<JEditText>(R.id.et_price).isEnabled = true
                }
                findViewById<JTextView>(R.id.tv_select).text(it.shopName)

            }

        }

        findViewById<JTextView>(R.id.tv_weixin).setOnClickListener {

            findViewById<JTextView>(R.id.tv_wexin_or_zhifubao).text("微信账号")
            findViewById<JEditText>(R.id.et_number).hint = "请输入微信账号"

            // Mode "1" goes with the tv_weixin choice and "0" with tv_zhifubao; initDatas starts
            // with "1".
            withdrawalParams.paymentMode = "1"
            findViewById<JTextView>(R.id.tv_weixin).isSelected = true
            findViewById<JTextView>(R.id.tv_zhifubao).isSelected = false
        }

        findViewById<JTextView>(R.id.tv_zhifubao).setOnClickListener {
            findViewById<JTextView>(R.id.tv_wexin_or_zhifubao).text("支付宝账号")
            findViewById<JEditText>(R.id.et_number).hint = "请输入支付宝账号"

            withdrawalParams.paymentMode = "0"
            findViewById<JTextView>(R.id.tv_weixin).isSelected = false
            findViewById<JTextView>(R.id.tv_zhifubao).isSelected = true
        }

        findViewById<JEditText>(R.id.et_number).setOnChangedAfterTextListener {
            withdrawalParams.number = it
        }

        findViewById<JEditText>(R.id.et_name).setOnChangedAfterTextListener {
            withdrawalParams.username = it
        }

        findViewById<JTextView>(R.id.tv).setOnClickListener {

            check()

        }

        // Stores money only for a positive amount within the current cap, and clears it for empty,
        // zero or non-numeric text. Example: with ifAll "0" and shopTotal 50, typing 60 shows the
        // over-limit message and returns before money is assigned, while 40 stores "40".
        findViewById<JEditText>(R.id.et_price).setOnChangedAfterTextListener {
            if (withdrawalParams.ifAll.isNullOrEmpty()) {
                onFail("请选择提现店铺")
                return@setOnChangedAfterTextListener
            }
            if (it.isNullOrEmpty()) {
                withdrawalParams.money = null
                return@setOnChangedAfterTextListener
            }
            // toBigDecimalOrNull gives null for non-numeric text, and the elvis maps that to 0, so
            // such text is handled like zero.
            if ((it.toBigDecimalOrNull()?.compareTo(BigDecimal.ZERO) ?: 0) == 0) {
                withdrawalParams.money = null
                return@setOnChangedAfterTextListener
            }
            if ("1" == withdrawalParams.ifAll) {
                if (it.toDoubleOr0() > total.toString().toDoubleOr0()) {
                    onFail("不能大于可提现佣金")
                    return@setOnChangedAfterTextListener
                }
            } else {
                if (it.toDoubleOr0() > shopTotal.toString().toDoubleOr0()) {
                    onFail("不能大于选中店铺可提现佣金")

                    return@setOnChangedAfterTextListener
                }
            }
            withdrawalParams.money = it
        }
        findViewById<JImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    /**
     * Validates in a fixed order (shop choice, amount, name, account) and stops at the first
     * failure with its message. The cap is compared against the field's current text rather than
     * money before the request is sent.
     */
    private fun check() {
        if (withdrawalParams.ifAll.isNullOrEmpty()) {
            onFail("请选择提现店铺")
            return
        }
        if (withdrawalParams.money.isNullOrEmpty()) {
            onFail("请输入提现金额")
            return
        }
        if (withdrawalParams.username.isNullOrEmpty()) {
            onFail("请输入姓名")
            return
        }
        if (withdrawalParams.number.isNullOrEmpty()) {
            onFail("请输入账号")
            return
        }
        if ("1" == withdrawalParams.ifAll) {
            if (findViewById<JEditText>(R.id.et_price).text().toDoubleOr0() > total.toString().toDoubleOr0()) {
                onFail("不能大于可提现佣金")
                return
            }
        } else {
            if (findViewById<JEditText>(R.id.et_price).text().toDoubleOr0() > shopTotal.toString().toDoubleOr0()) {
                onFail("不能大于选中店铺可提现佣金")
                return
            }
        }

        // On success it shows the message, sends EventBean(1) to CashBackActivity and finishes
        // this screen.
        rNet(RetrofitClient.getInstance().api.addWithdrawal(withdrawalParams), this, true) {
                onSuccess("申请成功，商家会在每周五进行返现")

                GlobalEvent.sendEvent(CashBackActivity::class.java, EventBean(1))

                finish()
            }

    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        findViewById<JRecyclerView>(R.id.rv).adapter = withdrawalAdapter

    }

    override fun initDatas(parameter: JumpParameter?) {
        withdrawalParams.paymentMode = "1"

        // This entry has no shopId, which is what the picker callback tests to choose ifAll "1".
        // It is added before the server's shops so it is listed first.
        val element = WithdrawalBean()
        element.shopName = "全部"
        shopList.add(element)

        rNet(RetrofitClient.getInstance().api.selfWithdrawal, this, true) {
            findViewById<JTextView>(R.id.tv_price).text(AppUtil.num2thousand00(it.total))
            total = it.total.toBigDecimal()
            shopList.addAll(it.list)
            // The list view gets only the server's shops, while shopList also holds the all-shops
            // entry.
            withdrawalAdapter.setNewInstance(it.list)
        }

    }

    val page = 1
    val pageSize = 20
}
