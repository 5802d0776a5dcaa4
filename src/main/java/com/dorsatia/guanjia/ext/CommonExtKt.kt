/*
 * Extensions for money strings: toNumberStr turns nullable strings and numbers into plain numeric
 * text, and the arithmetic functions then combine them with BigDecimal. Results come back as text
 * with two decimals, rounded away from zero. sumByAmount folds a collection through add, and
 * isAmount0 checks for the zero forms those results take.
 */
package com.dorsatia.guanjia.ext

import com.almevo.utils.ToastUtils

import java.math.BigDecimal

/**
 * 将字符串转为Double型
 * 如果为空或null，则返回默认值0.0
 */
fun String?.toDoubleOr0() = if (isNullOrEmpty()) 0.00 else toDouble()

fun String?.toIntOr0() = if (isNullOrEmpty()) 0 else toInt()


fun toastW(msg: Any?) = ToastUtils.w(msg)

fun toastS(msg: Any?) = ToastUtils.success(msg)

/**
 * Strips thousands separators so BigDecimal can parse the text, e.g. "1,234.50" becomes "1234.50";
 * null or empty gives "0".
 */
fun String?.toNumberStr(): String {
    return if (this.isNullOrEmpty()) {
        "0"
    } else {
        replace(",", "")
    }
}

fun Number?.toNumberStr(): String {
    return if (this == null) {
        "0"
    } else {
        toString().replace(",", "")
    }
}

fun String?.multiply(value: Number?): String {
    // ROUND_UP rounds away from zero: "0.333" times 3 is 0.999, which becomes "1.00".
    return BigDecimal(toNumberStr()).multiply(BigDecimal(value.toNumberStr())).setScale(2, BigDecimal.ROUND_UP).toString()
}

fun String?.multiply(value: String?): String {
    return BigDecimal(toNumberStr()).multiply(BigDecimal(value.toNumberStr())).setScale(2, BigDecimal.ROUND_UP).toString()
}

fun String?.add(value: Number?): String {
    return BigDecimal(toNumberStr()).add(BigDecimal(value.toNumberStr())).setScale(2, BigDecimal.ROUND_UP).toString()
}

fun String?.add(value: String?): String {
    return BigDecimal(toNumberStr()).add(BigDecimal(value.toNumberStr())).setScale(2, BigDecimal.ROUND_UP).toString()
}

fun String?.subtract(value: Number?): String {
    return BigDecimal(toNumberStr()).subtract(BigDecimal(value.toNumberStr())).setScale(2, BigDecimal.ROUND_UP).toString()
}

fun String?.subtract(value: String?): String {
    return BigDecimal(toNumberStr()).subtract(BigDecimal(value.toNumberStr())).setScale(2, BigDecimal.ROUND_UP).toString()
}

fun String?.divide(value: Number?): String {
    // Rounds the quotient up to two decimals, so "10" divided by 3 gives "3.34"; a zero divisor
    // throws ArithmeticException.
    return BigDecimal(toNumberStr()).divide(BigDecimal(value.toNumberStr()), 2, BigDecimal.ROUND_UP).toString()
}

fun String?.divide(value: String?): String {
    return BigDecimal(toNumberStr()).divide(BigDecimal(value.toNumberStr()), 2, BigDecimal.ROUND_UP).toString()
}

inline fun <T> Iterable<T>.sumByAmount(selector: (T) -> String): String {
    // An empty collection returns "0" without decimals. Otherwise each step rounds, so "0.001"
    // plus "0.001" gives "0.01" and then "0.02".
    var sum: String = "0"
    for (element in this) {
        sum = sum.add(selector(element))
    }
    return sum
}

fun String?.toBigDecimalNotNull(): BigDecimal {
    // Unlike toNumberStr, this keeps commas, so "1,000" throws NumberFormatException.
    return if (isNullOrEmpty()) {
        BigDecimal("0")
    } else {
        BigDecimal(this)
    }
}

/**
 * 判断金额是否为0
 */
fun String?.isAmount0(): Boolean {
    // Compares text only, so "0.000" or "00" count as non-zero.
    return if (this.isNullOrEmpty()) true else (this == "0" || this == "0.0" || this == "0.00")
}
