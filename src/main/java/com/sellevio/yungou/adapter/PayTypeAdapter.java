/*
 * Shows payment options like PayProprietaryTypeAdapter, and adds a message line, a second message
 * and a shop-name line. A row can appear unavailable in two ways. Type 0 greys it out and shows
 * the open button. Any other type still greys it out when the item has a message or a shop
 * message. The single selected position is kept in def and changed through setSelectItem, which
 * redraws the whole list.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.PayType;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;
import com.almevo.widget.JLinearLayout;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayType, BaseViewHolder> {
    Context mContext;
    /**
     * -1 means nothing is selected, because no layout position is negative.
     */
    private int def = -1;
    public PayTypeAdapter(int layoutResId, List<PayType> payTypeList, Context mContext) {
        super(layoutResId, payTypeList);
        this.mContext = mContext;
        addChildClickViewIds(R.id.open);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayType item) {
        ImageView iv = helper.getView(R.id.iv);
        JImageView iv_check = helper.getView(R.id.iv_check);
        Glide.with(mContext).load(item.getImg()).into(iv);
        TextView tv_info = helper.getView(R.id.tv_info);
        TextView message = helper.getView(R.id.tv_message);
        TextView message2 = helper.getView(R.id.tv_message2);
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        tv_info.setText(item.getInfo());
        message.setText(item.getMessage());

        // The selected state comes only from the position here, and the type branch below may
        // override it.
        if (def == helper.getLayoutPosition()) {
            iv_check.setSelected(true);
        } else {
            iv_check.setSelected(false);
        }

        JLinearLayout open = helper.getView(R.id.open);

        // Type 0 hides both message lines and the shop name, shows message2 and the open button,
        // and forces the check off and disabled.
        if (item.getType()==0){
            iv_check.setSelected(false);
            tv_info.setTextColor(Color.parseColor("#999999"));
            iv_check.setBackgroundResource(R.drawable.check_gray);
            iv_check.setEnabled(false);
            message2.setVisibility(View.VISIBLE);
            tv_shop_name.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
            open.setVisibility(View.VISIBLE);

        }else {
            // INVISIBLE, not GONE, so message2 still takes up its space in this state.
            message2.setVisibility(View.INVISIBLE);
            // A recycled row gets the layout's normal look back.
            tv_info.setTextColor(ContextCompat.getColor(mContext, R.color.order_text));
            iv_check.setBackgroundResource(R.drawable.order_pay_check);
            iv_check.setEnabled(true);
            message.setText(item.getMessage());
            tv_shop_name.setText(item.getMessageShop());

            // Either text being non-empty is enough to disable the check. For example, message "x"
            // with an empty shop message leaves the check disabled and grey, shows the message and
            // hides the shop name.
            if(!TextUtils.isEmpty(item.getMessage()) || !TextUtils.isEmpty(item.getMessageShop())){
                tv_info.setTextColor(Color.parseColor("#999999"));
                iv_check.setBackgroundResource(R.drawable.check_gray);
                iv_check.setEnabled(false);
            }

            // Each line is shown only when its text is non-empty, so a row with both texts empty
            // shows neither line and stays enabled.
            message.setVisibility(TextUtils.isEmpty(item.getMessage()) ? View.GONE : View.VISIBLE);
            tv_shop_name.setVisibility(TextUtils.isEmpty(item.getMessageShop()) ? View.GONE : View.VISIBLE);

            open.setVisibility(View.GONE);
        }
    }
    public void setSelectItem(int position) {
        def = position;
        notifyDataSetChanged();
    }
}
