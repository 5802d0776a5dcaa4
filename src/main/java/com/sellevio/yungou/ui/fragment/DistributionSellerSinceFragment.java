package com.sellevio.yungou.ui.fragment;

import android.content.Intent;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.kongzue.baseframework.interfaces.Layout;

/**
 * 描述:商家代发Fragment. The merchant delivers to the receiving address (type 2): nothing to fill in,
 * save returns type 2 with result 333.
 */
@Layout(R.layout.fragment_distribution_seller)
public class DistributionSellerSinceFragment extends BaseWorkFragment {

    @Override
    public void initViews() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setEvents() {
        getView().findViewById(R.id.tv_save).setOnClickListener(v -> {
            getActivity().setResult(333, new Intent().putExtra("type", 2));
            getActivity().finish();
        });
    }
}
