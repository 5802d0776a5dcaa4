/*
 * Base fragment that inflates its layout from the @LayoutRes annotation whenever getLayoutId
 * returns 0, scales it with AutoUtils, and can wrap it for swipe-back. onAttach must run first
 * because it sets mActivity, which onCreateView and onSendEvent both use. onViewCreated then hands
 * the view to the subclass's initLayout, and events passed to onSendEvent reach onReceiveEvent on
 * the UI thread.
 */
package com.almevo.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.almevo.utils.AutoUtils

import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment

abstract class BaseSupportFragment: SwipeBackFragment() {
    protected lateinit var  mActivity: BaseToolsActivity
    protected lateinit var mRootView: View
    var mLoaderId: Int = 0

    val mMap = HashMap<String, Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a BaseToolsActivity.
        mActivity = context as BaseToolsActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var layoutId = getLayoutId()
        // A subclass without @LayoutRes fails here with a NullPointerException from the !! below.
        if (getLayoutId() == 0) {
            // fall back to the layout declared by the @LayoutRes annotation
            var layout = javaClass.getAnnotation(LayoutRes::class.java)!!
            layoutId = layout.res
        }
        mRootView = View.inflate(mActivity, layoutId, null)
        AutoUtils.auto(mRootView)
        if (attachToSwipeBack()) {
            // When wrapped, the view given to onViewCreated and initLayout is the swipe-back
            // container, while findView still searches mRootView.
            return attachToSwipeBack(mRootView)
        } else {
            return mRootView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLayout(view)
    }

    abstract fun initLayout(view: View)


    open fun onReceiveEvent(event: EventMgsBean) {

    }

    fun getSupportFragment(): SupportFragment {
        return parentFragment  as SupportFragment
    }

    fun <T: View> findView(id: Int): T {
        return mRootView.findViewById(id)
    }


    protected open fun attachToSwipeBack(): Boolean {
        return false
    }

    protected fun getLayoutId(): Int {
        return 0
    }

    fun onSendEvent(event: EventMgsBean) {
        mActivity.runOnUiThread {
            onReceiveEvent(event)
        }
    }

}
