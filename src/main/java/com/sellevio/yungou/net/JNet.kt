/*
 * Runs RxJava requests through the shared RxScheduler transform and unpacks the common response
 * envelope before handing the payload to the caller's block. Four view-bound helpers tie the
 * subscription to the view through AutoDispose and branch on the outer code: "00000" is success,
 * but an inner state of "1" is still reported through onFail. "00003" or "00002" clears the stored
 * token and calls onToken, and any other code goes to onFail. Stream errors go to onThrowable and
 * are logged. These four helpers differ only in how deep they reach into the envelope for the
 * payload, while the image helper has no view and reports errors only as toasts.
 */
package com.sellevio.yungou.net

import android.util.Log
import com.sellevio.yungou.base.ArrayBean
import com.sellevio.yungou.base.BaseDataBean
import com.sellevio.yungou.base.BaseJson
import com.sellevio.yungou.base.BaseView
import com.sellevio.yungou.base.DataArrayBean
import com.sellevio.yungou.base.DataBean
import com.sellevio.yungou.base.PageBean
import com.almevo.utils.LogUtils
import com.almevo.utils.SPUtils
import com.almevo.utils.ToastUtils
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.functions.Consumer

object JNet {

    @JvmOverloads
    fun <V : BaseView, T> rNet(observable: Observable<BaseJson<BaseDataBean<DataBean<T>>>>, view: V, loading: Boolean = false, block: (T) -> Unit) {
        // Loading is shown before subscribing, and each result path below hides it again when
        // loading is true.
        if (loading) view.onShowLoading()
        // Binding with view.bindAutoDispose() stops delivery of results once the view's lifecycle
        // scope ends, so the callbacks below do not run after that.
        observable.compose(RxScheduler.Obs_io_main())
                .`as`<ObservableSubscribeProxy<BaseJson<BaseDataBean<DataBean<T>>>>>(view.bindAutoDispose())
                .subscribe(Consumer<BaseJson<BaseDataBean<DataBean<T>>>> {
                    if (loading) view.onHideLoading()
                    // For example, code "00000" with obj.state "1" ends in onFail(obj.msg). Any
                    // other state hands obj.data.data to block.
                    if (it.code == "00000") {
                        if (it.obj.state == "1") {
                            view.onFail(it.obj.msg)
                        } else {
                            block(it.obj.data.data)
                        }
                    } else if (it.code == "00003" || it.code == "00002") {
                        // token rejected: clear it and let the view handle re-login
                        SPUtils.put("token", "")
                        view.onToken()
                    } else {
                        // Codes other than the three above show the outer message, not obj.msg.
                        view.onFail(it.message)
                    }
                }, Consumer {
                    if (loading) view.onHideLoading()
                    // The throwable's message may be null and is passed on unchanged. The full
                    // stack trace is logged under the tag "jhttp".
                    view.onThrowable(it.message)
                    LogUtils.e("jhttp", Log.getStackTraceString(it))
                    if (loading) view.onHideLoading()
                })
    }


    /**
     * Follows the same flow as rNet, but the payload is an ArrayBean, and only its list reaches
     * block.
     */
    fun <V : BaseView, T> rNetArr(observable: Observable<BaseJson<BaseDataBean<DataBean<ArrayBean<T>>>>>, view: V, loading: Boolean = false, block: (List<T>) -> Unit) {
        if (loading) view.onShowLoading()
        observable.compose(RxScheduler.Obs_io_main())
                .`as`<ObservableSubscribeProxy<BaseJson<BaseDataBean<DataBean<ArrayBean<T>>>>>>(view.bindAutoDispose())
                .subscribe(Consumer<BaseJson<BaseDataBean<DataBean<ArrayBean<T>>>>> {
                    if (loading) view.onHideLoading()
                    if (it.code == "00000") {
                        if (it.obj.state == "1") {
                            view.onFail(it.obj.msg)
                        } else {
                            // The list sits one level deeper here than the payload in rNet.
                            block(it.obj.data.data.list)
                        }
                    } else if (it.code == "00003" || it.code == "00002") {
                        SPUtils.put("token", "")
                        view.onToken()
                    } else {
                        view.onFail(it.message)
                    }
                }, Consumer {
                    if (loading) view.onHideLoading()
                    view.onThrowable(it.message)
                    LogUtils.e("jhttp", Log.getStackTraceString(it))
                    if (loading) view.onHideLoading()
                })
    }


    /**
     * Follows the same flow for paged responses. Only PageBean.list is passed to block, so any
     * other fields of the page wrapper never reach the caller.
     */
    fun <V : BaseView, T> rNetPageArr(observable: Observable<BaseJson<BaseDataBean<DataBean<PageBean<T>>>>>, view: V, loading: Boolean = false, block: (List<T>) -> Unit) {
        if (loading) view.onShowLoading()
        observable.compose(RxScheduler.Obs_io_main())
                .`as`<ObservableSubscribeProxy<BaseJson<BaseDataBean<DataBean<PageBean<T>>>>>>(view.bindAutoDispose())
                .subscribe(Consumer<BaseJson<BaseDataBean<DataBean<PageBean<T>>>>> {
                    if (loading) view.onHideLoading()
                    if (it.code == "00000") {
                        if (it.obj.state == "1") {
                            view.onFail(it.obj.msg)
                        } else {
                            // A successful paged call hands just the items in obj.data.data.list
                            // to block.
                            block(it.obj.data.data.list)
                        }
                    } else if (it.code == "00003" || it.code == "00002") {
                        SPUtils.put("token", "")
                        view.onToken()
                    } else {
                        view.onFail(it.message)
                    }
                }, Consumer {
                    if (loading) view.onHideLoading()
                    view.onThrowable(it.message)
                    LogUtils.e("jhttp", Log.getStackTraceString(it))
                    if (loading) view.onHideLoading()
                })
    }


    /**
     * Uses a DataArrayBean envelope, which is one level shallower, so obj.data.data is itself the
     * list handed to block.
     */
    fun <V : BaseView, T> rNetList(observable: Observable<BaseJson<BaseDataBean<DataArrayBean<T>>>>, view: V, loading: Boolean = false, block: (List<T>) -> Unit) {
        if (loading) view.onShowLoading()
        observable.compose(RxScheduler.Obs_io_main())
                .`as`<ObservableSubscribeProxy<BaseJson<BaseDataBean<DataArrayBean<T>>>>>(view.bindAutoDispose())
                .subscribe(Consumer<BaseJson<BaseDataBean<DataArrayBean<T>>>> {
                    if (loading) view.onHideLoading()
                    if (it.code == "00000") {
                        if (it.obj.state == "1") {
                            view.onFail(it.obj.msg)
                        } else {
                            block(it.obj.data.data)
                        }
                    } else if (it.code == "00003" || it.code == "00002") {
                        SPUtils.put("token", "")
                        view.onToken()
                    } else {
                        view.onFail(it.message)
                    }
                }, Consumer {
                    if (loading) view.onHideLoading()
                    view.onThrowable(it.message)
                    LogUtils.e("jhttp", Log.getStackTraceString(it))
                    if (loading) view.onHideLoading()
                })
    }


    /**
     * Takes no view, loading flag or lifecycle binding. Block runs only on code "00000", obj.state
     * is not checked, and every other code is ignored without any callback.
     */
    fun rNetImage(observable: Observable<BaseJson<BaseDataBean<DataBean<String>>>>, block: (String)-> Unit) {
        observable.compose(RxScheduler.Obs_io_main())
                .subscribe(Consumer {
                    if (it.code == "00000") {
                        block(it.obj.data.data)
                    }
                }, Consumer {
                    val err = it.message
                    // A null message shows no toast. Otherwise the raw message is toasted, unless
                    // it matches the check below.
                    err?.let { m ->
                        // connection failures are shown as a timeout hint
                        if (m.contains("Failed") || m.contains("failed")) {
                            ToastUtils.w("网络连接超时，请稍后再试")
                        } else ToastUtils.w(m)
                    }
                })
    }

}
