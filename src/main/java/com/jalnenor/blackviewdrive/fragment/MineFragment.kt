/*
 * Runs the user-space screen, which shows the size of cached .bin files, an update dot, and rows
 * that open other screens. initData reads a language-specific help URL and the latest
 * apkVersionCode from the JSON config cached under "config". If that cache looks unusable, it
 * fetches the config through NetHelper.pathJson when online, then totals the .bin files in a
 * temporary directory. The fields size and files are shared by initData, sizeChange and the clear
 * dialog. initListener registers the fragment with controller as a data-size listener so
 * sizeChange can refresh the label, and onDestroy removes it.
 */
package com.jalnenor.blackviewdrive.fragment

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.activity.AboutAsActivity
import com.jalnenor.blackviewdrive.activity.DeviceSetting2Activity
import com.jalnenor.blackviewdrive.activity.DeviceUpgradActivity
import com.jalnenor.blackviewdrive.activity.SimpleWebviewActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.base.BaseFragment
import com.jalnenor.blackviewdrive.databinding.DialogTishi2LayoutBinding
import com.jalnenor.blackviewdrive.databinding.FragmentMineBinding
import com.jalnenor.blackviewdrive.entity.Language
import com.jalnenor.blackviewdrive.listener.DataSizeChangeListener
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.DialogUtil
import com.jalnenor.blackviewdrive.utils.FileUtils
import com.jalnenor.blackviewdrive.utils.NetUtils
import com.jalnenor.blackviewdrive.utils.StringUtil
import com.jalnenor.blackviewdrive.view.TitleView

import java.io.File
import java.io.FilenameFilter

import org.json.JSONObject

class MineFragment : BaseFragment(), View.OnClickListener, DataSizeChangeListener {
    /**
     * Byte total from the most recent .bin scan; ll_clear only offers the dialog when it is above
     * zero, and the dialog resets it to zero.
     */
    var size: Long = 0
    var files: Array<File>? = null
    var tishiDialog: Dialog? = null
    var dialogTishiLayoutBinding: DialogTishi2LayoutBinding? = null
    /**
     * Obtained once when the fragment instance is created, so every scan and every delete works on
     * the same directory.
     */
    var directory: File = FileUtils.createTmpFile()
    /**
     * Stays null until a config is parsed for one of the five handled languages; ll_helper treats
     * null or empty as unresolved and tries the network again.
     */
    var helpUrl: String? = null
    var binding:FragmentMineBinding?=null

    override fun initHeader(title: TitleView) {
        title.showTitleView(null, null, getString(R.string.user_space), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {

            }

            override fun onRightClick() {

            }
        }, true)
    }

    override fun getContentView(): View {
        binding = initView(R.layout.fragment_mine)
        return binding!!.root
    }

    override fun initData() {
        val configStr = CacheUtils.getString("config")
        // The cache counts as usable only if it spans at least five lines, so a valid but
        // single-line JSON string still takes the network path below.
        if (configStr != null && configStr.lines().size >= 5) {
            try {
                val config = JSONObject(configStr)
                // apkVersionCode is read before the help URL here, so a missing key throws before
                // helpUrl is set and leaves both helpUrl and the dot unchanged.
                val apkVersionCode = config.getInt("apkVersionCode")
                val versionCode: Int = AppUtils.getVersionCode()
                // Any other language leaves helpUrl as it was, and a missing key for a handled
                // language throws JSONException, which the catch below absorbs.
                when (BaseApplication.language) {
                    Language.CHT -> helpUrl = config.getString("helpUrl_CHT")
                    Language.CHS -> helpUrl = config.getString("helpUrl_CHS")
                    Language.EN -> helpUrl = config.getString("helpUrl_EN")
                    Language.VI -> helpUrl = config.getString("helpUrl_VI")
                    Language.RU -> helpUrl = config.getString("helpUrl_RU")
                    else -> {}
                }
                // Example: config 12 against installed 11 shows the dot, while 11 against 11 hides
                // it.
                if (apkVersionCode > versionCode) {
                    binding!!.vRedPoint.visibility = View.VISIBLE
                } else {
                    binding!!.vRedPoint.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // When offline with no usable cache, neither helpUrl nor the dot is touched.
            NetUtils.isNetworkOnline { isOnline ->
                if (isOnline) {
                    NetHelper.pathJson {
                        // The cache is read again inside the callback, and a null value makes
                        // configStr!! throw, which the catch turns into a logged error.
                        val configStr = CacheUtils.getString("config")
                        try {
                            val config = JSONObject(configStr!!)
                            when (BaseApplication.language) {
                                Language.CHT -> helpUrl = config.getString("helpUrl_CHT")
                                Language.CHS -> helpUrl = config.getString("helpUrl_CHS")
                                Language.EN -> helpUrl = config.getString("helpUrl_EN")
                                Language.VI -> helpUrl = config.getString("helpUrl_VI")
                                Language.RU -> helpUrl = config.getString("helpUrl_RU")
                                else -> {}
                            }
                            val apkVersionCode = config.getInt("apkVersionCode")
                            val versionCode: Int = AppUtils.getVersionCode()
                            if (apkVersionCode > versionCode) {
                                binding!!.vRedPoint.visibility = View.VISIBLE
                            } else {
                                binding!!.vRedPoint.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // listFiles returns null when the directory cannot be listed, and that falls into the
        // "0KB" branch; for example, files of 1024 and 2048 bytes sum to 3072 before size2Str
        // formats them.
        files = directory.listFiles(BinFileFilter())
        size = 0
        if (files != null && files!!.isNotEmpty()) {
            for (file in files!!) {
                size += file.length()
            }
            val sizeStr = StringUtil.size2Str(size)
            binding!!.tvSize.text = sizeStr
        } else {
            binding!!.tvSize.text = "0KB"
        }

    }

    /**
     * Repeats the scan at the end of initData, so the two must change together to keep the label
     * consistent.
     */
    override fun sizeChange() {
        files = directory.listFiles(BinFileFilter())
        size = 0
        if (files != null && files!!.isNotEmpty()) {
            for (file in files!!) {
                size += file.length()
            }
            val sizeStr = StringUtil.size2Str(size)
            binding!!.tvSize.text = sizeStr
        } else {
            binding!!.tvSize.text = "0KB"
        }
    }

    inner class BinFileFilter : FilenameFilter {
        /**
         * The suffix check is case-sensitive: "a.bin" is counted but "a.BIN" is not.
         */
        override fun accept(dir: File?, name: String): Boolean {
            return name.endsWith(".bin")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initListener, so the controller stops calling sizeChange
        // on this fragment.
        controller.unRegistDataSizeListener(this)
        tishiDialog = null
    }

    /**
     * Built lazily on the first clear request and reused afterwards, because ll_clear only calls
     * this while tishiDialog is null.
     */
    private fun initTishiDialog() {
        dialogTishiLayoutBinding = initView(R.layout.dialog_tishi2_layout)
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding)
        dialogTishiLayoutBinding!!.tvContent.setText(R.string.clear_cache_warning)
        dialogTishiLayoutBinding!!.tvSure.setOnClickListener(View.OnClickListener {
            if (size > 0) {
                // The directory is listed again rather than using the old array, so files added
                // since the last scan are deleted too.
                files = directory.listFiles(BinFileFilter())
                for (file in files!!) {
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
            // The toast reports the size from the last scan, and size and the label are then set
            // to zero without checking what delete returned.
            Toast.makeText(activity, getString(R.string.clear_cache) + StringUtil.size2Str(size), Toast.LENGTH_SHORT).show()
            size = 0
            binding!!.tvSize.text = "0KB"
            tishiDialog!!.dismiss()
        })
        dialogTishiLayoutBinding!!.tvCancel.setOnClickListener(View.OnClickListener { tishiDialog!!.dismiss() })
    }

    override fun initListener() {
        binding!!.llAboutUs.setOnClickListener(this)
        binding!!.llDeviceSetting.setOnClickListener(this)
        binding!!.llHelper.setOnClickListener(this)
        binding!!.llDeviceUpgrad.setOnClickListener(this)
        binding!!.llClear.setOnClickListener(this)
        // Registration happens together with the click wiring, so sizeChange can update tvSize
        // from this point on.
        controller.registDataSizeListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_about_us -> startActivity(Intent(activity, AboutAsActivity::class.java))
            R.id.ll_device_setting -> {
                // The callback reports whether the device connection is available; if it is not,
                // the Wi-Fi settings screen opens instead.
                NetHelper.check_WiFi_sw_en { isOn -> // 监听 设备是否可用
                    if (isOn) {
                        val brand = CacheUtils.getString("brand")
                        // A cached brand containing "nodv" gets a not-supported toast instead of
                        // the settings screen.
                        if (brand!!.contains("nodv")) {
                            Toast.makeText(activity, getString(R.string.not_support_recording), Toast.LENGTH_SHORT).show()
                        } else {
                            startActivity(Intent(activity, DeviceSetting2Activity::class.java))
                        }
                    } else {
                        AppUtils.startWiFiActivity(activity)
                    }
                }

            }
            // A resolved helpUrl opens the web view at once; otherwise the config is fetched again
            // before opening.
            R.id.ll_helper -> if (!TextUtils.isEmpty(helpUrl)) {
                val intent = Intent(activity, SimpleWebviewActivity::class.java)
                intent.putExtra("url", helpUrl)
                intent.putExtra("title", getString(R.string.user_help))
                startActivity(intent)
            } else {
                NetUtils.isNetworkOnline { isOnline ->
                    if (isOnline) {
                        // The loader is hidden first in the callback, so a parse failure leaves no
                        // spinner and opens nothing.
                        showLoading(true)
                        NetHelper.pathJson {
                            hideLoding()
                            val configStr = CacheUtils.getString("config")
                            try {
                                val config = JSONObject(configStr!!)
                                when (BaseApplication.language) {
                                    Language.CHT -> helpUrl = config.getString("helpUrl_CHT")
                                    Language.CHS -> helpUrl = config.getString("helpUrl_CHS")
                                    Language.EN -> helpUrl = config.getString("helpUrl_EN")
                                    Language.VI -> helpUrl = config.getString("helpUrl_VI")
                                    Language.RU -> helpUrl = config.getString("helpUrl_RU")
                                    else -> {}
                                }
                                val intent = Intent(activity, SimpleWebviewActivity::class.java)
                                intent.putExtra("url", helpUrl)
                                intent.putExtra("title", getString(R.string.user_help))
                                startActivity(intent)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // When offline, the web view opens with a title but no "url" extra.
                        val intent = Intent(activity, SimpleWebviewActivity::class.java)
                        intent.putExtra("title", getString(R.string.user_help))
                        startActivity(intent)
                    }
                }
            } // 帮助界面
            R.id.ll_device_upgrad -> startActivity(Intent(activity, DeviceUpgradActivity::class.java))
            // A size of zero or less only shows a toast; otherwise the dialog is created on first
            // use and then shown.
            R.id.ll_clear -> if (size <= 0) Toast.makeText(activity, getString(R.string.no_cache), Toast.LENGTH_SHORT).show() else {
                if (tishiDialog == null) {
                    initTishiDialog()
                }
                tishiDialog!!.show()
            }
        }
    }

}
