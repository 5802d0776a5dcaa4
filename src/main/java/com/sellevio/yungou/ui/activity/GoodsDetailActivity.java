/*
 * Shows one product's detail page and turns the user's choices into cart, order, share and call
 * actions. initView reads the goods and shop ids from the intent, creates the presenter and two
 * fragments, and calls initData. initData asks the presenter for the goods and the detail.
 * Presenter callbacks such as onGoodsData and onGoodsSku fill the shared fields (goods, shopId,
 * goodsImg, phone, skuList, ifRecurrence) that the popups and share flows read later. The add and
 * buy popups are built in setEvents and shown only after onGoodsSku has stored a fresh SKU list.
 */
package com.sellevio.yungou.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.sellevio.yungou.R;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.AddGoodsSku;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.GoodsDetailBean;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.QrCode;
import com.sellevio.yungou.bean.SkuBean;
import com.sellevio.yungou.contract.IGoodsDetailContract;
import com.sellevio.yungou.net.JNet;
import com.sellevio.yungou.net.RetrofitClient;
import com.sellevio.yungou.presenter.GoodsDetailPresenter;
import com.sellevio.yungou.ui.fragment.FragmentController;
import com.sellevio.yungou.ui.fragment.GoodsDetailFragment;
import com.sellevio.yungou.ui.fragment.GoodsFragment;
import com.sellevio.yungou.ui.fragment.PopupAddCartView;
import com.sellevio.yungou.ui.fragment.PopupBuyCartView;
import com.sellevio.yungou.ui.fragment.PopupShareView;
import com.sellevio.yungou.ui.fragment.PopupShareView2;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.ui.widget.Windows;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.CommonUtil;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.utils.ThreadUtils;
import com.almevo.widget.JFrameLayout;
import com.almevo.widget.JImageView;
import com.almevo.widget.JLinearLayout;
import com.almevo.widget.JRelativeLayout;
import com.almevo.widget.JTextView;
import com.almevo.widget.MoreStyleImageView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxfeature.tool.RxQRCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout comes from the Layout annotation, and ButterKnife binds the fields below. The class
 * is both the presenter's view and the pull-to-refresh listener.
 */
@Layout(R.layout.activity_goods_detail)
public class GoodsDetailActivity extends BaseWorkActivity<GoodsDetailPresenter> implements IGoodsDetailContract.IGoodsDetailView, OnRefreshListener {


    @BindView(R.id.ll_fenxiang)
    JLinearLayout llFenxiang;
    @BindView(R.id.ll_fragment)
    LinearLayout llFragment;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.rl_cart)
    LRelativeLayout rlCart;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rl_call)
    LRelativeLayout rlCall;
    @BindView(R.id.title_bar)
    UCTitleBar titleBar;

    @BindView(R.id.fl_content)
    FrameLayout frameLayout;
    @BindView(R.id.iv)
    JImageView iv;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_share_shop)
    MoreStyleImageView ivShareShop;
    @BindView(R.id.tv_detail)
    JTextView tvDetail;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.rl_share)
    JRelativeLayout rlShare;

    //share
    @BindView(R.id.tv_price_unit1)
    JTextView tv_price_unit1;
    @BindView(R.id.tv_price_unit2)
    JTextView tv_price_unit2;
    @BindView(R.id.share_iv1)
    JImageView shareIv1;
    @BindView(R.id.share_iv2)
    JImageView shareIv2;
    @BindView(R.id.share_iv3)
    JImageView shareIv3;
    @BindView(R.id.tv_share_shop_name)
    JTextView tvShareShop;
    @BindView(R.id.tv_share_price)
    JTextView tvShare_price;
    @BindView(R.id.tv_share_price1)
    JTextView shareTvPrice1;
    @BindView(R.id.tv_share_price2)
    JTextView shareTvPrice2;
    @BindView(R.id.tv_share_price3)
    JTextView shareTvPrice3;
    @BindView(R.id.share_tv_name)
    JTextView shareTvName;
    @BindView(R.id.tv_share_goods_name)
    JTextView shareTvGoodsName;
    @BindView(R.id.rl_share_goods)
    RelativeLayout rlShareGoods;
    @BindView(R.id.share_goods)
    JFrameLayout shareView;
    @BindView(R.id.share_goods2)
    JFrameLayout shareGoods2;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created and attached in initView. Every request method below goes through this field.
     */
    GoodsDetailPresenter mPresenter;

    /**
     * Index 0 is a GoodsFragment and index 1 is a GoodsDetailFragment. setEvents casts them by
     * those positions.
     */
    Fragment[] fragments;
    FragmentController fragmentController;

    BasePopupView popupAdd;
    BasePopupView popupBuy;
    BasePopupView popupShareView;
    PopupAddCartView popupAddCartView;
    PopupBuyCartView popupBuyCartView;
    PopupShareView popupShare;

    /**
     * Null until the first onGoodsData. The popups, the share button and share3 all read it
     * without a null check.
     */
    GoodsDetailBean goods;

    /**
     * Replaced on each onGoodsSku. The add and buy popups read it in beforeShow, so each popup
     * shows the list from its own SKU request.
     */
    List<SkuBean> skuList = new ArrayList<>();

    @Override
    public void initViews() {
        initView();
    }

    @Override
    public void setEvents() {
        // Refreshing calls initData again. Load-more is turned off because the page has nothing to
        // page through.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);

        // These casts assume initView has already filled the fragments array in the order
        // GoodsFragment, GoodsDetailFragment.
        GoodsFragment f1 = (GoodsFragment) fragments[0];
        GoodsDetailFragment f2 = (GoodsDetailFragment) fragments[1];
        f1.setCollectListener(new GoodsFragment.CollectListener() {
            @Override
            public void onShow() {
                onShowLoading();
            }

            @Override
            public void onHide() {
                onHideLoading();
            }

            @Override
            public void collect(String id, String state, String type) {
                // Whatever id and state the fragment passes in, the request uses the collect id
                // and goods id from the loaded goods, plus the type the fragment gave.
                mPresenter.collect(goods.getCollectId(), String.valueOf(goods.getId()), type);
            }
        });

        popupAddCartView = new PopupAddCartView(this);
        // The popup is built once and reused. It can only be closed from inside because outside
        // touches and the back key are ignored, so onDismiss runs after a choice has been made in
        // the popup.
        popupAdd = new XPopup.Builder(this)
                .atView(tvAdd)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow() {
                        // initData resets the popup before setContent fills it with the current
                        // SKU list, shop id, name, original price and first image.
                        popupAddCartView.initData();
                        popupAddCartView.setContent(skuList, shopId, goods.getProductName(), goods.getProductOriginalPrice(), goodsImg);
                    }

                    @Override
                    public void onDismiss() {
                        // Only type 1 leads to an action. For any other value the popup just
                        // closes. Login is checked here, at confirm time, and not when the popup
                        // opens.
                        if (popupAddCartView.getType() == 1) {
                            String token = (String) SPUtils.get(MyApplication.getContext(), "token", "");

                            if (token == null || token.length() == 0) {
                                toLogin();
                                return;
                            }

                            AddGoodsSku sukGoods = popupAddCartView.getSukGoods();
                            if (sukGoods != null) {
                                mPresenter.addShopCart(sukGoods);
                            }
                        }
                    }
                })
                .asCustom(popupAddCartView);

        popupBuyCartView = new PopupBuyCartView(this);
        // This popup is set up like the add popup. When confirmed, it builds a one-item order
        // instead of adding to the cart.
        popupBuy = new XPopup.Builder(this)
                .atView(tvAdd)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow() {
                        popupBuyCartView.initData();
                        popupBuyCartView.setContent(skuList, shopId, goods.getProductName(), goods.getProductOriginalPrice(), goodsImg);
                    }

                    @Override
                    public void onDismiss() {
                        if (popupBuyCartView.getType() == 1) {
                            String token = (String) SPUtils.get(MyApplication.getContext(), "token", "");

                            if (token == null || token.length() == 0) {
                                toLogin();
                                return;
                            }
                            ArrayList<ProductVosBean> productVosList = new ArrayList<>();
                            ProductVosBean p = new ProductVosBean();
                            AddGoodsSku sukGoods = popupBuyCartView.getSukGoods();
                            if (sukGoods != null) {
                                // The shop, product and SKU ids from the popup are strings and go
                                // through Integer.parseInt, so they must be decimal integers. The
                                // product count is copied as it is.
                                p.setShopId(Integer.parseInt(sukGoods.getShopId()));
                                p.setProductNumber(sukGoods.getProductNumber());
                                p.setId(Integer.parseInt(sukGoods.getProductId()));
                                p.setSkuId(Integer.parseInt(sukGoods.getSkuId()));
                                productVosList.add(p);
                                // The list holds one entry. The presenter's reply comes back in
                                // onSuccessData.
                                mPresenter.confirmOrder(productVosList);
                            }
                        }
                    }
                })
                .asCustom(popupBuyCartView);

        popupShare = new PopupShareView(this);
        // This share popup is used when the goods has no recurrence (see onGoodsData). It closes
        // on an outside touch, and its share type picks the action.
        popupShareView = new XPopup.Builder(this)
                .atView(rlShare)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeShow() {
                        popupShare.setContent(goodsImg);
                    }

                    @Override
                    public void onDismiss() {
                        switch (popupShare.getShareType()) {
                            case 1:   //wechat
                                // The Runnable runs 500 ms after the dismiss callback returns, and
                                // only then is the share card rendered to a bitmap and sent to
                                // AppUtil.wechatShare.
                                ThreadUtils.postDelay(500, new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = ImageUtils.view2Bitmap(rlShareGoods);
                                        AppUtil.wechatShare(true, GoodsDetailActivity.this, bitmap);
                                    }
                                });
                                break;
                            case 2: //photo
                                // The picture is captured and saved only after the save
                                // permissions are granted. If they are refused, nothing happens.
                                requestPermission(CommonUtil.SAVE_PIC_PERMISSIONS, new OnPermissionResponseListener() {
                                    @Override
                                    public void onSuccess(String[] permissions) {
                                        Bitmap bitmap = ImageUtils.view2Bitmap(rlShareGoods);
                                        CommonUtil.savePic(GoodsDetailActivity.this, bitmap);
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });

                                break;
                        }
                    }
                })
                .asCustom(popupShare);


    }

    /**
     * Both requests are sent together each time. initView, pull-to-refresh and a successful
     * collect all call this, so each of those reloads the whole page.
     */
    protected void initData() {
        mPresenter.getGoods(goodsId);
        mPresenter.getGoodsDetail(goodsId);
    }


    @OnClick({R.id.rl_call, R.id.rl_cart, R.id.rl_share, R.id.tv_add, R.id.tv_buy, R.id.ll_fenxiang})
    public void onViewClicked(View view) {

        // The login token is read once for every click, with "" as the default. An empty or null
        // token means not logged in.
        String token = (String) SPUtils.get(MyApplication.getContext(),
                "token", "");
        switch (view.getId()) {
            case R.id.rl_call:
                callPhone();
                break;
            case R.id.rl_cart:
                if (token == null || token.length() == 0) {
                    toLogin();
                    return;
                }
                // Any running MainActivity is finished first. A new one is then started with
                // isCart=1 and this screen closes, so the user lands on a fresh main screen.
                ActivityManagerUtil.getAppManager().finishActivity(MainActivity.class);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isCart", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_share:
                popupShareView.show();
                break;
            case R.id.tv_add:
                // The loading indicator stays until onGoodsSku hides it. The boolean tells
                // onGoodsSku whether to open the add popup (true) or the buy popup (false).
                onShowLoading();
                mPresenter.getSkus(goodsId, true);
                break;
            case R.id.tv_buy:
                onShowLoading();
                mPresenter.getSkus(goodsId, false);
                break;
            case R.id.ll_fenxiang:
                // The goods name is written before the permission request, so goods must already
                // be loaded. Loading shows only after the camera and storage permissions are
                // granted.
                shareTvGoodsName.text(goods.getProductName());

                requestPermission(mPermissions, new OnPermissionResponseListener() {
                    @Override
                    public void onSuccess(String[] permissions) {
                        onShowLoading();
                        share();
                    }

                    @Override
                    public void onFail() {

                    }
                });


                break;
        }
    }

    /**
     * These are the permissions checked before the recurrence share flow starts.
     */
    String[] mPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Loads the share data for this goods, fills the share card, hides loading and opens the
     * share-type chooser. Unless the recurrence flag is "1", the middle image uses goodsImg. When
     * the flag is "1", it uses the URL returned by the server.
     */
    void share() {
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", goodsId);
        JNet.INSTANCE.rNet(RetrofitClient.getInstance().getApi().share(params), this, bean -> {
            shareTvPrice1.text(bean.getProductPrice());
            shareTvPrice2.text(AppUtil.num2thousand00(bean.getProductOriginalPrice()));
            shareTvPrice3.text(bean.getProductPrice());
            shareTvName.text(bean.getShopName());
            Glide.with(GoodsDetailActivity.this).load(goodsImg).into(shareIv3);
            Glide.with(GoodsDetailActivity.this).load(goodsImg).into(shareIv1);
            if ("1".equals(bean.getIfRecurrence())) {
                Glide.with(GoodsDetailActivity.this).load(bean.getUrl()).into(shareIv2);
            } else {
                Glide.with(GoodsDetailActivity.this).load(goodsImg).into(shareIv2);
            }
            onHideLoading();
            showShare();

            // The callback has a function type that must return a value, so it returns null.
            return null;
        });
    }

    /**
     * A new chooser is created on every call. Its type when dismissed picks the action: 1 runs
     * share3, 2 runs share2, and any other value does nothing.
     */
    void showShare() {
        PopupShareView2 popupShareView2 = new PopupShareView2(this);
        new XPopup.Builder(GoodsDetailActivity.this)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        switch (popupShareView2.getType()) {
                            case 1:
                                share3();
                                break;
                            case 2:
                                share2();
                                break;
                        }
                    }
                })
                .asCustom(popupShareView2)
                .show();
    }

    void share2() {
        ThreadUtils.postDelay(500, new Runnable() {
            @Override
            public void run() {
                // The view bitmap is copied into a mutable ARGB_8888 bitmap before it is passed to
                // wechatShare. The 500 ms delay works the same way as in the wechat case in
                // setEvents.
                Bitmap bitmap = ImageUtils.view2Bitmap(shareView).copy(Bitmap.Config.ARGB_8888, true);
                AppUtil.wechatShare(false, GoodsDetailActivity.this, bitmap);
            }
        });
    }

    void share3() {
        // The second share view and the ids are passed to AppUtil. goods must be non-null here for
        // its product name.
        AppUtil.shareDistributionGoods(GoodsDetailActivity.this, shareGoods2, goodsId, shopId, goods.getProductName());
    }

    /**
     * Stores the loaded goods and sets up everything that depends on it. It also stops the loading
     * and refresh indicators started by initView or a pull.
     */
    @Override
    public void onGoodsData(GoodsDetailBean goodsDetailBean) {
        goods = goodsDetailBean;
        // A shop id from the intent takes priority. The goods' own shop id is used only when the
        // intent gave none.
        if (TextUtils.isEmpty(shopId)) shopId = String.valueOf(goods.getShopId());
        ifRecurrence = goods.getIfRecurrence();
        // Exactly one share entry is visible: the recurrence button when the flag is "1", and the
        // plain share button otherwise.
        if("1".equals(ifRecurrence)){
            llFenxiang.setVisibility(View.VISIBLE);
            rlShare.setVisibility(View.GONE);
        }else{
            llFenxiang.setVisibility(View.GONE);
            rlShare.setVisibility(View.VISIBLE);
        }
        // The registered GoodsListener, if any, receives every new goods, including after a
        // refresh.
        if (goodsListener != null) {
            goodsListener.setGoods(goods);
        }

        // Add and buy are enabled only when select is "1". Otherwise both are disabled and look
        // unselected, so no SKU request can be made.
        if ("1".equals(goods.getSelect())) {
            tvAdd.setSelected(true);
            tvAdd.setEnabled(true);
            tvBuy.setSelected(true);
            tvBuy.setEnabled(true);
        } else {
            tvAdd.setSelected(false);
            tvAdd.setEnabled(false);
            tvBuy.setSelected(false);
            tvBuy.setEnabled(false);
        }

        phone = goods.getMerchantPhone();
        // The first product image becomes goodsImg. With an empty list, the previous value stays,
        // which is "" on the first load.
        if (goods.getProductImage().size() > 0) {
            goodsImg = goods.getProductImage().get(0).getUrl();
        }

        initShareView(goodsImg);

        // The goods counts as collected only when its collect state equals that exact text label.
        isCollect = "已收藏".equals(goods.getCollectState());
        // The share price line is this prefix plus the recurrence money formatted by
        // AppUtil.numTo00.
        tvShare_price.text("赚" + AppUtil.numTo00(goods.getRecurrenceMoney()));
        onHideLoading();
        smartRefreshLayout.finishRefresh();

    }

    @Override
    public void onFail(String msg) {
        // Both indicators are cleared here too, so a failed load or refresh does not leave them
        // running before the base class handles the message.
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        super.onFail(msg);
    }

    /**
     * isAdd is the flag passed to getSkus: true from the add button, false from the buy button.
     * skuList is set before show so that beforeShow reads these beans.
     */
    @Override
    public void onGoodsSku(List<SkuBean> beans, boolean isAdd) {
        onHideLoading();
        skuList = beans;
        if (isAdd) {
            popupAdd.show();
        } else {
            popupBuy.show();
        }
    }

    @Override
    public void onAddSuccess(String msg) {
        onSuccess(msg);
        // A broadcast with action "shoppingCartFragment" goes out after the add, so any receiver
        // registered for that action can reload the cart.
        sendBroadcast(new Intent("shoppingCartFragment"));
    }

    @Override
    public void onCollectSuccess() {
        isCollect = true;
        // The whole page is fetched again so the collect state and collect id come from the
        // server.
        initData();
    }

    private String goodsId;
    /**
     * Starts as the intent's shopId extra. onGoodsData fills it only when it is empty.
     */
    private String shopId;

    private DetailListener detailListener;
    private GoodsListener goodsListener;

    /**
     * Stores the listener. Nothing in this class reads it.
     */
    public void setDetailListener(DetailListener detailListener) {
        this.detailListener = detailListener;
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one.
     */
    public void setGoodsListener(GoodsListener goodsListener) {
        this.goodsListener = goodsListener;
    }

    private boolean isCollect = false;

    String goodsImg = "";

    String phone = "";

    public interface DetailListener {
        void detail(String detail);
    }

    /**
     * Returns the URL from the last onGoodsImgData, or "" before one has arrived.
     */
    public String getImage() {
        return imageUrl;
    }

    public interface GoodsListener {
        void setGoods(GoodsDetailBean goods);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Sets up the page and starts the first load. The fragments array is created here, so this
     * must run before setEvents uses it.
     */
    public void initView() {
        onShowLoading();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("商品详情");
        titleBar.setBackEvent(v -> finish());
        goodsId = getIntent().getStringExtra("goodsId");
        shopId = getIntent().getStringExtra("shopId");
        mPresenter = new GoodsDetailPresenter();
        mPresenter.attachView(this);

        fragments = new Fragment[2];

        fragments[0] = new GoodsFragment();
        fragments[1] = new GoodsDetailFragment();

        // The HTML yen entity gives the currency sign on both share price units.
        tv_price_unit1.text(Html.fromHtml("&yen"));
        tv_price_unit2.text(Html.fromHtml("&yen"));

        // The second share price shows the original price (see share), so it is drawn struck
        // through.
        shareTvPrice2.setFlag(Paint.STRIKE_THRU_TEXT_FLAG);

        // The controller is given the container id, the tab layout, 0 and the two fragments.
        fragmentController = new FragmentController(this, R.id.fl_content, llFragment, 0, fragments);
        initData();
    }

    /**
     * Fills the plain share card and its QR code. It reads goods directly, so it is only called
     * after goods is set.
     */
    private void initShareView(String url) {
        //二维码
        Gson gson = new Gson();
        tvShareShop.setText(goods.getShopName());
        tvDetail.setText(goods.getProductName());

        QrCode qrCode = new QrCode();
        qrCode.setType("1");
        qrCode.setId(String.valueOf(goods.getId()));
        Glide.with(this)
                .load(goods.getDoorImage())
                .into(ivShareShop);
        // The QR code encodes the Gson JSON of a QrCode with type "1" and the goods id as a
        // string. For example, goods id 42 is stored as "42".
        RxQRCode.INSTANCE.createQRCode(String.valueOf(gson.toJson(qrCode)), ivCode);
        Glide.with(this)
                .load(url)
                .into(iv);
    }

    /**
     * Shows a confirmation popup with the merchant phone, and dials only when the user confirms.
     * The lambda returns null because its function type requires a value.
     */
    private void callPhone() {
        Windows.INSTANCE.showCallPopWin(this,
                "商家电话", phone, () -> {
                    AppUtil.callPhone(phone, this);
                    return null;
                });
    }

    /**
     * Defaults to "0" until onGoodsData copies the goods' flag.
     */
    String ifRecurrence = "0";
    String imageUrl = "";

    @Override
    public void onGoodsImgData(String url) {
        imageUrl = url;
    }

    /**
     * A non-empty server message is shown first. An ifSurpport of 0 opens ConfirmOrderActivity,
     * and any other value opens ProprietaryOrderActivity. Both get the order bean under
     * "confirmOrder" and isBuy=1.
     */
    @Override
    public void onSuccessData(ConfirmOrderGoodsBean confirmOrderGoodsBean) {
        if (!TextUtils.isEmpty(confirmOrderGoodsBean.getMessage())) {
            onSuccess(confirmOrderGoodsBean.getMessage());
        }
        Intent intent;
        if (0 == confirmOrderGoodsBean.getIfSurpport()) {
            intent = new Intent(this, ConfirmOrderActivity.class);
        } else {
            intent = new Intent(this, ProprietaryOrderActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("confirmOrder", confirmOrderGoodsBean);
        bundle.putInt("isBuy", 1);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

}
