/*
 * Binds returnable sale items to rows with an image, labels, a selection icon and a quantity
 * picker capped at the returnable count. The picker writes straight into each AfterDetailsBean,
 * updating num, isSelected and total together. It then fires onSelectStatusChangeListener and
 * redraws the row from the updated bean. Clicks on the R.id.iv icon go to handlers outside the
 * adapter through its child-click mechanism.
 */
package com.sellevio.yungou.ui.sale.select.adapter

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sellevio.yungou.R
import com.sellevio.yungou.ui.sale.select.bean.AfterDetailsBean
import com.sellevio.yungou.ui.widget.NumberPickerView2
import com.sellevio.yungou.utils.AppUtil
import com.dorsatia.guanjia.ext.multiply
import com.almevo.utils.AutoUtils
import com.almevo.widget.JImageView

class SelectSaleGoodsAdapter(layoutResId: Int, data: MutableList<AfterDetailsBean>?, context: Context) : BaseQuickAdapter<AfterDetailsBean, BaseViewHolder>(layoutResId, data) {
    private val mContext: Context

    init {
        addChildClickViewIds(R.id.iv)
        mContext = context
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        AutoUtils.auto(view)
        return super.createBaseViewHolder(view)
    }

    override fun convert(baseViewHolder: BaseViewHolder, saleGoodsBean: AfterDetailsBean) {
        val iv: JImageView = baseViewHolder.getView(R.id.iv_goods)
        baseViewHolder.getView<JImageView>(R.id.iv).isSelected = saleGoodsBean.isSelected
        val num = baseViewHolder.getView<NumberPickerView2>(R.id.num)
        Glide.with(mContext).load(saleGoodsBean.productImage)
                .error(R.drawable.default_goods)
                .into(iv)
        baseViewHolder.setText(R.id.tv_name, saleGoodsBean.productName)
                .setText(R.id.tv_sku, saleGoodsBean.sku)
                .setText(R.id.tv_unit, saleGoodsBean.priceName)
                .setText(R.id.tv_total, AppUtil.num2thousand00(saleGoodsBean.productOriginalPrice.multiply(saleGoodsBean.num)))
                .setText(R.id.tv_num, "可申请退货数量：" + saleGoodsBean.canApplyNumber)

        // Keeps total consistent with num on every bind, even before the user touches the picker.
        saleGoodsBean.total = saleGoodsBean.productOriginalPrice.multiply(saleGoodsBean.num)
        // num must be integer text, since toInt throws on values such as "1.5".
        num.setMaxValue(saleGoodsBean.canApplyNumber).setCurrentNum(saleGoodsBean.num.toInt())
        // Each bind sets a new listener, so a recycled picker updates the bean of the row it now
        // shows.
        num.setOnNumberChangeListener(object : NumberPickerView2.OnNumberChangeListener {
            override fun onChange(number: Int) {
                saleGoodsBean.num = number.toString()
                // A quantity of 0 deselects the item; any other quantity selects it.
                saleGoodsBean.isSelected = number != 0
                saleGoodsBean.total = saleGoodsBean.productOriginalPrice.multiply(number)

                onSelectStatusChangeListener?.invoke()

                // adapterPosition is read at change time, so the redraw targets the row's current
                // position. It re-runs convert, which refreshes tv_total and the icon.
                notifyItemChanged(baseViewHolder.adapterPosition)
            }
        })

    }

    /**
     * Called after every quantity change, once the bean already holds the new values.
     */
    var onSelectStatusChangeListener : (() -> Unit)? = null
}
