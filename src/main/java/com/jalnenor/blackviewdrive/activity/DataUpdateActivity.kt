/*
 * Downloads a data package for a device, then lets the user go on to send it to the device.
 * Tapping start checks the network, waits for NetHelper.pathJson, then reads the cached config. It
 * builds a file name from the cached brand and the config's dataRomVersionCode. If that file is
 * already in the temp folder, a dialog offers it; otherwise a background download starts. The
 * flags isDowning and isDowningFailed decide what the cancel button and the back key do. Next
 * opens UpdateDataDeviceActivity or HotSpotModeActivity, chosen by the check_WiFi_sw_en result,
 * both with type 2.
 */
package com.jalnenor.blackviewdrive.activity

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivityDataUpdateBinding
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
import java.io.File
import org.json.JSONObject

class DataUpdateActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until a start tap has read a config; the download dialog's redownload path builds its
     * File from this value.
     */
    var fileName: String? = null
    /**
     * Download address taken from the config's dataUrl entry and passed to DownloadUtil on every
     * download.
     */
    var dataUrl: String? = null
    private var downTishiDialog: Dialog? = null
    /**
     * True from the start of download until success, failure or a confirmed cancel; the back key
     * reads it to ask before leaving.
     */
    private var isDowning = false
    private var tishiDialog: Dialog? = null
    /**
     * Set only by a failed download; it turns the cancel button into a retry button until the next
     * download resets it.
     */
    private var isDowningFailed = false
    lateinit var binding: ActivityDataUpdateBinding
    /**
     * Stores the inflated binding before returning its root, so every later method can reach the
     * views through binding.
     */
    override fun getContentView() = initView<ActivityDataUpdateBinding>(R.layout.activity_data_update)
            .apply { binding = this }.root

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.user_data_update), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                // Stops any running download before the screen closes.
                DownloadUtil.get().cancelDownLoad()
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {
        // Keeps the display awake so a long download is not interrupted by the screen going to
        // sleep.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initListener() {
        binding.tvStart.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_start -> {
                // The loading indicator is hidden in the offline branch and in the pathJson
                // callback.
                showLoadingUndimmed(true)
                NetUtils.isNetworkOnline {
                    if (it) {
                        NetHelper.pathJson {
                            hideLoding()
                            var config = CacheUtils.getString("config");
                            if (!TextUtils.isEmpty(config)) {
                                var json = JSONObject(config);
                                // JSONObject.getString throws if the key is absent, so the config
                                // must hold dataUrl and dataRomVersionCode.
                                dataUrl = json.getString("dataUrl");
                                var brand = CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr());
                                // Example: brand "B" and version code "7" give "dataB7.zip" for an
                                // 8629 brand and "dataB7.bin" otherwise.
                                if (StringUtils.is8629Brand()) {
                                    fileName = "data"+brand + json.getString("dataRomVersionCode") + ".zip";
                                } else {
                                    fileName = "data"+brand + json.getString("dataRomVersionCode") + ".bin";
                                }
                            } else {
                                // Without a config there is no package to look for.
                                return@pathJson
                            }
                            // Names the file inside the temp folder, so a package already
                            // downloaded under the same name is found here.
                            val tmpFile = FileUtils.createTmpFile()
                            val file = File(tmpFile, fileName)
                            if (file.exists()) {
                                // The dialog is built on first use and reused after that.
                                if (downTishiDialog == null) getDownTiShiDialog()
                                downTishiDialog!!.show()
                            } else {
                                // Switches the screen to progress mode and keeps Next disabled
                                // until onDownloadSuccess enables it.
                                binding.pb.visibility = View.VISIBLE
                                binding.tvPbMsg.visibility = View.VISIBLE
                                binding.llUpdate.visibility = View.VISIBLE
                                binding.tvPbMsg.setText(R.string.data_downloading)
                                binding.tvNext.isEnabled = false
                                binding.tvCancel.isEnabled = true
                                binding.tvCancel.setText(R.string.label_cancel)
                                binding.llStart.visibility = View.GONE
                                binding.tvStart.visibility = View.GONE
                                // Runs the download off the UI thread so the screen stays
                                // responsive.
                                Thread {
                                    download(file);
                                }.start();
                            }
                        }
                    } else {
                        hideLoding()
                        AppUtils.startWiFiActivity(this)
                        Toast.makeText(
                            this,
                            getString(R.string.cur_net_not_canuser),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            R.id.tv_next ->
                NetHelper.check_WiFi_sw_en {
                    if (it) {
                        val intent = Intent(this, UpdateDataDeviceActivity::class.java)
                        intent.putExtra("type", 2)
                        startActivity(intent)
                    } else {
                        AppUtils.startWiFiActivity(this)
                        val intent = Intent(this, HotSpotModeActivity::class.java)
                        intent.putExtra("type", 2)
                        startActivity(intent)
                    }
                }
            // After a failure this button reads retry, so it checks the network and reuses the
            // download dialog instead of asking to cancel.
            R.id.tv_cancel -> if (isDowningFailed) {
                NetUtils.isNetworkOnline {
                    if (it) {
                            // Replaces the failure icon set in onDownloadFailed with the normal
                            // data icon.
                            binding.iv.setImageResource(R.mipmap.icon_upgrade_data)
                            if (downTishiDialog == null) getDownTiShiDialog()
                            downTishiDialog!!.show()
                    } else {
                        AppUtils.startWiFiActivity(this)
                        Toast.makeText(
                            this,
                            getString(R.string.cur_net_not_canuser),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // While a download runs, cancelling needs confirmation.
                if (tishiDialog == null) getTishiDialog()
                tishiDialog!!.show()
            }
        }
    }

    /**
     * Confirming cancels the download and returns the screen to its start layout, where Next works
     * again and the cancel button is disabled.
     */
    private fun getTishiDialog() {
        tishiDialog = DialogUtil.getTiShiDialog(
            this,
            getString(R.string.sure_cancel_downloading_file),
            View.OnClickListener {
                DownloadUtil.get().cancelDownLoad()
                binding.pb.visibility = View.GONE
                binding.tvPbMsg.visibility = View.GONE
                binding.llUpdate.visibility = View.GONE
                binding.tvNext.isEnabled = true
                binding.tvCancel.isEnabled = false
                binding.tvCancel.setText(R.string.label_cancel)
                binding.llStart.visibility = View.VISIBLE
                binding.tvStart.visibility = View.VISIBLE
                isDowning = false
            },
            null
        )
    }

    /**
     * Back during a download shows the cancel confirmation, and returning true consumes the key so
     * the activity stays open.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDowning) {
                if (tishiDialog == null) getTishiDialog()
                tishiDialog!!.show()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * The dialog offers to update the device with the local package or to download it again.
     */
    private fun getDownTiShiDialog() {
        downTishiDialog = DialogUtil.getDownTiShiDialog(
            this, object : IDownLoadListener {
                override fun update() {
                    NetHelper.check_WiFi_sw_en {
                        if (it) {
                            val intent = Intent(this@DataUpdateActivity, UpdateDataDeviceActivity::class.java)
                            intent.putExtra("type", 2)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@DataUpdateActivity, HotSpotModeActivity::class.java)
                            intent.putExtra("type", 2)
                            startActivity(intent)
                        }
                    }
                }

                // Rebuilds the path from fileName, deletes any existing copy so the download
                // writes a fresh file, and starts a new thread.
                override fun download() {
                    val tmpFile = FileUtils.createTmpFile()
                    val file = File(tmpFile, fileName)
                    binding.pb.visibility = View.VISIBLE
                    binding.tvPbMsg.visibility = View.VISIBLE
                    binding.tvPbMsg.setText(R.string.data_downloading)
                    binding.llUpdate.visibility = View.VISIBLE
                    binding.tvNext.isEnabled = false
                    binding.tvCancel.isEnabled = true
                    binding.tvCancel.setText(R.string.label_cancel)
                    binding.llStart.visibility = View.GONE
                    binding.tvStart.visibility = View.GONE
                    if (file.exists()) {
                        file.delete()
                    }
                    Thread {
                        download(file);
                    }.start();
                }

                // Dismissing the dialog leaves the screen as it is.
                override fun cancel(){}
            },
            R.string.local_data_new_version
        )

    }

    /**
     * Resets both flags first, so a retry after a failure starts from a clean state.
     */
    private fun download(file: File) {
        isDowning = true
        isDowningFailed = false
        DownloadUtil.get().download(dataUrl, file.absolutePath, "", object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // Success shows the next-step message, enables Next, disables cancel and tells the
                // controller through postDataSizeListener.
                binding.tvPbMsg.text = getString(R.string.next1)
                binding.tvNext.isEnabled = true
                binding.tvCancel.isEnabled = false
                isDowning = false
                getController().postDataSizeListener()
            }

            override fun onDownloading(progress: Int) {
                // The progress value from DownloadUtil goes straight to the progress bar.
                binding.pb.progress = progress
            }

            // Failure keeps the progress layout, shows the failure icon and text, and relabels the
            // cancel button as retry, which the tv_cancel branch reads through isDowningFailed.
            override fun onDownloadFailed(e: Exception) {
                isDowning = false
                binding.iv.setImageResource(R.mipmap.icon_download_data_fail)
                isDowningFailed = true
                binding.tvPbMsg.setText(R.string.download_failed)
                binding.tvCancel.isEnabled = true
                binding.tvCancel.setText(R.string.retry1)
            }
        })
    }
}
