package com.sellevio.yungou.bean;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.DataArrayBean;

/**
 * The obj of product/getAllClassify's reply: the usual state/msg/data envelope around the list of
 * goods categories.
 */
public class HomeTab extends BaseDataBean<DataArrayBean<ClassifyBean>> {
}
