/*
 * Bottom sheet for choosing a product variant and a quantity before buying, built on the same
 * layout as the add-to-cart sheet. setContent fills the chip list and preselects the first entry
 * whose select value is not "1"; chip taps toggle the choice and refresh the image, name, price
 * and quantity limit. The two buttons store 1 or 0 in type and dismiss, and afterwards the caller
 * reads getType() and getSukGoods(). onCreate binds the views and builds the adapter, so it must
 * come before setContent, and initData resets the choice between uses. Nothing here changes
 * whether the picker or the submit button is enabled.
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

public class PopupBuyCartView extends BottomPopupView {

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
    int type = 0;
    String sku;
    /**
     * skuId and shop start empty, so getSukGoods() returns null before any selection; sku and
     * productId start null.
     */
    String skuId = "";
    String productId;
    String shop = "";

    public PopupBuyCartView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        AutoUtils.auto(getPopupContentView());
        ButterKnife.bind(this);
        flowSpecAdapter = new FlowSpecAdapter(R.layout.layout_flow_specifications_child, null, getContext());
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rv.setLayoutManager(flowLayoutManager);
        rv.addItemDecoration(new SpaceItemDecoration(20));
        rv.setAdapter(flowSpecAdapter);
        flowSpecAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkuBean skuBean = flowSpecAdapter.getData().get(position);

            // Entries whose select value is "1" ignore taps.
            if("1".equals(skuBean.getSelect()))
                return;

            // A second tap on the chosen chip clears the selection and empties skuId, while the
            // header and picker below still update from the tapped entry.
            if (!skuBean.isSelected()) {
                flowSpecAdapter.setSelected(position);
                skuId  = String.valueOf(skuBean.getSkuId());
            } else {
                flowSpecAdapter.setSelected(-1);
                skuId ="";
            }
            SkuBean baseBean = flowSpecAdapter.getData().get(position);

            sku = skuBean.getSku();
            productId = String.valueOf(skuBean.getId());

            Glide.with(getContext()).load(skuBean.getImage())
                    .error(R.drawable.default_goods)
                    .placeholder(R.drawable.default_goods)
                    .into(ivGoods);
            tvName.setText(skuBean.getProductName());
            tvYuan.setText(Html.fromHtml("&yen"));
            tvPrice.setText(skuBean.getProductOriginalPrice());
            // The limit tracks stock: stock 3 gives a picker capped at 3 and reset to 1, and stock
            // 0 is passed on as the limit without disabling anything.
            pvNumber
                    .setMaxValue(skuBean.getStockNumber())
                    .setMinDefaultNum(1)
                    .setCurrentNum(1);
        });

    }


    /**
     * The given name, price and image show first and are replaced by the first selectable entry if
     * there is one; shopId is stored for getSukGoods().
     */
    public void setContent(List<SkuBean> list, String shopId, String skuName, String price, String image) {
        shop = shopId;
        tvYuan.setText(Html.fromHtml("&yen"));
        tvName.setText(skuName);
        tvPrice.setText(price);
        Glide.with(getContext()).load(image)
                .error(R.drawable.default_goods)
                .placeholder(R.drawable.default_goods)
                .into(ivGoods);
        flowSpecAdapter.setNewInstance(list);

        // If the list is null or empty, or every entry has select "1", no chip is selected and
        // skuId keeps its earlier value.
        if(list !=null && list.size()>0){
            for (int i=0;i<list.size();i++){
                if(!"1".equals(list.get(i).getSelect())) {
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
                // Hides any keyboard the quantity field opened before the sheet closes.
                AppUtil.hideSoftInput(pvNumber,getContext());
                dismiss();
                break;
            case R.id.iv_dismiss:
                type = 0;
                AppUtil.hideSoftInput(pvNumber,getContext());
                dismiss();
                break;
            default:
        }
    }

    /**
     * Clears the result and the ids but not the views or the chip list; call it before reuse so an
     * earlier confirm is not read again.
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
     * Returns null until a variant is chosen. Otherwise the quantity comes from the picker, and
     * the price and name come from the text views as displayed.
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
