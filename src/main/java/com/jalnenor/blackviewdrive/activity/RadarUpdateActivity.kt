/*
 * Downloads a radar data file and then sends the user on to the screen that transfers it to the
 * device. Tapping start checks the network and refreshes the server configuration through
 * NetHelper.pathJson. It then takes the download URL and local file name from the cached "config"
 * JSON. If that file already exists, the user is offered it; otherwise DownloadUtil runs on a
 * background thread while the progress bar, message and buttons follow its state. The isDowning
 * and isDowningFailed flags decide what the cancel button and back key do. The two dialogs are
 * each built once, on first use, and reused after that.
 */
package com.jalnenor.blackviewdrive.activity

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivityRadarUpdateBinding
import com.jalnenor.blackviewdrive.listener.IDownLoadListener
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.DialogUtil
import com.jalnenor.blackviewdrive.utils.DownloadUtil
import com.jalnenor.blackviewdrive.utils.FileUtils
import com.jalnenor.blackviewdrive.utils.NetUtils
import com.jalnenor.blackviewdrive.utils.StringUtil
import com.jalnenor.blackviewdrive.utils.StringUtils
import com.jalnenor.blackviewdrive.view.TitleView
import org.json.JSONObject
import java.io.File

class RadarUpdateActivity : BaseActivity(), View.OnClickListener {


    var binding: ActivityRadarUpdateBinding? = null
    /**
     * Set from the cached configuration on each start tap. It keeps the previous tap's value when
     * the cached configuration is empty, and is set to null when the lookup throws.
     */
    var dataUrl: String? = null
    /**
     * Name of the downloaded file inside the temporary directory, built from "radar", the brand
     * and the version code, plus an extension.
     */
    var fileName: String? = null

    /**
     * True from the start of download() until success, failure or a confirmed cancel. While true,
     * the back key asks for confirmation instead of leaving.
     */
    private var isDowning = false
    /**
     * Set by a failed download. It turns the cancel button into a retry button until the next
     * download starts.
     */
    private var isDowningFailed = false

    /**
     * Confirmation dialog for abandoning a running download.
     */
    private var tishiDialog: Dialog? = null
    /**
     * Dialog shown when a downloaded file is available. It offers to send the file to the device
     * or to download it again.
     */
    private var downTishiDialog: Dialog? = null

    override fun getContentView(): View {
        binding = this.initView(R.layout.activity_radar_update)
        return binding!!.root
    }

    override fun initData() {}

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back, null, getString(R.string.update_rader),
            null, null, object : OnTitleClickListener {
                override fun onLeftClick() {
                    // The title back button cancels any running download without asking, unlike
                    // the back key, which asks first in onKeyUp.
                    DownloadUtil.get().cancelDownLoad()
                    finish()
                }

                override fun onRightClick() {}
            }, true
        )
    }

    override fun initListener() {
        binding!!.tvStart.setOnClickListener(this)
        binding!!.tvNext.setOnClickListener(this)
        binding!!.tvCancel.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_start -> {
                // The loading indicator stays up until pathJson answers or the network check
                // fails; both branches call hideLoding.
                showLoadingUndimmed(true)
                NetUtils.isNetworkOnline {
                    if (it) {
                        NetHelper.pathJson {
                            hideLoding()
                            val configInfo = CacheUtils.getString("config")
                            if (!TextUtils.isEmpty(configInfo)) {
                                val config = JSONObject(configInfo)
                                // A missing or "0" radar type selects the plain "radarUrl" key.
                                // Any other value is appended to the key, so type "2" reads
                                // "radarUrl2".
                                var radarType = CacheUtils.getString("radarType")
                                if (radarType == null || radarType == "0") {
                                    radarType = ""
                                }
                                // JSONObject.getString throws when a key is absent. A config
                                // without the radar URL or version code therefore leaves dataUrl
                                // null, and the user sees the not-supported toast.
                                try {
                                    dataUrl = config.getString("radarUrl$radarType")
                                    if (dataUrl != null && dataUrl!!.isNotEmpty()) {
                                        val brand = CacheUtils.getString(BaseApplication.instance,
                                            "brand", StringUtil.getDefaultBrandStr())
                                        CacheUtils.setString(
                                            "radaFileName",
                                            dataUrl!!.substring(
                                                dataUrl!!.lastIndexOf("/") + 1,
                                                dataUrl!!.length
                                            )
                                        )
                                        // With brand "A" and radarVersionCode "12", this gives
                                        // "radarA12.zip" when StringUtils.is8629Brand() is true
                                        // and "radarA12.bin" otherwise. Because the version code
                                        // is part of the name, the existence check below
                                        // recognises a version that is already downloaded.
                                        fileName = if (StringUtils.is8629Brand()) {
                                            "radar${brand}${config.getString("radarVersionCode")}.zip"
                                        } else {
                                            "radar${brand}${config.getString("radarVersionCode")}.bin"
                                        }
                                    }
                                } catch (e: Exception) {
                                    dataUrl = null
                                }
                            }
                            // Only URLs starting with "http", ignoring case, are downloaded.
                            // Anything else, including a null URL, shows the not-supported toast.
                            if (!TextUtils.isEmpty(dataUrl) && dataUrl!!.startsWith(
                                    "http",
                                    true
                                )
                            ) {
                                val file = File(FileUtils.createTmpFile(), fileName)
                                // A file with the same name already exists. Instead of
                                // downloading, the user chooses between sending it to the device
                                // and fetching it again.
                                if (file.exists()) {
                                    if (downTishiDialog == null) getDownTiShiDialog()
                                    downTishiDialog!!.show()
                                    return@pathJson
                                }
                                // Switches the screen into its downloading state: progress is
                                // shown, Next stays disabled until success, and Cancel is enabled.
                                binding!!.pb.visibility = View.VISIBLE
                                binding!!.tvPbMsg.visibility = View.VISIBLE
                                binding!!.llUpdate.visibility = View.VISIBLE
                                binding!!.tvPbMsg.setText(R.string.radar_downloading)
                                binding!!.tvNext.isEnabled = false
                                binding!!.tvCancel.isEnabled = true
                                binding!!.tvCancel.setText(R.string.label_cancel)
                                binding!!.llStart.visibility = View.GONE
                                binding!!.tvStart.visibility = View.GONE
                                // The download runs off the main thread. download() sets isDowning
                                // before it calls DownloadUtil.
                                Thread { download(file) }.start()
                            } else {
                                Toast.makeText(
                                    this,
                                    this.getString(R.string.not_support_radar_upgrade),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    } else {
                        hideLoding()
                        AppUtils.startWiFiActivity(this)
                        Toast.makeText(
                            this,
                            this.getString(R.string.cur_net_not_canuser),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            R.id.tv_next -> {
                // Both branches open the next screen with type 3. When the check fails, the WiFi
                // settings open first and the hotspot setup screen replaces the transfer screen.
                NetHelper.check_WiFi_sw_en {
                    if (it) {
                        val intent = Intent(
                            this@RadarUpdateActivity,
                            UpdateDataDeviceActivity::class.java
                        )
                        intent.putExtra("type", 3)
                        startActivity(intent)
                    } else {
                        AppUtils.startWiFiActivity(this@RadarUpdateActivity)
                        val intent =
                            Intent(this@RadarUpdateActivity, HotSpotModeActivity::class.java)
                        intent.putExtra("type", 3)
                        startActivity(intent)
                    }
                }
            }
            R.id.tv_cancel -> {
                // After a failure this button is labelled retry. So it checks the network and
                // offers the download dialog again, instead of asking whether to cancel.
                if (isDowningFailed) {
                    NetUtils.isNetworkOnline {
                        if (it) {
                            // Restores the image that the failure icon replaced.
                            binding!!.iv.setImageResource(R.mipmap.icon_upgrade_data)
                            if (downTishiDialog == null) getDownTiShiDialog()
                            downTishiDialog!!.show()
                        } else {
                            AppUtils.startWiFiActivity(this)
                            Toast.makeText(
                                this,
                                this.getString(R.string.cur_net_not_canuser),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // While a download runs, the button asks for confirmation before cancelling.
                    if (tishiDialog == null) getTishiDialog()
                    tishiDialog!!.show()
                }
            }
        }
    }

    private fun getTishiDialog() {
        tishiDialog = DialogUtil.getTiShiDialog(this,
            getString(R.string.sure_cancel_downloading_file), {
                DownloadUtil.get().cancelDownLoad()
                binding!!.pb.visibility = View.GONE
                binding!!.tvPbMsg.visibility = View.GONE
                binding!!.llUpdate.visibility = View.GONE
                binding!!.tvNext.isEnabled = true
                binding!!.tvCancel.isEnabled = false
                binding!!.tvCancel.setText(R.string.label_cancel)
                binding!!.llStart.visibility = View.VISIBLE
                binding!!.tvStart.visibility = View.VISIBLE
                isDowning = false
            }, null)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key during a download is intercepted. Returning true consumes the key,
            // so the activity stays open until the user confirms the cancel.
            if (isDowning) {
                if (tishiDialog == null) getTishiDialog()
                tishiDialog!!.show()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun getDownTiShiDialog() {
        downTishiDialog = DialogUtil.getDownTiShiDialog(this, object : IDownLoadListener {
            // Unlike tv_next, this path does not open the WiFi settings when the check fails; it
            // goes straight to the hotspot screen.
            override fun update() {
                NetHelper.check_WiFi_sw_en {
                    if (it) {
                        val intent = Intent(
                            this@RadarUpdateActivity,
                            UpdateDataDeviceActivity::class.java
                        )
                        intent.putExtra("type", 3)
                        startActivity(intent)
                    } else {
                        val intent =
                            Intent(this@RadarUpdateActivity, HotSpotModeActivity::class.java)
                        intent.putExtra("type", 3)
                        startActivity(intent)
                    }
                }
            }

            override fun download() {
                // fileName comes from the last start tap, so the new download is saved under the
                // same name.
                val file = File(FileUtils.createTmpFile(), fileName)
                binding!!.pb.visibility = View.VISIBLE
                binding!!.tvPbMsg.visibility = View.VISIBLE
                binding!!.tvPbMsg.setText(R.string.radar_downloading)
                binding!!.llUpdate.visibility = View.VISIBLE
                binding!!.tvNext.isEnabled = false
                binding!!.tvCancel.isEnabled = true
                binding!!.tvCancel.setText(R.string.label_cancel)
                binding!!.llStart.visibility = View.GONE
                binding!!.tvStart.visibility = View.GONE
                // The existing file is deleted first, so the new download does not build on the
                // old copy.
                if (file.exists()) file.delete()
                Thread { this@RadarUpdateActivity.download(file) }.start()
            }

            // Dismissing the dialog leaves the screen as it is.
            override fun cancel() {}

        }, R.string.local_radar_new_version)
    }

    private fun download(file: File) {
        // Both flags are reset before the request, so a retry clears the failed state.
        isDowning = true
        isDowningFailed = false
        DownloadUtil.get().download(
            dataUrl,
            file.absolutePath,
            "",
            object : DownloadUtil.OnDownloadListener {
                // On success, Next becomes the way forward and Cancel is disabled, since there is
                // nothing left to cancel.
                override fun onDownloadSuccess(file: File) {
                    binding!!.tvPbMsg.text = getString(R.string.next3)
                    binding!!.tvNext.isEnabled = true
                    binding!!.tvCancel.isEnabled = false
                    isDowning = false
                    controller.postDataSizeListener()
                }

                override fun onDownloading(progress: Int) {
                    binding!!.pb.progress = progress
                }

                // A failure leaves the progress views visible, shows the failure icon and relabels
                // Cancel as retry. isDowningFailed then sends the next tap on that button to the
                // retry branch.
                override fun onDownloadFailed(e: Exception) {
                    isDowning = false
                    isDowningFailed = true
                    binding!!.iv.setImageResource(R.mipmap.icon_download_data_fail)
                    binding!!.tvPbMsg.setText(R.string.download_failed)
                    binding!!.tvCancel.isEnabled = true
                    binding!!.tvCancel.setText(R.string.retry1)
                }
            })

    }
}
