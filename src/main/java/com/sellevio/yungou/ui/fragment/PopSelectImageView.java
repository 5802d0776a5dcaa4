/*
 * Bottom popup with three text buttons that tells the caller which one closed it. Each click
 * stores a code in type and dismisses, and show() resets the code first, so the caller reads
 * getType() after dismissal to branch. onCreate scales the inflated layout and then binds the
 * buttons and their shared click handler through the generated binding class.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevio.yungou.R;
import com.almevo.utils.AutoUtils;
import com.almevo.widget.JTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

public class PopSelectImageView extends BottomPopupView {

    @BindView(R.id.tv_camera)
    JTextView tvCamera;
    @BindView(R.id.tv_photo)
    JTextView tvPhoto;
    @BindView(R.id.tv_cancel)
    JTextView tvCancel;

    /**
     * Reset on each show, so closing without a button, for example by back or an outside tap,
     * reports 0.
     */
    int type =0;
    public PopSelectImageView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        type = 0;
        return super.show();
    }
    @Override
    protected void onCreate() {
        AutoUtils.auto(getPopupContentView());
        // Binding has to follow inflation because it looks the views up inside this popup; until
        // it runs, the three fields are null and no click reaches onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return com.sellevio.yungou.R.layout.popwin_select_img;
    }

    /**
     * Every bound button dismisses; an id outside the three leaves type unchanged.
     */
    @OnClick({R.id.tv_camera, R.id.tv_cancel,R.id.tv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                type=1;
                dismiss();
                break;
            case R.id.tv_cancel:
                type=0;
               dismiss();
                break;
            case R.id.tv_photo:
                type=2;
                dismiss();
                break;
            default:
        }
    }
    //0取消 1照相 2相册
    public int getType() {
        return type;
    }


}
