/*
 * Declares the contracts for the order screens: one model interface whose methods each return an
 * RxJava Observable of a BaseJson-wrapped response, and paired view and presenter interfaces for
 * the order list tabs, order detail, payment and order confirmation. Every presenter method
 * returns void and takes plain ids, strings, ints or beans, while the view interfaces receive
 * typed results through callbacks. Several payload types recur across the layers: SelectOrder, for
 * example, is what IOrderModel.selectOrder yields and what onSelectSuccess and onSelectPay accept.
 * The tab interfaces repeat subsets of the same list and action methods with identical signatures.
 */
package com.sellevio.yungou.contract;

import com.sellevio.yungou.adapter.OrderListMultiItem;
import com.sellevio.yungou.adapter.OrderMultiItem;
import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BaseView;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AliPayInfo;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.DistributionBean;
import com.sellevio.yungou.bean.GongHangBean;
import com.sellevio.yungou.bean.LatelyAddressBean;
import com.sellevio.yungou.bean.OrderDetail;
import com.sellevio.yungou.bean.OrderGoods;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.PayTypeBean;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.bean.ProductShopParam;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.SelectOrder;
import com.sellevio.yungou.bean.ShopVosParam;
import com.sellevio.yungou.bean.SoldOut;
import com.sellevio.yungou.bean.SubmitOrderSuccess;
import com.sellevio.yungou.bean.WechatPayBean;
import com.sellevio.yungou.ui.activity.PayOrderActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the order contracts as nested interfaces and declares no members of its own, so
 * implementers name them as IOrderContract.IOrderListView and so on.
 */
public interface IOrderContract {
    /**
     * 列表
     */
    interface IOrderView extends BaseView {

    }

    /**
     * remindOrder and gotoPay accept any Map, while the other parameterised calls require a
     * HashMap, so a caller holding a TreeMap compiles only against those two. buyAgain takes a
     * ProductShopParam, getLatelyOrder takes nothing, and gotoIcbcPay, gonghangWechat, gonghangAli
     * and gonghang take only an id string.
     */
    interface IOrderModel {
        //订单列表
        Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<OrderListBean>>>>> getOrderList(HashMap<String, Object>
                                                                                                    params);

        //订单详情
        Observable<BaseJson<BaseDataBean<DataBean<OrderDetail>>>> getOrderById(HashMap<String, Object> params);

        /**
         * Unlike most calls here, the BaseDataBean is raw, with no DataBean payload type, so
         * callers get no typed body; copyPay, confirmPay and orderSubmit have the same shape.
         */
        Observable<BaseJson<BaseDataBean>> buyAgain(ProductShopParam param);

        //提醒订单
        Observable<BaseJson<BaseDataBean<DataBean>>> remindOrder(Map<String, Object> params);

        //确认收货
        Observable<BaseJson<BaseDataBean<DataBean>>> confirmReceipt(HashMap<String, Object> params);


        //退款申请
        Observable<BaseJson<BaseDataBean<DataBean>>> refundApp(HashMap<String, Object> params);

        //取消订单
        Observable<BaseJson<BaseDataBean<DataBean>>> cancelOrder(HashMap<String, Object> params);

        //银行转账提交
        Observable<BaseJson<BaseDataBean>> copyPay(HashMap<String, Object> params);

        //银行选择
        Observable<BaseJson<BaseDataBean<DataBean<SelectOrder>>>> selectOrder(HashMap<String, Object> params);

        //公喊银行转账（对公转账）微信支付申请售后退款
        Observable<BaseJson<BaseDataBean<DataBean>>> refundGhAli(HashMap<String, Object> params);

        //公喊银行转账（对公转账）支付宝申请售后退款
        Observable<BaseJson<BaseDataBean<DataBean>>> aliRefundApp(HashMap<String, Object> params);

        //公喊银行转账（对公转账）申请售后退款
        Observable<BaseJson<BaseDataBean<DataBean>>> refundGh(HashMap<String, Object> params);

        //更新物流单号
        Observable<BaseJson<BaseDataBean<DataBean>>> updateDelivery(HashMap<String, Object> params);

        //支付信息
        Observable<BaseJson<BaseDataBean<DataBean<PayTypeBean>>>> getConfirmPay(HashMap<String, Object> params);

        //支付 建行
        Observable<BaseJson<BaseDataBean<DataBean>>> gotoIcbcPay(String id);

        Observable<BaseJson<BaseDataBean>> confirmPay(HashMap<String, Object> params);

        //支付 微信
        Observable<BaseJson<BaseDataBean<DataBean<WechatPayBean>>>> wechatPay(HashMap<String, Object> params);

        //支付 宝
        Observable<BaseJson<BaseDataBean<DataBean<AliPayInfo>>>> gotoPay(Map<String, Object> params);

        //购物车列表
        Observable<BaseJson<BaseDataBean<DataBean<ConfirmOrderGoodsBean>>>> confirmOrder(HashMap<String, Object> param);

        //刚刚用过的新地址
        Observable<BaseJson<BaseDataBean<DataBean<LatelyAddressBean>>>> getLatelyOrder();

        //自提银行名称
        Observable<BaseJson<BaseDataBean<DataArrayBean<DistributionBean>>>> getByPickName(HashMap<String, Object>
                                                                                                  param);

        //微信支付 公禾银行
        Observable<BaseJson<BaseDataBean<DataBean<GongHangBean>>>> gonghangWechat(String id);

        //支付宝支付 公禾银行
        Observable<BaseJson<BaseDataBean<DataBean<GongHangBean>>>> gonghangAli(String id);

        //公喊银行 点击账号支付
        Observable<BaseJson<BaseDataBean<DataBean<GongHangBean>>>> gonghang(String id);

        // 提交订单
        Observable<BaseJson<BaseDataBean>> orderSubmit(HashMap<String, Object> param);
    }


    //全部、代发货列表
    interface IOrderListView extends BaseView {
        //初次加载
        void onSuccess(List<OrderListMultiItem> datas);

        //再次购买成功
        void onBuySuccess();

        //提醒
        void onRemindSuccess(OrderListBean data, int position);

        //确认收货成功
        void onConfirmSuccess();

        //加载更多
        void onMoreSuccess(List<OrderListMultiItem> datas);

        //取消成功
        void onCancelSuccess(String message);

        //退款成功
        void onRefundSuccess(String message);

        //微信退款成功
        void onRefundGhSuccess(String message);

        //支付宝退款成功
        void onRefundAliSuccess(String message);

        //修改物流成功
        void onDeliverySuccess();

        //选择支付方式成功
        void onSelectSuccess(SelectOrder data);

        //对公选择支付方式成功
        void onSelectPay(SelectOrder data);

        @Override
        void onFail(String message);
    }

    /**
     * Holds every method of the for-goods, send-goods, completed, cancelled, obligation and
     * confirmed presenters, with identical signatures. The interfaces do not extend one another,
     * so a class must declare each one it implements to be usable through that type.
     */
    interface IOrderListPresenter {
        /**
         * Declared with this same signature in all seven list-tab presenters.
         */
        void getOrderList(int page, String state, String orderNo, boolean isLoad);

        void buyAgain(List<ProductVosBean> data);

        /**
         * Takes the same (OrderListBean, int) pair that IOrderListView.onRemindSuccess accepts, so
         * a result can be matched back to the row at that position.
         */
        void remindOrder(OrderListBean data, int position);

        void confirmReceipt(String sOrderId);

        /**
         * The final modifiers on BuyerNotes and Reason are not part of the method signature, so
         * implementers may declare these parameters without final.
         */
        void cancelOrder(String orderId, final String BuyerNotes, final String Reason);

        /**
         * Takes no order id, unlike the other refund calls in this file;
         * IOrderDetailPresenter.refundApp takes (orderId, code) instead.
         */
        void refundApp(String BuyerNotes, final String Reason);

        /**
         * Three selectOrder signatures exist: (orderId, int type) here, (orderId) on the detail
         * presenter and (orderId, password) on the pay presenter, while the model's selectOrder
         * takes a HashMap and yields SelectOrder.
         */
        void selectOrder(String orderId, int type);

        /**
         * refundGhAli, aliRefundApp and refundGh all share the (orderId, reason) shape.
         */
        void refundGhAli(String orderId, String reason);

        void aliRefundApp(String orderId, String reason);

        void refundGh(String orderId, String reason);

        void updateDelivery(String orderId, String order);
    }

    //待发货
    interface IOrderForGoodsListView extends BaseView {
        //初次加载
        void onSuccess(List<OrderListMultiItem> datas);

        //提醒
        void onRemindSuccess(OrderListBean data, int position);

        //再次购买成功
        void onBuySuccess();

        //加载更多
        void onMoreSuccess(List<OrderListMultiItem> datas);

        @Override
        void onFail(String message);
    }

    /**
     * A subset of IOrderListPresenter with identical signatures.
     */
    interface IOrderForGoodsListPresenter {
        void getOrderList(int page, String state, String orderNo, boolean isLoad);

        void buyAgain(List<ProductVosBean> data);

        void remindOrder(OrderListBean data, int position);
    }

    //待收货 listView
    interface IOrderSendGoodsListView extends BaseView {
        //初次加载
        void onSuccess(List<OrderListMultiItem> datas);

        //加载更多
        void onMoreSuccess(List<OrderListMultiItem> datas);

        //确认收货成功
        void onConfirmSuccess();

        //再次购买成功
        void onBuySuccess();

        @Override
        void onFail(String message);
    }

    /**
     * Among the tab presenters, only this one and IOrderListPresenter declare confirmReceipt.
     */
    interface IOrderSendGoodsListPresenter {
        void getOrderList(int page, String state, String orderNo, boolean isLoad);

        void buyAgain(List<ProductVosBean> data);

        void confirmReceipt(String sOrderId);
    }

    //已完成 listView
    interface IOrderCompletedListView extends BaseView {
        //初次加载
        void onSuccess(List<OrderListMultiItem> datas);

        //加载更多
        void onMoreSuccess(List<OrderListMultiItem> datas);

        //再次购买成功
        void onBuySuccess();

        @Override
        void onFail(String message);
    }

    interface IOrderCompletedListPresenter {
        void getOrderList(int page, String state, String orderNo, boolean isLoad);

        void buyAgain(List<ProductVosBean> data);
    }

    //已取消 listView
    interface IOrderCancelledListView extends BaseView {
        //初次加载
        void onSuccess(List<OrderListMultiItem> datas);

        //加载更多
        void onMoreSuccess(List<OrderListMultiItem> datas);

        //再次购买成功
        void onBuySuccess();

        @Override
        void onFail(String message);
    }

    /**
     * Has the same members as IOrderCompletedListPresenter, yet the two remain separate types, so
     * neither can be passed where the other is expected.
     */
    interface IOrderCancelledListPresenter {
        void getOrderList(int page, String state, String orderNo, boolean isLoad);

        void buyAgain(List<ProductVosBean> data);
    }

    //待付款 listView
    interface IOrderObligationListView extends BaseView {
        //初次加载
        void onSuccess(List<OrderListMultiItem> datas);

        //加载更多
        void onMoreSuccess(List<OrderListMultiItem> datas);

        //取消成功
        void onCancelSuccess(String message);

        //修改物流成功
        void onDeliverySuccess();

        //申请退款成功
        void onRefundSuccess(String message);

        //选择支付方式成功
        void onSelectSuccess(SelectOrder data);

        //微信退款成功
        void onRefundGhSuccess(String message);

        //支付宝退款成功
        void onRefundAliSuccess(String message);

        //选择支付方式成功
        void onSelectPay(SelectOrder data);

        @Override
        void onFail(String message);
    }

    /**
     * Matches IOrderConfirmedListPresenter exactly, plus updateDelivery.
     */
    interface IOrderObligationListPresenter {
        void getOrderList(int page, String state, String orderNo, boolean isLoad);

        void cancelOrder(String orderId, final String BuyerNotes, final String Reason);

        void refundApp(String BuyerNotes, final String Reason);

        void updateDelivery(String orderId, String order);

        void selectOrder(String orderId, int type);

        void refundGhAli(String orderId, String reason);

        void aliRefundApp(String orderId, String reason);

        void refundGh(String orderId, String reason);
    }

    //已确认listView
    interface IOrderConfirmedListView extends BaseView {
        //初次加载
        void onSuccess(List<OrderListMultiItem> datas);

        //加载更多
        void onMoreSuccess(List<OrderListMultiItem> datas);

        //申请退款成功
        void onRefundSuccess(String message);

        //取消成功
        void onCancelSuccess(String message);

        //选择支付方式成功
        void onSelectSuccess(SelectOrder data);

        //对公选择支付方式成功
        void onSelectPay(SelectOrder data);

        @Override
        void onFail(String message);
    }

    interface IOrderConfirmedListPresenter {
        void getOrderList(int page, String state, String orderNo, boolean isLoad);

        void cancelOrder(String orderId, final String BuyerNotes, final String Reason);

        void refundApp(String BuyerNotes, final String Reason);

        void selectOrder(String orderId, int type);

        void refundGhAli(String orderId, String reason);

        void aliRefundApp(String orderId, String reason);

        void refundGh(String orderId, String reason);
    }

    /**
     * Unlike the list views, it has a separate onCancelFail beside the inherited onFail, so a
     * failed cancel can be reported apart from other failures.
     */
    interface IOrderDetailView extends BaseView {
        //订单详情
        void onSuccess(OrderDetail detail);

        void onCancelSuccess(String message);

        void onCancelFail(String message);

        //微信支付成功
        void onWePay();

        //确认收货成功
        void onConfirmSuccess();

        //提醒发货成功
        void onRemindSuccess();

        //银行选择
        void onSelectSuccess(SelectOrder body);

        //申请退款成功
        void onRefundSuccess(String message);

        //再次购买成功
        void onBuySuccess();

        @Override
        void onFail(String message);
    }

    /**
     * Works on a single order id instead of list rows: remindOrder here takes only an id, and the
     * matching view callback onRemindSuccess takes no arguments, unlike the list variants.
     */
    interface IOrderDetailPresenter {
        void getOrderById(String orderId);

        /**
         * The second argument is named code here, where the list presenters call it reason; both
         * are plain Strings.
         */
        void aliRefundApp(String orderId, String code);

        void refundApp(String orderId, String code);

        void confirmReceipt(String orderId);

        void remindOrder(String orderId);

        /**
         * Passes OrderGoods items where the list presenters pass ProductVosBean, while
         * IOrderModel.buyAgain takes a single ProductShopParam.
         */
        void buyAgain(String orderId, List<OrderGoods> goodsList);

        void cancelOrder(String orderId, String BuyerNotes, String Reason);

        void selectOrder(String orderId);
    }

    /**
     * Restates both onSuccess(String) and onFail(String) from BaseView. The typed callbacks carry
     * the model payloads: WechatPayBean matches what IOrderModel.wechatPay yields, AliPayInfo
     * matches gotoPay, and GongHangBean matches all three gonghang calls.
     */
    interface IPayOrderView extends BaseView {

        //微信支付信息
        void onPayInfoSuccess(WechatPayBean data);

        void onAliPayInfoSuccess(AliPayInfo data);

        //选择支付方式成功
        void onSelectSuccess(SelectOrder data);

        //对公转账选择支付方式成功
        void onProprietarySuccess(SelectOrder data);

        //微信支付成功
        void onPaySuccess();

        //支付方式
        void onPayTypeSuccess(PayTypeBean type);

        //建行支付
        void onPayIcbcSuccess();

        //公禾支付
        void onGonghang(GongHangBean bean);

        //公禾微信 支付宝支付
        void onGonghangWechat(GongHangBean bean);

        void onGonghangAli(GongHangBean bean);

        @Override
        void onSuccess(String message);

        @Override
        void onFail(String message);
    }

    interface IPayOrderPresenter {
        void goPay(String orderId, int payType);

        /**
         * Both selectOrder and selectProprietaryOrder take a password string, and the view has two
         * SelectOrder callbacks, onSelectSuccess and onProprietarySuccess.
         */
        void selectOrder(String orderId, String password);

        void selectProprietaryOrder(String orderId, String password);

        void copyPay(String orderId, int payType);

        void gonghangAliPay(String id);

        void gonghangWechatPay(String id);

        /**
         * Takes the concrete PayOrderActivity rather than a view interface, so only that activity
         * class can be passed. The data argument has the same type that onAliPayInfoSuccess
         * receives.
         */
        void aliPay(AliPayInfo data, PayOrderActivity context);

        void getConfirmPay(String id, int payType);

        //建行支付
        void icbcPay(String id);

        /**
         * Like getConfirmPay, goPay, copyPay and gonghangPay, this pairs an id with an int
         * payType; icbcPay and the two gonghang wallet calls take the id alone, and weChatPay
         * alone adds a bankId.
         */
        void confirmPay(String id, int payType);

        //微信支付,获取微信支付id
        void weChatPay(String id, String bankId, int payType);

        //公禾对公银行支付
        void gonghangPay(String id, int payType);
    }

    /**
     * 确认订单
     */
    interface IConfirmOrderView extends BaseView {

        /**
         * datas comes alongside a ConfirmOrderGoodsBean, the same payload type that both
         * IOrderModel.confirmOrder and IShoppingCartModel.confirmOrder return.
         */
        void onData(List<OrderMultiItem> datas, ConfirmOrderGoodsBean bean, int index);

        void onSoldOut(List<SoldOut.SoldOutData> soldOutData);

        //分配地点
        void onPickName(List<DistributionBean> data);

        //刚刚用过的
        void onAddress(LatelyAddressBean data);

        //提交订单成功
        void onSubmitSuccess(SubmitOrderSuccess data);

        @Override
        void onFail(String message);

    }

    interface IConfirmOrderPresenter {

        /**
         * Takes every input of the confirm screen as an argument, with orderPrice as a String and
         * productNumber as an int, next to the PickAddress and ShopVosParam list.
         */
        void orderSubmit(String receivingId, String distributionMode, String orderPrice, PickAddress pickAddress, List<ShopVosParam> shopVosParamList, int productNumber, String deliveryTime);

        //刚刚用过的
        void getLatelyOrder();

        //自提银行名称
        void getByPickName();
    }
}
