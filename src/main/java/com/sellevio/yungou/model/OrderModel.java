/*
 * Carries every order request: confirming, submitting, listing, cancelling, paying, refunding and
 * delivery updates. Most methods forward a map or object to a service from the shared
 * RetrofitClient and return its Observable unchanged. The code uses two services, getApi and
 * getWechatPayApi, and the choice of service is part of each method's behaviour. The
 * gonghang-style methods build their own parameter map and pass a full address wrapped by Hosts.of
 * to the API method, and the address they use differs between payment and refund.
 */
package com.sellevio.yungou.model;

import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.AliPayInfo;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.DistributionBean;
import com.sellevio.yungou.bean.GongHangBean;
import com.sellevio.yungou.bean.LatelyAddressBean;
import com.sellevio.yungou.bean.OrderDetail;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.PayTypeBean;
import com.sellevio.yungou.bean.ProductShopParam;
import com.sellevio.yungou.bean.SelectOrder;
import com.sellevio.yungou.bean.WechatPayBean;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.net.Hosts;
import com.sellevio.yungou.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderModel implements IOrderContract.IOrderModel {

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ConfirmOrderGoodsBean>>>> confirmOrder(HashMap<String, Object> map) {
        // Makes the same call as GoodsDetailModel.confirmOrder.
        return RetrofitClient.getInstance().getApi().confirmOrder(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataArrayBean<DistributionBean>>>> getByPickName(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getByPickName(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean>> orderSubmit(HashMap<String, Object> map) {
        // orderSubmit returns only a raw BaseDataBean, so no order data is read back from the
        // reply.
        return RetrofitClient.getInstance().getApi().orderSubmit(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<OrderListBean>>>>> getOrderList(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().getOrderList(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> cancelOrder(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().cancelOrder(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<OrderDetail>>>> getOrderById(HashMap<String, Object> map) {
        // The reply nests an OrderDetail in DataBean and BaseDataBean; the lookup keys come
        // entirely from the caller's map.
        return RetrofitClient.getInstance().getApi().getOrderById(map);
    }
    @Override
    public Observable<BaseJson<BaseDataBean>> confirmPay(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().confirmPay(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean>> buyAgain(ProductShopParam productShopParam) {
        // buyAgain sends the ProductShopParam object as is and reads back only a raw BaseDataBean.
        return RetrofitClient.getInstance().getApi().buyAgain(productShopParam);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> remindOrder(Map<String, Object> map) {
        // remindOrder alone here takes any Map rather than HashMap.
        return RetrofitClient.getInstance().getApi().remindOrder(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> confirmReceipt(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().confirmReceipt(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<WechatPayBean>>>> wechatPay(HashMap<String, Object> params) {
        // wechatPay uses the getWechatPayApi service, not the main one, and yields a
        // WechatPayBean.
        return RetrofitClient.getInstance().getWechatPayApi().wechatPay(params);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<GongHangBean>>>> gonghang(String orderNo) {
        // A fresh map is built on each call, so no parameters carry over between payments.
        HashMap<String, Object> gonghangMap = new HashMap<>();
        // paymentMode is a fixed string: here "342", while gonghangAli sends "283" and
        // gonghangWechat "34". That value is the only difference between the three request maps.
        gonghangMap.put("paymentMode", "342");
        // The given order number is stored under the key "orderId" without checks; a null is put
        // into the map as is.
        gonghangMap.put("orderId", orderNo);
        // The full address is wrapped by Hosts.of and passed as the first argument of the API's
        // honghang method; gonghangAli and gonghangWechat send to the same address.
        return RetrofitClient.getInstance().getApi().honghang(Hosts.of("https://api.shop.example/pay-icbc/icbc/gotoPay"), gonghangMap);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> gotoIcbcPay(String orderNos) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("paymentMode","342");
        params.put("orderId",orderNos);
        // Builds the same keys, paymentMode and address as gonghang, but calls through
        // getWechatPayApi and its gotoIcbcPay method, and the reply holds a raw DataBean instead
        // of a GongHangBean.
        return RetrofitClient.getInstance().getWechatPayApi().gotoIcbcPay(Hosts.of("https://api.shop.example/pay-icbc/icbc/gotoPay"), params);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<GongHangBean>>>> gonghangAli(String orderNos) {
        HashMap<String, Object> gonghangMap = new HashMap<>();
        gonghangMap.put("paymentMode", "283");
        gonghangMap.put("orderId", orderNos);
        // Apart from paymentMode, this matches gonghang: same method and address.
        return RetrofitClient.getInstance().getApi().honghang(Hosts.of("https://api.shop.example/pay-icbc/icbc/gotoPay"), gonghangMap);

    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<GongHangBean>>>> gonghangWechat(String orderNos) {
        HashMap<String, Object> gonghangMap = new HashMap<>();
        gonghangMap.put("paymentMode", "34");
        gonghangMap.put("orderId", orderNos);
        // Same method and address as gonghang, with paymentMode "34".
        return RetrofitClient.getInstance().getApi().honghang(Hosts.of("https://api.shop.example/pay-icbc/icbc/gotoPay"), gonghangMap);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> refundApp(HashMap<String, Object> refundMap) {
        // refundApp and aliRefundApp both go through getWechatPayApi, and their refund maps are
        // forwarded untouched.
        return RetrofitClient.getInstance().getWechatPayApi().refundApp(refundMap);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> aliRefundApp(HashMap<String, Object> refundMap) {
        return RetrofitClient.getInstance().getWechatPayApi().aliRefundApp(refundMap);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<SelectOrder>>>> selectOrder(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().selectOrder(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<AliPayInfo>>>> gotoPay(Map<String, Object> map) {
        // gotoPay also uses getWechatPayApi and yields an AliPayInfo payload; its map keys are set
        // by the caller.
        return RetrofitClient.getInstance().getWechatPayApi().gotoPay(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<LatelyAddressBean>>>> getLatelyOrder() {
        // getLatelyOrder takes no arguments and returns a LatelyAddressBean.
        return RetrofitClient.getInstance().getApi().getLatelyOrder();
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> updateDelivery(HashMap<String, Object> map) {
        return RetrofitClient.getInstance().getApi().updateDelivery(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean<PayTypeBean>>>> getConfirmPay(HashMap<String, Object> map) {
        // getConfirmPay returns a PayTypeBean, unlike confirmPay, which returns only a raw
        // BaseDataBean.
        return RetrofitClient.getInstance().getApi().getConfirmPay(map);
    }

    @Override
    public Observable<BaseJson<BaseDataBean>> copyPay(HashMap<String, Object> params) {
        return RetrofitClient.getInstance().getApi().copyPay(params);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> refundGh(HashMap<String, Object> refundGhMap) {
        // The refund address differs from the payment address used above; refundGh and refundGhAli
        // both target it, through different API methods, with the caller's map forwarded as is.
        return RetrofitClient.getInstance().getApi().gonghangRefund(Hosts.of("https://api.shop.example/pay-icbc/icbc/refund"), refundGhMap);
    }

    @Override
    public Observable<BaseJson<BaseDataBean<DataBean>>> refundGhAli(HashMap<String, Object> refundGhMap) {
        return RetrofitClient.getInstance().getApi().gonghangAliRefund(Hosts.of("https://api.shop.example/pay-icbc/icbc/refund"), refundGhMap);
    }
}
