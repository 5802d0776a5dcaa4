/*
 * Shows the user's orders as seven pages in a view pager, one fragment per order state, driven by
 * a sliding tab strip. initViews sets a dark status bar font and the title, builds the tabs and
 * pages, and then opens the tab named by the launching intent's "type" extra. A received event
 * with key 1 sends a refresh event with key 1 through GlobalEvent, passing the fragment adapter
 * along with it.
 */
package com.sellevio.yungou.ui.activity;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.FragmentAdapter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.EventBean;
import com.sellevio.yungou.bean.TabEntity;
import com.sellevio.yungou.global.GlobalEvent;
import com.sellevio.yungou.ui.fragment.OrderAllFragment;
import com.sellevio.yungou.ui.fragment.OrderCancelledFragment;
import com.sellevio.yungou.ui.fragment.OrderCompletedFragment;
import com.sellevio.yungou.ui.fragment.OrderConfirmedFragment;
import com.sellevio.yungou.ui.fragment.OrderForGoodsFragment;
import com.sellevio.yungou.ui.fragment.OrderObligationFragment;
import com.sellevio.yungou.ui.fragment.OrderSendGoodsFragment;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.base.EventMgsBean;
import com.almevo.widget.JViewPager;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_order)
public class MyOrderActivity extends BaseWorkActivity {
    @BindView(R.id.titleBar)
    UCTitleBar titleBar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewPager)
    JViewPager viewPager;

    /**
     * Index of the tab to open, taken from the intent; it stays 0, the first tab, when the extra
     * is missing.
     */
    int type = 0;
    List<Fragment> fragments = new ArrayList<>();
    FragmentAdapter orderFragmentAdapter;
    private ArrayList<CustomTabEntity> mTabEntities;

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        titleBar.setTitleText("我的订单");
        titleBar.setBackEvent(view -> finish());
        initTab();
        // This runs after initTab, so the tab strip is already linked to the pager when the tab is
        // chosen. The false argument switches without the scroll animation.
        type = getIntent().getIntExtra("type", 0);
        tab.setCurrentTab(type, false);
    }


    private void initTab() {
        mTabEntities = new ArrayList<>();

        // Titles and fragments are paired by position. Both lists must keep the same order and
        // length; for example, index 1 pairs the second title with OrderObligationFragment.
        String[] mTitles = {"全部", "待付款", "待确认", "待出库", "待收货", "已完成", "已取消"};
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }

        fragments.add(new OrderAllFragment());
        fragments.add(new OrderObligationFragment());
        fragments.add(new OrderConfirmedFragment());
        fragments.add(new OrderForGoodsFragment());
        fragments.add(new OrderSendGoodsFragment());
        fragments.add(new OrderCompletedFragment());
        fragments.add(new OrderCancelledFragment());
        orderFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(orderFragmentAdapter);
        tab.setViewPager(viewPager, mTitles);
        // There are seven pages, so a limit of 7 covers all six pages beside the shown one. Each
        // fragment stays alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(7);
        tab.setSnapOnTabClick(true);

    }

    public void onRefresh() {
        // GlobalEvent decides how the adapter and the key-1 bean are delivered.
        GlobalEvent.INSTANCE.dispatchEvent(orderFragmentAdapter, new EventBean(1));
    }

    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void onReceiveEvent(EventMgsBean data) {
        // Events with any key other than 1 are ignored.
        if (data.getKey() == 1) {
            onRefresh();
        }
    }
}
