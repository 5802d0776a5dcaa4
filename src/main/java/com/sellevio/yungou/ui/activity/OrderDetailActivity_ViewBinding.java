/*
 * Binds an OrderDetailActivity to the views of its layout and releases them later. The constructor
 * finds each required view by resource id under a root view, casts it to the field's type and
 * stores it on the activity. For sixteen clickable views it also keeps the raw View in a field of
 * its own and attaches a debouncing listener that passes every click to the activity's single
 * onViewClicked method. unbind must run after construction and only once: it nulls the activity's
 * view fields, detaches the sixteen listeners and drops its own references, and a second call
 * throws.
 */
package com.sellevio.yungou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellevio.yungou.R;
import com.sellevio.yungou.ui.widget.LLinearLayout;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing ButterKnife's Unbinder lets the owner keep this object only as an Unbinder and call
 * unbind when its views go away, without knowing which fields exist.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is the only sign that
     * the bindings were already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Raw references to the sixteen clickable views, kept apart from the activity's typed fields.
     * unbind nulls those fields first and still needs these references afterwards to remove the
     * listeners. Each one is assigned exactly once in the constructor, right after its lookup
     * succeeds.
     */
    private View tvObligationPaymentView;
    private View tvObligationCancelView;
    private View tvConfirmedPaymentView;
    private View tvConfirmedCancelView;
    private View tvForRemindView;
    private View tvForAgainBuyView;
    private View tvSendedRemindView;
    private View tvSendedAgainBuyView;
    private View tvCompletedAgainBuyView;
    private View tvCancelledAgainBuyView;
    private View tvAurditAgainBuyView;
    private View llDistributionView;
    private View llSinceView;
    private View llTubeView;
    private View tvApply1View;
    private View tvApply2View;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs. If it isn't, the first required lookup fails and the constructor throws
     * instead of leaving fields null.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills every bound field of target from the tree under source, in layout-id order. A missing
     * id or a view of the wrong class stops the constructor with an exception, so fields bound
     * earlier stay set and no listener is attached after the failing view.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused scratch variable for each clickable view. Its value is copied into the matching
        // field of this object before the next lookup replaces it.
        View view;
        // findRequiredViewAsType does the lookup and the checked cast in one call. The quoted
        // description only appears in the exception message, for example when title_bar is absent
        // or is not a UCTitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", UCTitleBar.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
        target.flAddress = Utils.findRequiredViewAsType(source, R.id.fl_address, "field 'flAddress'", FrameLayout.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvNetreceiptsPrice = Utils.findRequiredViewAsType(source, R.id.tv_netreceipts_price, "field 'tvNetreceiptsPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        // Only the reference to the list is bound here; its adapter and layout manager must be set
        // by the activity before it shows items.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", JRecyclerView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        target.tvSinceAddress = Utils.findRequiredViewAsType(source, R.id.tv_since_address, "field 'tvSinceAddress'", TextView.class);
        // tv1 to tv8 come from ids tv1 to tv8 without an underscore. They are separate from tv11
        // to tv77 further down, which come from tv_1 to tv_7.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.rlSince = Utils.findRequiredViewAsType(source, R.id.rl_since, "field 'rlSince'", RelativeLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.rlObligation = Utils.findRequiredViewAsType(source, R.id.rl_obligation, "field 'rlObligation'", RelativeLayout.class);
        // Clickable views take two steps instead of findRequiredViewAsType. The untyped View is
        // needed for the listener and for this object's field, and castView then checks the class
        // for the activity's field. The description names both the field and the method, so a
        // failure message says which binding broke.
        view = Utils.findRequiredView(source, R.id.tv_obligation_payment, "field 'tvObligationPayment' and method 'onViewClicked'");
        target.tvObligationPayment = Utils.castView(view, R.id.tv_obligation_payment, "field 'tvObligationPayment'", JTextView.class);
        tvObligationPaymentView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the
        // re-enable it posted to the main thread has run. A quick double tap therefore reaches
        // onViewClicked once. Because ButterKnife keeps that flag static, taps on two different
        // bound buttons in the same frame also collapse to one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on, which is how one onViewClicked serves all
                // sixteen views. It has to tell them apart from the argument, for example by its
                // id.
                target.onViewClicked(v);
            }
        });
        // Same lookup, cast, store and listen sequence as the payment button above. The listener
        // is a new anonymous instance that captures the final target parameter.
        view = Utils.findRequiredView(source, R.id.tv_obligation_cancel, "field 'tvObligationCancel' and method 'onViewClicked'");
        target.tvObligationCancel = Utils.castView(view, R.id.tv_obligation_cancel, "field 'tvObligationCancel'", JTextView.class);
        tvObligationCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Containers such as rlConfirmed get no listener here, so clicks on their empty area reach
        // the activity only if it registers a handler itself.
        target.rlConfirmed = Utils.findRequiredViewAsType(source, R.id.rl_confirmed, "field 'rlConfirmed'", RelativeLayout.class);
        // Its raw View goes into tvConfirmedPaymentView, which unbind clears later in the same
        // order as the other listeners.
        view = Utils.findRequiredView(source, R.id.tv_confirmed_payment, "field 'tvConfirmedPayment' and method 'onViewClicked'");
        target.tvConfirmedPayment = Utils.castView(view, R.id.tv_confirmed_payment, "field 'tvConfirmedPayment'", JTextView.class);
        tvConfirmedPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike most buttons next to it, this one is cast to plain TextView. The activity field
        // must therefore accept a TextView, and the layout element may be any TextView subclass.
        view = Utils.findRequiredView(source, R.id.tv_confirmed_cancel, "field 'tvConfirmedCancel' and method 'onViewClicked'");
        target.tvConfirmedCancel = Utils.castView(view, R.id.tv_confirmed_cancel, "field 'tvConfirmedCancel'", TextView.class);
        tvConfirmedCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each RelativeLayout group is bound just before its own buttons, so the lookup order
        // follows the layout's sections.
        target.rlForGoods = Utils.findRequiredViewAsType(source, R.id.rl_for_goods, "field 'rlForGoods'", RelativeLayout.class);
        // Both views in this group and in the next one forward to the same onViewClicked as every
        // other button. Nothing here separates reminder clicks from buy-again clicks.
        view = Utils.findRequiredView(source, R.id.tv_for_remind, "field 'tvForRemind' and method 'onViewClicked'");
        target.tvForRemind = Utils.castView(view, R.id.tv_for_remind, "field 'tvForRemind'", JTextView.class);
        tvForRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_for_again_buy, "field 'tvForAgainBuy' and method 'onViewClicked'");
        target.tvForAgainBuy = Utils.castView(view, R.id.tv_for_again_buy, "field 'tvForAgainBuy'", JTextView.class);
        tvForAgainBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlSendedGoods = Utils.findRequiredViewAsType(source, R.id.rl_sended_goods, "field 'rlSendedGoods'", RelativeLayout.class);
        // The field name and id prefix differ from tvForRemind above, but the binding is
        // identical. Renaming either side requires changing the string id, the cast and the unbind
        // lines together.
        view = Utils.findRequiredView(source, R.id.tv_sended_remind, "field 'tvSendedRemind' and method 'onViewClicked'");
        target.tvSendedRemind = Utils.castView(view, R.id.tv_sended_remind, "field 'tvSendedRemind'", JTextView.class);
        tvSendedRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sended_again_buy, "field 'tvSendedAgainBuy' and method 'onViewClicked'");
        target.tvSendedAgainBuy = Utils.castView(view, R.id.tv_sended_again_buy, "field 'tvSendedAgainBuy'", JTextView.class);
        tvSendedAgainBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCompleted = Utils.findRequiredViewAsType(source, R.id.rl_completed, "field 'rlCompleted'", RelativeLayout.class);
        // Like the other single-button groups, the buy-again view here is bound and listened to on
        // its own, with no link to its container's visibility.
        view = Utils.findRequiredView(source, R.id.tv_completed_again_buy, "field 'tvCompletedAgainBuy' and method 'onViewClicked'");
        target.tvCompletedAgainBuy = Utils.castView(view, R.id.tv_completed_again_buy, "field 'tvCompletedAgainBuy'", JTextView.class);
        tvCompletedAgainBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCancelled = Utils.findRequiredViewAsType(source, R.id.rl_cancelled, "field 'rlCancelled'", RelativeLayout.class);
        // The View stored here is the same object later cast into target.tvCancelledAgainBuy. The
        // two fields are two references to one view, not two views.
        view = Utils.findRequiredView(source, R.id.tv_cancelled_again_buy, "field 'tvCancelledAgainBuy' and method 'onViewClicked'");
        target.tvCancelledAgainBuy = Utils.castView(view, R.id.tv_cancelled_again_buy, "field 'tvCancelledAgainBuy'", JTextView.class);
        tvCancelledAgainBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlAurdit and tvAurditAgainBuy keep their spelling in both the field names and the
        // resource ids. Changing one side without the other makes the lookup throw at startup.
        target.rlAurdit = Utils.findRequiredViewAsType(source, R.id.rl_aurdit, "field 'rlAurdit'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_aurdit_again_buy, "field 'tvAurditAgainBuy' and method 'onViewClicked'");
        target.tvAurditAgainBuy = Utils.castView(view, R.id.tv_aurdit_again_buy, "field 'tvAurditAgainBuy'", JTextView.class);
        tvAurditAgainBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field tv11 comes from id tv_1, and so on up to tv77 from tv_7. Field names and ids don't
        // match, so a search by field name won't find the id.
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv11'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv22'", TextView.class);
        target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv33'", TextView.class);
        target.tv44 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv44'", TextView.class);
        target.tv55 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv55'", TextView.class);
        target.tv66 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv66'", TextView.class);
        target.tv77 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv77'", TextView.class);
        // A custom LLinearLayout is clickable as a whole. Its click goes to onViewClicked, while
        // the tvSince and tvTube text views bound after it get no listener of their own.
        view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'llDistribution' and method 'onViewClicked'");
        target.llDistribution = Utils.castView(view, R.id.ll_distribution, "field 'llDistribution'", LLinearLayout.class);
        llDistributionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Nine text views are bound one by one with no array. Adding a tenth means a new field on
        // the activity, a lookup here and a null assignment in unbind.
        target.tvSince1 = Utils.findRequiredViewAsType(source, R.id.tv_since1, "field 'tvSince1'", TextView.class);
        target.tvSince2 = Utils.findRequiredViewAsType(source, R.id.tv_since2, "field 'tvSince2'", TextView.class);
        target.tvSince3 = Utils.findRequiredViewAsType(source, R.id.tv_since3, "field 'tvSince3'", TextView.class);
        target.tvSince4 = Utils.findRequiredViewAsType(source, R.id.tv_since4, "field 'tvSince4'", TextView.class);
        target.tvSince5 = Utils.findRequiredViewAsType(source, R.id.tv_since5, "field 'tvSince5'", TextView.class);
        target.tvSince6 = Utils.findRequiredViewAsType(source, R.id.tv_since6, "field 'tvSince6'", TextView.class);
        target.tvSince7 = Utils.findRequiredViewAsType(source, R.id.tv_since7, "field 'tvSince7'", TextView.class);
        target.tvSince8 = Utils.findRequiredViewAsType(source, R.id.tv_since8, "field 'tvSince8'", TextView.class);
        target.tvSince9 = Utils.findRequiredViewAsType(source, R.id.tv_since9, "field 'tvSince9'", TextView.class);
        // llSince follows the same pattern as llDistribution: cast to LLinearLayout, raw View kept
        // for unbind, and clicks forwarded with the view as argument.
        view = Utils.findRequiredView(source, R.id.ll_since, "field 'llSince' and method 'onViewClicked'");
        target.llSince = Utils.castView(view, R.id.ll_since, "field 'llSince'", LLinearLayout.class);
        llSinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tvTube group mirrors the tvSince group: nine plain bindings, then one clickable
        // LLinearLayout.
        target.tvTube1 = Utils.findRequiredViewAsType(source, R.id.tv_tube1, "field 'tvTube1'", TextView.class);
        target.tvTube2 = Utils.findRequiredViewAsType(source, R.id.tv_tube2, "field 'tvTube2'", TextView.class);
        target.tvTube3 = Utils.findRequiredViewAsType(source, R.id.tv_tube3, "field 'tvTube3'", TextView.class);
        target.tvTube4 = Utils.findRequiredViewAsType(source, R.id.tv_tube4, "field 'tvTube4'", TextView.class);
        target.tvTube5 = Utils.findRequiredViewAsType(source, R.id.tv_tube5, "field 'tvTube5'", TextView.class);
        target.tvTube6 = Utils.findRequiredViewAsType(source, R.id.tv_tube6, "field 'tvTube6'", TextView.class);
        target.tvTube7 = Utils.findRequiredViewAsType(source, R.id.tv_tube7, "field 'tvTube7'", TextView.class);
        target.tvTube8 = Utils.findRequiredViewAsType(source, R.id.tv_tube8, "field 'tvTube8'", TextView.class);
        target.tvTube9 = Utils.findRequiredViewAsType(source, R.id.tv_tube9, "field 'tvTube9'", TextView.class);
        // llTube is the third clickable container. Its listener is removed in unbind just after
        // llSince's.
        view = Utils.findRequiredView(source, R.id.ll_tube, "field 'llTube' and method 'onViewClicked'");
        target.llTube = Utils.castView(view, R.id.ll_tube, "field 'llTube'", LLinearLayout.class);
        llTubeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views from here to tvPriceUnit5 are display-only, so unbind only nulls their activity
        // fields and touches no listeners.
        target.rlCancellation = Utils.findRequiredViewAsType(source, R.id.rl_cancellation, "field 'rlCancellation'", RelativeLayout.class);
        target.tVCancellation = Utils.findRequiredViewAsType(source, R.id.tv_cancellation, "field 'tVCancellation'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvFreight2 = Utils.findRequiredViewAsType(source, R.id.tv_freight2, "field 'tvFreight2'", TextView.class);
        target.tvPriceUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit1, "field 'tvPriceUnit1'", TextView.class);
        target.tvPriceUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit2, "field 'tvPriceUnit2'", TextView.class);
        target.tvPriceUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit3, "field 'tvPriceUnit3'", TextView.class);
        target.tvPriceUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit4, "field 'tvPriceUnit4'", TextView.class);
        target.tvPriceUnit5 = Utils.findRequiredViewAsType(source, R.id.tv_price_unit5, "field 'tvPriceUnit5'", TextView.class);
        // The two apply views are cast to TextView, not JTextView. They are the last clickable
        // bindings, and the constructor returns once both listeners are attached.
        view = Utils.findRequiredView(source, R.id.tv_apply1, "field 'tvApply1' and method 'onViewClicked'");
        target.tvApply1 = Utils.castView(view, R.id.tv_apply1, "field 'tvApply1'", TextView.class);
        tvApply1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply2, "field 'tvApply2' and method 'onViewClicked'");
        target.tvApply2 = Utils.castView(view, R.id.tv_apply2, "field 'tvApply2'", TextView.class);
        tvApply2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the bindings. It must be called at most once, on the thread that owns the views,
     * since it changes view listeners.
     */
    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the code below still reaches the
        // activity while this object already counts as unbound.
        OrderDetailActivity target = this.target;
        // A null target means an earlier unbind finished or started. Throwing here keeps the
        // listener calls below from running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind, even one coming from inside the steps
        // below, fails with the state exception rather than a NullPointerException.
        this.target = null;

        // Nulling each activity field drops its reference to the view tree. Any later access to,
        // for example, target.tvOrderNo in the activity will then throw a NullPointerException
        // instead of touching a detached view.
        target.titleBar = null;
        target.smartRefreshLayout = null;
        target.tvLab = null;
        target.tvOrderNo = null;
        target.tvDate = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.tvDistribution = null;
        target.flAddress = null;
        target.tvOrderPrice = null;
        target.tvDiscountAmount = null;
        target.tvFreight = null;
        target.tvNetreceiptsPrice = null;
        target.tvPayType = null;
        target.rvGoods = null;
        target.tvAddressDetail = null;
        target.tvSinceAddress = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.rlSince = null;
        target.rlAddress = null;
        target.rlBottom = null;
        target.tvDate2 = null;
        target.rlObligation = null;
        // Clickable views appear here too, but this only nulls the activity's typed copy. The
        // listener stays attached until the raw reference below is used.
        target.tvObligationPayment = null;
        target.tvObligationCancel = null;
        target.rlConfirmed = null;
        target.tvConfirmedPayment = null;
        target.tvConfirmedCancel = null;
        target.rlForGoods = null;
        target.tvForRemind = null;
        target.tvForAgainBuy = null;
        target.rlSendedGoods = null;
        target.tvSendedRemind = null;
        target.tvSendedAgainBuy = null;
        target.rlCompleted = null;
        target.tvCompletedAgainBuy = null;
        target.rlCancelled = null;
        target.tvCancelledAgainBuy = null;
        target.rlAurdit = null;
        target.tvAurditAgainBuy = null;
        target.tv11 = null;
        target.tv22 = null;
        target.tv33 = null;
        target.tv44 = null;
        target.tv55 = null;
        target.tv66 = null;
        target.tv77 = null;
        target.llDistribution = null;
        target.tvSince1 = null;
        target.tvSince2 = null;
        target.tvSince3 = null;
        target.tvSince4 = null;
        target.tvSince5 = null;
        target.tvSince6 = null;
        target.tvSince7 = null;
        target.tvSince8 = null;
        target.tvSince9 = null;
        target.llSince = null;
        target.tvTube1 = null;
        target.tvTube2 = null;
        target.tvTube3 = null;
        target.tvTube4 = null;
        target.tvTube5 = null;
        target.tvTube6 = null;
        target.tvTube7 = null;
        target.tvTube8 = null;
        target.tvTube9 = null;
        target.llTube = null;
        target.rlCancellation = null;
        target.tVCancellation = null;
        target.tvRemark = null;
        target.tvFreight2 = null;
        target.tvPriceUnit1 = null;
        target.tvPriceUnit2 = null;
        target.tvPriceUnit3 = null;
        target.tvPriceUnit4 = null;
        target.tvPriceUnit5 = null;
        target.tvApply1 = null;
        target.tvApply2 = null;

        // Each anonymous listener captures target. While a view still holds one, that view keeps
        // the activity reachable and can still call onViewClicked after unbind. Removing the
        // listener before dropping the raw reference breaks both links.
        tvObligationPaymentView.setOnClickListener(null);
        tvObligationPaymentView = null;
        tvObligationCancelView.setOnClickListener(null);
        tvObligationCancelView = null;
        tvConfirmedPaymentView.setOnClickListener(null);
        tvConfirmedPaymentView = null;
        tvConfirmedCancelView.setOnClickListener(null);
        tvConfirmedCancelView = null;
        tvForRemindView.setOnClickListener(null);
        tvForRemindView = null;
        tvForAgainBuyView.setOnClickListener(null);
        tvForAgainBuyView = null;
        tvSendedRemindView.setOnClickListener(null);
        tvSendedRemindView = null;
        tvSendedAgainBuyView.setOnClickListener(null);
        tvSendedAgainBuyView = null;
        tvCompletedAgainBuyView.setOnClickListener(null);
        tvCompletedAgainBuyView = null;
        tvCancelledAgainBuyView.setOnClickListener(null);
        tvCancelledAgainBuyView = null;
        tvAurditAgainBuyView.setOnClickListener(null);
        tvAurditAgainBuyView = null;
        // The containers' listeners are cleared the same way as the buttons'. Their raw fields are
        // non-null only because the constructor completed, so unbind assumes construction did not
        // throw halfway.
        llDistributionView.setOnClickListener(null);
        llDistributionView = null;
        llSinceView.setOnClickListener(null);
        llSinceView = null;
        llTubeView.setOnClickListener(null);
        llTubeView = null;
        tvApply1View.setOnClickListener(null);
        tvApply1View = null;
        // tvApply2View is the last of the sixteen. After this line no view bound by the
        // constructor holds a listener from this object, and this object holds no views.
        tvApply2View.setOnClickListener(null);
        tvApply2View = null;
    }
}
