package com.sellevio.yungou.bean;

import com.sellevio.yungou.base.Dict;

/**
 * One delivery mode of the "配送方式" dictionary (sysDict/getByName). It is the same dictionary entry as
 * Dict, read by dictName and dictId.
 */
public class DistributionBean extends Dict {

    /**
     * Gson fills dictId and dictName from the reply.
     */
    public DistributionBean() {
        super(0, null);
    }
}
