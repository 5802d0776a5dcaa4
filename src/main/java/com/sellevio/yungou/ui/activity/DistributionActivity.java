/*
 * Shows the delivery-method screen, choosing between a two-tab and a four-tab fragment set inside
 * the same container. initViews reads the intent: a non-zero proprietary extra selects the two-tab
 * strip, and otherwise the four-tab strip is used. The type extra picks the tab shown first. The
 * strip not in use is hidden, and a FragmentController is built with the container id, the visible
 * strip, the start index and the fragment array.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.ui.fragment.DistributionBuyersFragment;
import com.sellevio.yungou.ui.fragment.DistributionBuyersFragment2;
import com.sellevio.yungou.ui.fragment.DistributionBuyersSinceFragment;
import com.sellevio.yungou.ui.fragment.DistributionPlatformFragment;
import com.sellevio.yungou.ui.fragment.DistributionPlatformFragment2;
import com.sellevio.yungou.ui.fragment.DistributionSellerSinceFragment;
import com.sellevio.yungou.ui.fragment.FragmentController;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.widget.JLinearLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

@Layout(R.layout.activity_distribution)
public class DistributionActivity extends BaseWorkActivity {
    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ll_tab2)
    JLinearLayout llTab2;

    String distributionMode;
    int defaultPage;

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("配送方式");
        titleBar.setBackEvent(view -> finish());

        // When the type extra is absent it defaults to 0, the first tab. As worked cases: type 3
        // with proprietary 1 starts on the two-tab platform fragment, while type 2 with
        // proprietary 1 starts at index 0.
        defaultPage = getIntent().getIntExtra("type", 0);
        if (getIntent().getIntExtra("proprietary", 0) != 0) {
            llTab2.setVisibility(View.VISIBLE);
            llTab.setVisibility(View.GONE);

            // Index 3 is the platform tab in the four-tab list. The two-tab list has its platform
            // fragment at index 1, so 3 is remapped to 1 and any other type to the buyer tab.
            defaultPage = defaultPage == 3 ? 1 : 0;

            // Array order fixes the tab indices, so index 1 here must stay the platform fragment
            // for the remapping above to hold.
            Fragment[] fragments = {new DistributionBuyersFragment2(), new DistributionPlatformFragment2()};
            new FragmentController(this, R.id.fl, llTab2, defaultPage, fragments);
        } else {
            llTab2.setVisibility(View.GONE);
            llTab.setVisibility(View.VISIBLE);

            // type is passed unchanged in this branch, so its value has to match an index of this
            // four-element array, 0 to 3, in the order the fragments are listed.
            Fragment[] fragments = {new DistributionBuyersFragment(), new DistributionBuyersSinceFragment(), new DistributionSellerSinceFragment(), new DistributionPlatformFragment()};
            new FragmentController(this, R.id.fl, llTab, defaultPage, fragments);
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }
}
