/*
 * Shows the payment screen for one order. It reads the order id, price and buy flag from the
 * launching Intent and asks PayOrderPresenter for the pay-type data. From that data it renders
 * either the full list (rv) or the reduced list (rv2). A tap stores the chosen index in pos; the
 * confirm button asks the presenter to look up the order, and the select callbacks then dispatch
 * on the chosen type to WeChat, Alipay, ICBC, account-period or offline-transfer requests.
 * Outcomes come back through the Alipay SDK callback, the two broadcast receivers or presenter
 * callbacks, and run, onSuccess and onPaySuccess all end by opening MyOrderActivity and finishing
 * this screen.
 */
package com.sellevio.yungou.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellevio.yungou.R;
import com.sellevio.yungou.adapter.PayProprietaryTypeAdapter;
import com.sellevio.yungou.adapter.PayTypeAdapter;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseWorkActivity;
import com.sellevio.yungou.bean.AliPayInfo;
import com.sellevio.yungou.bean.GongHangBean;
import com.sellevio.yungou.bean.PayType;
import com.sellevio.yungou.bean.PayTypeBean;
import com.sellevio.yungou.bean.SelectOrder;
import com.sellevio.yungou.bean.WechatPayBean;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.presenter.PayOrderPresenter;
import com.sellevio.yungou.ui.widget.UCTitleBar;
import com.sellevio.yungou.utils.ActivityManagerUtil;
import com.sellevio.yungou.utils.AppUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.model.UnionPayReq;
import com.almevo.utils.ThreadUtils;
import com.almevo.widget.JRecyclerView;
import com.almevo.widget.JTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式类型：0：微信，1：支付宝 2：线下转账，3：账期支付 4：工行
 */
@Layout(R.layout.activity_pay_order)
public class PayOrderActivity extends BaseWorkActivity<PayOrderPresenter> implements IOrderContract.IPayOrderView {

    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv)
    JRecyclerView rv;
    @BindView(R.id.rv2)
    JRecyclerView rv2;
    @BindView(R.id.tv_confirm)
    JTextView tvConfirm;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_to_detail)
    JTextView tvToDetail;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;


    PayTypeAdapter payTypeAdapter;
    PayProprietaryTypeAdapter payProprietaryTypeAdapter;
    PayOrderPresenter mPresenter;
    /**
     * Five-entry list built by initPayList; onPayTypeSuccess annotates index 1, which is the
     * account-period entry.
     */
    List<PayType> list;
    /**
     * Three-entry list built by initProprietaryList, used only while proprietary is true.
     */
    List<PayType> proprietaryList;

    /**
     * Also chooses which presenter lookup the confirm button calls and which select callback reads
     * pos.
     */
    boolean proprietary = false;//ifSurpport 为 1 时使用 proprietaryList


    /**
     * orderId starts empty and is overwritten from the Intent in initViews; getStringExtra gives
     * null if the extra is absent.
     */
    String orderId = "", orderPrice;

    /**
     * 当前选中的支付方式在列表中的位置
     */
    int pos = 0;
    String parentId;
    /**
     * 0 hides llOrder; the flag is passed on to getConfirmPay, confirmPay, copyPay, gonghangPay
     * and the WeChat request.
     */
    int isBuy = 0;

    /**
     * Called last in initViews, so orderId and isBuy are already read from the Intent when the
     * first request goes out.
     */
    protected void initData() {
        mPresenter.getConfirmPay(orderId, isBuy);
    }


    /**
     * Used only for payReceiver; icbcReceiver is registered with its own filter.
     */
    IntentFilter intentFilter = new IntentFilter();

    @Override
    public void initViews() {
        intentFilter.addAction("com.sellevio.yungou.pay");
        registerAppReceiver(payReceiver, intentFilter);
        registerAppReceiver(icbcReceiver, new IntentFilter("com.sellevio.yungou.icbc.pay"));
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleBar.setTitleText("确认支付");
        titleBar.setBackEvent(view -> {
            finish();
        });
        // The presenter must be attached before initData issues the first request further down.
        mPresenter = new PayOrderPresenter();
        mPresenter.attachView(this);
        sendBroadcast(new Intent("shoppingCartFragment"));
        getIntent().getStringExtra("orderFormid");
        orderPrice = getIntent().getStringExtra("orderPrice");
        orderId = getIntent().getStringExtra("orderId");
        parentId = getIntent().getStringExtra("parentId");
        isBuy = getIntent().getIntExtra("isBuy", 0);
        if (isBuy == 0) {
            llOrder.setVisibility(View.GONE);
        } else {
            llOrder.setVisibility(View.VISIBLE);
        }
        // orderPrice must be a plain decimal string, because new BigDecimal throws on null or
        // malformed text. Dividing by 1 at scale 2 with ROUND_UP only rounds to cents away from
        // zero, e.g. 12.341 gives 12.35 and 12 gives 12.00.
        BigDecimal bd1 = new BigDecimal(orderPrice);
        BigDecimal bd2 = new BigDecimal("1");
        BigDecimal divide = bd1.divide(bd2, 2, BigDecimal.ROUND_UP);
        tvPrice.setText(AppUtil.num2thousand00(divide.toString()));
        // Both adapters start with no data; their lists are filled in onPayTypeSuccess.
        payProprietaryTypeAdapter = new PayProprietaryTypeAdapter(R.layout.item_pay_proprietary_type, null, this);
        rv2.setAdapter(payProprietaryTypeAdapter);
        payTypeAdapter = new PayTypeAdapter(R.layout.item_pay_type, null, this);
        rv.setAdapter(payTypeAdapter);
        initData();

    }


    @Override
    public void setEvents() {
        // Type 0 (WeChat) rows ignore taps, so a tap never makes WeChat the selection. Every other
        // type moves the highlight, stores the index in pos and sets the button label.
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            int type = payTypeAdapter.getData().get(position).getType();
            String message = payTypeAdapter.getData().get(position).getMessage();
            String messageShop = payTypeAdapter.getData().get(position).getMessageShop();
            if (type == 0) {
                //微信支付
                return;
            }
            if (type == 1) {
                //支付宝
                payTypeAdapter.setSelectItem(position);
                tvConfirm.setText("立即付款");
                pos = position;
            } else if (type == 2) {
                payTypeAdapter.setSelectItem(position);
                tvConfirm.setText("确定");
                pos = position;
            } else if (type == 3) {
                //账期支付
                if (TextUtils.isEmpty(message) && TextUtils.isEmpty(messageShop)) {
                    // Account-period payment is selectable only when both notices set by
                    // onPayTypeSuccess are empty; otherwise the tap leaves pos and the highlight
                    // as they were.
                    payTypeAdapter.setSelectItem(position);
                    tvConfirm.setText("立即付款");
                    pos = position;
                }
            } else if (type == 4) {
                payTypeAdapter.setSelectItem(position);
                tvConfirm.setText("立即付款");
                pos = position;
            }
        });
        // Child-view clicks in either list launch the WeChat app instead of selecting a row.
        payTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AppUtil.openWX(PayOrderActivity.this);
        });
        // This listener writes the same pos as the main list; only the list matching the current
        // proprietary value is read back later.
        payProprietaryTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            int type = payProprietaryTypeAdapter.getData().get(position).getType();
            if (type == 0) {
                //微信支付
                return;
            }
            payProprietaryTypeAdapter.setSelectItem(position);
            pos = position;
        });
        payProprietaryTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AppUtil.openWX(PayOrderActivity.this);
        });
    }

    BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without errCode defaults to -1 and is therefore reported as a failed
            // transaction.
            int code = intent.getIntExtra("errCode", -1);
            // 0 成功
            if (code == 0) {
                run();
                // -1 错误
            } else if (code == -1) {
                //错误提示
                onFail("交易失败");
                // 其他：取消支付
            } else {
                onFail("取消支付");
            }
        }
    };

    BroadcastReceiver icbcReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Loading is hidden before any check, so every outcome clears it, including the code
            // that needs no handling.
            onHideLoading();
            if (intent.getBooleanExtra("error", false)) {
                onFail("交易失败");
                return;
            }
            String tranCode = intent.getStringExtra("tranCode");
            String tranMsg = intent.getStringExtra("tranMsg");
            String orderNo = intent.getStringExtra("orderNo");//订单号

            // Only tranCode 1 calls run(); 4 is ignored, and anything else, including a missing
            // code, is shown as an error.
            if ("4".equals(tranCode)) {
                // 无需处理
            } else if ("1".equals(tranCode)) {
                // 交易成功
                run();
            } else {
                //错误提示
                onFail("位置错误");
            }
        }
    };

    /**
     * On Android 13 (TIRAMISU) and later the receiver is registered with RECEIVER_NOT_EXPORTED, so
     * only broadcasts from within this app reach it; older versions use the plain overload.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the two registrations made in initViews.
        unregisterReceiver(payReceiver);
        unregisterReceiver(icbcReceiver);
    }

    @Override
    public void initDatas(JumpParameter jumpParameter) {

    }


    @OnClick({R.id.tv_confirm, R.id.tv_to_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows loading and asks the presenter to look up the order. The dispatch by pay type
            // is done in onSelectSuccess for the main list and in onProprietarySuccess for the
            // reduced list.
            case R.id.tv_confirm:
                onShowLoading();
                if (proprietary) {
                    mPresenter.selectProprietaryOrder("", orderId);
                } else {
                    mPresenter.selectOrder("", orderId);
                }
                break;
            case R.id.tv_to_detail:
                // Leaves without paying: it opens the order list and closes this screen.
                Intent intent = new Intent(PayOrderActivity.this, MyOrderActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onFail(String msg) {
        onHideLoading();
        super.onFail(msg);
    }

    @Override
    public void onSuccess(String msg) {
        onShowLoading();
        // Any MyOrderActivity tracked by ActivityManagerUtil is finished before a fresh one is
        // started.
        if (ActivityManagerUtil.getAppManager().isHasActivity(MyOrderActivity.class)) {
            ActivityManagerUtil.getAppManager().finishActivity(MyOrderActivity.class);
        }
        Intent intent = new Intent(PayOrderActivity.this, MyOrderActivity.class);
        startActivity(intent);
        onHideLoading();
        finish();
    }

    @Override
    public void onPayInfoSuccess(WechatPayBean wechatPayBean) {
        sendPay(wechatPayBean);
    }

    @Override
    public void onPayIcbcSuccess() {
        onHideLoading();
    }

    @Override
    public void onSelectSuccess(SelectOrder selectOrder) {
        // The shown price is replaced by the receivable price from the lookup.
        tvPrice.setText(AppUtil.num2thousand00(selectOrder.getReceivablePrice()));
        // pos indexes payTypeAdapter here. With the default selection from initPayList, pos 0 is
        // offline transfer (type 2), which falls through to confirmPay.
        int type = payTypeAdapter.getData().get(pos).getType();
        if (type == 0) {
            //微信支付
            mPresenter.gonghangWeChatPay(orderId, selectOrder.getReceivablePrice(), isBuy);
        } else if (type == 1) {
            //支付宝
            mPresenter.gonghangAliPay(orderId);
        } else if (type == 3) {
            mPresenter.copyPay(orderId, isBuy);
        } else if (type == 4) {
            mPresenter.gonghangPay(orderId, isBuy);
        } else {
            mPresenter.confirmPay(orderId, isBuy);
        }
    }

    @Override
    public void onProprietarySuccess(SelectOrder selectOrder) {
        tvPrice.setText(AppUtil.num2thousand00(selectOrder.getReceivablePrice()));
        // Only types 1 and 4 send a request. With the default pos 0 from initProprietaryList, the
        // request is Alipay.
        int type = payProprietaryTypeAdapter.getData().get(pos).getType();
        if (type == 1) {
            //支付宝
            mPresenter.gonghangAliPay(orderId);
        } else if (type == 4) {
            mPresenter.gonghangPay(orderId, isBuy);
        }
    }

    @Override
    public void onAliPayInfoSuccess(AliPayInfo aliPayInfo) {
        // Hands the order info from the server and this activity to the presenter for the Alipay
        // call.
        mPresenter.aliPay(aliPayInfo, PayOrderActivity.this);
    }

    @Override
    public void onGonghang(GongHangBean gongHangBean) {
        // Copies every signed field from the server response unchanged into a UnionPayReq and
        // sends it through ICBCAPI.
        UnionPayReq mApp = new UnionPayReq();
        mApp.setAppId(gongHangBean.getAppId());
        mApp.setMsgId(gongHangBean.getMsgId());
        mApp.setFormat(gongHangBean.getFormat());
        mApp.setCharset(gongHangBean.getCharset());
        mApp.setSignType(gongHangBean.getSignType());
        mApp.setSign(gongHangBean.getSign());
        mApp.setTimestamp(gongHangBean.getTimestamp());
        mApp.setBizContent(gongHangBean.getBiz_content());
        ICBCAPI.getInstance().sendReq(PayOrderActivity.this, mApp);
    }

    @Override
    public void onGonghangAli(GongHangBean gongHangBean) {
        // Builds the same request as onGonghang but sends it through the ICBC Alipay SDK, whose
        // result string is handled inline.
        UnionPayReq mApp = new UnionPayReq();
        mApp.setAppId(gongHangBean.getAppId());
        mApp.setMsgId(gongHangBean.getMsgId());
        mApp.setFormat(gongHangBean.getFormat());
        mApp.setCharset(gongHangBean.getCharset());
        mApp.setSignType(gongHangBean.getSignType());
        mApp.setSign(gongHangBean.getSign());
        mApp.setTimestamp(gongHangBean.getTimestamp());
        mApp.setBizContent(gongHangBean.getBiz_content());
        AliPayAPI.getInstance().doSdk(this, mApp, resultInfo -> {
            // 9000 counts as success and starts the delayed redirect, 6001 is shown as a
            // cancellation, and any other result as a failure. Loading is hidden in every branch.
            if ("9000".equals(resultInfo)) {
                onHideLoading();
                run();
            } else {
                if ("6001".equals(resultInfo)) {
                    onHideLoading();
                    onFail("支付取消");
                } else {
                    onHideLoading();
                    onFail("支付失败");
                }
            }
        });

    }

    private void run() {
        // Keeps the loading indicator up for 3000 ms before redirecting. onPaySuccess runs the
        // same sequence without the delay: close the old MyOrderActivity, broadcast orderShop,
        // open a new one, finish.
        onShowLoading();
        ThreadUtils.postDelay(3000, () -> {
            onHideLoading();
            if (ActivityManagerUtil.getAppManager().isHasActivity(MyOrderActivity.class)) {
                ActivityManagerUtil.getAppManager().finishActivity(MyOrderActivity.class);
            }
            Intent intent = new Intent(PayOrderActivity.this, MyOrderActivity.class);
            sendBroadcast(new Intent("orderShop"));
            startActivity(intent);
            finish();
        });
    }

    private void initProprietaryList() {
        // The order of entries sets the default: setSelectItem(0) highlights Alipay, which matches
        // the initial pos of 0. The WeChat entry is listed but cannot be picked by a tap.
        proprietaryList = new ArrayList<>();
        PayType payType4 = new PayType(1, R.drawable.zhifubao, "支付宝支付", "", "", false);
        proprietaryList.add(payType4);
        PayType payType6 = new PayType(4, R.drawable.gognahgnzhifu, "工行支付", "", "", false);
        proprietaryList.add(payType6);
        PayType payType5 = new PayType(0, R.drawable.weixinzhifu, "微信支付", "", "", false);
        proprietaryList.add(payType5);
        payProprietaryTypeAdapter.setNewInstance(proprietaryList);
        payProprietaryTypeAdapter.setSelectItem(0);
    }

    private void initPayList() {
        // Index 1 must stay the account-period entry, because onPayTypeSuccess writes its notices
        // through list.get(1). Index 0, offline transfer, is the default selection.
        list = new ArrayList<>();
        PayType payType1 = new PayType(2, R.drawable.xianxiazhuanzhang, "线下转账", "", "", false);
        list.add(payType1);
        PayType payType2 = new PayType(3, R.drawable.zhangqizhifu1, "账期支付", "", "", false);
        list.add(payType2);
        PayType payType5 = new PayType(0, R.drawable.weixinzhifu, "微信支付", "", "", false);
        list.add(payType5);
        PayType payType4 = new PayType(1, R.drawable.zhifubao, "支付宝支付", "", "", false);
        list.add(payType4);
        PayType payType6 = new PayType(4, R.drawable.gognahgnzhifu, "工行支付", "", "", false);
        list.add(payType6);
        payTypeAdapter.setNewInstance(list);
        payTypeAdapter.setSelectItem(0);
    }

    @Override
    public void onPayTypeSuccess(PayTypeBean payTypeBean) {
        // The server flag makes one list visible and hides the other; INVISIBLE keeps the hidden
        // list's space in the layout.
        proprietary = payTypeBean.getIfSurpport() == 1;
        if (proprietary) {
            initProprietaryList();
            rv.setVisibility(View.INVISIBLE);
            rv2.setVisibility(View.VISIBLE);
        } else {
            initPayList();
            rv2.setVisibility(View.INVISIBLE);
            rv.setVisibility(View.VISIBLE);
            // These notices gate selection of account-period payment in setEvents.
            PayType payType = list.get(1);
            payType.setMessage(payTypeBean.getMessage());
            payType.setMessageShop(payTypeBean.getShopNames());
            payTypeAdapter.notifyDataSetChanged();
        }
        onHideLoading();
        // The server price replaces the rounded price taken from the Intent and is not rounded to
        // two places here.
        BigDecimal bd1 = new BigDecimal(payTypeBean.getPrice());
        tvPrice.setText(AppUtil.num2thousand00(bd1.toString()));
    }

    @Override
    public void onPaySuccess() {
        onHideLoading();
        // Calls the base onSuccess to show the message and so skips this class's override, which
        // would also start MyOrderActivity and finish.
        super.onSuccess("支付成功");
        if (ActivityManagerUtil.getAppManager().isHasActivity(MyOrderActivity.class)) {
            ActivityManagerUtil.getAppManager().finishActivity(MyOrderActivity.class);
        }
        Intent intent = new Intent(PayOrderActivity.this, MyOrderActivity.class);
        sendBroadcast(new Intent("orderShop"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onGonghangWechat(GongHangBean gongHangBean) {
        WXPayAPI.init(getApplicationContext(), gongHangBean.getAppId());//注册到微信支付
        // Registration uses the app id from this response, so it is repeated before each WeChat
        // request.
        UnionPayReq mApp = new UnionPayReq();
        mApp.setAppId(gongHangBean.getAppId());
        mApp.setMsgId(gongHangBean.getMsgId());
        mApp.setFormat(gongHangBean.getFormat());
        mApp.setCharset(gongHangBean.getCharset());
        mApp.setSignType(gongHangBean.getSignType());
        mApp.setSign(gongHangBean.getSign());
        mApp.setTimestamp(gongHangBean.getTimestamp());
        mApp.setBizContent(gongHangBean.getBiz_content());
        WXPayAPI.getInstance().doSdk(PayOrderActivity.this, mApp);
    }

    private void sendPay(WechatPayBean payBean) {
        // Unlike the gonghang paths, this sends a plain WeChat OpenSDK PayReq through the
        // application's shared api instance.
        onHideLoading();
        PayReq request = new PayReq();

        request.appId = payBean.getAppid(); // 应用APPID
        request.partnerId = payBean.getPartnerid(); // 商户号
        request.prepayId = payBean.getPrepayid();  // 预支付交易会话ID
        request.packageValue = "Sign=WXPay";  // 固定值Sign=WXPay
        request.nonceStr = payBean.getNoncestr();  // 随机字符串
        request.timeStamp = payBean.getTimestamp(); // 时间戳
        request.sign = payBean.getSign(); // 签名
        request.signType = payBean.getSignType();  // 签名类型
        MyApplication.iwxapi.sendReq(request);
    }

}
