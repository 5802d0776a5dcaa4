/*
 * Renders the order-confirm list as shop header rows, product rows and per-shop footer rows.
 * Footers show the shop's total and item count and hold an editable remark. The remark is stored
 * on the shop bean, so it can be read from the data when the order is submitted.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JEditText;
import com.almevo.widget.MoreStyleImageView;

import java.util.List;

public class ConfirmOrderAdapter extends BaseMultiItemQuickAdapter<OrderMultiItem, BaseViewHolder> {

    Context mContext;

    public ConfirmOrderAdapter(List<OrderMultiItem> data, Context context) {
        super(data);
        mContext = context;
        // Type codes 0, 1 and 2 map to the header, product and footer layouts.
        // OrderMultiItem.getItemType must return one of them.
        addItemType(0, R.layout.item_confirm_order_header);
        addItemType(1, R.layout.item_confirm_order);
        addItemType(2, R.layout.item_confirm_order_footer);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderMultiItem item) {
        switch (item.getItemType()) {
            case 0:  //店铺名称
                holder.setText(R.id.tv_shop_name, item.getShopVosBean().getShopName());
                break;
            case 1:   //商品详情
                holder.setText(R.id.tv_detail, item.getProductVosBean().getProductName())
                        .setText(R.id.tv_sku, item.getProductVosBean().getSku())
                        .setText(R.id.tv_num, "x" + item.getProductVosBean().getProductNumber())
                        .setText(R.id.tv_yuan, Html.fromHtml("&yen"));
                // The price is formatted by AppUtil.numTo00 before display, and the yen sign is in
                // a separate view.
                holder.setText(R.id.tv_price, AppUtil.numTo00(item.getProductVosBean().getProductOriginalPrice()));
                MoreStyleImageView imageView = holder.getView(R.id.iv_goods);
                Glide.with(mContext).load(item.getProductVosBean().getImage()).error(R.drawable.default_goods).placeholder(R.drawable.default_goods).into(imageView);
                break;
            case 2:  //备注
                // Footer rows take their shop from getShopVosFooterBean, which the remark is
                // written back to.
                ConfirmOrderGoodsBean.ShopVosBean shopVosFooterBean = item.getShopVosFooterBean();
                JEditText etMemo = holder.getView(R.id.et_memo);
                TextView totalAmount = holder.getView(R.id.tv_total_amount);
                TextView num = holder.getView(R.id.tv_num);
                RelativeLayout rl = holder.getView(R.id.rl);
                // The total is shown through AppUtil.num2thousand00 of its string form, and the
                // count reads, for example, "共3件" for three items.
                holder.setText(R.id.tv_total_amount, AppUtil.num2thousand00(item.getTotal().toString()))
                        .setText(R.id.tv_num, "共" + item.getNum() + "件");
                // The remark lives on the shop bean, not in the view. It is restored on each bind
                // and written back on every change, so it survives recycling; the listener of an
                // earlier bind is dropped first, so restoring the text doesn't write to that shop.
                etMemo.setOnChangedAfterTextListener(null);
                etMemo.text(shopVosFooterBean.getOrderRemark());
                etMemo.setOnChangedAfterTextListener(s -> shopVosFooterBean.setOrderRemark(s));
                // Returning false leaves the keyboard action to the default handling.
                etMemo.setOnEditorActionListener((v, actionId, event) -> false);
                break;
        }

    }

    /**
     * Stored by the setter below.
     */
    private RemarkListener remarkListener;

    public void setRemarkListener(RemarkListener listener) {
        remarkListener = listener;
    }

    /**
     * Callback shape with the remark text and a position.
     */
    public interface RemarkListener {
        public void onRemark(String s, int position);
    }

}
