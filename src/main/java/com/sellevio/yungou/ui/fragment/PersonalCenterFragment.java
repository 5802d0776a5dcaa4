/*
 * Shows the user's profile page: name, avatar, two money totals and shortcuts to orders,
 * addresses, favourites, bills and other screens. Login state comes from the token stored through
 * SPUtils. initDatas either asks PersonalPresenter for the profile, with the answer arriving in
 * onSuccess, onFail or onThrowable, or resets the page to a logged-out look. The cached token
 * field guards most click targets: without it they open LoginActivity under request code 222, and
 * onActivityResult reloads when that login answers 200. Logout and account write-off clear the
 * stored keys and rerun initDatas, as do pull-to-refresh and events with key 9 or 1.
 */
package com.sellevio.yungou.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellevio.yungou.R;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.base.BaseWorkFragment;
import com.sellevio.yungou.bean.UserInfo;
import com.sellevio.yungou.contract.IPersonalContract;
import com.sellevio.yungou.presenter.PersonalPresenter;
import com.sellevio.yungou.ui.activity.AboutActivity;
import com.sellevio.yungou.ui.activity.AddressActivity;
import com.sellevio.yungou.ui.activity.AgreementActivity;
import com.sellevio.yungou.ui.activity.AppealActivity;
import com.sellevio.yungou.ui.activity.BillQueryActivity;
import com.sellevio.yungou.ui.activity.BrowseShopsActivity;
import com.sellevio.yungou.ui.activity.CollectGoodsActivity;
import com.sellevio.yungou.ui.activity.EditDataActivity;
import com.sellevio.yungou.ui.activity.FunctionFeedbackActivity;
import com.sellevio.yungou.ui.activity.LoginActivity;
import com.sellevio.yungou.ui.activity.MyOrderActivity;
import com.sellevio.yungou.ui.activity.ShopBillActivity;
import com.sellevio.yungou.ui.cashBack.CashBackActivity;
import com.sellevio.yungou.ui.sale.saleList.SaleListActivity;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.ui.widget.Windows;
import com.sellevio.yungou.utils.AppUtil;
import com.sellevio.yungou.utils.SPUtils;
import com.almevo.base.EventMgsBean;
import com.almevo.widget.JRelativeLayout;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

@Layout(R.layout.fragment_mine)
public class PersonalCenterFragment extends BaseWorkFragment<PersonalPresenter> implements IPersonalContract.IPersonalView, OnRefreshListener {


    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tv_login)
    JTextView tvLogin;
    @BindView(R.id.tv_user)
    JTextView tvUser;
    @BindView(R.id.tv_login_out)
    JTextView tvLoginOut;
    @BindView(R.id.tv_price1)
    JTextView tvPrice1;
    @BindView(R.id.tv_price2)
    JTextView tvPrice2;
    @BindView(R.id.rl_all_order)
    LRelativeLayout rlAllOrder;
    @BindView(R.id.ll1)
    LLinearLayout ll1;
    @BindView(R.id.ll2)
    LLinearLayout ll2;
    @BindView(R.id.ll3)
    LLinearLayout ll3;
    @BindView(R.id.ll4)
    LLinearLayout ll4;
    @BindView(R.id.ll5)
    LLinearLayout ll5;
    @BindView(R.id.ll_couple)
    LRelativeLayout llCouple;
    @BindView(R.id.ll_address)
    LRelativeLayout llAddress;
    @BindView(R.id.ll_brows)
    LRelativeLayout llBrows;
    @BindView(R.id.ll_collect)
    LRelativeLayout llCollect;
    @BindView(R.id.ll_about)
    LRelativeLayout llAbout;
    @BindView(R.id.ll_agreement)
    LRelativeLayout llAgreement;
    @BindView(R.id.ll_edit)
    LLinearLayout llEdit;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_price_unit1)
    JTextView tvPriceUnit1;
    @BindView(R.id.tv_price_unit2)
    JTextView tvPriceUnit2;

    @BindView(R.id.rl_fanxian)
    JRelativeLayout rlFanxian;
    @BindView(R.id.titleBar)
    UCTitleBar titleBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Shown only while a non-empty token is present: onSuccess makes it visible, while initDatas,
     * loginOut and the logged-out branch of onSuccess hide it.
     */
    @BindView(R.id.rl_write_off)
    LRelativeLayout rlWriteOff;

    /**
     * Created and attached in initViews, so initDatas, showWriteView and every presenter callback
     * depend on initViews having run first.
     */
    PersonalPresenter mPresenter;
    /**
     * A copy of the stored token, refreshed only by initDatas and onSuccess. The click guards read
     * this copy, so it reflects preferences as of the last call to one of those two methods.
     */
    String token;

    /**
     * Only pull-down refresh is used; load-more is switched off because the page has no paged list
     * to extend.
     */
    @Override
    public void initViews() {
        titleBar.setTitleText("我的");
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        mPresenter = new PersonalPresenter();
        mPresenter.attachView(this);
        // Both currency-unit labels get their text from an HTML entity passed through
        // Html.fromHtml rather than from a literal character.
        tvPriceUnit1.text(Html.fromHtml("&yen"));
        tvPriceUnit2.text(Html.fromHtml("&yen"));
    }

    /**
     * A token problem reported by the presenter goes through onFail with the re-login message,
     * which also hides loading and stops any running refresh.
     */
    @Override
    public void onToken() {
        onFail("请重新登录");
    }

    /**
     * Handled exactly like onToken.
     */
    @Override
    public void toLogin() {
        onFail("请重新登录");
    }


    /**
     * Reads the stored token and chooses the page state. With a non-empty token, loading is handed
     * to the presenter and the views change later in its callbacks. Without one, the logged-out
     * state is applied right away, with no network call.
     */
    @Override
    public void initDatas() {
        String name = (String) SPUtils.get(MyApplication.getContext(), "userName", "");
        String image = (String) SPUtils.get(MyApplication.getContext(), "headImage", "");
        token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
        if (token != null && token.length() > 0) {
            mPresenter.getPersonal();
        } else {
            // finishRefresh ends a pull that may already be spinning, since no callback will
            // arrive to end it. Refresh is then disabled because there is nothing to reload while
            // logged out.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setEnableRefresh(false);
            tvLogin.setVisibility(View.VISIBLE);
            tvLogin.text("未登录");
            tvUser.setVisibility(View.GONE);
            rlWriteOff.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.INVISIBLE);
            // Both balances are reset to the fixed text "0.00" so values from a previous session
            // do not stay on screen.
            tvPrice1.text("0.00");
            tvPrice2.text("0.00");
            // Loads the stored headImage value into the avatar. If that load fails, the default
            // avatar drawable is shown instead.
            Glide.with(me)
                    .load(image)
                    .error(R.drawable.wode_morentouxiang)
                    .into(ivUser);
        }

    }

    @Override
    public void setEvents() {

    }


    /**
     * Dispatches by view id. Most branches check the cached token first: if it is non-empty they
     * open the target screen, otherwise they open LoginActivity for result with code 222 so a
     * successful login reloads the page. About, agreement, login, logout, service and write-off
     * skip this check.
     */
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll_couple, R.id.rl_all_order, R.id.ll_address, R.id.rl_fanxian, R.id.ll_brows, R.id.rl_write_off, R.id.tv_login, R.id.tv_login_out, R.id.ll_collect, R.id.ll_edit, R.id.ll_about, R.id.ll_agreement, R.id.ll_appeal, R.id.ll_bill, R.id.ll_shop_bill, R.id.ll_service, R.id.ll_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_order:
                // The all-orders row passes type 0 to MyOrderActivity, and rows ll1 to ll5 pass 1
                // to 5 respectively, so each row opens the same activity with a different type
                // extra.
                if (token != null && token.length() > 0) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }


                break;
            case R.id.ll1:
                if (token != null && token.length() > 0) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.ll2:
                if (token != null && token.length() > 0) {
                    Intent intent2 = new Intent(getActivity(), MyOrderActivity.class);
                    intent2.putExtra("type", 2);
                    startActivity(intent2);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.ll3:
                if (token != null && token.length() > 0) {
                    Intent intent3 = new Intent(getActivity(), MyOrderActivity.class);
                    intent3.putExtra("type", 3);
                    startActivity(intent3);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.ll4:
                if (token != null && token.length() > 0) {
                    Intent intent4 = new Intent(getActivity(), MyOrderActivity.class);
                    intent4.putExtra("type", 4);
                    startActivity(intent4);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.ll5:
                if (token != null && token.length() > 0) {
                    Intent intent5 = new Intent(getActivity(), MyOrderActivity.class);
                    intent5.putExtra("type", 5);
                    startActivity(intent5);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.ll_couple:
                if (token != null && token.length() > 0) {
                    startActivity(new Intent(getActivity(), FunctionFeedbackActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.ll_address:
                // Casts the hosting context to BaseWorkActivity to use its jump helper, so this
                // branch requires the fragment to be hosted by a BaseWorkActivity.
                if (token != null && token.length() > 0) {
                    ((BaseWorkActivity) me).jump(AddressActivity.class);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.rl_fanxian:
                if (token != null && token.length() > 0) {
                    // Uses the fragment's own jump helper, unlike the address branch, which goes
                    // through the activity.
                    jump(CashBackActivity.class);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;

            case R.id.ll_brows:
                if (token != null && token.length() > 0) {
                    startActivity(new Intent(getActivity(), BrowseShopsActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.ll_collect:
                if (token != null && token.length() > 0) {
                    startActivity(new Intent(getActivity(), CollectGoodsActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }

                break;
            case R.id.ll_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.ll_agreement:
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            case R.id.ll_edit:
                if (token != null && token.length() > 0) {
                    startActivity(new Intent(getActivity(), EditDataActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }
                break;
            case R.id.tv_login:
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                break;
            case R.id.tv_login_out:
                loginOut();
                break;
            case R.id.ll_appeal:
                if (token != null && token.length() > 0) {
                    startActivity(new Intent(getActivity(), AppealActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }
                break;
            case R.id.ll_bill:
                if (token != null && token.length() > 0) {
                    // Opens the screen through the activity's static launch method with the host
                    // context instead of building an Intent here.
                    BillQueryActivity.launch(me);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }
                break;
            case R.id.ll_shop_bill:
                if (token != null && token.length() > 0) {
                    ShopBillActivity.launch(me);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }
                break;
            case R.id.ll_service:
                callPhone();
                break;
            case R.id.ll_refund:
                if (token != null && token.length() > 0) {
                    startActivity(new Intent(getActivity(), SaleListActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 222);
                }
                break;
            // Not guarded by the token check, but the row is hidden whenever the user is logged
            // out, so in practice it is reachable only with a session.
            case R.id.rl_write_off:
                showWriteView();
                break;
        }

    }

    /**
     * Ends the local session by writing empty strings to six preference keys, including token. Any
     * later token read then sees length 0 and treats the user as logged out.
     */
    private void loginOut() {
        SPUtils.put(MyApplication.getContext(), "userId", "");
        SPUtils.put(MyApplication.getContext(), "userName", "");
        SPUtils.put(MyApplication.getContext(), "id", "");
        SPUtils.put(MyApplication.getContext(), "headImage", "");
        SPUtils.put(MyApplication.getContext(), "token", "");
        SPUtils.put(MyApplication.getContext(), "phone", "");
        // Returns the scroll view to the top so the logged-out header is in view.
        sv.scrollTo(0, 0);
        // Broadcasts two actions so receivers registered for them elsewhere in the app can react
        // to the logout.
        me.sendBroadcast(new Intent("shoppingCartFragment"));
        me.sendBroadcast(new Intent("main"));
        tvLoginOut.setVisibility(View.INVISIBLE);
        rlWriteOff.setVisibility(View.GONE);
        // initDatas re-reads the now-empty token, which refreshes the cached field and applies the
        // logged-out views.
        initDatas();
    }

    /**
     * Asks for confirmation in a popup. Only the confirm callback calls the presenter, and a
     * successful write-off comes back through onWriteOffSuccess.
     */
    private void showWriteView() {
        Windows.INSTANCE.showTitlePopWin(me, "确定要注销账户吗", "您正在进行示例商城账号注销，账号所有信息将会被删除，请谨慎操作！",
                () -> {
            // The callback must return a value to the popup helper, so it returns null after
            // starting the request.
            mPresenter.writeOff();
            return null;
                });
    }

    /**
     * Shows the service number in a popup, and confirming dials the same number through
     * AppUtil.callPhone.
     */
    private void callPhone() {
        Windows.INSTANCE.showCallPopWin(me, "客服电话", "13000000000",
                () -> {
            AppUtil.callPhone("13000000000", me);
            return null;
                });
    }

    /**
     * Re-reads the token from preferences instead of trusting the field. If a logout cleared it
     * while the request was pending, the page stays in its logged-out state even though a profile
     * arrived.
     */
    @Override
    public void onSuccess(UserInfo userInfo) {
        this.token = (String) SPUtils.get(MyApplication.getContext(), "token", "");
        if (token != null && token.length() > 0) {
            // The two totals are updated only when the shop extension user is present; otherwise
            // the price labels keep whatever text they already had.
            if (userInfo.getShopExtensionUser() != null) {
                tvPrice1.text(AppUtil.numTo00(userInfo.getShopExtensionUser().getTotal()));
                tvPrice2.text(AppUtil.numTo00(userInfo.getShopExtensionUser().getStayRecurrence()));
            }
            tvLogin.setVisibility(View.GONE);
            tvUser.setVisibility(View.VISIBLE);
            rlWriteOff.setVisibility(View.VISIBLE);
            tvUser.setText(userInfo.getName());
            tvLoginOut.setVisibility(View.VISIBLE);

            // A custom target is used so that both outcomes hide the loading indicator before the
            // avatar is set. On failure, Glide passes the default avatar given to error().
            Glide.with(me).load(userInfo.getHeadImage())
                    .error(R.drawable.wode_morentouxiang)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            onHideLoading();

                            ivUser.setImageDrawable(resource);

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            onHideLoading();
                            ivUser.setImageDrawable(errorDrawable);
                        }

                    });
            // Refresh is enabled again here because the logged-out path of initDatas turns it off.
            smartRefreshLayout.setEnableRefresh(true);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvUser.setVisibility(View.GONE);
            rlWriteOff.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
            smartRefreshLayout.setEnableRefresh(false);
        }
        // Runs on both branches so a pull-to-refresh that triggered this load always stops
        // spinning.
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Hides loading and lets the base class handle the message before stopping the refresh, so a
     * failed reload does not leave the refresh header stuck.
     */
    @Override
    public void onFail(String message) {
        onHideLoading();
        super.onFail(message);
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Same cleanup as onFail for errors raised as throwables, with the refresh stopped before the
     * base handling.
     */
    @Override
    public void onThrowable(String message) {
        onHideLoading();
        smartRefreshLayout.finishRefresh();
        super.onThrowable(message);
    }

    /**
     * Shows the server message through the onFail path, then clears the local session exactly as a
     * manual logout does.
     */
    @Override
    public void onWriteOffSuccess(String message) {
        onFail(message);
        loginOut();
    }

    /**
     * Reruns initDatas. When logged in, the refresh ends in a presenter callback; when logged out,
     * initDatas ends it directly.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initDatas();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login opened under request code 222 answers 200 when it signed the user in.
        if (requestCode == 222 && resultCode == 200) {
            // initDatas picks up the token the login screen stored and loads the profile.
            initDatas();
        }
    }

    /**
     * Events with key 9 or key 1 both reload the page; every other key is ignored.
     */
    @Override
    public void onReceiveEvent(EventMgsBean bean) {
        if (bean.getKey() == 9) {
            initDatas();
        }
        if (bean.getKey() == 1) {
            initDatas();
        }
    }
}
