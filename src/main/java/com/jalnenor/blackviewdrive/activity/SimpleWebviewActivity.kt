/*
 * Shows a web page from the intent's "url" extra in a WebView, with a header title and a progress
 * bar. initData loads the URL, or shows the no-network view when it is missing, and sets the
 * header from the "title" extra. initListener applies the WebView settings and installs two
 * clients. The chrome client sends load progress to the bar and uses the page's own title only
 * when no title extra was given. The view client shows the bar while a page loads, and on an SSL
 * error it stores the handler and shows a reusable dialog where the user chooses to proceed or
 * cancel.
 */
package com.jalnenor.blackviewdrive.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivitySimpleWebviewBinding
import com.jalnenor.blackviewdrive.databinding.DialogTishi2LayoutBinding
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.DialogUtil
import com.jalnenor.blackviewdrive.utils.NetUtils
import com.jalnenor.blackviewdrive.view.TitleView

class SimpleWebviewActivity : BaseActivity() {
    /**
     * Set in getContentView; every later binding!! assumes that method has already run.
     */
    var binding:ActivitySimpleWebviewBinding?=null
    var tishiDialog: Dialog?=null
    /**
     * Holds only the most recent SSL error handler; the dialog buttons resolve whichever handler
     * was stored last, so a second error before the user answers replaces the first.
     */
    var handler: SslErrorHandler?=null
    var dialogTishiLayoutBinding: DialogTishi2LayoutBinding?=null
    /**
     * Stays null when no "title" extra was passed; onReceivedTitle checks this to decide whether
     * the page title may replace the header.
     */
    var title:String?=null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_simple_webview)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back,null,resources.getString(R.string.connect_help),null,null ,object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {

            }
        },true)
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        // isEmpty is true for both null and "", so the url!! below cannot throw.
        if(TextUtils.isEmpty(url)){
            showNoNetView()
        }else{
            binding!!.wv.loadUrl(url!!)
        }
        title=intent.getStringExtra("title")
        // With no extra the header shows a single space until the page reports its own title.
        rtBinding!!.title.title=title?:" "
    }

    override fun initListener() {
        //浏览器的相关设置
        initWebViewSetting()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSetting(){
        binding!!.wv.settings.apply {
            // 是否允许WebView度超出以概览的方式载入页面
            //默认false 若是true时屏幕远近显示；false时只宽度定，高度会边框内滚动
            loadWithOverviewMode = true
            // Chosen once at setup: online uses normal cache-control rules, offline prefers cached
            // copies even if stale and falls back to the network.
            if(NetUtils.isNetworkConnected()){
                // webView:默认加载方式，根据cache-control决定是否从网络获取
                cacheMode = WebSettings.LOAD_DEFAULT
            }else{
                // webView:优先使用缓存，没有则从网络获取；
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            // 开启本地dom存储缓存 true应用能够使用dom存储api
            domStorageEnabled = true
            // 允许webView使用缓存的数据库storage API
            databaseEnabled = true
            // Database storage goes under the app's private files directory.
            val cacheDirPath = filesDir.absolutePath + "/webcache"
            // 设置数据库缓存路径
            databasePath = cacheDirPath
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // 控件是否支持缩放 默认false
            setSupportZoom(false)
            //启用Javascript支持
            javaScriptEnabled = true
            // 文字缩放比例固定为100%
            textZoom = 100
            // 支持viewport，使页面适应屏幕
            useWideViewPort = true;
        }


        //硬件加速
        binding!!.wv.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding!!.wv.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Qualified to read the activity's field, because the parameter named title
                // shadows it.
                if (this@SimpleWebviewActivity.title == null) {
                    // Throws if the WebView reports a null title.
                    rtBinding!!.title.title=title!!
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100.
                binding!!.pb.progress=newProgress
            }
        }
        binding!!.wv.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar is shown at each page start and hidden again in onPageFinished.
                binding!!.pb.visibility=View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding!!.pb.visibility=View.GONE
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 由用户在提示框中决定是否继续加载
                this@SimpleWebviewActivity.handler=handler
                // The dialog is built on the first SSL error only and reused after that.
                if(tishiDialog==null){
                    initTishiDialog()
                }
                tishiDialog!!.show()
            }
        }
    }

    /**
     * Inflates the prompt, sets the SSL message and wires both buttons to resolve the stored
     * handler and then dismiss the dialog.
     */
    private fun initTishiDialog(){
        dialogTishiLayoutBinding=initView(R.layout.dialog_tishi2_layout)
        tishiDialog=DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding!!)
        dialogTishiLayoutBinding!!.tvContent.setText(R.string.ssl_error_msg)
        dialogTishiLayoutBinding!!.tvSure.setOnClickListener {
            handler!!.proceed()
            tishiDialog!!.dismiss()
        }
        dialogTishiLayoutBinding!!.tvCancel.setOnClickListener {
            handler!!.cancel()
            tishiDialog!!.dismiss()
        }
    }
}
