package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.view.View;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.OrderSoldMultiItem;
import com.sellevio.yungou.adapter.PurchasingGoodsAdapter;
import com.sellevio.yungou.bean.SoldOut;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JRecyclerView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Centre popup listing, shop by shop, the goods an order submit found short of stock. tv_back_cart
 * closes it with back type 1 (leave the order screen, to the cart when it came from there);
 * tv_back_edit, Back or an outside tap close it with back type 0 (stay on the order screen).
 */
public class PopPurchasingView extends CenterPopupView {

    PurchasingGoodsAdapter adapter;
    List<OrderSoldMultiItem> items = new ArrayList<>();
    int backType = 0;

    public PopPurchasingView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_purchasing;
    }

    @Override
    protected void onCreate() {
        AutoUtils.auto(getPopupContentView());
        adapter = new PurchasingGoodsAdapter(items, getContext());
        JRecyclerView rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        findViewById(R.id.tv_back_cart).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_back_edit).setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        backType = view.getId() == R.id.tv_back_cart ? 1 : 0;
        dismiss();
    }

    /**
     * The sold-out shops and their goods, shown as a header row per shop and a row per goods.
     */
    public void setContent(List<SoldOut.SoldOutData> data) {
        backType = 0;
        items.clear();
        if (data != null) {
            for (SoldOut.SoldOutData shop : data) {
                items.add(new OrderSoldMultiItem(shop));
                if (shop.getProductVos() != null) {
                    for (SoldOut.SoldOutData.ProductVosBean goods : shop.getProductVos()) {
                        items.add(new OrderSoldMultiItem(goods));
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.setList(new ArrayList<>(items));
        }
    }

    public int getBackType() {
        return backType;
    }
}
