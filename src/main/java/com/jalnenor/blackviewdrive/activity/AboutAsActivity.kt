/*
 * Builds the about screen: the app version, links to the privacy and terms pages, a marker for a
 * newer app build, a hidden logo tap sequence that toasts brand and firmware details, and an
 * update check. Data comes from a JSON config cached under "config" in CacheUtils. initData reads
 * it, and when it is absent or unreadable, fetchRemoteConfig asks NetHelper.pathJson to refresh it
 * and rereads the cache in the callback. Each parse fills privacyUrl and termsUrl for
 * BaseApplication.language and compares apkVersionCode with the installed code. Privacy and terms
 * clicks open SimpleWebviewActivity directly, or run the same refresh first while their URL is
 * still empty.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivityAboutUsBinding
import com.jalnenor.blackviewdrive.entity.Language
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.NetUtils
import com.jalnenor.blackviewdrive.utils.StringUtil
import com.jalnenor.blackviewdrive.view.TitleView
import org.json.JSONObject
import org.lzh.framework.updatepluginlib.UpdateBuilder
import org.lzh.framework.updatepluginlib.UpdateConfig

class AboutAsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Every other member dereferences this with !!, so getContentView has to assign it before
     * initData, initListener or a click runs.
     */
    var binding: ActivityAboutUsBinding? = null
    /**
     * privacyUrl and termsUrl stay null until a config holding the current language's keys is
     * parsed; an empty value sends the matching click down the fetch path instead of opening a
     * page.
     */
    var privacyUrl: String? = null
    var termsUrl: String? = null
    /**
     * count, firstTime and secondTime hold the logo tap sequence; firstTime of 0 means no sequence
     * is in progress.
     */
    var count = 0
    var firstTime: Long = 0
    var secondTime: Long = 0
    /**
     * Holds the cached "dvrRomVersionCode" as text, or an empty string when the cached int is 0.
     */
    var dvrRomVersionCode: String? = null
    override fun getContentView(): View? {
        // The binding returned by initView for this layout is kept, and its root becomes the
        // activity's content view.
        binding = initView(R.layout.activity_about_us)
        return binding!!.getRoot()
    }

    override fun initHeader(title: TitleView) {
        // A back icon sits on the left and the about string is the title; only the left click does
        // anything, and it closes the screen.
        title.showTitleView(
            R.mipmap.nav_icon_back, null, getString(R.string.about), null,
            null, object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {}
            }, true
        )
    }

    override fun initData() {
        setCan(false)
        // The label is the version string resource followed directly by the installed version
        // name, with no separator added here.
        binding!!.tvVersion.text = getString(R.string.version) + AppUtils.getVersionName()
        val config = CacheUtils.getString("config")
        // A missing or empty cached config is refetched; any parse error or missing key also falls
        // back to the remote fetch.
        if (!TextUtils.isEmpty(config)) {
            try {
                val json = JSONObject(config)
                // getInt and getString throw when a key is missing. For example, a cached config
                // without "privacyUrl_VI" while the language is VI lands in the catch and triggers
                // a remote fetch.
                val apkVersionCode = json.getInt("apkVersionCode")
                val versionCode: Int = AppUtils.getVersionCode()
                // A language outside these five assigns nothing, so both URLs keep their earlier
                // value, which is null on a fresh screen.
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

                // The marker shows only for a strictly newer remote build: apkVersionCode 12
                // against an installed 10 shows it, while 10 against 10 hides it.
                binding!!.ivNew.setVisibility(if (apkVersionCode > versionCode) View.VISIBLE else View.GONE)
            } catch (e: Exception) {
                fetchRemoteConfig()
            }
        } else {
            fetchRemoteConfig()
        }
    }

    private fun fetchRemoteConfig() {
        // When offline, nothing is shown or fetched, and the URLs remain unset until a later click
        // retries.
        if (NetUtils.isNetworkOnline()) {
            showLoadingUndimmed(true)
            // The callback ignores any argument and rereads the cache, relying on pathJson having
            // stored "config". If it is still null, config!! throws and lands in the catch.
            NetHelper.pathJson {
                val config = CacheUtils.getString("config")
                try {
                    val json = JSONObject(config!!)
                    val apkVersionCode = json.getInt("apkVersionCode")
                    val versionCode: Int = AppUtils.getVersionCode()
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

                    binding!!.ivNew.setVisibility(if (apkVersionCode > versionCode) View.VISIBLE else View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    hideLoding()
                }
                // This runs after both the success and failure paths, so the loading indicator is
                // dismissed however parsing ended.
                hideLoding()
            }
        }
    }

    override fun initListener() {
        // All four views share this activity as their listener; onClick tells them apart by view
        // id.
        binding!!.ivLogo.setOnClickListener(this)
        binding!!.tvTerms.setOnClickListener(this)
        binding!!.tvPrivacy.setOnClickListener(this)
        binding!!.llCheck.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view would throw here, before any id comparison.
        val id = v!!.id
        if (id == R.id.iv_logo) {
            // Five quick taps on the logo show the brand and firmware info
            secondTime = System.currentTimeMillis()
            // Trace: a first tap at 1000 ms counts because firstTime is 0, giving count 1 and
            // firstTime 1000. A tap at 1500 ms is 500 ms later, so count becomes 2. A gap of 800
            // ms or more goes to the else branch, which resets both values without counting that
            // tap.
            if (secondTime - firstTime < 800 || firstTime == 0L) {
                count++
                firstTime = secondTime
                Log.i("twy111", count.toString() + "")
                if (count >= 5) {
                    // The counter resets before the toast, so a sixth tap starts a new sequence
                    // rather than toasting again.
                    count = 0
                    firstTime = 0L
                    val brand = CacheUtils.getString(
                        BaseApplication.instance,
                        "brand",
                        StringUtil.getDefaultBrandStr()
                    )
                    val type = CacheUtils.getString("radarType")
                    var rada = ""
                    // A radarType of null or "0" adds nothing; any other value is appended after a
                    // comma.
                    if (type != null && type != "0") {
                        rada = ",$type"
                    }
                    // The cached int is read twice, once to test for 0 and once to format it. A
                    // code of 105 becomes "105", and 0 becomes "".
                    dvrRomVersionCode =
                        if (CacheUtils.getInt(
                                BaseApplication.instance,
                                "dvrRomVersionCode"
                            ) == 0
                        ) ""
                        else CacheUtils.getInt(
                            BaseApplication.instance,
                            "dvrRomVersionCode"
                        ).toString() + ""
                    // Example: with brand B, radarType 2 and code 105, the text is the
                    // current_brand string, then ":B,2,fwcode:105". With a cached code of 0, it
                    // ends in ",fwcode:" followed by nothing.
                    Toast.makeText(
                        this,
                        getString(R.string.current_brand) + ":" + brand + rada + if (dvrRomVersionCode != null) ",fwcode:" + dvrRomVersionCode else "",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                firstTime = 0L
                count = 0
            }
        } else if (id == R.id.tv_privacy) {
            // A null or empty URL means no config has been parsed yet, so the branch below fetches
            // before opening the page.
            if (!TextUtils.isEmpty(privacyUrl)) {
                val intent = Intent(this, SimpleWebviewActivity::class.java).apply {
                    putExtra("url", privacyUrl)
                    putExtra("title", getString(R.string.title_privacy))
                }
                startActivity(intent)
            } else {
                // This online check reports through a callback; when offline, the click has no
                // visible effect.
                NetUtils.isNetworkOnline { b ->
                    if (b) {
                        showLoadingUndimmed(true)
                        // This repeats fetchRemoteConfig's parse and then opens the page with the
                        // freshly parsed privacyUrl. Any exception during parsing skips
                        // startActivity, so the page does not open.
                        NetHelper.pathJson {
                            val config = CacheUtils.getString("config")
                            try {
                                val json = JSONObject(config!!)
                                val apkVersionCode = json.getInt("apkVersionCode")
                                val versionCode: Int = AppUtils.getVersionCode()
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

                                binding!!.ivNew.setVisibility(if (apkVersionCode > versionCode) View.VISIBLE else View.GONE)
                                // The intent is built only after the language switch has run, so
                                // it carries whichever privacyUrl that switch left in place.
                                val intent = Intent(
                                    this,
                                    SimpleWebviewActivity::class.java
                                ).apply {
                                    putExtra("url", privacyUrl)
                                    putExtra("title", getString(R.string.title_privacy))
                                }
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                hideLoding()
                            }
                            hideLoding()
                        }
                    }
                }
            }
        } else if (id == R.id.tv_terms) {
            if (!TextUtils.isEmpty(termsUrl)) {
                val intent = Intent(this, SimpleWebviewActivity::class.java).apply {
                    putExtra("url", termsUrl)
                    putExtra("title", getString(R.string.title_terms))
                }
                startActivity(intent)
            } else {
                // This mirrors the privacy branch, differing only in the URL and title passed to
                // SimpleWebviewActivity.
                NetUtils.isNetworkOnline { b ->
                    if (b) {
                        showLoadingUndimmed(true)
                        NetHelper.pathJson {
                            val config = CacheUtils.getString("config")
                            try {
                                val json = JSONObject(config!!)
                                val apkVersionCode = json.getInt("apkVersionCode")
                                val versionCode: Int = AppUtils.getVersionCode()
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

                                binding!!.ivNew.setVisibility(if (apkVersionCode > versionCode) View.VISIBLE else View.GONE)
                                // As with privacy, the page opens only when every key read above
                                // succeeded.
                                val intent = Intent(
                                    this,
                                    SimpleWebviewActivity::class.java
                                ).apply {
                                    putExtra("url", termsUrl)
                                    putExtra("title", getString(R.string.title_terms))
                                }
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                hideLoding()
                            }
                            hideLoding()
                        }
                    }
                }
            }
        } else if (id == R.id.ll_check) {
            // Without a cached "PathJson" value, tapping the check row does nothing.
            if (CacheUtils.getString("PathJson") != null) {
                try {
                    // Any exception while reading the update check entity is taken to mean the
                    // update setup has not run, so BaseApplication.initUpdateTask is called before
                    // checking.
                    UpdateConfig.getConfig().getCheckEntity()
                } catch (e: Exception) {
                    BaseApplication.initUpdateTask()
                }
                // The update plugin's check runs with this activity as its context.
                UpdateBuilder.create().check(this)
            }
        }
    }
}
