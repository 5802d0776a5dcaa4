/*
 * Binds shipping addresses into rows showing name, phone, full address and default state. Edit and
 * check taps are passed to the host as child clicks.
 */
package com.sellevio.yungou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellevio.yungou.R;
import com.sellevio.yungou.bean.AddressListBean;
import com.almevo.utils.AutoUtils;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    Context mContext;

    public AddressAdapter(int layoutResId, List<AddressListBean> data, Context context) {
        super(layoutResId, data);
        // Both the edit label and the checkbox report as child clicks, so the host decides what
        // editing or making an address default does.
        addChildClickViewIds(R.id.tv_edit, R.id.check);
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.auto(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListBean addressListBean) {
        // The detail line is the region followed directly by the street address, with no
        // separator.
        holder.setText(R.id.tv_name, addressListBean.getReceivingName())
                .setText(R.id.tv_phone, addressListBean.getReceivingPhone())
                .setText(R.id.tv_detail, addressListBean.getReceivingRegion() + addressListBean.getAdress())
                .setText(R.id.tv_detail, addressListBean.getReceivingRegion() + addressListBean.getAdress());
        TextView textView = holder.getView(R.id.tv_default);
        CheckBox checkBox = holder.getView(R.id.check);
        // Any non-zero ifDefault counts as the default address; it checks the box and shows the
        // default label, while zero hides that label entirely.
        checkBox.setChecked(addressListBean.getIfDefault() != 0);
        textView.setVisibility(addressListBean.getIfDefault() == 0 ? View.GONE : View.VISIBLE);

    }

}
