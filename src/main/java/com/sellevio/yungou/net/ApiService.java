/*
 * Declares the Retrofit endpoints the app calls, each one a POST whose relative path resolves
 * against the base URL of whichever Retrofit instance RetrofitClient used to create the proxy. Map
 * and bean parameters marked @Body are turned into JSON by the converter RetrofitClient installs.
 * Each method returns an RxJava 2 Observable that issues the request only once subscribed. Most
 * replies are parsed into the nesting BaseJson, BaseDataBean, DataBean around a payload bean, but
 * some skip layers or use raw types, which leaves the payload untyped. Three methods take a full
 * address through @Url instead of a path and fix the User-Agent header to Android.
 */
package com.sellevio.yungou.net;

import com.sellevio.yungou.base.ArrayBean;
import com.sellevio.yungou.base.BaseData;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.DataArrayBean;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.base.Dict;
import com.sellevio.yungou.bean.AddGoodsSku;
import com.sellevio.yungou.bean.AddressBean;
import com.sellevio.yungou.bean.AddressListBean;
import com.sellevio.yungou.bean.AppealParam;
import com.sellevio.yungou.bean.BillDetailsBean;
import com.sellevio.yungou.bean.BillManageBean;
import com.sellevio.yungou.bean.BrowseShops;
import com.sellevio.yungou.bean.CollectGoods;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.DistributionBean;
import com.sellevio.yungou.bean.FeedbackParam;
import com.sellevio.yungou.bean.GongHangBean;
import com.sellevio.yungou.bean.GoodsBean;
import com.sellevio.yungou.bean.GoodsDetailImgBean;
import com.sellevio.yungou.bean.HistoryBean;
import com.sellevio.yungou.bean.HomeDataBean;
import com.sellevio.yungou.bean.HomeTab;
import com.sellevio.yungou.bean.LatelyAddressBean;
import com.sellevio.yungou.bean.OrderDetail;
import com.sellevio.yungou.bean.OrderListBean;
import com.sellevio.yungou.bean.PayTypeBean;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.bean.ProductShopParam;
import com.sellevio.yungou.bean.ProductVosBean;
import com.sellevio.yungou.bean.SearchData;
import com.sellevio.yungou.bean.SearchResult;
import com.sellevio.yungou.bean.SelectOrder;
import com.sellevio.yungou.bean.SelfWithdrawal;
import com.sellevio.yungou.bean.ShareBean;
import com.sellevio.yungou.bean.ShopBillBean;
import com.sellevio.yungou.bean.ShoppingCartBean;
import com.sellevio.yungou.bean.SkuBean;
import com.sellevio.yungou.bean.UserInfo;
import com.sellevio.yungou.ui.cashBack.bean.CashBack;
import com.sellevio.yungou.ui.cashBack.bean.WithdrawalParams;
import com.sellevio.yungou.ui.sale.input.SaleParams;
import com.sellevio.yungou.ui.sale.saleDetail.bean.SaleDetailBean;
import com.sellevio.yungou.ui.sale.saleList.bean.SaleListBean;
import com.sellevio.yungou.ui.sale.select.bean.SaleSelectBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * @description: 网络请求接口
 */
public interface ApiService {

    // ↓↓↓↓↓————————————————————————首页——————————————————————————————↓↓↓↓↓↓↓

    /*首页数据接口*/
    @POST("shop/index")
    Observable<BaseJson<BaseDataBean<DataBean<HomeDataBean>>>> getHomeData(@Body HashMap<String,Object> maps);

    /**
     * Posts to product/getBrowseShop rather than a path named after getShopList; the payload is an
     * ArrayBean of BrowseShops under the usual three wrappers.
     */
    @POST("product/getBrowseShop")
    Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<BrowseShops>>>>> getShopList(@Body HashMap<String,Object> maps);

    /*获取所有商品分类*/
    @POST("product/getAllClassify")
    Observable<BaseJson<HomeTab>> getAllClassify();

    /*商品搜索框列表*/
    @POST("product/getSearch")
    Observable<BaseJson<SearchData>> getSearch(@Body HashMap<String,Object> maps);

    /*获取历史搜索*/
    @POST("product/getHistorySearch")
    Observable<BaseJson<BaseDataBean<DataArrayBean<HistoryBean>>>> getHistorySearch();

    /*清空历史搜索记录*/
    @POST("product/deleteHistory")
    Observable<BaseJson<BaseDataBean<DataBean>>> deleteHistory();

    /*搜索结果页*/
    @POST("product/searchShop")
    Observable<BaseJson<BaseDataBean<DataBean<SearchResult<ProductVosBean>>>>> searchResult(@Body HashMap<String,Object> maps);

    /**
     * Parses the reply straight into BaseJson of GoodsBean, without the BaseDataBean and DataBean
     * layers that getGoodsDetail below expects.
     */
    @POST("product/getById")
    Observable<BaseJson<GoodsBean>> getGoods(@Body HashMap<String,Object> maps);

    /**
     * Reads a GoodsDetailImgBean through all three wrapper layers, so callers unwrap each one to
     * reach it.
     */
    @POST("product/getDetails")
    Observable<BaseJson<BaseDataBean<DataBean<GoodsDetailImgBean>>>> getGoodsDetail(@Body HashMap<String,Object> maps);

    /**
     * BaseDataBean is used raw here, so Gson gets no payload type and any data inside stays
     * untyped.
     */
    @POST("product/collect")
    Observable<BaseJson<BaseDataBean>> collect(@Body HashMap<String,Object> maps);

    /**
     * Returns the collected goods as an ArrayBean of CollectGoods, the same list wrapper that
     * getShopList and getAddressList use.
     */
    @POST("product/getCollect")
    Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<CollectGoods>>>>> getCollectList(@Body HashMap<String,Object> maps);

    /**
     * Takes any Map rather than a HashMap; the converter serializes whatever entries it holds as
     * the JSON body.
     */
    @POST("product/share")
    Observable<BaseJson<BaseDataBean<DataBean<ShareBean>>>> share(@Body Map<String, Object> requestMap);

    /*订单详情*/
    @POST("order/getById")
    Observable<BaseJson<BaseDataBean<DataBean<OrderDetail>>>> getOrderById(@Body HashMap<String,Object> maps);

    /**
     * Posts to buyer/login; the reply carries a UserInfo, the same payload type as bindingPhone,
     * weChatLogin and getPersonal.
     */
    @POST("buyer/login")
    Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> login(@Body HashMap<String,Object> maps);

    /**
     * BaseJson is raw here, so only the envelope is parsed into a known type and any payload is
     * left untyped.
     */
    @POST("buyer/getCode")
    Observable<BaseJson> getCode(@Body HashMap<String,Object> maps);

    /**
     * Reads the same UserInfo payload as login, from buyer/bindingPhone.
     */
    @POST("buyer/bindingPhone")
    Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> bindingPhone(@Body HashMap<String, Object> maps);

    /**
     * Posts to shop/login rather than the buyer/login path that login uses, yet parses the same
     * UserInfo payload.
     */
    @POST("shop/login")
    Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> weChatLogin(@Body HashMap<String,Object> maps);

    // 购物车
    /*查询购物车列表*/
    @POST("shopCart/getShopCart")
    Observable<BaseJson<BaseDataBean<DataBean<ShoppingCartBean>>>> getShopCartList();

    /*删除购物车商品*/
    @POST("shopCart/delete")
    Observable<BaseJson<BaseData>> deleteShopCart(@Body HashMap<String, Object> maps);

    /*修改購物車數量*/
    @POST("shopCart/changeNumber")
    Observable<BaseJson<BaseData>> changeNumber(@Body HashMap<String,Object> maps);

    /*确认订单*/
    @POST("order/getOrder")
    Observable<BaseJson<BaseDataBean<DataBean<ConfirmOrderGoodsBean>>>> confirmOrder(@Body HashMap<String,Object> maps);

    /**
     * The address list arrives as an ArrayBean of AddressListBean, while add and update below send
     * a single AddressBean.
     */
    @POST("receiving/getAll")
    Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<AddressListBean>>>>> getAddressList(@Body HashMap<String,Object> maps);

    /**
     * Sends the whole AddressBean as the JSON body instead of a map; the reply is a raw BaseJson
     * with no typed payload.
     */
    @POST("receiving/add")
    Observable<BaseJson> addAddress(@Body AddressBean addressBean);

    /**
     * Same body type and raw reply as addAddress; only the path differs.
     */
    @POST("receiving/update")
    Observable<BaseJson> updateAddress(@Body AddressBean addressBean);

    /**
     * Unlike add and update, takes a parameter map rather than an AddressBean.
     */
    @POST("receiving/delete")
    Observable<BaseJson> deleteAddress(@Body HashMap<String, Object> maps);

    /*订单提交*/
    @POST("order/submit")
    Observable<BaseJson<BaseDataBean>> orderSubmit(@Body HashMap<String,Object> maps);

    /*订单列表*/
    @POST("order/getAll")
    Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<OrderListBean>>>>> getOrderList(@Body HashMap<String, Object> maps);

    /*诚意金支付*/
    @POST("alipay/gotoPay")
    Observable<BaseJson<BaseDataBean<DataBean>>> gotoPay(@Body Map<String, Object> requestMap);

    /*订单取消*/
    @POST("order/cancel")
    Observable<BaseJson<BaseDataBean<DataBean>>> cancelOrder(@Body HashMap<String,Object> maps);

    /**
     * Posts to order/getReceivablePriceById and reads a SelectOrder payload.
     */
    @POST("order/getReceivablePriceById")
    Observable<BaseJson<BaseDataBean<DataBean<SelectOrder>>>> selectOrder(@Body HashMap<String,Object> maps);

    /*合行支付*/
    @Headers("User-Agent: Android")
    @POST
    Observable<BaseJson<BaseDataBean<DataBean<GongHangBean>>>> honghang(@Url String url, @Body Map<String, Object> requestMap);
    /*取消合行支付*/
    @Headers("User-Agent: Android")
    @POST
    Observable<BaseJson<BaseDataBean<DataBean>>> gonghangRefund(@Url String url, @Body Map<String, Object> requestMap);

    /**
     * 合行代扣支付
     */
    @Headers("User-Agent: Android")
    @POST
    Observable<BaseJson<BaseDataBean<DataBean>>> gonghangAliRefund(@Url String url, @Body Map<String, Object> requestMap);

    /*订单自提信息*/
    @POST("shop/getPtdf")
    Observable<BaseJson<BaseDataBean<DataBean<PickAddress>>>> getPtdf();

    /**
     * Same sysDict/getByName path as getAfterReason; the two differ only in the element type Gson
     * parses the array into, DistributionBean here and Dict there.
     */
    @POST("sysDict/getByName")
    Observable<BaseJson<BaseDataBean<DataArrayBean<DistributionBean>>>> getByPickName(@Body HashMap<String,Object> maps);

    /**
     * UnLinePayApi declares this same path and reply type, so the call can go through either
     * interface.
     */
    @POST("order/confirmPay")
    Observable<BaseJson<BaseDataBean>> confirmPay(@Body HashMap<String,Object> maps);

    /*确认支付*/
    @POST("copy/getConfirmPay")
    Observable<BaseJson<BaseDataBean<DataBean<PayTypeBean>>>> getConfirmPay(@Body HashMap<String,Object> maps);

    /*协助打款*/
    @POST("copy/pay")
    Observable<BaseJson<BaseDataBean>> copyPay(@Body HashMap<String,Object> maps);



    //售后
    /*售后列表*/
    @POST("after/getAfterAll")
    Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<SaleListBean>>>>> getAfterAll(@Body Map<String, Object> requestMap);

    /*售后订单详情*/
    @POST("after/getById")
    Observable<BaseJson<BaseDataBean<DataBean<SaleDetailBean>>>> getAfterDetail(@Body Map<String, Object> requestMap);

    /*售后取消*/
    @POST("after/cancel")
    Observable<BaseJson<BaseDataBean<DataBean<Object>>>> cancelAfter(@Body Map<String, Object> requestMap);

    /*售后商品选择列表*/
    @POST("after/getAfterProducts")
    Observable<BaseJson<BaseDataBean<DataBean<SaleSelectBean>>>> getAfterProducts(@Body Map<String, Object> requestMap);

    /*新增售后*/
    @POST("after/add")
    Observable<BaseJson<BaseDataBean<DataBean<Object>>>> addSale(@Body SaleParams saleParams);

    /**
     * Shares its path with getByPickName; here the DataArrayBean holds Dict entries.
     */
    @POST("sysDict/getByName")
    Observable<BaseJson<BaseDataBean<DataArrayBean<Dict>>>> getAfterReason(@Body HashMap<String,Object> maps);

    /**
     * 图片上传接口
     * @param file
     */
    @Multipart
    @POST("uploadApp/product")
    Observable<BaseJson<BaseDataBean<DataBean<String>>>> uploadIg(@Part MultipartBody.Part file);

    @Multipart
    @POST("uploadApp/product")
    Observable<BaseJson<BaseDataBean<DataBean>>> uploadFile(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * 图片上传接口
     * @param file
     */
    @Multipart
    @POST("uploadApp/product")
    Observable<BaseJson<BaseDataBean<DataBean>>> uploadFile(@Part MultipartBody.Part file);

    /*售后申表订单*/
    @POST("buyer/sysReturn")
    Observable<BaseJson<BaseDataBean<DataBean>>> refund(@Body Map<String, Object> requestMap);

    /**
     * Posts to order/confirm; the DataBean payload is raw, so nothing inside it is bound to a bean
     * type.
     */
    @POST("order/confirm")
    Observable<BaseJson<BaseDataBean<DataBean>>> confirmReceipt(@Body HashMap<String,Object> maps);

    /**
     * Takes any Map, like share, and returns an untyped DataBean payload.
     */
    @POST("order/remind")
    Observable<BaseJson<BaseDataBean<DataBean>>> remindOrder(@Body Map<String, Object> requestMap);

    /*商户流水列表*/
    @POST("account/getAccountAll")
    Observable<BaseJson<BaseDataBean<DataBean<BillManageBean>>>> billManage(@Body Map<String, Object> requestMap);

    /*商户流水详情*/
    @POST("account/getById")
    Observable<BaseJson<BaseDataBean<DataBean<BillDetailsBean>>>> billDetails(@Body Map<String, Object> requestMap);

    /**
     * 上传反馈信息
     * @param param
     */
    @POST("buyer/feedback")
    Observable<BaseJson<BaseDataBean<DataBean>>> feedback(@Body FeedbackParam param);

    /**
     * Posts the map to buyer/update; nothing in the signature limits which fields it carries.
     */
    @POST("buyer/update")
    Observable<BaseJson<BaseDataBean<DataBean>>> updateHeader(@Body HashMap<String, Object> maps);

    /**
     * Posts to order/updateDelivery and gets an untyped DataBean reply.
     */
    @POST("order/updateDelivery")
    Observable<BaseJson<BaseDataBean<DataBean>>> updateDelivery(@Body HashMap<String, Object> maps);

    /*浏览*/
    @POST("shop/browse")
    Observable<BaseJson<BaseDataBean<DataBean>>> browse(@Body Map<String, Object> requestMap);

    /**申诉**/
    @POST("buyer/appeal")
    Observable<BaseJson<BaseDataBean<DataBean>>> appeal(@Body AppealParam appealParam);

    /**
     * 获取提现信息
     */
    @POST("extension/getSelfWithdrawal")
    Observable<BaseJson<BaseDataBean<DataBean<SelfWithdrawal>>>> getSelfWithdrawal();

    /**
     * 提交提现信息
     * @param withdrawalParams
     */
    @POST("extension/addWithdrawal")
    Observable<BaseJson<BaseDataBean<DataBean<Object>>>> addWithdrawal(@Body WithdrawalParams withdrawalParams);

    /**
     * 返现记录
     */
    @POST("extension/getSelfRecurrence")
    Observable<BaseJson<BaseDataBean<DataBean<CashBack>>>> getCashBack(@Body Map<String, Object> requestMap);

    /**
     * 购物车添加
     * @param shopCartsBeans
     */
    @POST("shopCart/addShopCart")
    Observable<BaseJson<BaseDataBean>> addShopCart(@Body AddGoodsSku shopCartsBeans);

    /**
     * 获取默认地址
     */
    @POST("order/getLatelyOrder")
    Observable<BaseJson<BaseDataBean<DataBean<LatelyAddressBean>>>> getLatelyOrder();

    /**
     * 规格查询
     * @param maps
     */
    @POST("product/getSkus")
    Observable<BaseJson<DataBean<DataArrayBean<SkuBean>>>> getSku(@Body HashMap<String, Object> maps);

    @POST("buyer/personal")
    Observable<BaseJson<BaseDataBean<DataBean<UserInfo>>>> getPersonal();

    /**
     * Reads a ShopBillBean payload from account/getShopAccountAll, a different path from the
     * account/getAccountAll that billManage uses.
     */
    @POST("account/getShopAccountAll")
    Observable<BaseJson<BaseDataBean<DataBean<ShopBillBean>>>> getShopAccountAll(@Body Map<String, Object> requestMap);

    /**
     * Sends a ProductShopParam bean as the body; the raw BaseDataBean leaves the reply payload
     * untyped.
     */
    @POST("order/buyAgain")
    Observable<BaseJson<BaseDataBean>> buyAgain(@Body ProductShopParam productShopParam);

    /**
     * Takes no arguments and sends an empty POST body to buyer/cancellation.
     */
    @POST("buyer/cancellation")
    Observable<BaseJson<BaseDataBean<DataBean>>> cancellation();
}
