/*
 * Loads the paged bill list through ShopBillModel, filtered by state and the crmName search term.
 * search and refresh both request page 1 and replace the shown list through onRefresh. loadMore
 * requests the page after the current one and appends it through onLoadMore. The page, state and
 * crmName fields are shared by all three methods, so each request is built from what earlier calls
 * left in them. All three methods read responses by the same rule: "00000" is success, "00003" or
 * "00002" clears the stored session and opens login, and any other code or error goes to onFail.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.BaseJson;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.base.DataBean;
import com.sellevio.yungou.bean.BillManageBean;
import com.sellevio.yungou.contract.IBillContract;
import com.sellevio.yungou.model.ShopBillModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class BillManagePresenter extends BasePresenter<IBillContract.IBillManageView> implements IBillContract.IBillManagePresenter {
    /**
     * Set from outside and read by every request. No method here resets it, so a change applies
     * from the next request on.
     */
    public int state;
    /**
     * Number of the last page loaded into the list. search and refresh set it to 1, and only a
     * successful loadMore raises it.
     */
    int page = 1;
    /**
     * Fixed page size, sent with every request.
     */
    private int pageSize = 10;
    /**
     * The last search term; refresh and loadMore keep applying it.
     */
    private String crmName = "";
    private ShopBillModel mModel = new ShopBillModel();

    /**
     * Starts a new search from the first page. Its results replace the list rather than extending
     * it.
     */
    @Override
    public void search(String s) {
        // page is reset before the request is sent, so a loadMore after a failed search still asks
        // for page 2.
        page=1;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        hashMap.put("state", state);
        // Stores s as the new filter as it is sent. Even if this request fails, later refresh and
        // loadMore calls use s.
        hashMap.put("crmName", crmName = s);

        mModel.billManage(hashMap)
                .compose(RxScheduler.<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>Obs_io_main())
                .as(mView.<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>bindAutoDispose())
                .subscribe(new Consumer<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>() {
                    @Override
                    public void accept(BaseJson<BaseDataBean<DataBean<BillManageBean>>> baseDataBeanBaseJson) throws Exception {
                        if ("00000".equals(baseDataBeanBaseJson.getCode())) {
                            mView.onRefresh(baseDataBeanBaseJson.getObj().getData().getData());
                        } else if ("00003".equals(baseDataBeanBaseJson.getCode()) || "00002".equals(baseDataBeanBaseJson.getCode())) {
                            SPUtils.put(MyApplication.getContext(), "token", "");
                            SPUtils.put(MyApplication.getContext(), "headImage", "");
                            mView.toLogin();
                        }else {
                            mView.onFail(baseDataBeanBaseJson.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Reloads page 1 with the current state and the last search term, and replaces the list
     * through onRefresh.
     */
    @Override
    public void refresh() {
        page=1;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        hashMap.put("state", state);
        hashMap.put("crmName", crmName);

        mModel.billManage(hashMap)
                .compose(RxScheduler.<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>Obs_io_main())
                .as(mView.<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>bindAutoDispose())
                .subscribe(new Consumer<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>() {
                    @Override
                    public void accept(BaseJson<BaseDataBean<DataBean<BillManageBean>>> baseDataBeanBaseJson) throws Exception {
                        if ("00000".equals(baseDataBeanBaseJson.getCode())) {
                            mView.onRefresh(baseDataBeanBaseJson.getObj().getData().getData());
                        } else if ("00003".equals(baseDataBeanBaseJson.getCode()) || "00002".equals(baseDataBeanBaseJson.getCode())) {
                            SPUtils.put(MyApplication.getContext(), "token", "");
                            SPUtils.put(MyApplication.getContext(), "headImage", "");
                            mView.toLogin();
                        }else {
                            mView.onFail(baseDataBeanBaseJson.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail(throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadMore() {
        // page is advanced only once the next page has arrived, so a failed page is asked for
        // again by the next loadMore.
        HashMap<String, Object> hashMap = new HashMap<>();
        // After a refresh, page is 1, so this asks for 2. A success sets page to 2, and the next
        // call asks for 3.
        hashMap.put("page", page + 1);
        hashMap.put("pageSize", pageSize);
        hashMap.put("state", state);
        hashMap.put("crmName", crmName);

        mModel.billManage(hashMap)
                .compose(RxScheduler.<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>Obs_io_main())
                .as(mView.<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>bindAutoDispose())
                .subscribe(new Consumer<BaseJson<BaseDataBean<DataBean<BillManageBean>>>>() {
                    @Override
                    public void accept(BaseJson<BaseDataBean<DataBean<BillManageBean>>> baseDataBeanBaseJson) throws Exception {
                        if ("00000".equals(baseDataBeanBaseJson.getCode())) {
                            // page is raised before the view is handed the rows, so it already
                            // matches the newest page shown.
                            page++;
                            mView.onLoadMore(baseDataBeanBaseJson.getObj().getData().getData());
                        } else if ("00003".equals(baseDataBeanBaseJson.getCode()) || "00002".equals(baseDataBeanBaseJson.getCode())) {
                            // Clears the stored session values before sending the user to login.
                            SPUtils.put(MyApplication.getContext(), "token", "");
                            SPUtils.put(MyApplication.getContext(), "headImage", "");
                            mView.toLogin();
                        }else {
                            mView.onFail(baseDataBeanBaseJson.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail(throwable.getMessage());
                    }
                });
    }
}
