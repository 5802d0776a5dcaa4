/*
 * Shows a shop share web page in an AgentWeb view placed in the container ll, passing the intent's
 * shopId and the stored token as URL query parameters. initViews builds and loads the web view,
 * saves it in the mAgentWeb field and only then calls initData, which exposes an AndroidInterface
 * to the page's JavaScript as "android" and turns on DOM storage; calling initData earlier would
 * read the unset lateinit field. When a page finishes loading, its iviTime JavaScript function is
 * called. share3 fetches share data for the same shopId and passes the shop name and id to AppUtil
 * for sharing.
 */
package com.sellevio.yungou.ui.activity

import android.webkit.WebView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.sellevio.yungou.R
import com.sellevio.yungou.app.MyApplication
import com.sellevio.yungou.base.BasePresenter
import com.sellevio.yungou.base.BaseWorkActivity
import com.sellevio.yungou.contract.AndroidInterface
import com.sellevio.yungou.net.JNet
import com.sellevio.yungou.net.Hosts
import com.sellevio.yungou.net.RetrofitClient
import com.sellevio.yungou.utils.AppUtil
import com.sellevio.yungou.utils.SPUtils
import com.gyf.barlibrary.ImmersionBar
import com.almevo.utils.ThreadUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.kongzue.baseframework.interfaces.Layout
import com.kongzue.baseframework.util.JumpParameter
import kotlinx.android.synthetic.main.activity_web_market.*

@Layout(R.layout.activity_web_market)
class WebMarketActivity : BaseWorkActivity<BasePresenter<*>>() {
    lateinit var mAgentWeb: AgentWeb

    fun initData() {
        mAgentWeb.jsInterfaceHolder.addJavaObject("android", AndroidInterface(mAgentWeb,this))
        mAgentWeb.agentWebSettings.webSettings.domStorageEnabled = true
    }

    override fun onFail(msg: String?) {
        super.onFail(msg)
    }

    fun share3(){
        ThreadUtils.post {
            val shopId = intent.getStringExtra("shopId")

            // On success the lambda gets the share data: its image is loaded into share_iv_shop,
            // the loading indicator is hidden, and share_fl with the shop name and id goes to
            // AppUtil.
            JNet.rNet(RetrofitClient.getInstance().api.share(mapOf("shopId" to shopId)),this,true){
                Glide.with(this).load(it.shareImage).into(share_iv_shop)
                onHideLoading()
                AppUtil.shareDistributionShop(this,share_fl,it.shopName,it.shopId)
            }
        }
    }
    override fun initDatas(bundle: JumpParameter?) {
    }

    override fun initViews() {

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        back.setOnClickListener { finish() }
        val shopId = intent.getStringExtra("shopId")

        val token = SPUtils.get(MyApplication.getContext(), "token", "") as String


        // This local shadows the mAgentWeb field, so the page-finished callback below names the
        // field explicitly; that callback runs on the main thread after initViews returns, by
        // which time the field has been assigned.
        val mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                        ll,
                        LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                        )
                ) //传入AgentWeb的父控件。
                .useDefaultIndicator() // 使用默认进度条
                .setWebViewClient(object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        //调用js方法 iviTime
                        this@WebMarketActivity.mAgentWeb.jsAccessEntrace.quickCallJs("iviTime")
                    }
                })
                .createAgentWeb()
                .ready()
                .go(Hosts.of("https://api.shop.example/share/index.html?shopId=${shopId}&token=${token}"))

        this.mAgentWeb = mAgentWeb
        initData()

    }

    override fun setEvents() {

    }

}
