/*
 * Binds withdrawal records (CashBackBean) into list rows. Each row shows a state label, a marker
 * that is visible only for state "2", the creation time, the payment mode name and the amount
 * passed through AppUtil.num2thousand00. Clicks on each row's R.id.rl view are reported through
 * the BaseQuickAdapter child-click mechanism.
 */
package com.sellevio.yungou.ui.cashBack.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.cashBack.bean.CashBackBean;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;
import com.almevo.widget.JTextView;

import java.util.List;

public class CashBackAdapter extends BaseQuickAdapter<CashBackBean, BaseViewHolder> {
    public CashBackAdapter(int layoutResId, List<CashBackBean> data) {
        super(layoutResId, data);
        // Registers R.id.rl so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.rl);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Every new row view goes through AutoUtils.auto once, before its holder is created.
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashBackBean item) {
        JImageView iv = holder.getView(R.id.iv);
        // state "2" is a failed withdrawal
        iv.setVisibility(item.getState().equals("2")?View.VISIBLE:View.INVISIBLE);
        JTextView tv_state = holder.getView(R.id.tv_state);
        // "0" shows pending review, "2" shows withdrawal failed and "1" shows withdrawal
        // succeeded; any other value leaves tv_state's text unchanged.
        switch (item.getState()) {
            case "0":
                tv_state.setText("待审核");
                break;
            case "2":
                tv_state.setText("提现失败");
                break;
            case "1":
                tv_state.setText("提现成功");
                break;
        }

        holder.setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_type,item.getPaymentModeName())
                .setText(R.id.tv_money, AppUtil.num2thousand00(item.getMoney()));
    }
}
