/*
 * Bottom sheet where the user picks one product variant from a flowing list of chips and a
 * quantity, then confirms or closes. setContent loads the list and preselects the first entry
 * whose select value is not "1". Tapping a chip toggles it and refreshes the image, name, price
 * and quantity limit from that entry. The buttons store 1 or 0 in type and dismiss, after which
 * the caller reads getType() and getSukGoods(). onCreate binds the views and creates the adapter
 * that setContent fills, so it must run first; initData clears the selection state between uses.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.FlowSpecAdapter;
import com.sellevio.yungou.bean.AddGoodsSku;
import com.sellevio.yungou.bean.SkuBean;
import com.sellevio.yungou.ui.widget.NumberPickerView;
import com.sellevio.yungou.utils.AppUtil;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JRecyclerView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class PopupAddCartView extends BottomPopupView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.pv_number)
    NumberPickerView pvNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.iv_goods)
    YLCircleImageView ivGoods;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;


    FlowSpecAdapter flowSpecAdapter;
    /**
     * Stays 0 unless the submit button closed the sheet; only initData and the close button set it
     * back.
     */
    int type = 0;
    /**
     * All four are null until setContent or initData assigns them; an empty or null skuId means no
     * variant is chosen.
     */
    String sku, skuId, shop, productId;

    public PopupAddCartView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        AutoUtils.auto(getPopupContentView());
        ButterKnife.bind(this);
        // The adapter starts with no data, and setContent supplies the list later.
        flowSpecAdapter = new FlowSpecAdapter(R.layout.layout_flow_specifications_child, null, getContext());
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rv.setLayoutManager(flowLayoutManager);
        rv.addItemDecoration(new SpaceItemDecoration(20));
        rv.setAdapter(flowSpecAdapter);
        flowSpecAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkuBean skuBean = flowSpecAdapter.getData().get(position);


            // Entries whose select value is "1" cannot be toggled, so the tap is ignored and
            // nothing changes.
            if ("1".equals(skuBean.getSelect()))
                return;
            // Tapping the chosen chip again clears the selection and empties skuId, so
            // getSukGoods() then returns null even though the header below still shows this entry.
            if (!skuBean.isSelected()) {
                flowSpecAdapter.setSelected(position);
                skuId = String.valueOf(skuBean.getSkuId());
            } else {
                flowSpecAdapter.setSelected(-1);
                skuId = "";
            }
            SkuBean baseBean = flowSpecAdapter.getData().get(position);

            sku = skuBean.getSku();
            Glide.with(getContext()).load(skuBean.getImage())
                    .error(R.drawable.default_goods)
                    .placeholder(R.drawable.default_goods)
                    .into(ivGoods);
            tvName.setText(skuBean.getProductName());
            sku = skuBean.getSku();
            productId = String.valueOf(skuBean.getId());
            tvPrice.setText(skuBean.getProductOriginalPrice());

            // With zero stock the picker and the submit button are disabled, so submit cannot be
            // pressed for this entry.
            if (skuBean.getStockNumber() == 0) {
                pvNumber.setViewEnabled(false);
                tvSubmit.setEnabled(false);
                tvSubmit.setSelected(false);
            } else {
                pvNumber.setViewEnabled(true);
                tvSubmit.setEnabled(true);
                tvSubmit.setSelected(true);
            }
            // The quantity limit follows stock: an entry with stock 5 gives a picker capped at 5
            // and reset to 1.
            pvNumber
                    .setMaxValue(skuBean.getStockNumber())
                    .setMinDefaultNum(1)
                    .setCurrentNum(1);
        });

    }


    /**
     * The passed name, price and image show first and remain only if no entry gets preselected;
     * shopId is kept for getSukGoods().
     */
    public void setContent(List<SkuBean> list, String shopId, String skuName, String price, String image) {
        shop = shopId;
        Glide.with(getContext()).load(image)
                .error(R.drawable.default_goods)
                .placeholder(R.drawable.default_goods)
                .into(ivGoods);
        tvName.setText(skuName);
        tvPrice.setText(price);
        tvYuan.setText(Html.fromHtml("&yen"));
        flowSpecAdapter.setNewInstance(list);

        // For example, select values "1", "0", "0" preselect index 1 and stop the loop. If the
        // list is null or empty, or every entry is "1", skuId keeps its previous value.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!"1".equals(list.get(i).getSelect())) {
                    flowSpecAdapter.setSelected(i);
                    tvName.setText(list.get(i).getProductName());
                    sku = list.get(i).getSku();
                    skuId = String.valueOf(list.get(i).getSkuId());
                    Glide.with(getContext()).load(list.get(i).getImage())
                            .error(R.drawable.default_goods)
                            .placeholder(R.drawable.default_goods)
                            .into(ivGoods);
                    tvPrice.setText(list.get(i).getProductOriginalPrice());
                    productId = String.valueOf(list.get(i).getId());
                    if (list.get(i).getStockNumber() == 0) {
                        pvNumber.setViewEnabled(false);
                        tvSubmit.setEnabled(false);
                        tvSubmit.setSelected(false);
                    } else {
                        pvNumber.setViewEnabled(true);
                        tvSubmit.setEnabled(true);
                        tvSubmit.setSelected(true);
                    }
                    pvNumber.setMaxValue(list.get(i).getStockNumber())
                            .setMinDefaultNum(1)
                            .setCurrentNum(1);
                    break;
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_add_cart;
    }


    @OnClick({R.id.tv_submit, R.id.iv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                type = 1;
                // Closes any keyboard opened by the quantity field before the sheet goes away.
                AppUtil.hideSoftInput(pvNumber, getContext());
                dismiss();
                break;
            case R.id.iv_dismiss:
                type = 0;
                AppUtil.hideSoftInput(pvNumber, getContext());
                dismiss();
                break;
            default:
        }
    }

    /**
     * Call this before reusing the sheet so that an earlier choice or confirm does not carry over;
     * the views and the chip list are not cleared here.
     */
    public void initData() {
        type = 0;
        shop = "";
        productId = "";
        sku = "";
        skuId = "";
        tvYuan.setText(Html.fromHtml("&yen"));

    }

    //0取消 1确定
    public int getType() {
        return type;
    }

    /**
     * Builds the order line from what is on screen: the quantity from the picker, the price and
     * name from the text views, and the ids from the fields. Returns null when no variant is
     * chosen, for example after a chip was deselected or before setContent ran.
     */
    public AddGoodsSku getSukGoods(){
        if (!TextUtils.isEmpty(skuId)){
            AddGoodsSku goodsSku = new AddGoodsSku();
            goodsSku.setProductNumber(String.valueOf(pvNumber.getNumText()));
            goodsSku.setPrice(tvPrice.getText().toString());
            goodsSku.setProductName(tvName.getText().toString());
            goodsSku.setSkuId(skuId);
            goodsSku.setProductId(productId);
            goodsSku.setShopId(shop);
            return goodsSku;
        }
        return null;
    }
}
