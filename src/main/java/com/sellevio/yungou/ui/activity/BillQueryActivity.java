/*
 * Bill query screen with a search box, three summary labels and six tabs. Each tab holds one
 * BillQueryFragment, created with its tab index (0 to 5) as a "state" argument. The fragments sit
 * in a ViewPager linked to a SlidingTabLayout, and each tab title shows a count in brackets.
 * updateTab sets the summary labels and one tab's count, and the search box forwards its text to
 * all six fragments.
 */
package com.sellevio.yungou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sellevio.yungou.R;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.ui.fragment.BillQueryFragment;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.almevo.utils.ViewPagerAdapter;
import com.almevo.widget.JEditText;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 账单查询
 */
@Layout(R.layout.activity_bill_query)
public class BillQueryActivity extends BaseWorkActivity<BasePresenter> {

    @BindView(R.id.titleBar)
    UCTitleBar mTitleBar;
    @BindView(R.id.search)
    JEditText mSearch;
    @BindView(R.id.balance)
    JTextView mBalance;
    @BindView(R.id.await)
    JTextView mAwait;
    @BindView(R.id.total)
    JTextView mTotal;
    @BindView(R.id.tab)
    SlidingTabLayout mTab;
    @BindView(R.id.viewPage)
    ViewPager mViewPage;

    private List<Fragment> mFragments;
    /**
     * mTabs and mTabCount are parallel arrays indexed by tab position, the same index each
     * fragment gets as "state".
     */
    String[] mTabs = {"待还款", "部分还款", "已逾期", "已还款", "待退款", "已取消"};
    int[] mTabCount = {0, 0, 0, 0, 0, 0};

    public static void launch(Context context) {
        Intent intent = new Intent(context, BillQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mTitleBar.setTitleText("账单查询");
        mTitleBar.setBackEvent(v -> finish());

        mFragments = new ArrayList<>();
        // The count of 6 matches mTabs.length, so fragment i and tab i share one index.
        for (int i = 0; i < 6; i++) {
            BillQueryFragment fragment = new BillQueryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("state", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // A limit of 5 with 6 pages keeps every fragment page created while the user swipes
        // between tabs.
        mViewPage.setOffscreenPageLimit(5);
        mViewPage.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));
        // The initial titles all show a count of 0, taken from mTabCount.
        mTab.setViewPager(mViewPage, tabText());
    }

    /**
     * position must be 0 to 5. It chooses both the title view to change and the mTabs name that
     * goes into the new text.
     */
    public void updateTab(String balance, String await, String total, int count, int position) {
        mBalance.text(balance);
        mAwait.text(await);
        mTotal.text(total);
        mTab.getTitleView(position).setText(getTabText(position, count));
    }

    private String[] tabText() {
        int length = mTabs.length;
        String[] tabs = new String[length];
        for (int i = 0; i < length; i++) {
            tabs[i] = getTabText(i, mTabCount[i]);
        }
        return tabs;
    }

    private String getTabText(int i, int json) {
        // Counts above 99 are capped in the label: getTabText(1, 150) gives the second tab name
        // followed by (99+), and a count of 7 gives (7).
        String count = json > 99 ? "99+" : String.valueOf(json);
        return mTabs[i] + "(" + count + ")";
    }

    @Override
    public void setEvents() {
        // Typing alone triggers a search only when the box becomes empty; the empty string then
        // goes to every fragment. Non-empty text waits for the search key.
        mSearch.setOnChangedAfterTextListener(s -> {
            if (s.isEmpty()) {
                for (Fragment fragment : mFragments) {
                    ((BillQueryFragment) fragment).search(s);
                }
            }
        });
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                for (Fragment fragment : mFragments) {
                    ((BillQueryFragment) fragment).search(mSearch.getString());
                }
            }
            // Returning false leaves the editor action to default handling as well.
            return false;
        });
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }
}
