/*
 * Shows one shop's home screen: a shop header, a row of category tabs, a paged two-column grid of
 * goods, and call, share, scan and search actions. At startup initView takes the shop id from the
 * launching intent, builds the adapters and registers a receiver for the "main" broadcast, and
 * initData then asks the presenter for the tabs. onHomeTab fills the tabs and requests the goods,
 * and onHomeData fills the header and replaces the grid. The fields shopId, classifyId, page and
 * pos are shared by tab taps, pull-to-refresh, load-more, app events and the broadcast, so each of
 * those paths resets some of them before reloading. Sharing takes one of two paths based on
 * ifRecurrence: "1" first fetches share data from the server and then shows the second popup, and
 * any other value shows the first popup, which works from a snapshot of rlShareShop.
 */
package com.sellevio.yungou.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.HomeGoodsAdapter;
import com.sellevio.yungou.adapter.HomeTabAdapter;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.ClassifyBean;
import com.sellevio.yungou.bean.HomeDataBean;
import com.sellevio.yungou.bean.HomeGoods;
import com.sellevio.yungou.bean.QrCode;
import com.sellevio.yungou.bean.ShareBean;
import com.sellevio.yungou.bean.ShopVoBean;
import com.sellevio.yungou.contract.IHomeContract;
import com.sellevio.yungou.net.JNet;
import com.sellevio.yungou.net.RetrofitClient;
import com.sellevio.yungou.presenter.HomePresenter;
import com.sellevio.yungou.ui.activity.GoodsDetailActivity;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.ScannerActivity;
import com.sellevio.yungou.ui.activity.SearchActivity;
import com.sellevio.yungou.ui.activity.WebMarketActivity;
import com.sellevio.yungou.ui.widget.CenterLayoutManager;
import com.sellevio.yungou.ui.widget.CustomCoordinatorLayout;
import com.sellevio.yungou.ui.widget.HorizontalRecyclerView;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.SquareItemLayout;
import com.sellevio.yungou.ui.widget.Windows;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.CommonUtil;
import com.sellevio.yungou.utils.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.almevo.base.EventMgsBean;
import com.almevo.utils.PackageInfoUtils;
import com.almevo.utils.ThreadUtils;
import com.almevo.widget.JFrameLayout;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxfeature.tool.RxQRCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view (the IHomeView callbacks) and as the listener for pull-to-refresh
 * and load-more on the SmartRefreshLayout.
 */
@Layout(R.layout.fragment_home2)
public class HomeFragment extends BaseWorkFragment<HomePresenter>
        implements IHomeContract.IHomeView, OnRefreshLoadMoreListener {


    /**
     * Index of the selected tab. Position 0 is the "all" tab, whose classifyId is the empty
     * string. A tap on this index is ignored, and the broadcast sets it back to 0.
     */
    int pos = 0;
    @BindView(R.id.rv_goods)
    JRecyclerView rvGoods;
    @BindView(R.id.ll_share)
    LLinearLayout llShare;
    @BindView(R.id.ll_search)
    LLinearLayout llSearch;
    @BindView(R.id.ll_code)
    LLinearLayout llCode;
    @BindView(R.id.ll_call)
    LLinearLayout llCall;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv)
    JImageView iv;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_species_num)
    TextView tvSpeciesNum;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.iv_home_user)
    ImageView ivHomeUser;
    @BindView(R.id.iv_species)
    ImageView ivSpecies;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rv_tab_header)
    HorizontalRecyclerView rvTabHeader;
    @BindView(R.id.sq)
    SquareItemLayout sq;
    @BindView(R.id.iv_shop_share)
    JImageView ivShareShop;
    @BindView(R.id.iv_code)
    JImageView ivCode;
    @BindView(R.id.tv_share_shop_name)
    JTextView tvShareShopName;
    @BindView(R.id.tv_share_shop_detail)
    JTextView tvShareShopDetail;
    @BindView(R.id.sq_shop)
    SquareItemLayout squareItemLayout;
    @BindView(R.id.rl_share_shop)
    RelativeLayout rlShareShop;
    @BindView(R.id.share_tv_name)
    JTextView shareTvName;
    @BindView(R.id.share_iv2)
    JImageView shareIv2;
    @BindView(R.id.share_iv1)
    JImageView shareIv1;
    @BindView(R.id.share_iv_shop)
    JImageView shareIvShop;
    @BindView(R.id.share_view)
    JFrameLayout shareView;
    @BindView(R.id.share_fl)
    JFrameLayout shareFl;
    @BindView(R.id.coordinatorLayout)
    CustomCoordinatorLayout coordinatorLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    HomeGoodsAdapter homeGoodsAdapter;
    HomeTabAdapter homeTabAdapter;
    /**
     * Read from the launching intent in initView. onHomeData then replaces it with the id the
     * server returned, and every later request, search and share uses that value.
     */
    String shopId;
    /**
     * Starts null, so the first goods request sends a null classifyId. A tab tap sets it to the
     * tab's id, or to "" for tab 0, and the broadcast sets it to "".
     */
    String classifyId;
    /**
     * Copied from the shop on each onHomeData. "0" shows the door-image square and hides the shop
     * icon. Any other value shows the icon that opens the web market, and "1" also sends the share
     * button down the server share path.
     */
    String ifRecurrence = "0";
    /**
     * The camera and storage permissions that must be granted before the "1" share path runs.
     */
    String[] mPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ReceiveBroadCast receiveBroadCast;
    MainActivity activity;

    /**
     * focusNum and speciesNum hold format strings loaded in initView. onHomeData fills them with
     * the browse and product counts, so they must be loaded before the first response arrives.
     */
    String focusNum;
    String speciesNum;
    HomePresenter mPresenter;
    ShopVoBean shop;
    /**
     * Inflated once in initView and reused. It is attached to the grid as an end-of-list footer
     * whenever a page returns fewer than 10 goods.
     */
    View footerView;
    /**
     * Starts as "". It is replaced by each onHomeData, and the first share popup reads it in
     * beforeShow.
     */
    String doorImage = "";
    String phone = "";
    /**
     * The goods page number is 1-based. onRefresh, a category tap and the "main" broadcast reset
     * it to 1, and onLoadMore advances it.
     */
    int page=1;
    @Override
    public void onAttach(Context context) {
        // Taken before super.onAttach and used as the Context throughout the fragment. The host
        // must be a MainActivity, because otherwise the cast throws ClassCastException.
        activity=(MainActivity)getActivity();
        super.onAttach(context);
    }

    protected void initData() {
        mPresenter.getHomeTab();
    }

    /**
     * Builds the same request as load, with a fixed pageSize of 10, which is the size that
     * onHomeData compares against. With loadMore true the result is appended through onMoreData,
     * and with false it replaces the grid through onHomeData. The only caller is onLoadMore, which
     * passes true.
     */
    void refresh(String shopId,int page,String classifyId,boolean loadMore) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", shopId);
        map.put("page", page);
        map.put("pageSize", 10);
        map.put("classifyId", classifyId);
        JNet.INSTANCE.rNet(RetrofitClient.getInstance().getApi().getHomeData(map), this, homeDataBean -> {
            if(loadMore){
                onMoreData(homeDataBean);
            }else{
                onHomeData(homeDataBean);
            }
            return null;
        });
    }

    /**
     * Requests one page and always replaces the grid with it. onHomeTab calls this, so every
     * reload of the tabs also reloads the goods for the current page and category.
     */
    void load(String shopId,int page,String classifyId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", shopId);
        map.put("page", page);
        map.put("pageSize", 10);
        map.put("classifyId", classifyId);
        JNet.INSTANCE.rNet(RetrofitClient.getInstance().getApi().getHomeData(map), this, homeDataBean -> {
            onHomeData(homeDataBean);
            return null;
        });
    }


    @Override
    public void onHomeData(HomeDataBean homeDataBean) {
        // Ends both the loading dialog and the refresh animation. The load-more flag set here is
        // overwritten further down by the page-size check.
        onHideLoading();
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        ShopVoBean ShopVo = homeDataBean.getShopVo();
        ifRecurrence = ShopVo.getIfRecurrence();
        shop = ShopVo;
        // Overwrites the id taken from the intent. The web-market click listener below reads this
        // field when clicked, so it always opens the latest shop.
        shopId = String.valueOf(ShopVo.getId());
        doorImage = ShopVo.getDoorImage();
        if ("0".equals(ifRecurrence)) {
            ivShareShop.setVisibility(View.INVISIBLE);
            squareItemLayout.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(doorImage)
                    .error(R.drawable.default_goods)
                    .into(ivGoods);
        } else {
            squareItemLayout.setVisibility(View.GONE);
            ivShareShop.setVisibility(View.VISIBLE);

            ivShareShop.setOnClickListener(v -> {
                //微店
                Intent intent = new Intent(activity, WebMarketActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            });
        }
        // Must run after shop is assigned, because initShareView reads the shop's name,
        // introduction and id.
        initShareView(doorImage);
        phone = ShopVo.getMerchantPhone();
        tvShopName.setText(ShopVo.getShopName());
        tvUserName.setText(ShopVo.getMerchantName());
        int num = homeDataBean.getBrowseNumbers();
        int num2 = homeDataBean.getProductNumbers();
        tvFocusNum.setText(String.format(focusNum, num));
        tvSpeciesNum.setText(String.format(speciesNum, num2));

        // Replaces the grid first, then sets the footer and load-more from the page size. With 10
        // items there is no footer and load-more is on. With 7 items the footer shows and
        // load-more is off. With an empty or null list the footer is added only if it is absent,
        // and load-more is off.
        homeGoodsAdapter.setNewInstance(homeDataBean.getPage().getList());
        if (homeDataBean.getPage().getList() != null && homeDataBean.getPage().getList().size() > 0) {
            // Any old footer is removed first, so the grid never shows two footers.
            if(homeGoodsAdapter.getFooterLayoutCount()>0){
                homeGoodsAdapter.removeAllFooterView();
            }
            if(homeDataBean.getPage().getList().size()<10){
                homeGoodsAdapter.addFooterView(footerView);
            }
            if(homeDataBean.getPage().getList().size()>=10){
                smartRefreshLayout.setEnableLoadMore(true);
            }else{
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }else{
            if(homeGoodsAdapter.getFooterLayoutCount()==0){
                homeGoodsAdapter.addFooterView(footerView);
            }
            smartRefreshLayout.setEnableLoadMore(false);
        }
        // The browse is recorded only when a non-empty token is stored. The result arrives in
        // onBrowse, which does nothing.
        String browse = (String) SPUtils.get(MyApplication.getContext(), "token", "");
       if(!TextUtils.isEmpty(browse)){
           mPresenter.browse(shopId);
       }
    }

    @Override
    public void initViews() {
        initView();
    }

    @Override
    public void initDatas() {
        initData();
    }

    @Override
    public void setEvents() {
        // A tab tap reloads page 1 of that category. Tapping the tab that is already selected does
        // nothing. The dialog opened here is closed by onHomeData or onFail.
        homeTabAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (pos == position) return;
            if (position != 0) {
                classifyId = String.valueOf(homeTabAdapter.getData().get(position).getClassifyId());
            } else {
                classifyId = "";
            }
            onShowLoading();
            pos = position;
            page = 1;
            homeTabAdapter.setSelectItem(position);
            // The page is passed as the string "1" here, while page is set to the int 1 on the
            // line before.
            mPresenter.getHomeData(shopId, "1", classifyId,false);
        });

        homeGoodsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", String.valueOf(homeGoodsAdapter.getData().get(position).getId()));
            intent.putExtra("shopId", shopId);
            startActivity(intent);
        });

        // Pull-to-refresh is enabled only while the app bar is fully expanded, at offset 0.
        // Otherwise a downward swipe would start a refresh instead of expanding the collapsed
        // header.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            smartRefreshLayout.setEnableRefresh(verticalOffset == 0);
        });
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView. Unregistering a receiver that was never
        // registered throws, so initView must have run.
        activity.unregisterReceiver(receiveBroadCast);
        super.onDestroyView();
    }

    @Override
    public void onBrowse() {

    }

    /**
     * Attaches the presenter and the refresh listener before any data is requested, because
     * initData calls mPresenter.
     */
    protected void initView() {
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("main");
        activity.registerReceiver(receiveBroadCast, intentFilter);
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        Intent mainActivityIntent = activity.getIntent();
        // A deep link (ACTION_VIEW) takes shopId from the URI query parameter, and any other
        // launch takes it from the "shopId" extra. If a deep link has no URI, shopId stays null.
        if (Intent.ACTION_VIEW.equals(mainActivityIntent.getAction())) {
            Uri data = mainActivityIntent.getData();
            if (data != null) {
                shopId = data.getQueryParameter("shopId");
            }
        } else {
            shopId = mainActivityIntent.getStringExtra("shopId");
        }


        focusNum = getString(R.string.focus_num);
        speciesNum = getString(R.string.species_num);
        homeGoodsAdapter = new HomeGoodsAdapter(R.layout.item_home_goods, null, getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvGoods.setLayoutManager(gridLayoutManager);
        rvGoods.setAdapter(homeGoodsAdapter);

        LayoutInflater from = LayoutInflater.from(getContext());
        // Attached from the start, so the grid shows the footer even before the first page
        // arrives.
        footerView = from.inflate(R.layout.footer_layout, null);
        homeGoodsAdapter.addFooterView(footerView);

        homeTabAdapter = new HomeTabAdapter(R.layout.item_home_tab, null);
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        rvTabHeader.setLayoutManager(centerLayoutManager);
        rvTabHeader.setAdapter(homeTabAdapter);
        initShare();
    }


    /**
     * Built once in initShare and reused for every show, unlike the popup in showShare, which is
     * created anew each time.
     */
    PopupShareView popupShare;
    BasePopupView popupShareView;

    /**
     * beforeShow passes the current doorImage to the popup each time it opens. onDismiss acts on
     * the share type chosen in the popup. Type 1 waits 500 ms, snapshots rlShareShop and sends a
     * mutable ARGB_8888 copy to AppUtil.wechatShare. Type 2 asks for the save permissions and
     * saves the same kind of copy. Any other type does nothing.
     */
    private void initShare() {

        popupShare = new PopupShareView(activity );
        popupShareView = new XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {

                    @Override
                    public void beforeShow() {
                        popupShare.setContent(doorImage);
                    }

                    @Override
                    public void onDismiss() {
                        switch (popupShare.getShareType()) {
                            case 1:
                                ThreadUtils.postDelay(500, new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap0 = ImageUtils.view2Bitmap(rlShareShop);
                                        Bitmap mutableBitmap = bitmap0.copy(Bitmap.Config.ARGB_8888, true);
                                        AppUtil.wechatShare(true, getActivity(), mutableBitmap);
                                    }
                                });
                                break;
                            case 2:
                                requestPermission(CommonUtil.SAVE_PIC_PERMISSIONS, new OnPermissionResponseListener() {
                                    @Override
                                    public void onSuccess(String[] permissions) {
                                        Bitmap bitmap = ImageUtils.view2Bitmap(rlShareShop);
                                        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                        CommonUtil.savePic(getActivity(), mutableBitmap);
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
     * Fills the share card that initShare snapshots: the name, the "店铺介绍：" introduction line, and
     * a QR code. The QR code encodes a QrCode serialised to JSON, with type "0" and the shop id.
     * shopUrl (the door image) is loaded into the header image iv.
     */
    private void initShareView(String shopUrl) {
        Gson gson = new Gson();
        tvShareShopName.setText(shop.getShopName());
        String introduce = shop.getIntroduce();
        tvShareShopDetail.setText("店铺介绍：" + introduce);
        QrCode qrCode = new QrCode();
        qrCode.setType("0");
        qrCode.setId(String.valueOf(shop.getId()));
        RxQRCode.INSTANCE.createQRCode(String.valueOf(gson.toJson(qrCode)), ivCode);
        Glide.with(activity).load(shopUrl).into(iv);
    }


    @Override
    public void onHomeTab(List<ClassifyBean> list) {
        homeTabAdapter.setNewInstance(list);
        homeTabAdapter.setSelectItem(pos);
        // Uses the current page. Each caller of initData sets page to 1 first, or still has the
        // initial 1, so this always loads the first page.
        load(shopId,page,classifyId);
    }

    @Override
    public void onShowLoading() {
        // The dialog can be cancelled, so the user can dismiss it while a request is still
        // running.
        WaitDialog.show(me, "").setTheme(DialogSettings.THEME.LIGHT).setCancelable(true);
    }

    @Override
    public void onHideLoading() {
        WaitDialog.dismiss();
    }

    /**
     * Load-more stays off after a failure until the next onHomeData turns it back on.
     */
    @Override
    public void onFail(String msg) {
        onHideLoading();
        super.onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onFail() {
        onHideLoading();
        onFail("");
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onMoreData(HomeDataBean homeDataBean) {
        if(homeDataBean.getPage().getList()!=null&&homeDataBean.getPage().getList().size()>0){
            homeGoodsAdapter.addData(homeDataBean.getPage().getList());
        }else{
            onSuccess("没有更多数据了");
            smartRefreshLayout.setEnableLoadMore(false);
        }
        onHideLoading();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. After page 1 the first load-more asks for page
        // 2, and page stays advanced even if that page turns out to be empty.
        page++;
        refresh(shopId,page,classifyId,true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the tabs rather than the goods directly. onHomeTab then reloads page 1 with the
        // current tab and category.
        page=1;
        mPresenter.getHomeTab();
    }

    @OnClick({R.id.ll_call, R.id.ll_share, R.id.ll_code, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                callPhone();
                break;
            case R.id.ll_share:
                // The server share path needs both ifRecurrence "1" and a loaded shop, because
                // share reads shop.getId(). Every other case opens the first popup.
                if ("1".equals(ifRecurrence) && shop != null) {
                    requestPermission(mPermissions, new OnPermissionResponseListener() {
                        @Override
                        public void onSuccess(String[] permissions) {
                            // The loading dialog is shown here and again inside share. It is
                            // closed in onShare.
                            onShowLoading();
                            share();
                        }

                        @Override
                        public void onFail() {
                            Windows.INSTANCE.showNotTitlePopWin(activity
                                    , "权限未开启, 功能将无法正常使用, 前往设置-权限管理, 打开权限"
                                    , () -> {
                                        PackageInfoUtils.openPermissionManage(getActivity());
                                        return null;
                                    });
                        }
                    });

                } else {
                    popupShareView.show();
                }
                break;
            case R.id.ll_code:
                startActivity(new Intent(getActivity(), ScannerActivity.class));
                break;
            case R.id.ll_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void callPhone() {
        // Shows a confirmation popup with the merchant phone from the last onHomeData, and dials
        // only if the user confirms.
        Windows.INSTANCE.showCallPopWin(getActivity(), "商家电话", phone, () -> {
            AppUtil.callPhone(phone, activity);
            return null;
        });
    }

    /**
     * Creates a new popup for each share. Choice 1 calls share3 and choice 2 calls share2, and any
     * other choice does nothing.
     */
    void showShare() {

        PopupShareView2 popupShareView = new PopupShareView2(activity);

        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        switch (popupShareView.getType()) {
                            case 1:
                                share3();
                                break;
                            case 2:
                                share2();
                                break;
                        }
                    }
                })
                .asCustom(popupShareView)
                .show();
    }

    void share2() {
        // Waits 500 ms, snapshots shareView (filled by onShare) and sends a mutable copy to
        // wechatShare, this time with false as the first argument.
        ThreadUtils.postDelay(500, () -> {
            Bitmap bitmap0 = ImageUtils.view2Bitmap(shareView);
            Bitmap mutableBitmap = bitmap0.copy(Bitmap.Config.ARGB_8888, true);
            AppUtil.wechatShare(false, getActivity(), mutableBitmap);
        });
    }

    void share3() {
        // Passes the shareFl view with the shop's name and id. shop must already be loaded.
        AppUtil.shareDistributionShop(getActivity(), shareFl, shop.getShopName(), String.valueOf(shop.getId()));
    }

    /**
     * The request carries the shop id and the stored userId. The userId is "" when none is saved.
     * The response is handled by onShare.
     */
    public void share() {
        onShowLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shop.getId());
        map.put("userId", (String) SPUtils.get(getActivity(), "userId", ""));
        JNet.INSTANCE.rNet(RetrofitClient.getInstance().getApi().share(map), this, shareBean -> {
            onShare(shareBean);
            return null;
        });

    }

    private void onShare(ShareBean bean) {
        // Falls back to "冻品云购" when the shop name is empty. The bean's url goes to shareIv2, and
        // its share image goes to both shareIv1 and shareIvShop.
        shareTvName.text(TextUtils.isEmpty(shop.getShopName()) ? "冻品云购" : shop.getShopName());
        Glide.with(activity).load(bean.getUrl()).error(R.drawable.default_shop_image).into(shareIv2);
        Glide.with(activity).load(bean.getShareImage()).error(R.drawable.default_shop_image).into(shareIv1);
        Glide.with(activity).load(bean.getShareImage()).error(R.drawable.default_shop_image).into(shareIvShop);
        onHideLoading();
        // The dialog is hidden before the popup opens, so the two never overlap.
        showShare();

    }


    /**
     * Keys 7 and 1 both reload from page 1 but keep the selected tab and category, unlike the
     * broadcast, which also resets them.
     */
    @Override
    public void onReceiveEvent(EventMgsBean eventMgsBean) {
        if (eventMgsBean.getKey() == 7) {
            page = 1;
            initData();
        }
        if (eventMgsBean.getKey() == 1) {
            page = 1;
            initData();
        }
    }


    /**
     * Registered for the "main" action. Each broadcast returns the screen to the first tab, with
     * an empty category, page 1 and reloaded tabs and goods.
     */
    private class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            pos = 0;
            classifyId = "";
            initData();
        }
    }

}
