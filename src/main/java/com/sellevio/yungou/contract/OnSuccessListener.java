/*
 * Declares a no-argument callback that signals completion without a result.
 */
package com.sellevio.yungou.contract;

public interface OnSuccessListener {
    void onSuccess();
}
