/*
 * Declares an empty bean type with no fields or methods.
 */
package com.sellevio.yungou.ui.sale.saleList.bean;

public class AppliedGoodsBean {}
