/*
 * Hosts three bottom-navigation tabs, built once in initViews from fixed fragment, title and icon
 * lists that share one index order. The starting tab is picked from the launching intent. A second
 * back press within two seconds is needed before leaving. onReceiveEvent turns keyed events into
 * loading-indicator changes or forwards them through GlobalEvent to the navigation bar's adapter.
 */
package com.sellevio.yungou.ui.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.global.GlobalEvent;
import com.sellevio.yungou.ui.fragment.HomeFragment;
import com.sellevio.yungou.ui.fragment.PersonalCenterFragment;
import com.sellevio.yungou.ui.fragment.ShoppingCartFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.base.EventBean;
import com.almevo.base.EventMgsBean;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
@Layout(R.layout.activity_main)
public class MainActivity extends BaseWorkActivity {
    HomeFragment homeFragment;
    ShoppingCartFragment shoppingCartFragment;
    PersonalCenterFragment personalCenterFragment;
    /**
     * Index i here must match index i in normalIcon, selectIcon and tabText; toFragment relies on
     * this list to find a tab index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that only showed the hint, in milliseconds; 0 at start, so the
     * first press always just shows the hint.
     */
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;
    private int[] normalIcon = new int[]{R.drawable.icon_faxian_weidianji, R.drawable.icon_gouwuche_weidianji, R.drawable.icon_wode_weidianji};
    private int[] selectIcon = new int[]{R.drawable.icon_faxian_dianji, R.drawable.icon_gouwuche_dianji, R.drawable.icon_wode_dianji};
    private String[] tabText = new String[]{"发现", "购物车", "我的"};
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    //Fragment跳转
    public <T extends Fragment> void toFragment(Class<T> clazz) {
        // Matches the exact class with ==, so a subclass of clazz does not select a tab, and a
        // class not in the list does nothing.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getClass() == clazz) {
                navigationBar.selectTab(i, false);

            }
        }
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Absent extras give a null shopId and isCart 0, so no tab is selected explicitly.
        String shopId = getIntent().getStringExtra("shopId");
        int isCart = getIntent().getIntExtra("isCart",0);
        homeFragment = new HomeFragment();
        shoppingCartFragment = new ShoppingCartFragment();
        personalCenterFragment = new PersonalCenterFragment();
        fragments.add(homeFragment);
        fragments.add(shoppingCartFragment);
        fragments.add(personalCenterFragment);
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .tabTextSize(10)
                .fragmentManager(getSupportFragmentManager())
                .setOnTabLoadListener(() -> {
                    // Runs once the tabs are loaded, so selectTab has tabs to choose from; isCart
                    // == 1 wins over a shopId, and a non-empty shopId selects the HomeFragment
                    // tab.
                    if (isCart == 1){
                        toFragment(ShoppingCartFragment.class);
                    }else  if (!TextUtils.isEmpty(shopId)) {
                        toFragment(HomeFragment.class);
                    }
                }).build();
    }


    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000; a press at 11500 exits because 12000 > 11500,
        // while one at 12500 shows the hint again and stores 12500.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            onFail("再一次返回退出程序");
            mBackPressed = System.currentTimeMillis();
        }
    }

    @Override
    public void onReceiveEvent(EventMgsBean eventMgsBean) {
        //关闭加载框
        if (eventMgsBean.getKey() == 5)
            onHideLoading();
        //开启加载框
        if (eventMgsBean.getKey() == 6)
            onShowLoading();
        //转发事件给导航栏
        if (eventMgsBean.getKey() == 7){
            // Keys 7, 9 and 8 are re-sent as a new EventBean with the same key to the navigation
            // bar's adapter; any other key besides 5 and 6 is ignored here.
            GlobalEvent.INSTANCE.dispatchEvent(navigationBar.getAdapter(), new EventBean(7));
        }
        if (eventMgsBean.getKey() == 9){
            GlobalEvent.INSTANCE.dispatchEvent(navigationBar.getAdapter(), new EventBean(9));
        }
        if (eventMgsBean.getKey() == 8){
            GlobalEvent.INSTANCE.dispatchEvent(navigationBar.getAdapter(),new EventBean(8));
        }
    }
}
