package com.sellevio.yungou.contract;

import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.sellevio.yungou.ui.activity.WebMarketActivity;

/**
 * The object that WebMarketActivity hands to the micro-store page, where page script reaches it
 * as "android".
 */
public class AndroidInterface {
    private final WebMarketActivity activity;

    public AndroidInterface(AgentWeb agent, WebMarketActivity activity) {
        this.activity = activity;
    }

    /**
     * The page's share button: fetches the shop's share data and shares the shop card.
     */
    @JavascriptInterface
    public void share() {
        activity.share3();
    }
}
