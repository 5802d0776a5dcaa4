/*
 * Fills the product section of the goods detail screen from a GoodsDetailBean that the host
 * GoodsDetailActivity passes in through setGoods. onAttach stores the host activity. initViews
 * then registers this fragment with it and sets up the SKU list, which must be done before
 * setGoods fills the adapter. setGoods sets stock notice, price, unit, shop, collect state,
 * certification image and banner. Clicks open an image preview, jump to the shop in MainActivity,
 * or toggle the favourite through a CollectListener, which requires a stored login token.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.GoodsSkuAdapter;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.CustomViewsInfo;
import com.sellevio.yungou.bean.GoodsDetailBean;
import com.sellevio.yungou.ui.activity.GoodsDetailActivity;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.SquareItemLayout;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.GlideImageLoader;
import com.sellevio.yungou.utils.SPUtils;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.squareup.picasso.Picasso;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_goods)
public class GoodsFragment extends BaseWorkFragment implements GoodsDetailActivity.GoodsListener {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shop)
    LRelativeLayout llShop;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.iv_collect)
    JImageView ivCollect;
    @BindView(R.id.tv_collect)
    JTextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rv_sku)
    JRecyclerView rvSku;
    @BindView(R.id.tv_channels)
    TextView tvChannels;
    @BindView(R.id.ll_channels)
    RelativeLayout llChannels;
    @BindView(R.id.ll_introduce)
    RelativeLayout llIntroduce;
    @BindView(R.id.tv_unit2)
    TextView tvUnit2;
    @BindView(R.id.image)
    JImageView image;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.fl)
    LinearLayout fl;
    @BindView(R.id.iv_stock)
    JImageView ivStock;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.rl_stock)
    RelativeLayout rlStock;

    View headerView;
    GoodsSkuAdapter goodsSkuAdapter;
    GoodsDetailActivity activity;
    @BindView(R.id.sq_iv)
    SquareItemLayout sqIv;
    Bitmap viewBitmap;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a GoodsDetailActivity, or this cast throws ClassCastException.
        activity = (GoodsDetailActivity) getActivity();

    }

    private void initRvSKu() {
        // The header is inflated with no parent, and the adapter starts with no data. setGoods
        // later supplies the SKU list.
        headerView = LayoutInflater.from(activity).inflate(R.layout.item_goods_sku_header, null);

        goodsSkuAdapter = new GoodsSkuAdapter(R.layout.item_goods_sku, null);
        rvSku.setAdapter(goodsSkuAdapter);
        goodsSkuAdapter.addHeaderView(headerView);
    }

    @OnClick({R.id.image, R.id.ll_shop, R.id.iv_collect, R.id.ll_collect})
    public void onViewClicked(View view) {
        // The token is read with a default of an empty string. Only the collect branch uses it.
        String token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
        switch (view.getId()) {
            case R.id.image:
                // Shows certificationImage, which is the first certification image from the last
                // setGoods, or the initial empty string.
                ImagePreview.getInstance()
                        .setContext(me)
                        .setIndex(0)
                        .setImage(certificationImage)
                        .start();
                break;
            case R.id.ll_shop:
                // Any existing MainActivity is finished first. A new one opens with this goods'
                // shopId as a string extra, and this screen closes.
                if (ActivityManagerUtil.getAppManager().isHasActivity(MainActivity.class)) {
                    ActivityManagerUtil.getAppManager().finishActivity(MainActivity.class);
                }
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("shopId", String.valueOf(data.getShopId()));
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.iv_collect:
            case R.id.ll_collect:
                // Without a token, login is opened and no collect request is made.
                if (token == null || token.length() <= 0) {
                    toLogin();
                    return;
                }
                if (collectListener != null) {
                    collectListener.onShow();
                    // Sends "0" when already collected and "1" otherwise, with the current collect
                    // id and product id. The icon and isCollect are only updated by a later
                    // setGoods.
                    if (isCollect) {
                        collectListener.collect(data.getCollectId(), String.valueOf(data.getId()), "0");
                    } else {
                        collectListener.collect(data.getCollectId(), String.valueOf(data.getId()), "1");
                    }
                }
                break;
        }

    }

    /**
     * Implemented by the host to show progress and carry out the favourite request.
     */
    public interface CollectListener {
        void onShow();

        void onHide();

        void collect(String collectId, String productId, String type);
    }

    private CollectListener collectListener;

    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    GoodsDetailBean data;
    /**
     * Mirrors whether collect state equals "已收藏" (collected). It decides which type onViewClicked
     * sends.
     */
    boolean isCollect = false;
    String certificationImage = "";
    String bannerImg = "";

    @Override
    public void setGoods(GoodsDetailBean data) {
        this.data = data;
        // A select of "1" hides the stock notice. A select of "2" shows the delisted message, and
        // any other value shows the low-stock message.
        if ("1".equals(data.getSelect())) {
            rlStock.setVisibility(View.GONE);
        } else {
            rlStock.setVisibility(View.VISIBLE);
            ivStock.setVisibility(View.VISIBLE);
            if ("2".equals(this.data.getSelect())) {
                tvStock.setText("此商品已下架");
            } else {
                tvStock.setText("此商品库存不足");
            }
        }
        // For a per-kilogram unit (公斤, kg or KG) the unit price is shown, otherwise the original
        // price. Example: a unit of "kg" shows getUnitPrice, and a unit of "box" shows
        // getProductOriginalPrice.
        if ("公斤".equals(this.data.getValuationCompany()) || "kg".equals(this.data.getValuationCompany()) || "KG".equals(this.data.getValuationCompany())) {
            tvPrice.setText(String.valueOf(this.data.getUnitPrice()));
        } else {
            tvPrice.setText(String.valueOf(this.data.getProductOriginalPrice()));
        }

        goodsSkuAdapter.setNewData(data.getPackskus());
        Spanned yuan = Html.fromHtml("&yen");
        tvYuan.setText(yuan);
        tvUnit.setText("/" + this.data.getValuationCompany());
        tvOriginalPrice.setText(AppUtil.num2thousand00(this.data.getProductOriginalPrice()));
        // setFlags replaces all paint flags with strike-through plus anti-aliasing.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvUnit1.setText(this.data.getSku());
        tvShopName.setText(this.data.getShopName());
        tv.setText("店铺介绍：" + this.data.getIntroduce());
        Glide.with(getActivity()).load(this.data.getDoorImage()).error(R.drawable.default_shop_image).into(ivShop);
        tvName.setText(this.data.getProductName());
        tvBrand.setText(this.data.getProductName());
        tvSpecifications.setText(this.data.getBrand());
        tvPlace.setText(this.data.getClassifyName());
        llIntroduce.setVisibility(View.GONE);
        // An ifCopy of 0 hides the weighing tip, and any other value shows getWeighTips.
        if (this.data.getIfCopy() == 0) {
            tvUnit2.setVisibility(View.GONE);
        } else {
            tvUnit2.setText(data.getWeighTips());
            tvUnit2.setVisibility(View.VISIBLE);
        }
        isCollect = "已收藏".equals(this.data.getCollectState());
        ivCollect.setSelected("已收藏".equals(this.data.getCollectState()));
        Glide.with(getActivity()).load(this.data.getDoorImage()).error(R.drawable.default_shop_image).into(ivShop);
        List<CustomViewsInfo> customViewsInfos = new ArrayList<>();
        for (GoodsDetailBean.ProductImageBean bean : this.data.getProductImage()) {
            customViewsInfos.add(new CustomViewsInfo(bean.getUrl()));
        }
        // Only the first certification image is shown and kept for preview. With an empty list the
        // section is hidden, and certificationImage keeps its earlier value.
        if (this.data.getCertificationImage().size() > 0) {
            llImage.setVisibility(View.VISIBLE);
            certificationImage = this.data.getCertificationImage().get(0).getUrl();
            Picasso.get().load(this.data.getCertificationImage().get(0).getUrl()).into(image);
        } else {
            llImage.setVisibility(View.GONE);
        }


        // Each product image URL becomes one banner page, loaded through GlideImageLoader.
        xBanner.setBannerData(customViewsInfos);
        xBanner.loadImage(new GlideImageLoader());
    }

    @Override
    public void initViews() {
        // Registers for goods data, then creates the SKU adapter that setGoods fills.
        activity.setGoodsListener(this);
        initRvSKu();
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {

    }

}
