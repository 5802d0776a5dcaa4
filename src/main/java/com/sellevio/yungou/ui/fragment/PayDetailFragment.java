/*
 * Shows a bottom-sheet dialog, two fifths of the screen tall, with two swappable panels: payment
 * details and a list of payment methods. onCreateDialog builds and sizes the window, then
 * initDialog looks up the views and gives all eight clickable ones the same listener. The listener
 * dispatches on view id: opening the method list slides the details panel out, while closing the
 * list or choosing offline transfer or WeChat Pay slides the details back in; a choice also writes
 * the method name into the pay-type label. Only the first close button dismisses the dialog.
 */
package com.sellevio.yungou.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JImageView;
import com.almevo.widget.JTextView;

public class PayDetailFragment extends DialogFragment {

    private RelativeLayout rePayDetail;
    private LinearLayout linPayWay;
    private RelativeLayout rePayWay;
    private JTextView tvConfirmPay;
    private JImageView imageCloseOne;
    private JImageView imageCloseTwo;
    private JTextView tvUnLine;
    private JTextView tvWeichatPay;
    private JTextView tvPayType;
    private LLinearLayout llPay;
    Context mContext;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, or Android throws.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pay_detail);
        AutoUtils.auto(dialog);

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps integer precision: a 1920-pixel-tall display gives
        // 1920 * 2 / 5 = 768 pixels.
        params.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 2 / 5;
        window.setAttributes(params);
        // Views are looked up only after setContentView above; before it, findViewById would
        // return null.
        initDialog(dialog);

        return dialog;

    }


    private void initDialog(Dialog dialog) {
        rePayDetail = dialog.findViewById(R.id.re_pay_detail);
        rePayWay = dialog.findViewById(R.id.re_pay_way);
        linPayWay = dialog.findViewById(R.id.lin_pay_way);
        tvConfirmPay = dialog.findViewById(R.id.tv_confirm_pay);
        imageCloseOne = dialog.findViewById(R.id.iv_close_one);
        imageCloseTwo = dialog.findViewById(R.id.iv_close_two);
        tvUnLine =  dialog.findViewById(R.id.tv_unLine);
        tvWeichatPay = dialog.findViewById(R.id.tv_weichat_pay);
        llPay = dialog.findViewById(R.id.ll_pay);
        tvPayType = dialog.findViewById(R.id.tv_pay_type);

        // All eight views share one listener, which tells them apart by view id.
        rePayWay.setOnClickListener(listener);
        rePayDetail.setOnClickListener(listener);
        tvConfirmPay.setOnClickListener(listener);
        imageCloseOne.setOnClickListener(listener);
        imageCloseTwo.setOnClickListener(listener);
        tvUnLine.setOnClickListener(listener);
        tvWeichatPay.setOnClickListener(listener);
        llPay.setOnClickListener(listener);


    }

    /**
     * The field initialiser runs when the fragment is constructed, so the listener already exists
     * when initDialog attaches it.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Loaded afresh on each click; anim1 and anim2 slide the details panel out and the
            // method list in, and anim3 and anim4 do the reverse.
            Animation anim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
            Animation anim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
            Animation anim3 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
            Animation anim4 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);

            switch (v.getId()) {
                case R.id.re_pay_way://拉出支付方式
                    rePayDetail.startAnimation(anim1);
                    rePayDetail.setVisibility(View.GONE);
                    linPayWay.startAnimation(anim2);
                    linPayWay.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_close_one://关闭页面
                    // Only this branch closes the dialog; every other branch just swaps panels.
                    getDialog().dismiss();
                    break;
                case R.id.iv_close_two://关闭支付页面
                // The second close button and ll_pay share this branch: they return to the details
                // panel without changing the chosen method.
                case R.id.ll_pay:
                    rePayDetail.startAnimation(anim4);
                    rePayDetail.setVisibility(View.VISIBLE);
                    linPayWay.startAnimation(anim3);
                    linPayWay.setVisibility(View.GONE);
                    break;
                case R.id.tv_unLine://线下转帐
                    rePayDetail.startAnimation(anim4);
                    rePayDetail.setVisibility(View.VISIBLE);
                    linPayWay.startAnimation(anim3);
                    linPayWay.setVisibility(View.GONE);
                    // The chosen method is recorded only as this label's text, and the details
                    // panel returns as with a plain close.
                    tvPayType.setText("线下转帐");
                    break;
                case R.id.tv_weichat_pay://微信支付
                    rePayDetail.startAnimation(anim4);
                    rePayDetail.setVisibility(View.VISIBLE);
                    linPayWay.startAnimation(anim3);
                    linPayWay.setVisibility(View.GONE);
                    tvPayType.setText("微信支付");
                    break;
            }
        }
    }
            ;


}
