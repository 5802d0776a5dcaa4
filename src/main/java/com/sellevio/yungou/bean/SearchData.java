package com.sellevio.yungou.bean;

import com.sellevio.yungou.base.BaseDataBean;
import com.sellevio.yungou.base.DataArrayBean;

/**
 * The obj of product/getSearch's reply (suggestions under the search box): the usual state/msg/data
 * envelope around a list of SearchDataBean.
 */
public class SearchData extends BaseDataBean<DataArrayBean<SearchDataBean>> {
}
