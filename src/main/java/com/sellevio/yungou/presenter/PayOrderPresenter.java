/*
 * Turns the pay-order view's actions into requests on an OrderModel and routes each reply back to
 * the view. Every network method follows the same path: it builds its parameters, applies the
 * shared RxScheduler transformer, binds to the view's auto-dispose converter, and then sorts the
 * reply by code. Code "00000" with obj state "1" is reported through onFail, while any other state
 * goes to a success callback specific to that method. Codes "00003" and "00002" clear the stored
 * token and head image and send the view to login. Any other code shows the reply's message, and
 * stream errors go to onFail. aliPay is the exception: it makes no model call and passes a parsed
 * request to the AliPayAPI SDK instead.
 */
package com.sellevio.yungou.presenter;

import android.text.TextUtils;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.AliPayInfo;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.model.OrderModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.ui.activity.PayOrderActivity;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.model.UnionPayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-order state between calls, so each method receives the order id it needs. Each
 * reply is handled independently through the inherited mView.
 */
public class PayOrderPresenter extends BasePresenter<IOrderContract.IPayOrderView>
        implements IOrderContract.IPayOrderPresenter {

    private static final String TAG = "OrderListPresenter";
    /**
     * One model instance serves every request method in this presenter.
     */
    private OrderModel orderModel = new OrderModel();

    /**
     * Only aliPay uses this, to parse the server-supplied payment string into a UnionPayReq.
     * serializeNulls affects only serialization, not that parsing.
     */
    private Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * Sends the order id, and reports the obj message of a successful reply through onSuccess or
     * onFail depending on obj state.
     */
    @Override
    public void confirmPay(String id, int select) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Any nonzero select sends the fixed value 1, and zero leaves the key out. For example,
        // select 2 sends {id, select: 1}, and select 0 sends only {id}.
        if (select != 0) {
            map.put("select", 1);
        }

        // The subscription goes through the view's bindAutoDispose converter, which decides when
        // it is disposed relative to the view.
        orderModel.confirmPay(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            // "00000" only means the request was answered; obj state still decides
                            // the outcome, and "1" is shown as a failure with obj's own message.
                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onSuccess(json.getObj().getMsg());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                // The token and headImage are cleared before toLogin, so the login
                                // flow starts with no stored credentials. Every method here treats
                                // this pair of codes the same way.
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                // For any other code, the message comes from the top level of the
                                // reply, not from obj.
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            // Errors raised by the stream end up here. getMessage returns null for
                            // an exception created without a message.
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Queries an order. A non-empty parentId takes precedence and id is not sent. If parentId is
     * null or "", only id is sent. For example, ("P1", "7") sends {parentId: "P1"}, and (null,
     * "7") or ("", "7") sends {id: "7"}.
     */
    @Override
    public void selectOrder(String parentId, String id) {
        HashMap<String, Object> map = new HashMap<>();
        if (parentId != null && parentId.length() > 0) {
            map.put("parentId", parentId);
        } else {
            map.put("id", id);
        }
        orderModel.selectOrder(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {

                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    // The nested data.data payload is passed to onSelectSuccess.
                                    mView.onSelectSuccess(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Builds the request exactly as selectOrder does and calls the same model method. The only
     * difference is that success is delivered to onProprietarySuccess.
     */
    @Override
    public void selectProprietaryOrder(String parentId, String id) {
        HashMap<String, Object> map = new HashMap<>();
        if (parentId != null && parentId.length() > 0) {
            map.put("parentId", parentId);
        } else {
            map.put("id", id);
        }
        orderModel.selectOrder(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {

                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onProprietarySuccess(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Uses the same id/select parameter rule as confirmPay but calls gotoPay. The success payload
     * goes to onAliPayInfoSuccess.
     */
    @Override
    public void goPay(String id, int select) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (select != 0) {
            map.put("select", 1);
        }

        orderModel.gotoPay(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onAliPayInfoSuccess(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Same id/select parameters, sent to getConfirmPay. The returned data.data goes to
     * onPayTypeSuccess.
     */
    @Override
    public void getConfirmPay(String id, int select) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (select != 0) {
            map.put("select", 1);
        }

        orderModel.getConfirmPay(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onPayTypeSuccess(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Same id/select parameters, sent to copyPay. Success carries no payload to the view, only the
     * onPaySuccess signal.
     */
    @Override
    public void copyPay(String id, int select) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (select != 0) {
            map.put("select", 1);
        }

        orderModel.copyPay(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onPaySuccess();
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Passes the id string straight to gonghang without building a parameter map. Success data
     * goes to onGonghang.
     */
    @Override
    public void gonghangPay(String id, int select) {
        orderModel.gonghang(id).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onGonghang(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Takes only the order id. onHideLoading is called only on the "00000" branch, before the
     * state check. The relogin, other-code and error paths do not call it.
     */
    @Override
    public void gonghangAliPay(String id) {
        orderModel.gonghangAli(id).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                mView.onHideLoading();
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onGonghangAli(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Same flow as gonghangAliPay, but against gonghangWechat, with success delivered to
     * onGonghangWechat.
     */
    @Override
    public void gonghangWechatPay(String id) {
        orderModel.gonghangWechat(id).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                mView.onHideLoading();
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onGonghangWechat(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Adds rechargeMoney exactly as the caller passed it, as a string, alongside id and the
     * optional select. Success data goes to onPayInfoSuccess.
     */
    @Override
    public void weChatPay(String id, String rechargeMoney, int select) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (select != 0) {
            map.put("select", 1);
        }
        map.put("rechargeMoney", rechargeMoney);

        orderModel.wechatPay(map).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onPayInfoSuccess(json.getObj().getData().getData());
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });

    }

    /**
     * Makes no server call. It parses info's aliStr and starts the SDK with the given activity,
     * then turns the SDK's result status into a view callback.
     */
    @Override
    public void aliPay(AliPayInfo info, PayOrderActivity payOrderActivity) {
        // TextUtils.isEmpty is true for both null and "", so either one stops here before Gson or
        // the SDK is used.
        if (TextUtils.isEmpty(info.getAliStr())) {
            mView.onFail("服务器异常");
            return;
        }
        UnionPayReq unionPayReq = gson.fromJson(info.getAliStr(), UnionPayReq.class);
        // Status "9000" reports success. "6001" reports the separate cancel message. Any other
        // status, including null, reports the general failure message.
        AliPayAPI.getInstance().doSdk(payOrderActivity, unionPayReq, resultStatus -> {
            if ("9000".equals(resultStatus)) {
                mView.onSuccess("成功");
            } else if ("6001".equals(resultStatus)) {
                mView.onFail("支付取消");
            } else {
                mView.onFail("支付失败");
            }
        });

    }

    /**
     * Requests gotoIcbcPay for the id. Like the gonghang Ali and WeChat calls, it hides loading
     * only on "00000". Success carries no payload, only onPayIcbcSuccess.
     */
    @Override
    public void icbcPay(String id) {
        orderModel.gotoIcbcPay(id).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                            if ("00000".equals(json.getCode())) {
                                mView.onHideLoading();
                                if ("1".equals(json.getObj().getState())) {
                                    mView.onFail(json.getObj().getMsg());
                                } else {
                                    mView.onPayIcbcSuccess();
                                }
                            } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                                SPUtils.put(MyApplication.getContext(), "token", "");
                                SPUtils.put(MyApplication.getContext(), "headImage", "");
                                mView.toLogin();
                            } else {
                                mView.onFail(json.getMessage());
                            }
                        },
                        e -> {
                            mView.onFail(e.getMessage());
                        });
    }

    /**
     * Not an interface override. It calls the same gonghangWechat model method as
     * gonghangWechatPay with only the id, and unlike that method it never calls onHideLoading.
     */
    public void gonghangWeChatPay(String id, String money, int select) {
        orderModel.gonghangWechat(id)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())) {
                        if ("1".equals(json.getObj().getState())) {
                            mView.onFail(json.getObj().getMsg());
                        } else {
                            mView.onGonghangWechat(json.getObj().getData().getData());
                        }
                    } else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    mView.onFail(e.getMessage());
                });
    }
}
