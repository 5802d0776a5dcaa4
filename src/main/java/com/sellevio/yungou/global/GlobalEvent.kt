/*
 * Sends EventMgsBean messages to screens that AppManager keeps track of. A message can go to an
 * activity found by its class, to a fragment found by its activity and fragment classes, or to
 * every page of a FragmentPagerAdapter. A lookup that finds nothing is skipped without error.
 */
package com.sellevio.yungou.global

import androidx.fragment.app.FragmentPagerAdapter

import com.sellevio.yungou.base.BaseWorkActivity
import com.sellevio.yungou.base.BaseWorkFragment
import com.almevo.base.EventMgsBean
import com.kongzue.baseframework.util.AppManager

object GlobalEvent {
    fun <A : BaseWorkActivity<*>, T : EventMgsBean> sendEvent(clazz: Class<A>?, bean: T?) {
        val instance = AppManager.getInstance().getActivityInstance(clazz)
        instance?.onSendEvent(bean)
    }

    fun <A : BaseWorkActivity<*>, F : BaseWorkFragment<*>, T : EventMgsBean> sendEvent(actClas: Class<A>, fraClas: Class<F>, bean: T) {
        val fragment = AppManager.getInstance().getFragment(actClas, fraClas)
        fragment?.onSendEvent(bean)
    }
    fun dispatchEvent(pagerAdapter: FragmentPagerAdapter,eventMgsBean: EventMgsBean?){
        // Every page must be a BaseWorkFragment, or the cast throws.
        for (i in 0 until pagerAdapter.count){
            (pagerAdapter.getItem(i) as BaseWorkFragment<*>).onSendEvent(eventMgsBean)
        }
    }

}
