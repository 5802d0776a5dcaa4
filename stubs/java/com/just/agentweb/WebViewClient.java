/*
 * Stand-in for AgentWeb's page client (com.just.agentweb), which is not served: a plain
 * android.webkit.WebViewClient that AgentBuilder.setWebViewClient puts on the page's WebView.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
