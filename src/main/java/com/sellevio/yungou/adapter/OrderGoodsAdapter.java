/*
 * Renders an order list as a flat run of rows for each order: one header with the shop and state
 * name, one row per product, and one footer. The footer shows the item count, the total price and
 * the button group for the order's state. OrderListMultiItem supplies each row's type and its
 * matching data object, and convert dispatches on that type. The footer picks its button group by
 * matching the state name against fixed strings, so those strings must equal the text in the order
 * data exactly. Button taps arrive through the child-click listener, keyed by view id.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JTextView;

import java.util.List;

public class OrderGoodsAdapter extends BaseMultiItemQuickAdapter<OrderListMultiItem, BaseViewHolder> {

    /**
     * Context handed to Glide.with for product images.
     */
    Context mContext;

    public OrderGoodsAdapter(@Nullable List<OrderListMultiItem> data, Context context) {
        super(data);
        mContext = context;
        // The type constants come from OrderListMultiItem, so each layout lines up with the type
        // its constructors set.
        addItemType(OrderListMultiItem.HEADER, R.layout.item_order_goods_header);
        addItemType(OrderListMultiItem.GOODS, R.layout.item_order_goods);
        addItemType(OrderListMultiItem.FOOTER, R.layout.item_order_goods_footer);

        // The ids for every button group are registered up front, because one footer holder can be
        // rebound to an order in any state. The listener must tell the buttons apart by id.
        addChildClickViewIds(R.id.tv_confirmed_cancel, R.id.tv_confirmed_payment);
        //待付款
        addChildClickViewIds(R.id.tv_obligation_payment, R.id.tv_obligation_date, R.id.tv_obligation_cancel);
        //待出库
        addChildClickViewIds(R.id.tv_again_buy, R.id.tv_delivery, R.id.tv_apply1);
        //待收货
        addChildClickViewIds(R.id.tv_send_again_buy, R.id.tv_sended_goods);
        //已完成
        addChildClickViewIds(R.id.tv_completed_again_buy, R.id.tv_apply2);

        //已取消
        addChildClickViewIds(R.id.tv_cancelled_again_buy);
        //取消审核中
        addChildClickViewIds(R.id.tv_audit_again_buy);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListMultiItem item) {

        // Types other than HEADER, GOODS and FOOTER bind nothing here.
        switch (item.getItemType()) {

            case OrderListMultiItem.HEADER:
                // getHeaderData() is set only by OrderListMultiItem's header constructor, so it
                // must be present on header rows.
                helper.setText(R.id.tv_shop_name, item.getHeaderData().getShopName())
                        .setText(R.id.tv_lab, item.getHeaderData().getStateName());
                break;
            case OrderListMultiItem.GOODS:
                // getGoodsData() is set only by the goods constructor. Below, the unit gets a "/"
                // prefix and the quantity an "x" prefix: a unit of "kg" and a number of 2, for
                // example, give "/kg" and "x2".
                YLCircleImageView yim_vr = helper.getView(R.id.iv_goods);
                Glide.with(mContext).load(item.getGoodsData().getImage())
                        .error(R.drawable.default_goods)
                        .placeholder(R.drawable.default_goods)
                        .into(yim_vr);

                //sku 单位 计量公司
                helper.setText(R.id.tv_detail, item.getGoodsData().getProductName())
                        .setText(R.id.tv_sku, item.getGoodsData().getSku())
                        .setText(R.id.tv_yuan, Html.fromHtml("&yen"))
                        .setText(R.id.tv_unit, "/" + item.getGoodsData().getValuationCompany())
                        .setText(R.id.tv_num, "x" + item.getGoodsData().getProductNumber());

                helper.setText(R.id.tv_price, item.getGoodsData().getProductOriginalPrice());
                break;
            case OrderListMultiItem.FOOTER:

                // getFooterData() is set only by the footer constructor and must be non-null here.
                OrderListBean footerData = item.getFooterData();
                LinearLayout ll_confirmed = helper.getView(R.id.ll_confirmed);
                RelativeLayout rl = helper.getView(R.id.rl);
                JTextView tv_confirmed_payment = helper.getView(R.id.tv_confirmed_payment);
                LinearLayout ll_obligation = helper.getView(R.id.ll_obligation);
                LinearLayout ll_for_goods = helper.getView(R.id.ll_for_goods);
                LinearLayout ll_send = helper.getView(R.id.ll_send);
                LinearLayout ll_completed = helper.getView(R.id.ll_completed);
                LinearLayout ll_cancelled = helper.getView(R.id.ll_cancelled);

                LinearLayout ll_audit = helper.getView(R.id.ll_audit);

                // The count is the number of product entries, not the sum of their quantities:
                // three entries give "共3件". getProductVos() must be non-null. The total is
                // formatted by AppUtil.num2thousand00.
                helper.setText(R.id.tv_3, AppUtil.num2thousand00(footerData.getOrderPrice()))
                        .setText(R.id.tv_1, "共" + footerData.getProductVos().size() + "件");

                // A switch on a String calls equals on it, so a null state name throws
                // NullPointerException. Matches are exact, so any other text falls through to
                // default.
                switch (footerData.getStateName()) {

                    // Each known state shows its own group and sets every other group to GONE.
                    // This is needed because a recycled footer keeps whatever a previous order's
                    // state left visible.
                    case "已取消":
                        ll_cancelled.setVisibility(View.VISIBLE);
                        ll_completed.setVisibility(View.GONE);
                        ll_send.setVisibility(View.GONE);
                        ll_for_goods.setVisibility(View.GONE);
                        ll_obligation.setVisibility(View.GONE);
                        ll_confirmed.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        ll_audit.setVisibility(View.GONE);
                        break;
                    case "取消审核中":

                        ll_audit.setVisibility(View.VISIBLE);
                        ll_cancelled.setVisibility(View.GONE);
                        ll_completed.setVisibility(View.GONE);
                        ll_send.setVisibility(View.GONE);
                        ll_for_goods.setVisibility(View.GONE);
                        ll_obligation.setVisibility(View.GONE);
                        ll_confirmed.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        break;

                    case "待确认":
                        ll_confirmed.setVisibility(View.VISIBLE);
                        // The payment button shows only when paymentState is 0. Any other value
                        // hides just that button, and the rest of the group stays visible.
                        tv_confirmed_payment.setVisibility(footerData.getPaymentState() == 0 ? View.VISIBLE : View.GONE);
                        ll_obligation.setVisibility(View.GONE);
                        ll_for_goods.setVisibility(View.GONE);
                        ll_send.setVisibility(View.GONE);
                        ll_completed.setVisibility(View.GONE);
                        ll_cancelled.setVisibility(View.GONE);
                        ll_audit.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        break;
                    case "待付款":
                        ll_obligation.setVisibility(View.VISIBLE);
                        ll_confirmed.setVisibility(View.GONE);
                        ll_for_goods.setVisibility(View.GONE);
                        ll_send.setVisibility(View.GONE);
                        ll_completed.setVisibility(View.GONE);
                        ll_cancelled.setVisibility(View.GONE);
                        ll_audit.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        break;

                    case "待出库":
                        JTextView tv_delivery = helper.getView(R.id.tv_delivery);
                        // Both selected and enabled are set in each branch, so a recycled button
                        // never keeps the previous order's remind state. Any value other than "1",
                        // null included, turns the button on.
                        if ("1".equals(footerData.getIfRemind())) {
                            //已提醒
                            tv_delivery.setSelected(false);
                            tv_delivery.setEnabled(false);
                        } else {
                            tv_delivery.setSelected(true);
                            tv_delivery.setEnabled(true);
                        }

                        ll_for_goods.setVisibility(View.VISIBLE);
                        ll_confirmed.setVisibility(View.GONE);
                        ll_obligation.setVisibility(View.GONE);
                        ll_send.setVisibility(View.GONE);
                        ll_completed.setVisibility(View.GONE);
                        ll_cancelled.setVisibility(View.GONE);
                        ll_audit.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        break;
                    case "待收货":
                        JTextView tv_sb = helper.getView(R.id.tv_apply2);

                        // In this state tv_apply2 shows only when ifAfterButton is exactly 1.
                        tv_sb.setVisibility(1 == footerData.getIfAfterButton() ? View.VISIBLE : View.GONE);

                        ll_send.setVisibility(View.VISIBLE);
                        ll_for_goods.setVisibility(View.GONE);
                        ll_confirmed.setVisibility(View.GONE);
                        ll_obligation.setVisibility(View.GONE);
                        ll_completed.setVisibility(View.GONE);
                        ll_cancelled.setVisibility(View.GONE);
                        ll_audit.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);

                        break;
                    case "已完成":

                        JTextView tv_apply1 = helper.getView(R.id.tv_apply1);
                        // In the completed state the same rule applies to tv_apply1: a value of 1
                        // shows it, and anything else hides it.
                        tv_apply1.setVisibility(1 == footerData.getIfAfterButton() ? View.VISIBLE : View.GONE);

                        ll_completed.setVisibility(View.VISIBLE);
                        ll_send.setVisibility(View.GONE);
                        ll_for_goods.setVisibility(View.GONE);
                        ll_obligation.setVisibility(View.GONE);
                        ll_confirmed.setVisibility(View.GONE);
                        ll_cancelled.setVisibility(View.GONE);
                        ll_audit.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Unknown states hide rl but leave every group layout at whatever
                        // visibility the holder had after its last bind.
                        rl.setVisibility(View.GONE);
                        break;
                }

                break;
        }

    }
}
