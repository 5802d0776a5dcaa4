package com.sellevio.yungou.ui.fragment;

/**
 * 描述:自营订单平台代发Fragment. The platform tab of a proprietary order's delivery mode screen: the same
 * point, date and freight as DistributionPlatformFragment, returned the same way.
 */
public class DistributionPlatformFragment2 extends DistributionPlatformFragment {
}
