/*
 * Shows one enlarged image for the goods detail screen. On setup it reads the image URL from the
 * hosting GoodsDetailActivity and loads it with Picasso. Tapping the image opens a full-screen
 * preview of the same URL.
 */
package com.sellevio.yungou.ui.fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.presenter.GoodsDetailPresenter;
import com.sellevio.yungou.ui.activity.GoodsDetailActivity;
import com.sellevio.yungou.ui.widget.AutoHeightImage;
import com.kongzue.baseframework.interfaces.Layout;
import com.squareup.picasso.Picasso;

@Layout(R.layout.fragment_goods_details)
public class GoodsDetailFragment extends BaseWorkFragment<GoodsDetailPresenter> implements GoodsDetailActivity.DetailListener {
    @BindView(R.id.iv_image)
    AutoHeightImage ivImage;
    String certificationImage;

    @OnClick(R.id.iv_image)
    public void onViewClicked() {
        ImagePreview.getInstance()
                .setContext(getActivity())
                .setIndex(0)
                .setImage(certificationImage)
                .start();
    }

    @Override
    public void detail(String url) {

    }

    @Override
    public void initViews() {
        // The host must be a GoodsDetailActivity, or this cast throws ClassCastException.
        certificationImage = ((GoodsDetailActivity) getActivity()).getImage();
        Picasso.get().load(certificationImage).into(ivImage);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {

    }

}
