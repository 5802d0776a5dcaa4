package com.sellevio.yungou.bean;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.DataBean;

/**
 * The obj of product/getById's reply: the usual state/msg/data envelope around one GoodsDetailBean.
 */
public class GoodsBean extends BaseDataBean<DataBean<GoodsDetailBean>> {
}
