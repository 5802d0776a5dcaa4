/*
 * Bottom popup that collects an order-cancellation reason, either picked from three preset rows in
 * a list or typed into a text field. onCreate fills the list, preselects the second row, and wires
 * the row-tap and text-change listeners that update selectText, editText and editOrSelect. The
 * close and confirm views set type and dismiss. After dismissal, callers read type, then
 * editOrSelect to know whether getSelectText or getEditText holds the reason that applies.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.CancelOrderTypeAdapter;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JEditText;
import com.almevo.widget.JImageView;
import com.almevo.widget.JRecyclerView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class PopupCancelOrderView extends BottomPopupView {

    @BindView(R.id.iv_dismiss)
    JImageView ivDismiss;
    @BindView(com.utils.R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv)
    JRecyclerView rv;
    CancelOrderTypeAdapter cancelOrderTypeAdapter;
    String selectText = "";
    String editText = "";
    /**
     * Outcome code. It stays 0 until onViewClicked sets 1 for the confirm view or 2 for the
     * dismiss icon; no other code changes it.
     */
    int type = 0;
    /**
     * True if the last input was a list tap or the preset reason, false if it was typing. Whichever happened last wins.
     */
    boolean editOrSelect = false;

    @BindView(R.id.et)
    JEditText et;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_cancel_order;
    }

    public PopupCancelOrderView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // ButterKnife.bind must run before rv and et are used below, since those fields are null
        // until it does.
        AutoUtils.auto(getPopupContentView());
        ButterKnife.bind(this);
        // The adapter starts with null data; the three reasons are supplied through setNewInstance
        // after it is attached to rv.
        cancelOrderTypeAdapter = new CancelOrderTypeAdapter(R.layout.item_cancel_type, null,getContext());
        rv.setAdapter(cancelOrderTypeAdapter);
        List<String> list = new ArrayList<>();
        list.add("不想买了");
        list.add("商品价格较贵");
        list.add("没有货了");
        cancelOrderTypeAdapter.setNewInstance(list);
        // Highlights the second reason and records it as the current selection until a row is
        // tapped or text is typed.
        cancelOrderTypeAdapter.setSelectItem(1);
        selectText = list.get(1);
        editOrSelect = true;
        // A tap makes the list the active source again even after typing; editText keeps its last
        // value, but callers should then read selectText.
        cancelOrderTypeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            cancelOrderTypeAdapter.setSelectItem(position);
            editOrSelect = true;
            selectText = cancelOrderTypeAdapter.getItem(position);
        });
        // Every text change, including one that empties the field, switches the source to typed
        // text. So a cleared field leaves editOrSelect false with editText empty.
        et.setOnChangedAfterTextListener(s -> {
            editOrSelect = false;
            editText = s;
        });

    }

    /**
     * Both branches set type before dismiss, so the value is already in place when anything reacts
     * to the dismissal and calls getType.
     */
    @OnClick({R.id.iv_dismiss, com.utils.R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                type = 2;
                dismiss();
                break;
            case com.utils.R.id.tv_confirm:
                type = 1;
                dismiss();
                break;
        }
    }


    public String getSelectText() {
        return selectText;
    }

    public String getEditText() {
        return editText;
    }

    public int getType() {
        return type;
    }

    public boolean getEditOrSelect() {
        return editOrSelect;
    }
}
