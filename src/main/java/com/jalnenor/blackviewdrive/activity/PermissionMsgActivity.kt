/*
 * Shows a notice that the user must accept before going on, with clickable links to the terms and
 * privacy pages. Accepting stores a flag in CacheUtils and opens MainActivity. A link click
 * records which link was chosen in type. handle then reads the cached "config" JSON and opens a
 * web view with the URL for the current language. If the cached config is missing or shorter than
 * five lines, config first fetches it through NetHelper and calls handle when it arrives.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivityPermissionMsgBinding
import com.jalnenor.blackviewdrive.entity.Language
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.NetUtils
import com.jalnenor.blackviewdrive.utils.SpanUtils
import com.jalnenor.blackviewdrive.view.TitleView
import org.json.JSONObject

class PermissionMsgActivity: BaseActivity() {


    lateinit var binding: ActivityPermissionMsgBinding

    override fun getContentView(): View {
        binding = initView(R.layout.activity_permission_msg)
        return binding.root
    }

    override fun initData() {

    }

    override fun initHeader(title: TitleView) {

    }

    override fun initListener() {
        binding.tvAgree.setOnClickListener {
            // Stores "isShowPermission" as false before leaving, so the cache now records that
            // this notice was accepted.
            CacheUtils.setBoolean(this,"isShowPermission",false)
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }

        // The keyword pattern has two groups, the terms string and then the privacy string. Both
        // are drawn in one color and made clickable inside the notice text.
        binding.tvNoticeRead.text = SpanUtils.getKeyWordSpan(Color.parseColor("#1759AA"),
            getString(R.string.notice_read), "(${getString(R.string.terms)})|(${getString(R.string.privacy)})",true,object :
                SpanUtils.SpanClickListener<Int> {
                override fun onSpanClick(t: Int?) {
                    // The click passes an Int that handle reads as 0 for the terms and 1 for the
                    // privacy page. The !! means a null value throws here.
                    type = t!!
                    val config = CacheUtils.getString("config")
                    // A cached config with at least five lines is used directly. Anything shorter,
                    // or nothing at all, starts a new fetch first.
                    if (config != null && config.lines().size >= 5){
                        handle()
                    }else{
                        config()
                    }
                }
            }
        )
        // Without LinkMovementMethod the clickable spans would not receive taps. The transparent
        // highlight color hides the tap highlight.
        binding.tvNoticeRead.movementMethod = LinkMovementMethod.getInstance()
        binding.tvNoticeRead.highlightColor = resources.getColor(R.color.transparent)
    }

    var type = 0
    private fun config(){
        // When the device is offline nothing happens, and no page opens for that click.
        if (NetUtils.isNetworkOnline()) {
            showLoadingUndimmed(true)
            // handle runs in the callback after the fetch, and only then is the loading dialog
            // hidden.
            NetHelper.pathJson {
                handle()
                hideLoding()

            }
        }
    }

    var privacyUrl: String?= null
    var termsUrl: String ?= null
    private fun handle(){
        // A null config makes the !! below throw. The catch block handles that, so nothing opens.
        val configJson:String? = CacheUtils.getString("config")
        try {
            val json = JSONObject(configJson!!)

            // For any language not listed, the else branch leaves both URLs as they were: null on
            // the first click, or the values from an earlier click.
            when (BaseApplication.language) {
                Language.CHT -> {
                    privacyUrl = json.getString("privacyUrl_CHT")
                    termsUrl = json.getString("termsUrl_CHT")
                }
                Language.CHS -> {
                    privacyUrl = json.getString("privacyUrl_CHS")
                    termsUrl = json.getString("termsUrl_CHS")
                }
                Language.EN -> {
                    privacyUrl = json.getString("privacyUrl_EN")
                    termsUrl = json.getString("termsUrl_EN")
                }
                Language.VI -> {
                    privacyUrl = json.getString("privacyUrl_VI")
                    termsUrl = json.getString("termsUrl_VI")
                }
                Language.RU -> {
                    privacyUrl = json.getString("privacyUrl_RU")
                    termsUrl = json.getString("termsUrl_RU")
                }
                else -> {}
            }

            val intent = Intent(this, SimpleWebviewActivity::class.java)
            // A type other than 0 or 1 adds no extras, but the intent is still started.
            when(type) {
                0 -> {
                    intent.putExtra("url", termsUrl)
                    intent.putExtra("title", getString(R.string.title_terms))
                }
                1 -> {
                    intent.putExtra("url", privacyUrl)
                    intent.putExtra("title", getString(R.string.title_privacy))
                }
            }
            startActivity(intent)
        } catch (e: Exception) {
            // A parse error, a missing key (getString throws for an absent key) or a null config
            // ends here. No page opens, and the dialog shown by config is hidden.
            e.printStackTrace()
            hideLoding()
        }
    }
}
