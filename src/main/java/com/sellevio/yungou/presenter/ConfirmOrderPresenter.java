/*
 * Backs an order-confirmation screen. It loads the delivery-mode dictionary and the latest
 * address, submits the order with a transport price it works out, and builds the grouped rows for
 * the goods list. The three network methods go through OrderModel with Obs_io_main and
 * bindAutoDispose and handle the "00000", "00002" and "00003" codes the same way. setAdapterData
 * makes no request: it flattens shops and their products into OrderMultiItem rows and counts
 * items. The gson instance turns response data back into JSON so that fields can be read with
 * org.json and parsed into beans.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.adapter.OrderMultiItem;
import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.ConfirmOrderGoodsBean;
import com.sellevio.yungou.bean.LatelyAddressBean;
import com.sellevio.yungou.bean.PickAddress;
import com.sellevio.yungou.bean.ShopVosParam;
import com.sellevio.yungou.bean.SoldOut;
import com.sellevio.yungou.bean.SubmitOrderSuccess;
import com.sellevio.yungou.contract.IOrderContract;
import com.sellevio.yungou.model.OrderModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConfirmOrderPresenter extends BasePresenter<IOrderContract.IConfirmOrderView> implements IOrderContract.IConfirmOrderPresenter{

    private static final String TAG = "ConfirmOrderPresenter";

    private OrderModel orderModel;
    private Gson gson;

    public ConfirmOrderPresenter(){
        orderModel = new OrderModel();
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public void getByPickName() {
        HashMap<String,Object> param = new HashMap<>();
        // Asks for the dictionary entries under this name; the returned data goes straight to
        // onPickName.
        param.put("dictName","配送方式");
        orderModel.getByPickName(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())){
                        mView.onPickName(json.getObj().getData().getData());
                    }else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())){
                        SPUtils.put(MyApplication.getContext(),"token","");
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    mView.onFail(e.getMessage());
                });
    }

    @Override
    public void getLatelyOrder() {
        orderModel.getLatelyOrder()
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())){
                        // The data object is turned back into JSON text, its "data" field is read
                        // as JSON text, and that text is parsed into LatelyAddressBean.
                        String str = gson.toJson(json.getObj().getData());
                        JSONObject jsonObject = new JSONObject(str);
                        LatelyAddressBean latelyAddressBean = gson.fromJson(jsonObject.getString("data"), LatelyAddressBean.class);
                        mView.onAddress(latelyAddressBean);
                    }else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())){
                        SPUtils.put(MyApplication.getContext(),"token","");
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    mView.onFail(e.getMessage());
                });
    }

    @Override
    public void orderSubmit(String receivingId, String distributionMode, String orderPrice, PickAddress pickAddress,
            List<ShopVosParam> shopVosParamList, int productNumber, String deliveryTime) {
        HashMap<String,Object> param = new HashMap<>();
        // Several string fields are sent exactly as the caller passed them, including orderPrice,
        // which is not worked out again here.
        param.put("receivingId",receivingId);
        param.put("distributionMode",distributionMode);
        param.put("orderPrice",orderPrice);
        param.put("pick",pickAddress);
        param.put("shopVos",shopVosParamList);
        param.put("productNumber",productNumber);
        param.put("deliveryTime",deliveryTime);
        BigDecimal transportPrice = new BigDecimal("0");
        // The transport price is based on the caller's productNumber, not on a count of
        // shopVosParamList.
        BigDecimal total = new BigDecimal(productNumber);
        // At 20 or more items the rate is 2 per item, and below that it is 4. For example, 25
        // items give 50 and 19 items give 76.
        if (total.compareTo(new BigDecimal("20")) >=0){
            //2元每件
            transportPrice = total.multiply(new BigDecimal("2"));
        }else{
            //4元每件
            transportPrice = total.multiply(new BigDecimal("4"));
        }
        // The product has scale 0, so toString yields a plain integer string such as "50".
        param.put("transportPrice",transportPrice.toString());

        orderModel.orderSubmit(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if ("00000".equals(json.getCode())){
                        String str = gson.toJson(json.getObj().getData());
                        JSONObject jsonObject = new JSONObject(str);
                        // A state of "0" means the order went through. Any other state parses the
                        // whole data text, not its "data" field, as SoldOut and passes its list to
                        // onSoldOut.
                        if ("0".equals(jsonObject.getString("state"))){
                            SubmitOrderSuccess submitOrderSuccess = gson.fromJson(jsonObject.getString("data"), SubmitOrderSuccess.class);
                            mView.onSubmitSuccess(submitOrderSuccess);
                        }else {
                            SoldOut soldOut = gson.fromJson(str, SoldOut.class);
                            mView.onSoldOut(soldOut.getData());
                        }
                    }else if ("00003".equals(json.getCode()) || "00002".equals(json.getCode())){
                        SPUtils.put(MyApplication.getContext(),"token","");
                        SPUtils.put(MyApplication.getContext(),"headImage","");
                        mView.toLogin();
                    }else {
                        mView.onFail(json.getMessage());
                    }
                }, e -> {
                    // Errors here go to onThrowable and not to onFail, so the view can handle a
                    // failed submission on its own path.
                    mView.onThrowable(e.getMessage());
                });

    }

    /**
     * 拼接adapter数据
     */
    public void setAdapterData(ConfirmOrderGoodsBean confirmOrderGoodsBean){
        int totalNum = 0;//商品总数
        List<OrderMultiItem> orderMultiItemList = new ArrayList<>();
        // Each shop adds a header row, then one row per product, then a subtotal row of type 2.
        // The adapter depends on this order to show each shop's goods as a group.
        for (ConfirmOrderGoodsBean.ShopVosBean bean : confirmOrderGoodsBean.getShopVos()){
            ////////////////////////////////////////////////////////
            // 商品数据构建 -- 商店
            ////////////////////////////////////////////////////////
            OrderMultiItem orderMultiItemType0 = new OrderMultiItem(bean);
            orderMultiItemList.add(orderMultiItemType0);
            ////////////////////////////////////////
            // 商品数据构建 -- 商品小计
            ////////////////////////////////////////
            int subNum = 0; // 每个商品小计数量
            BigDecimal subPrice = new BigDecimal("0"); // 每个小计商品价格
            ////////////////////////////////////////////////////////
            // 商品数据构建
            ////////////////////////////////////////////////////////
            for (ConfirmOrderGoodsBean.ShopVosBean.ProductVosBean proBean : bean.getProductVos()){
                // totalNum counts items across all shops, while subNum restarts at zero for each
                // shop.
                totalNum += proBean.getProductNumber();
                subNum += proBean.getProductNumber();
                OrderMultiItem orderMultiItemType1 = new OrderMultiItem(proBean);
                orderMultiItemList.add(orderMultiItemType1);

                // 每个小计商品价格等于赋值一次后累加
                // 保留2位，向上进位
                subPrice = subPrice.add(new BigDecimal(proBean.getProductOriginalPrice()).multiply(new BigDecimal(proBean.getProductNumber())).setScale(2, BigDecimal.ROUND_UP));
            }

            // 放到商品的下面分割阿
            OrderMultiItem orderMultiItemType2 = new OrderMultiItem(2,bean,subPrice,subNum);
            // The subtotal row carries only this shop's price and count.
            orderMultiItemList.add(orderMultiItemType2);

        }
        // The view gets one callback after all shops are processed. An empty shop list yields an
        // empty row list and a total of 0.
        mView.onData(orderMultiItemList,confirmOrderGoodsBean,totalNum);
    }
}
