package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sellevio.yungou.R;
import com.almevo.utils.AutoUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centre popup to type a cart quantity, starting at the current one. tv_sure closes it to apply
 * the number (getEtText); the iv control closes it without applying, which getIsIvDismiss reports.
 */
public class PopEditCartNumView extends CenterPopupView {

    EditText etNum;
    int number;
    boolean isIvDismiss = false;

    public PopEditCartNumView(Context context, int number) {
        super(context);
        this.number = number;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_edit_cart_num;
    }

    @Override
    protected void onCreate() {
        AutoUtils.auto(getPopupContentView());
        etNum = findViewById(R.id.et_num);
        etNum.setText(String.valueOf(number));
        etNum.setSelection(etNum.length());
        findViewById(R.id.iv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_sure).setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        isIvDismiss = view.getId() == R.id.iv;
        dismiss();
    }

    public boolean getIsIvDismiss() {
        return isIvDismiss;
    }

    /**
     * The typed number; the starting one while the field is empty.
     */
    public String getEtText() {
        String text = etNum == null ? "" : etNum.getText().toString().trim();
        return TextUtils.isEmpty(text) ? String.valueOf(number) : text;
    }
}
