/*
 * Builds short-lived UI on an Activity: a date/time wheel picker, centered confirm and notice
 * popups, a bottom wheel selector and a toast. Each popup inflates its layout, wraps it in
 * PopWinUtils, wires its buttons and shows it. Confirm buttons run the caller's block before
 * dismissing, while cancel only dismisses. Results reach callers only through the lambda they pass
 * in. The object keeps no state of its own, and isShow simply asks PopWinUtils.
 */
package com.sellevio.yungou.ui.widget

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.sellevio.yungou.R
import com.github.johnpersano.supertoasts.library.SuperActivityToast
import com.almevo.utils.PopWinUtils
import com.almevo.utils.ToastUtils
import com.almevo.widget.JTextView
import com.almevo.widget.JView
import java.util.Calendar

object Windows {

    /**
     * 选择时间
     */
    fun selectTime(activity: Activity, block: (Long) -> Unit) {
        // Defaults to an empty title and only the year, month and day wheels, since the first
        // three flags are true and the hour, minute and second flags are false.
        selectTime(activity, "", booleanArrayOf(true, true, true, false, false, false), block)
    }

    /**
     * 选择时间
     */
    fun selectTime(activity: Activity, title: String, type: BooleanArray, block: (Long) -> Unit) {
        // Declared before build() because the layout callback's click listeners refer to the
        // picker. Those listeners can only fire after show(), by which time the variable has been
        // assigned.
        var pvCustomTime: TimePickerView? = null

        // The wheels start at the current moment.
        val selectedDate = Calendar.getInstance()//系统当前时间

        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January and 11 is December, giving a range of 1
        // Jan 2010 to 30 Dec 2099. The hour, minute and second keep the values taken from
        // getInstance().
        startDate.set(2010, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 30)

        //时间选择器 ，自定义布局
        pvCustomTime = TimePickerBuilder(activity) { date, v ->
            //选中事件回调
            block(date.time)
        }
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_date_options2
                ) { v ->
                    val tvSubmit = v.findViewById<View>(com.utils.R.id.tv_confirm)
                    val ivCancel = v.findViewById<View>(R.id.tv_cancel)
                    v.findViewById<JTextView>(R.id.title).text(title)
                    // returnData() fires the builder's select callback, which passes date.time
                    // (epoch milliseconds) to block, and then the picker is dismissed. Cancel only
                    // dismisses, so block never runs. The layout must contain the confirm id from
                    // com.utils.R as well as the cancel and title ids from the app's R.
                    tvSubmit.setOnClickListener {
                        pvCustomTime!!.returnData()
                        pvCustomTime!!.dismiss()
                    }
                    ivCancel.setOnClickListener { pvCustomTime!!.dismiss() }
                }
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setItemVisibleCount(5)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView(activity.window.decorView.findViewById(android.R.id.content))
                .isDialog(false)//是否显示为对话框样式
                .isAlphaGradient(false)//透明度
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .build()

        // isDialog(false) and setDecorView make the picker attach inside the activity's content
        // view rather than open as a dialog.
        pvCustomTime!!.show()
    }

    /**
     * A two-button popup without a title. On confirm, block runs first and then the popup closes;
     * cancel only closes it.
     */
    fun showNotTitlePopWin(activity: Activity, msg: String, block: () -> Unit) {
        val view = JView.inflate(activity, R.layout.popwin_not_title)
        val popWinUtils = PopWinUtils(view, activity, true, false)
        val content = view.findViewById<JTextView>(R.id.content)
        val cancel = view.findViewById<JTextView>(R.id.cancel)
        val confirm = view.findViewById<JTextView>(R.id.confirm)
        content.text(msg)
        confirm.setOnClickListener {
            block()
            popWinUtils.dismiss()
        }
        cancel.setOnClickListener { popWinUtils.dismiss() }
        popWinUtils.setAnimationStyle(R.style.popwin_common_anim_style)
        popWinUtils.show(Gravity.CENTER)
    }

    /**
     * Same as the two-button version above, except that the confirm button's label is replaced
     * with confirmText.
     */
    fun showNotTitlePopWin(activity: Activity, msg: String, confirmText: String, block: () -> Unit) {
        val view = JView.inflate(activity, R.layout.popwin_not_title)
        val popWinUtils = PopWinUtils(view, activity, true, false)
        val content = view.findViewById<JTextView>(R.id.content)
        val cancel = view.findViewById<JTextView>(R.id.cancel)
        val confirm = view.findViewById<JTextView>(R.id.confirm)
        confirm.text(confirmText)
        content.text(msg)
        confirm.setOnClickListener {
            block()
            popWinUtils.dismiss()
        }
        cancel.setOnClickListener { popWinUtils.dismiss() }
        popWinUtils.setAnimationStyle(R.style.popwin_common_anim_style)
        popWinUtils.show(Gravity.CENTER)
    }

    /**
     * The same two-button wiring, using the titled layout and filling its title view.
     */
    fun showTitlePopWin(activity: Activity, title: String, msg: String, block: () -> Unit) {
        val view = JView.inflate(activity, R.layout.popwin_title)
        val popWinUtils = PopWinUtils(view, activity, true, false)
        val content = view.findViewById<JTextView>(R.id.content)
        val cancel = view.findViewById<JTextView>(R.id.cancel)
        val confirm = view.findViewById<JTextView>(R.id.confirm)
        val t = view.findViewById<JTextView>(R.id.title)
        t.text(title)
        content.text(msg)
        confirm.setOnClickListener {
            block()
            popWinUtils.dismiss()
        }
        cancel.setOnClickListener { popWinUtils.dismiss() }
        popWinUtils.setAnimationStyle(R.style.popwin_common_anim_style)
        popWinUtils.show(Gravity.CENTER)
    }

    /**
     * The same wiring as showTitlePopWin, but inflated from the popwin_call layout.
     */
    fun showCallPopWin(activity: Activity, title: String, msg: String, block: () -> Unit) {
        val view = JView.inflate(activity, R.layout.popwin_call)
        val popWinUtils = PopWinUtils(view, activity, true, false)
        val content = view.findViewById<JTextView>(R.id.content)
        val cancel = view.findViewById<JTextView>(R.id.cancel)
        val confirm = view.findViewById<JTextView>(R.id.confirm)
        val t = view.findViewById<JTextView>(R.id.title)
        t.text(title)
        content.text(msg)
        confirm.setOnClickListener {
            block()
            popWinUtils.dismiss()
        }
        cancel.setOnClickListener { popWinUtils.dismiss() }
        popWinUtils.setAnimationStyle(R.style.popwin_common_anim_style)
        popWinUtils.show(Gravity.CENTER)
    }

    /**
     * A single-button notice. Confirm only dismisses the popup and runs no callback.
     */
    fun showNotTitlePopWin(activity: Activity, msg: String) {
        val view = JView.inflate(activity, R.layout.popwin_not_title_single_key)
        val popWinUtils = PopWinUtils(view, activity, true, false)
        val content = view.findViewById<JTextView>(R.id.content)
        val confirm = view.findViewById<JTextView>(R.id.confirm)
        content.text(msg)
        confirm.setOnClickListener { popWinUtils.dismiss() }
        popWinUtils.setAnimationStyle(R.style.popwin_common_anim_style)
        popWinUtils.show(Gravity.CENTER)
    }

    /**
     * A titled single-button notice. Confirm only dismisses the popup.
     */
    fun showTitlePopWin(activity: Activity, title: String, msg: String) {
        val view = JView.inflate(activity, R.layout.popwin_title_single_key)
        val popWinUtils = PopWinUtils(view, activity, true, false)
        val content = view.findViewById<JTextView>(R.id.content)
        val confirm = view.findViewById<JTextView>(R.id.confirm)
        val t = view.findViewById<JTextView>(R.id.title)
        t.text(title)
        content.text(msg)
        confirm.setOnClickListener { popWinUtils.dismiss() }
        popWinUtils.setAnimationStyle(R.style.popwin_common_anim_style)
        popWinUtils.show(Gravity.CENTER)
    }

    /**
     * Each string is wrapped in an anonymous IMsg whose msg reads str[i]. Each iteration captures
     * its own i, so every item returns its own string. Callers receive the wrapper and read .msg,
     * and no item is preselected because reset is null.
     */
    fun showSelect(activity: Activity, str: Array<String>, block: (IMsg) -> Unit) {
        val list = arrayListOf<IMsg>()
        for (i in 0 until str.size) {
            list.add(object : IMsg {
                override val msg: String
                    get() = str[i]
            })
        }
        showSelect(activity, null, list, block)
    }

    /**
     * Passes reset as null, so the wheel starts on the first item.
     */
    fun <T : IMsg> showSelect(activity: Activity, list: List<T>?, block: (T) -> Unit) {
        showSelect(activity, null, list, block)
    }

    fun <T : IMsg> showSelect(activity: Activity, reset: String?, list: List<T>?, block: (T) -> Unit) {
        // A null or empty list shows a toast and returns without a popup. This also keeps
        // setMaxValue from receiving -1.
        if (list == null || list.isEmpty()) {
            ToastUtils.d("当前无数据")
            return
        }

        // index stays -1 when reset is null or matches no label, and the first exact match wins.
        // For example, with labels [A, B, B] and reset B, index becomes 1.
        var index = -1;
        val view = JView.inflate(activity, R.layout.popwin_select_epository_type)
        val popWin = PopWinUtils(view, activity, true, false)
        val numberPickerView = view.findViewById<NumberPickerView>(R.id.numberPickerView_1)!!
        val displayedValues = Array(list.size) { list[it].msg }
        for (i in 0 until displayedValues.size) {
            if (displayedValues[i] == reset) {
                index = i
                break
            }
        }
        numberPickerView.displayedValues = displayedValues
        numberPickerView.setMinValue(0)
        // The range 0..size-1 makes the wheel value equal to a list index. For example, 3 items
        // give a maximum of 2.
        numberPickerView.setMaxValue(displayedValues.size - 1)
        numberPickerView.value = if (index == -1) 0 else index
        // The wheel stops at its first and last items instead of wrapping around.
        numberPickerView.setWrapSelectorWheel(false)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { popWin.dismiss() }
        // Confirm passes list[value], the item currently centered on the wheel, to block. Cancel
        // passes nothing.
        view.findViewById<View>(com.utils.R.id.tv_confirm).setOnClickListener {
            block(list[numberPickerView.value])
            popWin.dismiss()
        }
        popWin.setAnimationStyle(R.style.popwin_b_to_t_tran_anim_style)
        // The selector slides in from the bottom, unlike the centered confirm popups.
        popWin.show(Gravity.BOTTOM)
    }

    /**
     * Supplies the label shown for each row by showSelect.
     */
    interface IMsg {
        val msg: String?
    }

    /**
     * Delegates entirely to PopWinUtils, since Windows itself keeps no record of open popups.
     */
    fun isShow(): Boolean {
        return PopWinUtils.isShow()
    }

    /**
     * Shows a centered toast for 1500 ms in the caller's color. The frame and animation values are
     * passed to the library as given.
     */
    fun showSuperActivityToast(activity: Activity, content: String, color: Int) {
        SuperActivityToast.create(activity)
                .setText(content)
                .setDuration(1500)
                .setFrame(2)
                .setGravity(Gravity.CENTER)
                .setColor(color)
                .setAnimations(3)
                .show()
    }
}
