/*
 * Loads the home screen's data for a view: a page of goods for one category, the category tabs, a
 * browse record for one item, and a delivery-method dictionary. Each method builds a request map
 * and calls HomeModel. It moves the work off the main thread and back with RxScheduler, and ties
 * the subscription to the view's lifecycle. All four read the reply the same way: code "00000" is
 * success, codes "00003" and "00002" blank the stored token and head image and send the user to
 * login, and any other code or a thrown error goes to onFail. Every method except browse also
 * treats an obj state of "1" under "00000" as a failure.
 */
package com.sellevio.yungou.presenter;

import com.sellevio.yungou.app.MyApplication;
import com.sellevio.yungou.base.BasePresenter;
import com.sellevio.yungou.bean.ClassifyBean;
import com.sellevio.yungou.contract.IHomeContract;
import com.sellevio.yungou.model.HomeModel;
import com.sellevio.yungou.net.RxScheduler;
import com.sellevio.yungou.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<IHomeContract.IHomeView> implements IHomeContract.IHomePresenter {
    private static final String TAG = "HomePresenter";
    private HomeModel homeModel = new HomeModel();
    private Gson gson = new GsonBuilder()
            .serializeNulls()//null也序列化
            .create();

    @Override
    public void getHomeData(
            String id,
            String page,
            String classifyId,
            boolean isMore) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("page", page);
        // The page size is always the integer 10, while id, page and classifyId are sent as the
        // strings given.
        map.put("pageSize", 10);
        map.put("classifyId", classifyId);
        homeModel.getHomeData(map)
                .compose(RxScheduler.Obs_io_main())//线程封装
                .as(mView.bindAutoDispose())//生命周期管理
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        // A success code can still carry state "1". Then the server's own msg is
                        // shown and no list reaches the view.
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else if (isMore) {
                            mView.onMoreData(response.getObj().getData().getData());
                        } else {
                            mView.onHomeData(response.getObj().getData().getData());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        // Only these two keys are blanked before toLogin; phone, userId and the
                        // other stored keys stay as they were.
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void getHomeTab() {
        homeModel.getAllClassify()
                .compose(RxScheduler.Obs_io_main())//线程封装
                .as(mView.bindAutoDispose())//生命周期管理
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            onHomeTab(response.getObj().getData().getData());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Builds a new list that starts with a tab named "推荐", which has only its name set, followed
     * by the server's categories in their order. Three categories from the server give the view
     * four tabs; none gives it that one tab.
     */
    private void onHomeTab(List<ClassifyBean> classifyBeans) {
        List<ClassifyBean> classifyBeansNew = new ArrayList<>();
        ClassifyBean classifyBean = new ClassifyBean();
        classifyBean.setClassifyName("推荐");
        classifyBeansNew.add(classifyBean);
        classifyBeansNew.addAll(classifyBeans);
        mView.onHomeTab(classifyBeansNew);
    }

    @Override
    public void browse(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        homeModel.browse(map)
                .compose(RxScheduler.Obs_io_main())//线程封装
                .as(mView.bindAutoDispose())//生命周期管理
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        mView.onBrowse();
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    /**
     * Fetches the "配送方式" dictionary and keeps it under "distribution". It is stored in the
     * com.almevo SPUtils store, not the app's SPUtils, so readers must use that store. Success
     * makes no view call.
     */
    public void getByPickName() {
        HashMap<String, Object> map = new HashMap<>();
        // The dictionary is picked by its name alone, and the map sends no id or paging.
        map.put("dictName", "配送方式");
        homeModel.getByPickName(map)
                .compose(RxScheduler.Obs_io_main())//线程封装
                .as(mView.bindAutoDispose())//生命周期管理
                .subscribe(response -> {
                    if ("00000".equals(response.getCode())) {
                        // With state "1", nothing is stored, so any value kept earlier under
                        // "distribution" stays in place.
                        if ("1".equals(response.getObj().getState())) {
                            mView.onFail(response.getObj().getMsg());
                        } else {
                            com.almevo.utils.SPUtils.put("distribution", response.getObj().getData().getData());
                        }
                    } else if ("00003".equals(response.getCode()) || "00002".equals(response.getCode())) {
                        SPUtils.put(MyApplication.getContext(), "token", "");
                        SPUtils.put(MyApplication.getContext(), "headImage", "");
                        mView.toLogin();
                    } else {
                        mView.onFail(response.getMessage());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

}
