/*
 * Empty class with no fields or methods, so instances hold nothing.
 */
package com.sellevio.yungou.bean;

public class CartGoods {
}
