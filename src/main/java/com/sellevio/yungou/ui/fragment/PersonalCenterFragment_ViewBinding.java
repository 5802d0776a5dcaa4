/*
 * Connects PersonalCenterFragment's fields to the views of its layout and routes every clickable
 * entry to the fragment's single onViewClicked. The constructor does all the lookups at once, so a
 * missing id or a mismatched type fails as soon as the binding is created. unbind reverses this by
 * nulling the fragment's fields and detaching the listeners, and it may be called only once. Most
 * clickable entries are both a field and a listener; the appeal, bill, shop bill, service and
 * refund entries get only a listener.
 */
package com.sellevio.yungou.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.almevo.widget.JRelativeLayout;
import com.almevo.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.LRelativeLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PersonalCenterFragment's views to its fields and sends the clicks of its entries to
 * onViewClicked. Written in the form of the generated bindings beside it (the fragment had none).
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; unbind nulls it, which also marks the binding as
   * used up.
   */
  private PersonalCenterFragment target;

  /**
   * Each view field keeps one clickable view, whether or not the fragment has a field for it, so
   * unbind can remove its listener; there are 22, one for each listener the constructor sets.
   */
  private View viewLl1;

  private View viewLl2;

  private View viewLl3;

  private View viewLl4;

  private View viewLl5;

  private View viewLlCouple;

  private View viewRlAllOrder;

  private View viewLlAddress;

  private View viewRlFanxian;

  private View viewLlBrows;

  private View viewRlWriteOff;

  private View viewTvLogin;

  private View viewTvLoginOut;

  private View viewLlCollect;

  private View viewLlEdit;

  private View viewLlAbout;

  private View viewLlAgreement;

  private View viewLlAppeal;

  private View viewLlBill;

  private View viewLlShopBill;

  private View viewLlService;

  private View viewLlRefund;

  /**
   * Lookups run in the order below; the first missing or wrongly typed view throws
   * IllegalStateException with its description string, such as "field 'rlUser'", in the message.
   */
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, for views the fragment only reads or
    // updates, with no click handling.
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // Clickable fields take two steps: findRequiredView returns the plain View so a listener can
    // be attached, then castView checks and converts it to the field's type.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", JTextView.class);
    viewTvLogin = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once; the clicked
    // view is passed through, so one handler serves every entry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUser is display only; the login and logout texts on either side of it are the ones wired
    // for clicks.
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", JTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", JTextView.class);
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both price texts, and their unit texts further down, are plain lookups; nothing in the
    // binding sets their content.
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", JTextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", JTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onViewClicked'");
    target.rlAllOrder = Utils.castView(view, R.id.rl_all_order, "field 'rlAllOrder'", LRelativeLayout.class);
    viewRlAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll1 to ll5 are cast to LLinearLayout, while most other entries are LRelativeLayout; castView
    // throws if the layout declares a different view type.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LLinearLayout.class);
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LLinearLayout.class);
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LLinearLayout.class);
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", LLinearLayout.class);
    viewLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll5, "field 'll5'", LLinearLayout.class);
    viewLl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_couple, "field 'llCouple' and method 'onViewClicked'");
    target.llCouple = Utils.castView(view, R.id.ll_couple, "field 'llCouple'", LRelativeLayout.class);
    viewLlCouple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LRelativeLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brows, "field 'llBrows' and method 'onViewClicked'");
    target.llBrows = Utils.castView(view, R.id.ll_brows, "field 'llBrows'", LRelativeLayout.class);
    viewLlBrows = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LRelativeLayout.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LRelativeLayout.class);
    viewLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onViewClicked'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LRelativeLayout.class);
    viewLlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LLinearLayout.class);
    viewLlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the reference is bound here; nothing in the binding loads an image into it.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvPriceUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit1, "field 'tvPriceUnit1'", JTextView.class);
    target.tvPriceUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit2, "field 'tvPriceUnit2'", JTextView.class);
    // rlFanxian is cast to JRelativeLayout rather than the LRelativeLayout used by its neighbours,
    // so changing only the field or only the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.rl_fanxian, "field 'rlFanxian' and method 'onViewClicked'");
    target.rlFanxian = Utils.castView(view, R.id.rl_fanxian, "field 'rlFanxian'", JRelativeLayout.class);
    viewRlFanxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar and the refresh layout are bound for the fragment's own use and get no click
    // listener here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", UCTitleBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_write_off, "field 'rlWriteOff' and method 'onViewClicked'");
    target.rlWriteOff = Utils.castView(view, R.id.rl_write_off, "field 'rlWriteOff'", LRelativeLayout.class);
    viewRlWriteOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five entries have no fragment field: the description names only the method, and the
    // view is kept just so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_appeal, "method 'onViewClicked'");
    viewLlAppeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill, "method 'onViewClicked'");
    viewLlBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_bill, "method 'onViewClicked'");
    viewLlShopBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; if it throws, the earlier fragment fields are already set but no
    // binding object is returned, so nothing can unbind them.
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onViewClicked'");
    viewLlRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears state in two passes: first the fragment's view fields, then the listeners together with
   * their saved views.
   */
  @Override
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding on to views of a layout being torn down; the
    // fragment must not use them after unbind.
    target.rlUser = null;
    target.sv = null;
    target.tvLogin = null;
    target.tvUser = null;
    target.tvLoginOut = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.rlAllOrder = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.llCouple = null;
    target.llAddress = null;
    target.llBrows = null;
    target.llCollect = null;
    target.llAbout = null;
    target.llAgreement = null;
    target.llEdit = null;
    target.ivUser = null;
    target.tvPriceUnit1 = null;
    target.tvPriceUnit2 = null;
    target.rlFanxian = null;
    target.titleBar = null;
    target.smartRefreshLayout = null;
    target.rlWriteOff = null;

    // Each listener is removed before its saved view is dropped; the anonymous listeners capture
    // the fragment, so leaving them attached would keep it reachable from the views.
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
    viewLl5.setOnClickListener(null);
    viewLl5 = null;
    viewLlCouple.setOnClickListener(null);
    viewLlCouple = null;
    viewRlAllOrder.setOnClickListener(null);
    viewRlAllOrder = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewRlFanxian.setOnClickListener(null);
    viewRlFanxian = null;
    viewLlBrows.setOnClickListener(null);
    viewLlBrows = null;
    viewRlWriteOff.setOnClickListener(null);
    viewRlWriteOff = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewLlAbout.setOnClickListener(null);
    viewLlAbout = null;
    viewLlAgreement.setOnClickListener(null);
    viewLlAgreement = null;
    // The click-only entries are cleared in the same way, although the fragment has no fields for
    // them.
    viewLlAppeal.setOnClickListener(null);
    viewLlAppeal = null;
    viewLlBill.setOnClickListener(null);
    viewLlBill = null;
    viewLlShopBill.setOnClickListener(null);
    viewLlShopBill = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewLlRefund.setOnClickListener(null);
    viewLlRefund = null;
  }
}
