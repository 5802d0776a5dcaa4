/*
 * Shows the user's shopping cart as two lists: goods grouped under shop headers, and a second list
 * fed to LoseGoodsAdapter. Both lists sit under a select-all checkbox, a running total and a
 * settlement button. The presenter loads the cart and answers through the view callbacks
 * (onShoppingCartList, onProduct, onEmptyData, onShopVosEmpty), which switch panels on and off and
 * fill the adapters. Checkbox clicks change the selection flags stored on the row beans, then sum
 * rebuilds selectData and the total from those flags. Quantity changes, deletes and settlement go
 * through the presenter, and successful deletes, failed submits, pull-to-refresh, the broadcast
 * and event keys 1 and 8 all rerun initData to reload the cart.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.CartGoodsAdapter;
import com.sellevio.yungou.adapter.LoseGoodsAdapter;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.CartMulti;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.DeleteGoodsPrams;
import com.sellevio.yungou.bean.LoseCartMulti;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.ShoppingCartBean;
import com.sellevio.yungou.contract.IShoppingCartContract;
import com.sellevio.yungou.presenter.ShoppingCartPresenter;
import com.sellevio.yungou.ui.activity.ConfirmOrderActivity;
import com.sellevio.yungou.ui.activity.LoginActivity;
import com.sellevio.yungou.ui.activity.MainActivity;
import com.sellevio.yungou.ui.activity.ProprietaryOrderActivity;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.ui.widget.Windows;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.OnSafeClickListener;
import com.sellevio.yungou.utils.SPUtils;
import com.almevo.base.EventMgsBean;
import com.almevo.utils.ToastUtils;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：购物车
 */

@Layout(R.layout.fragment_shoppig_cart)
public class ShoppingCartFragment extends BaseWorkFragment<ShoppingCartPresenter> implements IShoppingCartContract.IShoppingCartView, OnRefreshListener {

    @BindView(R.id.titleBar)
    UCTitleBar titleBar;
    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.tv_go)
    JTextView tvGo;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_settlement)
    JTextView tvSettlement;
    @BindView(R.id.ll_fragment_cart)
    RelativeLayout llFragmentCart;
    @BindView(R.id.rv2)
    JRecyclerView rv2;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.tv_login)
    JTextView tvLogin;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Holds mixed rows: item type 0 carries a shop header (getHeader) and item type 1 carries a
     * goods bean (getGoods). Many loops below rely on that split.
     */
    CartGoodsAdapter goodsAdapter;
    LoseGoodsAdapter loseGoodsAdapter;
    /**
     * These views live inside the two adapter header layouts inflated in initGoods and
     * initLoseGoods, not in the fragment layout, so they exist only after initViews has run.
     */
    TextView tvGoodsNum, tvDelete, tvLoseNum, tvLoseDelete;
    /**
     * Created and attached to this view in initViews; every network action below goes through it.
     */
    ShoppingCartPresenter mPresenter;
    /**
     * The goods rows currently ticked. It is rebuilt from scratch on every sum call, so it matches
     * the row flags only as of the last sum. Settlement and bulk delete read it.
     */
    ArrayList<ProductVosBean> selectData;
    /**
     * Set in onAttach by casting the host, so this fragment must live inside MainActivity; the
     * receiver is registered on it and tv_go navigates through it.
     */
    MainActivity activity;
    ReceiveBroadCast receiveBroadCast;
    /**
     * Format patterns loaded from string resources and filled with String.format: price takes the
     * total as a String, settlement takes an int count, and the two count patterns take the size
     * as a String.
     */
    String price, settlement, goodsNum, loswGoodsNum;

    /**
     * Resets selection state and reloads. A stored token means a request for the cart list;
     * without one the lists, empty view and bottom bar are hidden and only the login prompt shows.
     * The pending refresh is ended here because no response will arrive to end it.
     */
    protected void initData() {
        selectData = new ArrayList<>();
        checkBox.setChecked(false);
        // Clears the total and count right away; selectData was just created, so the null guard in
        // sum passes.
        sum();
        String token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
        if (token != null && token.length() > 0) {
            llEmpty.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
            mPresenter.getShopCartList();
        } else {
            smartRefreshLayout.finishRefresh();
            rlBottom.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
            scroll.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports a local or remote error: hides the loading indicator, shows the message through
     * onFail, stops any refresh or load-more in progress and keeps load-more switched off.
     */
    public void onThrowableMessage(String msg) {
        onHideLoading();
        onFail(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onAttach(Context context) {
        // The cast runs before super.onAttach so activity is ready for initViews. A host that is
        // not MainActivity throws ClassCastException here.
        activity = (MainActivity) getActivity();
        super.onAttach(context);
    }

    @Override
    public void initViews() {
        // Any broadcast with action "shoppingCartFragment" triggers a full reload. The receiver is
        // unregistered in onDestroyView, so registering and unregistering stay paired per view
        // lifetime.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("shoppingCartFragment");
        activity.registerReceiver(receiveBroadCast, filter);
        titleBar.setTitleText("购物车");
        mPresenter = new ShoppingCartPresenter();
        mPresenter.attachView(this);
        // Only pull-to-refresh is used; the cart comes back in one response, so load-more stays
        // disabled.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        // Both adapters and their header views must exist before setEvents, which attaches
        // listeners to tvDelete and tvLoseDelete.
        initGoods();
        initLoseGoods();
        price = getString(R.string.price);
    }

    @Override
    public void initDatas() {
        initData();
    }

    @Override
    public void setEvents() {
        // Only swaps the drawable to match the checked state; the select-all action itself is
        // handled by the click listener, so programmatic setChecked calls change the look without
        // selecting anything.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkBox.setBackgroundResource(isChecked ? R.drawable.completed : R.drawable.uncompleted));
        tvDelete.setOnClickListener(onSafeClickListener);
        tvSettlement.setOnClickListener(onSafeClickListener);
        rlBottom.setOnClickListener(onSafeClickListener);
        tvLogin.setOnClickListener(onSafeClickListener);
        tvGo.setOnClickListener(onSafeClickListener);
        checkBox.setOnClickListener(onSafeClickListener);
        tvLoseDelete.setOnClickListener(onSafeClickListener);
        // Child clicks arrive with a data index. The adapter has one header view added in
        // initGoods, so the row's view sits at adapter position position + 1.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_check: {
                    // The CheckBox has already toggled itself by the time this runs, so its new
                    // state is copied into the bean. The shop header is then recomputed, then the
                    // select-all box, then the totals.
                    CheckBox iv_check = (CheckBox) adapter.getViewByPosition(position + 1, (R.id.iv_check));
                    ProductVosBean productVosBean = goodsAdapter.getData().get(position).getGoods();
                    productVosBean.setGoodsSelect(iv_check.isChecked());
                    // Unticking any item must clear select-all at once; allSelectCheck below can
                    // also set it back to true when every shop ends up selected.
                    if (!iv_check.isChecked()) {
                        checkBox.setChecked(false);
                    }
                    selectParent(productVosBean.getShopId());
                    allSelectCheck();
                    sum();
                    break;
                }
                case R.id.et_num: {
                    ProductVosBean productVosBean = goodsAdapter.getData().get(position).getGoods();
                    // A tap on the quantity field opens an edit popup seeded with the current
                    // number instead of editing inline; getProductNumber must hold a numeric
                    // string or parseInt throws.
                    changeNum(productVosBean.getId(), productVosBean.getSkuId(), Integer.parseInt(productVosBean.getProductNumber()), productVosBean);
                    break;
                }
                case R.id.ck_shop_check: {
                    CheckBox iv_shop_check = (CheckBox) adapter.getViewByPosition(position + 1, (R.id.ck_shop_check));
                    List<CartMulti> data = goodsAdapter.getData();
                    ShoppingCartBean.ShopVosBean shopVos = goodsAdapter.getData().get(position).getHeader();
                    shopVos.setShopSelect(iv_shop_check.isChecked());
                    // Pushes the shop's new state onto every goods row whose shopId equals the
                    // header id, so ticking a shop ticks all its items and unticking clears them.
                    for (CartMulti multi : data) {
                        if (multi.getItemType() == 1 && shopVos.getId() == multi.getGoods().getShopId()) {
                            multi.getGoods().setGoodsSelect(iv_shop_check.isChecked());
                        }
                    }
                    if (!iv_shop_check.isChecked()) {
                        checkBox.setChecked(false);
                    }
                    allSelectCheck();
                    // A full refresh is needed because the changed rows can lie anywhere after the
                    // header, not only at this position.
                    goodsAdapter.notifyDataSetChanged();
                    sum();
                    break;
                }
                case R.id.iv_subtract: {
                    AppUtil.hideSoftInput(titleBar, activity);
                    ProductVosBean productVosBean = goodsAdapter.getData().get(position).getGoods();
                    JTextView et_num = (JTextView) adapter.getViewByPosition(position + 1, (R.id.et_num));
                    String trim = et_num.getString();
                    // Decrement stops at 1: a quantity of 1 returns without a request. An empty
                    // field skips the arithmetic and the empty text is sent as it is. Example: "3"
                    // becomes "2" and "2" goes to changeNumber.
                    if (et_num.getStrLength() > 0) {
                        int num = Integer.parseInt(trim);
                        if (num == 1) {
                            return;
                        }
                        num = num - 1;
                        et_num.setText(String.valueOf(num));
                    }
                    productVosBean.setProductText(et_num.getString());
                    // Loading stays up until the presenter calls onSuccess with the bean and the
                    // confirmed number, or a failure callback hides it.
                    onShowLoading();
                    mPresenter.changeNumber(String.valueOf(productVosBean.getId()), String.valueOf(productVosBean.getSkuId()), productVosBean.getProductText(), productVosBean);
                    break;
                }
                case R.id.iv_add: {
                    AppUtil.hideSoftInput(titleBar, getContext());
                    JTextView et_num = (JTextView) adapter.getViewByPosition(position + 1, (R.id.et_num));
                    ProductVosBean productVosBean = goodsAdapter.getData().get(position).getGoods();
                    String trim = et_num.getString();
                    if (et_num.getStrLength() > 0) {
                        int num = Integer.parseInt(trim);
                        // The upper limit is 999. At 999 a warning toast shows and no request is
                        // sent; 998 becomes 999 and is sent.
                        if (num >= 999) {
                            ToastUtils.w("超过最大限制");
                            return;
                        }
                        num = num + 1;
                        et_num.setText(String.valueOf(num));
                    }
                    productVosBean.setProductText(et_num.getString());
                    onShowLoading();
                    mPresenter.changeNumber(String.valueOf(productVosBean.getId()), String.valueOf(productVosBean.getSkuId()), productVosBean.getProductText(), productVosBean);
                    break;
                }
                default:
                    break;
            }
        });
        // Any child click in a row of this list asks to delete that single item, using the
        // ProductVosBean held as the row's header.
        loseGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> deleteOneGoods(loseGoodsAdapter.getData().get(position).getHeader()));
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registerReceiver call in initViews.
        activity.unregisterReceiver(receiveBroadCast);
        super.onDestroyView();
    }

    private void initLoseGoods() {
        loseGoodsAdapter = new LoseGoodsAdapter(null, getContext());
        // Scrolling is turned off in both directions so the list moves with the enclosing
        // NestedScrollView instead of scrolling on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv2.setLayoutManager(linearLayoutManager);
        rv2.setAdapter(loseGoodsAdapter);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.cart_lose_header, null);
        // The header carries the item count and the bulk delete button for this list; its views
        // are looked up right after inflation.
        loseGoodsAdapter.addHeaderView(inflate);
        tvLoseNum = inflate.findViewById(R.id.tv_goods_num);
        tvLoseDelete = inflate.findViewById(R.id.tv_lose_delete);
        loswGoodsNum = getString(R.string.lose_goods_num);
    }

    private void initGoods() {
        goodsAdapter = new CartGoodsAdapter(null, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(goodsAdapter);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.cart_header, null);
        goodsAdapter.addHeaderView(inflate);
        tvGoodsNum = inflate.findViewById(R.id.tv_goods_num);
        tvDelete = inflate.findViewById(R.id.tv_delete);
        settlement = getString(R.string.settlement);
        goodsNum = getString(R.string.goods_num);
    }

    /**
     * Sets select-all to true only when every shop header is selected, stopping at the first
     * unselected one. If there are no headers the box keeps its current state.
     */
    private void allSelectCheck() {
        for (CartMulti multi : goodsAdapter.getData()) {
            if (multi.getItemType() == 0) {
                if (!multi.getHeader().isShopSelect()) {
                    checkBox.setChecked(false);
                    break;
                } else {
                    checkBox.setChecked(true);
                }
            }
        }
    }

    /**
     * A shop header becomes selected only when all its goods rows are selected. One unselected row
     * breaks the loop and leaves false, and a shop with no goods rows also gets false. Example:
     * items ticked, ticked, unticked gives false.
     */
    private void selectParent(int shopId) {
        List<CartMulti> goodsList = goodsAdapter.getData();
        List<CartMulti> multis = new ArrayList<>();
        CartMulti header_multi = null;
        boolean isSelect = false;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getItemType() == 0 && goodsList.get(i).getHeader().getId() == shopId) {
                header_multi = goodsList.get(i);
            }
            if (goodsList.get(i).getItemType() == 1 && goodsList.get(i).getGoods().getShopId() == shopId) {
                multis.add(goodsList.get(i));
            }
        }
        for (int i = 0; i < multis.size(); i++) {
            if (multis.get(i).getGoods().isGoodsSelect()) {
                isSelect = true;
            } else {
                isSelect = false;
                break;
            }
        }
        header_multi.getHeader().setShopSelect(isSelect);
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Collects id and skuId for every row of the second list that has a header bean. The request
     * goes out only after the user confirms, and a success answer reaches onDeleteLose.
     */
    private void deleteLoseGoods() {
        List<DeleteGoodsPrams> lose = new ArrayList<>();
        for (LoseCartMulti multi : loseGoodsAdapter.getData()) {
            if (multi.getHeader() != null) {
                DeleteGoodsPrams deleteGoodsPrams = new DeleteGoodsPrams();
                deleteGoodsPrams.setId(String.valueOf(multi.getHeader().getId()));
                deleteGoodsPrams.setSkuId(String.valueOf(multi.getHeader().getSkuId()));
                lose.add(deleteGoodsPrams);
            }
        }
        Windows.INSTANCE.showNotTitlePopWin(getActivity(), "确定删除失效商品吗", () -> {
            mPresenter.deleteLose(lose);
            return null;
        });
    }

    /**
     * Same request as deleteLoseGoods but for one item, with the same confirmation text.
     */
    private void deleteOneGoods(ProductVosBean header) {
        List<DeleteGoodsPrams> lose = new ArrayList<>();
        DeleteGoodsPrams deleteGoodsPrams = new DeleteGoodsPrams();
        deleteGoodsPrams.setId(String.valueOf(header.getId()));
        deleteGoodsPrams.setSkuId(String.valueOf(header.getSkuId()));
        lose.add(deleteGoodsPrams);
        Windows.INSTANCE.showNotTitlePopWin(getActivity(), "确定删除失效商品吗", () -> {
            mPresenter.deleteLose(lose);
            return null;
        });
    }

    /**
     * Settlement needs at least one selected item, a stored token and a stored phone number. No
     * selection or no phone shows a message, and no token goes to toLogin. Only when all three
     * hold is confirmOrder sent; its result arrives in onSuccessData or onSubmitFail.
     */
    private void decideAstrict() {
        onShowLoading();
        if (selectData.size() == 0) {
            onHideLoading();
            onThrowableMessage("请选择商品");
            return;
        }
        String token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
        String phone = (String) SPUtils.get(MyApplication.getContext(), "phone", "");
        if (token != null && token.length() > 0) {
            if (phone != null && phone.length() > 0) {
                mPresenter.confirmOrder(selectData);
            } else {
                onThrowableMessage("请先绑定手机号");
            }
        } else {
            toLogin();
        }
    }

    /**
     * Leaves the select-all box matching the last shop header in the list.
     */
    private void allCheck() {
        for (CartMulti multi : goodsAdapter.getData()) {
            if (multi.getItemType() == 0) {
                checkBox.setChecked(multi.getHeader().isShopSelect());
            }
        }
    }

    /**
     * Copies the select-all state onto every header and goods row, then redraws and totals. The
     * click listener runs after the CheckBox has toggled, so isChecked already holds the new
     * value.
     */
    private void allSelect() {
        for (CartMulti multi : goodsAdapter.getData()) {
            if (multi.getItemType() == 0) {
                multi.getHeader().setShopSelect(checkBox.isChecked());
            } else if (multi.getItemType() == 1) {
                multi.getGoods().setGoodsSelect(checkBox.isChecked());
            }
        }
        goodsAdapter.notifyDataSetChanged();
        sum();
    }

    /**
     * Returns early before initData has created selectData. Otherwise it rebuilds selectData from
     * the goods rows' flags, then adds original price times quantity for each. Example: 12.50 × 2
     * plus 3.00 × 1 gives a total of 28.00 and a count of 3.
     */
    private void sum() {
        if (selectData == null) {
            return;
        }
        selectData.clear();
        List<CartMulti> goodsList = goodsAdapter.getData();
        // BigDecimal is built from the price and number strings so the money sums stay exact; a
        // non-numeric string would throw NumberFormatException.
        BigDecimal priceSum = new BigDecimal("0.00");
        for (CartMulti multi : goodsList) {
            if (multi.getItemType() == 1) {
                ProductVosBean productVosBean = multi.getGoods();
                if (productVosBean.isGoodsSelect()) {
                    selectData.add(productVosBean);
                } else {
                    selectData.remove(productVosBean);
                }
            }
        }
        int num = 0;
        for (int i = 0; i < selectData.size(); i++) {
            BigDecimal unitPriceBigDec = new BigDecimal(selectData.get(i).getProductOriginalPrice());
            BigDecimal qtyBigDec = new BigDecimal(selectData.get(i).getProductNumber());
            priceSum = priceSum.add(unitPriceBigDec.multiply(qtyBigDec));
            // The settlement count is the sum of quantities, not the number of distinct items.
            num += Integer.parseInt(selectData.get(i).getProductNumber());
        }
        tvSettlement.setText(String.format(settlement, num));
        String formatPrice = String.format(price, String.valueOf(priceSum));
        // A yen sign is put in front of the formatted total.
        tvTotalAmount.setText(Html.fromHtml("&yen") + formatPrice);
    }

    @Override
    public void onFail(String msg) {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        // Redraws rows whose CheckBox or quantity text was changed locally before the failed
        // request, so they show the bean values again.
        goodsAdapter.notifyDataSetChanged();
        super.onFail(msg);
    }

    @Override
    public void onShoppingCartList(List<CartMulti> multis, int goodsSize) {
        smartRefreshLayout.finishRefresh();
        rv.setVisibility(View.VISIBLE);
        scroll.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        // A new list replaces the old one, so every earlier selection is dropped and the controls
        // reset to empty: select-all unticked, total 0.00, count 0.
        goodsAdapter.setNewInstance(multis);
        selectData.clear();
        checkBox.setChecked(false);
        checkBox.setBackgroundResource(R.drawable.uncompleted);
        checkBox.setSelected(true);
        checkBox.setEnabled(true);
        tvSettlement.setEnabled(true);
        tvSettlement.setSelected(true);
        String formatPrice = String.format(price, "0.00");
        tvTotalAmount.setText(Html.fromHtml("&yen") + formatPrice);
        tvSettlement.setText(String.format(settlement, 0));
        // goodsSize comes from the presenter and can differ from the row count, which includes
        // shop headers.
        tvGoodsNum.setText(String.format(goodsNum, String.valueOf(goodsSize)));
    }

    @Override
    public void onDeleteSuccess(String msg) {
        onSuccess(msg);
        // Reloads the cart from the server, which also resets the selection and totals.
        initData();
        sum();
    }

    @Override
    public void onEmptyData() {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        llEmpty.setVisibility(View.VISIBLE);
        scroll.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ProductVosBean productVosBean, String number) {
        onHideLoading();
        productVosBean.setProductNumber(number);
        goodsAdapter.notifyDataSetChanged();
        sum();
    }

    @Override
    public void onProductEmpty() {
        onHideLoading();
        rv2.setVisibility(View.GONE);
    }

    @Override
    public void onShopVosEmpty() {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        goodsAdapter.setNewInstance(null);
        sum();
        rv.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        checkBox.setBackgroundResource(R.drawable.check_gray);
        checkBox.setEnabled(false);
        tvSettlement.setSelected(false);
        tvSettlement.setEnabled(false);
    }

    @Override
    public void onProduct(List<LoseCartMulti> goodsList, int size) {
        onHideLoading();
        scroll.setVisibility(View.VISIBLE);
        rv2.setVisibility(View.VISIBLE);
        loseGoodsAdapter.setNewInstance(goodsList);
        tvLoseNum.setText(String.format(loswGoodsNum, String.valueOf(size)));
    }

    @Override
    public void onDeleteLose(String msg) {
        onSuccess(msg);
        initData();
    }

    @Override
    public void onSuccessData(ConfirmOrderGoodsBean beans) {
        onHideLoading();
        if (!TextUtils.isEmpty(beans.getMessage())) {
            onSuccess(beans.getMessage());
        }
        Intent intent = null;
        if (beans.getIfSurpport() == 0) {
            intent = new Intent(getActivity(), ConfirmOrderActivity.class);
        } else {
            intent = new Intent(getActivity(), ProprietaryOrderActivity.class);
        }
        Bundle mBundle = new Bundle();
        // The receiving activities read the extras "confirmOrder", "isBuy" and "cart"; 1 marks a
        // purchase from the cart.
        mBundle.putParcelable("confirmOrder", beans);
        mBundle.putInt("isBuy", 1);
        mBundle.putInt("cart", 1);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public void onSubmitFail(String msg) {
        onHideLoading();
        onFail(msg);
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Uses selectData, so it deletes what the last sum counted. An empty selection shows a message
     * and sends nothing; otherwise the request goes out after confirmation and the result comes
     * back in onDeleteSuccess.
     */
    private void deleteGoods() {
        if (selectData.size() == 0) {
            onThrowableMessage("请选择商品");
            return;
        }
        List<DeleteGoodsPrams> selects = new ArrayList<>();
        for (ProductVosBean goodsBean : selectData) {
            DeleteGoodsPrams deleteGoodsPrams = new DeleteGoodsPrams();
            deleteGoodsPrams.setId(String.valueOf(goodsBean.getId()));
            deleteGoodsPrams.setSkuId(String.valueOf(goodsBean.getSkuId()));
            selects.add(deleteGoodsPrams);
        }
        Windows.INSTANCE.showNotTitlePopWin(getActivity(), "确定删除选中的商品吗", () -> {
            mPresenter.delete(selects);
            return null;
        });
    }

    /**
     * One listener serves every button on the screen; the view id picks the action.
     */
    OnSafeClickListener onSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_delete: {
                    deleteGoods();
                    break;
                }
                case R.id.tv_settlement:
                    decideAstrict();
                    break;
                case R.id.check_box: {
                    allSelect();
                    break;
                }
                case R.id.tv_lose_delete: {
                    deleteLoseGoods();
                    break;
                }
                case R.id.tv_login: {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // Request code 222 marks the result from LoginActivity.
                    startActivityForResult(intent, 222);
                    break;
                }
                case R.id.tv_go: {
                    if (activity != null) {
                        // Switches the host activity to the home tab; the null check covers clicks
                        // that arrive while the fragment is detached.
                        activity.toFragment(HomeFragment.class);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Opens a popup seeded with the current quantity. When it closes, the number typed in it is
     * sent unless getIsIvDismiss reports true. Without a stored token the user is sent to login
     * instead. The bean goes along so onSuccess can update it.
     */
    private void changeNum(int cartId, int skuId, int number, ProductVosBean productVosBean) {
        PopEditCartNumView popEditCartNumView = new PopEditCartNumView(getActivity(), number);
        BasePopupView popupView = new XPopup.Builder(getActivity())
                .dismissOnBackPressed(true)
                .moveUpToKeyboard(true)
                .autoFocusEditText(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (!popEditCartNumView.getIsIvDismiss()) {
                            String token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
                            if (token == null || token.length() == 0) {
                                toLogin();
                            } else {
                                onShowLoading();
                                mPresenter.changeNumber(String.valueOf(cartId), String.valueOf(skuId), String.valueOf(popEditCartNumView.getEtText()), productVosBean);
                            }
                        }
                    }
                })
                .asCustom(popEditCartNumView);
        popupView.show();
    }

    @Override
    public void onReceiveEvent(EventMgsBean event) {
        // Keys 8 and 1 both reload the cart; other keys are ignored.
        if (event.getKey() == 8) {
            initDatas();
        }
        if (event.getKey() == 1) {
            initDatas();
        }
    }

    @Override
    public void onThrowable(String msg) {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        super.onThrowable(msg);
    }

    /**
     * Inner, non-static, so it reaches the fragment's views. Every broadcast it receives reloads
     * the cart.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

}
