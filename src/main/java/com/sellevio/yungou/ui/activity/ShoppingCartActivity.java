/*
 * Runs the shopping-cart screen. Valid cart goods appear under shop headers in one list and
 * invalid goods appear in a second list. Selection lives in the rows' own flags: goodsSelect on
 * goods and shopSelect on shop headers. Each selection change re-derives the header flags, the
 * select-all box and, through sum(), the selectData list and the footer totals. Deleting, changing
 * quantities and confirming an order go through ShoppingCartPresenter, whose results come back
 * through the IShoppingCartView callbacks. Most results reload the cart with initData, and so does
 * a broadcast with the action "shoppingCartFragment".
 */
package com.sellevio.yungou.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.CartGoodsAdapter;
import com.sellevio.yungou.adapter.LoseGoodsAdapter;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.CartMulti;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.DeleteGoodsPrams;
import com.sellevio.yungou.bean.LoseCartMulti;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.ShoppingCartBean;
import com.sellevio.yungou.contract.IShoppingCartContract;
import com.sellevio.yungou.presenter.ShoppingCartPresenter;
import com.sellevio.yungou.ui.widget.JEditNumText;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.ui.widget.Windows;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.OnSafeClickListener;
import com.sellevio.yungou.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_shoppig_cart)
public class ShoppingCartActivity extends BaseWorkActivity<ShoppingCartPresenter> implements IShoppingCartContract.IShoppingCartView, OnRefreshListener {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.rv2)
    JRecyclerView rv2;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows are CartMulti items: type 0 is a shop header read with getHeader(), and type 1 is a
     * goods row read with getGoods(), whose getShopId() matches its header's getId().
     */
    CartGoodsAdapter goodsAdapter;
    LoseGoodsAdapter loseGoodsAdapter;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_settlement)
    JTextView tvSettlement;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_fragment_cart)
    RelativeLayout llFragmentCart;
    @BindView(R.id.tv_go)
    JTextView tvGo;
    /**
     * These four views belong to the inflated list headers, not the activity layout, so initViews
     * and initLoseGoods look them up by hand.
     */
    TextView tvDelete;
    TextView tvGoodsNum;
    /**
     * This list is rebuilt by sum() from the goods rows' flags, and deleteGoods and decideAstrict
     * act on it. initData replaces it, so it exists before any callback calls sum().
     */
    ArrayList<ProductVosBean> selectData;
    ShoppingCartPresenter mPresenter;
    TextView tvLoseDelete, tvLoseNum;
    /**
     * These are format strings read from resources in initViews and initLoseGoods and filled with
     * String.format. settlement takes an int; goodsNum, loswGoodsNum and price take strings.
     */
    String settlement, loswGoodsNum, goodsNum, price;
    /**
     * Empty; loading starts from initViews instead.
     */
    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }

    /**
     * The list is fetched only when a non-empty token is stored; without one, loading and refresh
     * end here. selectData is replaced with an empty list, which matches the zeroed footer that
     * onShoppingCartList shows.
     */
    protected void initData() {
        selectData = new ArrayList<>();
        // The stored default is "", so a missing token and an empty one take the same branch.
        String token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
        if (token != null && token.length() > 0) {
            mPresenter.getShopCartList();
        } else {
            onHideLoading();
            // Ending the refresh here stops a pull-to-refresh spinner when no request is made.
            smartRefreshLayout.finishRefresh();
            rlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // This loading indicator is hidden by whichever path ends the load: onShoppingCartList,
        // onEmptyData, onShopVosEmpty, onFail, or the no-token branch of initData.
        onShowLoading();
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("shoppingCartFragment");
        // Any broadcast with this action makes ReceiveBroadCast reload the cart, including the one
        // onDeleteLose sends.
        registerReceiver(receiveBroadCast, intentFilter);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("购物车");
        titleBar.setBackEvent(view -> finish());
        // The presenter must be attached before initData runs, because initData may call
        // getShopCartList at once.
        mPresenter = new ShoppingCartPresenter();
        mPresenter.attachView(this);
        // Only pull-to-refresh is used; the cart has no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        goodsAdapter = new CartGoodsAdapter(null, this);
        rv.setAdapter(goodsAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.cart_header, null);
        // The header takes adapter position 0, which is why the item clicks in setEvents look
        // views up at position + 1.
        goodsAdapter.addHeaderView(view);
        tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        tvDelete = view.findViewById(R.id.tv_delete);
        settlement = getString(R.string.settlement);
        goodsNum = getString(R.string.goods_num);
        price = getString(R.string.price);
        // Both adapters, their header views and the format strings must exist before initData,
        // because the result callbacks write to all of them.
        initLoseGoods();
        initData();
    }

    @Override
    public void setEvents() {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                checkBox.setBackgroundResource(isChecked ? R.drawable.completed : R.drawable.uncompleted));
        // Each click goes to one OnSafeClickListener, which dispatches on the view id.
        tvDelete.setOnClickListener(onSafeClickListener);
        tvSettlement.setOnClickListener(onSafeClickListener);
        rlBottom.setOnClickListener(onSafeClickListener);
        checkBox.setOnClickListener(onSafeClickListener);
        tvGo.setOnClickListener(onSafeClickListener);
        tvLoseDelete.setOnClickListener(onSafeClickListener);
        // Item views are offset by one because of the header view
        goodsAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            int view = view1.getId();
            switch (view) {
                case R.id.iv_check:
                    // A CheckBox toggles before its click listener runs, so the box already holds
                    // the new state and that state is copied into the bean.
                    CheckBox checkBoxItem = (CheckBox) adapter.getViewByPosition(position + 1, R.id.iv_check);
                    ProductVosBean item = goodsAdapter.getData().get(position).getGoods();
                    item.setGoodsSelect(checkBoxItem.isChecked());
                    if (!checkBoxItem.isChecked()) {
                        checkBox.setChecked(false);
                    }
                    // The order matters: selectParent updates the shop flag, allSelectCheck then
                    // reads the shop flags, and sum reads the goods flags.
                    selectParent(item.getShopId());
                    allSelectCheck();
                    sum();
                    break;
                case R.id.ck_shop_check:
                    CheckBox ck_shop_check = (CheckBox) adapter.getViewByPosition(position + 1, R.id.ck_shop_check);
                    List<CartMulti> list = goodsAdapter.getData();
                    // A shop checkbox sits on a type 0 row, so this row's header is read.
                    ShoppingCartBean.ShopVosBean productVosBean = goodsAdapter.getData().get(position).getHeader();

                    productVosBean.setShopSelect(ck_shop_check.isChecked());
                    // Every goods row of this shop takes the shop box's state, and
                    // notifyDataSetChanged then redraws their checkboxes.
                    for (CartMulti cartMulti : list) {
                        if (cartMulti.getItemType() == 1 && productVosBean.getId() == cartMulti.getGoods().getShopId()) {
                            cartMulti.getGoods().setGoodsSelect(ck_shop_check.isChecked());
                        }
                    }
                    if (!ck_shop_check.isChecked()) {
                        checkBox.setChecked(false);
                    }
                    allSelectCheck();
                    goodsAdapter.notifyDataSetChanged();
                    sum();
                    break;
                case R.id.iv_subtract:
                    AppUtil.hideSoftInput(titleBar, this);
                    item = goodsAdapter.getData().get(position).getGoods();
                    JEditNumText numberEt = (JEditNumText) adapter.getViewByPosition(position + 1, R.id.et_num);
                    String etNum = numberEt.getString();
                    // An empty field is left unchanged, and its empty text is still stored and
                    // sent.
                    if (numberEt.getStrLength() > 0) {
                        int prNum = Integer.parseInt(etNum);
                        // The quantity never goes below 1. For example, "3" becomes "2", while "1"
                        // returns without a request.
                        if (prNum == 1) {
                            return;
                        }
                        prNum--;
                        numberEt.setText(String.valueOf(prNum));
                    }
                    item.setProductText(numberEt.getString());
                    // The bean goes with the request. Its productNumber, which sum() reads, is
                    // only set in onSuccess(ProductVosBean, String), so the total keeps the old
                    // number until then.
                    mPresenter.changeNumber(String.valueOf(item.getId()), String.valueOf(item.getSkuId()), item.getProductText(), item);
                    break;
                case R.id.iv_add:
                    AppUtil.hideSoftInput(titleBar, this);
                    numberEt = (JEditNumText) adapter.getViewByPosition(position + 1, R.id.et_num);
                    item = goodsAdapter.getData().get(position).getGoods();
                    etNum = numberEt.getString();
                    if (numberEt.getStrLength() > 0) {
                        int prNum = Integer.parseInt(etNum);
                        // The cap is 999. At 998 the value becomes 999; at 999 a message is shown
                        // and no request is sent.
                        if (prNum >= 999) {
                            onFail("超过最大限制");
                            return;
                        }
                        prNum++;
                        numberEt.setText(String.valueOf(prNum));
                    }
                    item.setProductText(numberEt.getString());
                    mPresenter.changeNumber(String.valueOf(item.getId()), String.valueOf(item.getSkuId()), item.getProductText(), item);
                    break;
                default:
                    break;
            }
        });
        // A child click on an invalid row asks for confirmation, then deletes only that row's
        // goods.
        loseGoodsAdapter.setOnItemChildClickListener((adapter, view, position) ->
                deleteOneGoods(loseGoodsAdapter.getData().get(position).getHeader()));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the invalid-goods list with its own header, which holds the count text and the
     * delete-all button.
     */
    private void initLoseGoods() {

        loseGoodsAdapter = new LoseGoodsAdapter(null, this);
        rv2.setAdapter(loseGoodsAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.cart_lose_header, null);
        loseGoodsAdapter.addHeaderView(view);
        tvLoseNum = view.findViewById(R.id.tv_goods_num);
        tvLoseDelete = view.findViewById(R.id.tv_lose_delete);
        loswGoodsNum = getString(R.string.lose_goods_num);

    }

    /**
     * Sets a shop header's flag to true only when every goods row of that shop is selected. The
     * loop stops at the first unselected one: [selected, unselected] gives false, and a shop with
     * no goods rows gives false. A header with this id must be in the list.
     */
    private void selectParent(int id) {
        List<CartMulti> list = goodsAdapter.getData();
        int position;
        CartMulti headerChild = null;
        List<CartMulti> goodsList = new ArrayList<>();
        for (position = 0; position < list.size(); position++) {
            if (list.get(position).getItemType() == 0 && list.get(position).getHeader().getId() == id) {
                headerChild = list.get(position);
            }
            if (list.get(position).getItemType() == 1 && list.get(position).getGoods().getShopId() == id) {
                goodsList.add(list.get(position));
            }
        }
        boolean isGoodsSelect = false;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getGoods().isGoodsSelect()) {
                isGoodsSelect = true;
            } else {
                isGoodsSelect = false;
                break;
            }
        }

        headerChild.getHeader().setShopSelect(isGoodsSelect);
        // This is needed so the header checkbox redraws from the new flag.
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Checks run in order: a non-empty selection, then a stored token (otherwise the login screen
     * opens), then a stored phone number. Only then is the selection sent to confirmOrder.
     */
    private void decideAstrict() {
        onShowLoading();
        if (selectData.size() == 0) {
            onHideLoading();
            onFail("请选择商品");
            return;
        }

        String token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
        String phone = (String) SPUtils.get(MyApplication.getContext(), "phone", "");
        if (token == null || token.length() == 0) {
            toLogin();
        } else {
            if (phone != null && phone.length() > 0) {
                mPresenter.confirmOrder(selectData);
            } else {
                onFail("请先绑定手机号");
            }
        }
    }

    private void allCheck() {
        List<CartMulti> list = goodsAdapter.getData();
        for (CartMulti goods : list) {
            if (goods.getItemType() == 0) {
                checkBox.setChecked(goods.getHeader().isShopSelect());
            }
        }
    }

    /**
     * 全选
     */
    private void allSelect() {
        List<CartMulti> list = goodsAdapter.getData();
        for (CartMulti goods : list) {
            if (goods.getItemType() == 0) {
                goods.getHeader().setShopSelect(checkBox.isChecked());
            } else if (goods.getItemType() == 1) {
                goods.getGoods().setGoodsSelect(checkBox.isChecked());
            }
        }
        goodsAdapter.notifyDataSetChanged();
        sum();
    }

    /**
     * Rebuilds selectData in list order from the goods rows' flags, then totals them. For each row
     * the price is getProductOriginalPrice() × getProductNumber(), and the count is the sum of the
     * numbers. For example, "12.50"×"2" plus "3.00"×"1" gives 28.00 and 3. Both values must be
     * numeric strings, or BigDecimal and parseInt throw.
     */
    private void sum() {
        selectData.clear();
        List<CartMulti> list = goodsAdapter.getData();
        // Starting from "0.00" keeps two decimals in the text when nothing is selected.
        BigDecimal priceCount = new BigDecimal("0.00");
        for (CartMulti cartGoodsInfoVo : list) {
            if (cartGoodsInfoVo.getItemType() == 1) {
                ProductVosBean goods = cartGoodsInfoVo.getGoods();
                if (goods.isGoodsSelect()) {
                    selectData.add(goods);
                } else {
                    selectData.remove(goods);
                }
            }
        }
        int pCount = 0;
        for (int i = 0; i < selectData.size(); i++) {
            priceCount = priceCount.add(new BigDecimal(selectData.get(i).getProductOriginalPrice()).multiply(new BigDecimal(selectData.get(i).getProductNumber())));
            pCount += Integer.parseInt(selectData.get(i).getProductNumber());
        }
        tvSettlement.setText(String.format(settlement, pCount));
        String content = String.format(price, String.valueOf(priceCount));
        // The amount is prefixed with the ¥ sign that Html.fromHtml produces from the entity.
        tvTotalAmount.setText(Html.fromHtml("&yen") + content);
    }

    @Override
    public void onFail(String content) {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        // Failures also end the refresh and redraw the rows from their beans.
        goodsAdapter.notifyDataSetChanged();
        super.onFail(content);
    }

    /**
     * Select-all becomes true only if every shop header is selected, and it stops at the first
     * unselected one. With no headers the box is left as it is.
     */
    private void allSelectCheck() {
        for (CartMulti cartMulti : goodsAdapter.getData()) {
            if (cartMulti.getItemType() == 0) {
                if (!cartMulti.getHeader().isShopSelect()) {
                    checkBox.setChecked(false);
                    break;
                }
                checkBox.setChecked(true);
            }
        }
    }

    @Override
    public void onShoppingCartList(List<CartMulti> list, int number) {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        rv.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // This replaces all rows; number is shown as the goods count in the list header.
        goodsAdapter.setNewData(list);

        // New data always resets select-all, the selection and the footer to zero, and re-enables
        // the controls that onShopVosEmpty disabled.
        selectData.clear();
        checkBox.setChecked(false);
        checkBox.setBackgroundResource(R.drawable.uncompleted);
        checkBox.setSelected(true);
        checkBox.setEnabled(true);
        tvSettlement.setEnabled(true);
        tvSettlement.setSelected(true);
        String content = String.format(price, "0.00");
        tvTotalAmount.setText(Html.fromHtml("&yen") + content);
        tvSettlement.setText(String.format(settlement, 0));
        tvGoodsNum.setText(String.format(goodsNum, String.valueOf(number)));
    }

    @Override
    public void onDeleteSuccess(String content) {
        // A successful delete reloads the whole cart, so selection and totals start again from
        // zero.
        onShowLoading();
        onSuccess(content);
        initData();
    }


    @Override
    public void onEmptyData() {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        // The empty view and a hidden footer are shown; the list's own visibility is left as it
        // is.
        llEmpty.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    public void onProductEmpty() {
        // Only the invalid-goods list is hidden; the valid list is untouched.
        rv2.setVisibility(View.GONE);
    }


    @Override
    public void onShopVosEmpty() {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        goodsAdapter.setNewData(null);
        // Running sum() on the now empty list clears selectData and sets the footer to zero. The
        // controls disabled below are enabled again by onShoppingCartList.
        sum();
        rv.setVisibility(View.GONE);
        rlBottom.setVisibility(View.VISIBLE);
        checkBox.setBackgroundResource(R.drawable.check_gray);
        checkBox.setEnabled(false);
        tvSettlement.setSelected(false);
        tvSettlement.setEnabled(false);
    }

    @Override
    public void onProduct(List<LoseCartMulti> list, int number) {
        rv2.setVisibility(View.VISIBLE);
        loseGoodsAdapter.setNewData(list);
        tvLoseNum.setText(String.format(loswGoodsNum, String.valueOf(number)));
    }

    @Override
    public void onDeleteLose(String content) {
        // This action matches the one registered in initViews, so this activity's own receiver
        // reloads the cart as well.
        sendBroadcast(new Intent("shoppingCartFragment"));
        onSuccess(content);
        initData();
        sum();
    }

    @Override
    public void onSuccessData(ConfirmOrderGoodsBean bean) {
        onHideLoading();
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        // The confirm screen reads "confirmOrder", "isBuy" and "cart" from these extras.
        bundle.putParcelable("confirmOrder", bean);
        // The extras are passed in a Bundle, so the order bean travels as a Parcelable.
        bundle.putInt("isBuy", 1);
        bundle.putInt("cart", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onSubmitFail(String msg) {
        onHideLoading();
        // The failure is shown, then the cart reloads.
        onFail(msg);
        initData();
    }

    /**
     * Pull-to-refresh reloads through the same path as the first load.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * Builds an id/skuId pair for each selected goods row. The delete request is sent only if the
     * user confirms the popup.
     */
    private void deleteGoods() {
        if (selectData.size() == 0) {
            onFail("请选择商品");
            return;
        }
        // The list is built before the popup opens, so selection changes made while it is open do
        // not change what is deleted.
        List<DeleteGoodsPrams> listDelete = new ArrayList<>();
        for (ProductVosBean shopGoodsInfoVo : selectData) {
            DeleteGoodsPrams deleteGoodsPrams = new DeleteGoodsPrams();
            deleteGoodsPrams.setId(String.valueOf(shopGoodsInfoVo.getId()));
            deleteGoodsPrams.setSkuId(String.valueOf(shopGoodsInfoVo.getSkuId()));
            listDelete.add(deleteGoodsPrams);
        }
        Windows.INSTANCE.showNotTitlePopWin(ShoppingCartActivity.this, "确定删除选中的商品吗", () ->{
            mPresenter.delete(listDelete);
            // The popup's callback type needs a return value; null is returned.
            return null;
        });
    }

    /**
     * Deletes one goods row through the same delete call used for the selected goods, after
     * confirmation.
     */
    private void deleteOneGoods(ProductVosBean bean) {
        List<DeleteGoodsPrams> listDelete = new ArrayList<>();
        DeleteGoodsPrams deleteGoodsPrams = new DeleteGoodsPrams();
        deleteGoodsPrams.setId(String.valueOf(bean.getId()));
        deleteGoodsPrams.setSkuId(String.valueOf(bean.getSkuId()));
        listDelete.add(deleteGoodsPrams);

        Windows.INSTANCE.showNotTitlePopWin(ShoppingCartActivity.this, "确定删除失效商品吗", () ->{
            mPresenter.delete(listDelete);
            return null;
        });
    }

    /**
     * Collects the id/skuId of every invalid row that has a header bean, skipping rows without
     * one, and sends them through deleteLose after confirmation.
     */
    private void deleteLoseGoods() {

        List<LoseCartMulti> deleteList = loseGoodsAdapter.getData();

        List<DeleteGoodsPrams> listDelete = new ArrayList<>();
        for (LoseCartMulti shopGoodsInfoVo : deleteList) {
            if (shopGoodsInfoVo.getHeader() != null) {
                DeleteGoodsPrams deleteGoodsPrams = new DeleteGoodsPrams();
                deleteGoodsPrams.setId(String.valueOf(shopGoodsInfoVo.getHeader().getId()));
                deleteGoodsPrams.setSkuId(String.valueOf(shopGoodsInfoVo.getHeader().getSkuId()));
                listDelete.add(deleteGoodsPrams);
            }

        }
        Windows.INSTANCE.showNotTitlePopWin(ShoppingCartActivity.this, "确定删除失效商品吗", () -> {
            mPresenter.deleteLose(listDelete);
            return null;
        });
    }

    @Override
    public void onSuccess(ProductVosBean bean, String msg) {
        // The number returned for a quantity change is stored on the bean, so the following sum()
        // uses it.
        bean.setProductNumber(msg);
        sum();
    }

    /**
     * This is an inner class, so it reloads this activity's cart and re-sums its rows.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
            sum();
        }
    }

    ReceiveBroadCast receiveBroadCast;

    /**
     * This listener is created with the activity, before setEvents attaches it to the views.
     */
    OnSafeClickListener onSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_delete:
                    deleteGoods();
                    break;
                case R.id.tv_settlement:
                    decideAstrict();
                    break;
                case R.id.check_box:
                    allSelect();
                    break;
                case R.id.tv_go:
                    // Opens the main screen and closes the cart.
                    Intent intent = new Intent(ShoppingCartActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.tv_lose_delete:
                    deleteLoseGoods();
                    break;
                default:
                    break;
            }
        }
    };
}
