package com.almevo.base

/**
 * Gives a BaseSupportFragment subclass its layout: @LayoutRes(R.layout.xxx) on the class.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LayoutRes(val res: Int)
