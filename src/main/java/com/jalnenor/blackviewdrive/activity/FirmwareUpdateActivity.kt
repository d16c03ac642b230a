/*
 * Runs the firmware download screen. Tapping start checks the network and waits for
 * NetHelper.pathJson to call back. It then builds the ROM file name from the cached config and
 * brand. If that file is already in the temp folder, a dialog is offered; otherwise the file is
 * downloaded on a new thread through DownloadUtil. The isDowning and isDowningFailed flags, set by
 * download and its listener, decide whether the cancel button and the back key ask to abort the
 * transfer or offer a retry. The next button opens UpdateDataDeviceActivity or HotSpotModeActivity
 * with type 1, depending on the Wi-Fi check.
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
import com.jalnenor.blackviewdrive.databinding.ActivityFirmwareUpdateBinding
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

class FirmwareUpdateActivity :BaseActivity(),View.OnClickListener{

    lateinit var binding: ActivityFirmwareUpdateBinding
    /**
     * Confirmation dialog for abandoning a running download; getTishiDialog creates it on first
     * need and it is reused by the cancel button and the back key.
     */
    private var tishiDialog: Dialog? = null
    /**
     * Dialog shown when the ROM file already exists or a retry is requested; getDownTiShiDialog
     * creates it on first need.
     */
    private var downTishiDialog: Dialog? = null
    /**
     * Set after a failed transfer so the cancel button, now labelled retry, takes the retry branch
     * in onClick until download starts again.
     */
    private var isDowningFailed = false
    /**
     * True only while a transfer started by download is running; onKeyUp reads it to decide
     * whether the back key needs confirmation.
     */
    private var isDowning=false
    /**
     * fileName and romUrl are assigned in the tv_start handler from the cached config, and the
     * dialog's download action and download read them, so they must be set before either runs.
     */
    lateinit var fileName:String
    lateinit var romUrl:String

    override fun getContentView(): View? {
        binding = initView(R.layout.activity_firmware_update)
        return binding.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.user_ota_update), null, null, object :
            OnTitleClickListener {
            override fun onLeftClick() {
                // Asks DownloadUtil to cancel any transfer before the screen closes.
                DownloadUtil.get().cancelDownLoad()
                finish()
            }

            override fun onRightClick() {
            }
        }, true)
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.run {
            tvStart.setOnClickListener(this@FirmwareUpdateActivity)
            tvNext.setOnClickListener(this@FirmwareUpdateActivity)
            tvCancel.setOnClickListener(this@FirmwareUpdateActivity)
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tv_start ->{
                // The loader is hidden either inside the pathJson callback or in the offline
                // branch.
                showLoadingUndimmed(true)
                NetUtils.isNetworkOnline { isOnline ->
                    if(isOnline){
                        NetHelper.pathJson{
                            hideLoding()
                            val config = CacheUtils.getString("config")
                            // If the cached config is empty the handler returns with the loader
                            // hidden and no download started.
                            if(!TextUtils.isEmpty(config)){
                                val json = JSONObject(config!!)
                                romUrl = json.getString("romUrl")
                                val versionCode = json.getString("dvrRomVersionCode")
                                val brand = CacheUtils.getString(BaseApplication.instance,"brand",StringUtil.getDefaultBrandStr())
                                // Example: brand "AB" and version code "105" give "romAB105.bin",
                                // or "romAB105.zip" when is8629Brand is true.
                                fileName = when(StringUtils.is8629Brand()){
                                    false ->{
                                        "rom${brand!!}${versionCode}.bin"
                                    }
                                    true ->{
                                        "rom${brand!!}${versionCode}.zip"
                                    }
                                }
                            }else{
                                return@pathJson
                            }
                            val tmpFile = FileUtils.createTmpFile()
                            val downloadFile = File(tmpFile, fileName)
                            // A file with this name already exists, so the user chooses between
                            // using it and downloading again instead of a download starting at
                            // once.
                            if(downloadFile.exists()){
                                if(downTishiDialog == null){
                                    getDownTiShiDialog()
                                }
                                downTishiDialog?.show()
                            }else{
                                // Switch to the downloading layout: progress shown, start hidden,
                                // next disabled until success, cancel enabled as the abort button.
                                binding.pb.visibility = View.VISIBLE
                                binding.tvPbMsg.visibility = View.VISIBLE
                                binding.llUpdate.visibility = View.VISIBLE
                                binding.tvPbMsg.setText(R.string.firmware_downloading)
                                binding.tvNext.isEnabled = false
                                binding.tvCancel.isEnabled = true
                                binding.tvCancel.setText(R.string.label_cancel)
                                binding.llStart.visibility = View.GONE
                                binding.tvStart.visibility = View.GONE
                                // DownloadUtil.download is called from a new thread rather than
                                // the UI thread.
                                Thread(Runnable { download(downloadFile) }).start()
                            }

                        }
                    }else {
                        hideLoding()
                        AppUtils.startWiFiActivity(this@FirmwareUpdateActivity)
                        Toast.makeText(this, getString(R.string.cur_net_not_canuser), Toast.LENGTH_SHORT).show()
                    }

                }
            }
            R.id.tv_next -> {
                // If the Wi-Fi check passes, the device update screen opens directly; otherwise
                // Wi-Fi settings and the hotspot guide are both opened, each with type 1.
                NetHelper.check_WiFi_sw_en{ isEn ->
                    if(isEn){
                        val intent = Intent(this@FirmwareUpdateActivity,UpdateDataDeviceActivity::class.java)
                        intent.putExtra("type",1)
                        startActivity(intent)
                    }else{
                        AppUtils.startWiFiActivity(this@FirmwareUpdateActivity)
                        val intent = Intent(this,HotSpotModeActivity::class.java)
                        intent.putExtra("type",1)
                        startActivity(intent)
                    }
                }

            }
            R.id.tv_cancel -> {
                // After a failure this button acts as retry: once the network is back it re-shows
                // the download dialog instead of asking to cancel.
                if(isDowningFailed){
                    NetUtils.isNetworkOnline { isOnline ->
                        if(isOnline){
                            binding.iv.setImageResource(R.mipmap.icon_upgrade_firmware)
                            if(downTishiDialog == null){
                                getDownTiShiDialog()
                            }
                            downTishiDialog?.show()
                        }else {
                            AppUtils.startWiFiActivity(this@FirmwareUpdateActivity)
                            Toast.makeText(this, getString(R.string.cur_net_not_canuser), Toast.LENGTH_SHORT)
                                .show()
                        }

                    }
                } else{
                    // Otherwise a tap means cancel, confirmed through the dialog built on first
                    // use.
                    if(tishiDialog == null) {
                        getTishiDialog()
                    }
                    tishiDialog!!.show()
                }
            }
        }
    }

    /**
     * The dialog's confirm action cancels the transfer, restores the initial layout (start
     * visible, next enabled, cancel disabled) and clears isDowning so the back key behaves
     * normally again.
     */
    private fun getTishiDialog() {
        tishiDialog = DialogUtil.getTiShiDialog(
            this, getString(R.string.sure_cancel_downloading_file), {
                DownloadUtil.get().cancelDownLoad()
                binding.pb.visibility= View.GONE
                binding.tvPbMsg.visibility = View.GONE
                binding.llUpdate.visibility=View.GONE
                binding.tvNext.isEnabled = true
                binding.tvCancel.isEnabled = false
                binding.tvCancel.setText(R.string.label_cancel)
                binding.llStart.visibility = View.VISIBLE
                binding.tvStart.visibility = View.VISIBLE
                isDowning=false
            }, null
        )
    }

    /**
     * The back key is intercepted only while a download runs; it is routed to the cancel
     * confirmation and the event is consumed, otherwise default handling applies.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK && isDowning){
            if(tishiDialog == null){
                getTishiDialog()
            }
            tishiDialog!!.show()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * update continues to the device update flow, download discards the existing file and fetches
     * it again, and cancel does nothing.
     */
    private fun getDownTiShiDialog() {
        downTishiDialog = DialogUtil.getDownTiShiDialog(this,object :
            IDownLoadListener {
            override fun update() {
                NetHelper.check_WiFi_sw_en{ isEn ->
                    if(isEn){
                        val intent = Intent(this@FirmwareUpdateActivity,UpdateDataDeviceActivity::class.java)
                        intent.putExtra("type",1)
                        startActivity(intent)
                    }else{
                        // Unlike the tv_next handler, this branch opens the hotspot guide without
                        // first opening Wi-Fi settings.
                        val intent = Intent(this@FirmwareUpdateActivity,HotSpotModeActivity::class.java)
                        intent.putExtra("type",1)
                        startActivity(intent)
                    }
                }


            }

            override fun download() {
                val tmpFile = FileUtils.createTmpFile()
                val down = File(tmpFile, fileName)
                binding.pb.visibility= View.VISIBLE
                binding.tvPbMsg.visibility = View.VISIBLE
                binding.tvPbMsg.setText(R.string.firmware_downloading)
                binding.llUpdate.visibility=View.VISIBLE
                binding.tvNext.isEnabled = false
                binding.tvCancel.isEnabled = true
                binding.tvCancel.setText(R.string.label_cancel)
                binding.llStart.visibility = View.GONE
                binding.tvStart.visibility = View.GONE
                // The existing file is deleted so the new transfer does not start with the
                // previous copy at the same path.
                if(down.exists()){
                    down.delete()
                }
                Thread(Runnable { download(down) }).start()
            }

            override fun cancel() = Unit

        },R.string.local_new_version)
    }

    /**
     * Called on the worker thread started by its callers; it resets both flags first, then hands
     * romUrl and the target path to DownloadUtil, whose listener updates the progress bar, message
     * and buttons.
     */
    private fun download(down: File) {
        isDowning=true
        isDowningFailed = false
        DownloadUtil.get().download(
            romUrl,
            down.absolutePath, "",
            object :
                DownloadUtil.OnDownloadListener {
                // On success next is re-enabled and cancel disabled, and the progress views stay
                // visible with the next-step message.
                override fun onDownloadSuccess(file: File?) {
                    binding.tvPbMsg.setText(getString(R.string.next2))
                    binding.tvNext.isEnabled = true
                    binding.tvCancel.isEnabled = false
                    isDowning=false

                    controller.postDataSizeListener()

                }

                override fun onDownloading(progress: Int) {
                    binding.pb.progress = progress
                }

                // On failure the cancel button is relabelled retry and isDowningFailed is set, so
                // the next tap on it reaches the retry branch of onClick.
                override fun onDownloadFailed(e: Exception?) {
                    isDowning=false
                    isDowningFailed = true
                    binding.iv.setImageResource(R.mipmap.icon_download_data_fail)
                    binding.tvPbMsg.setText(R.string.download_failed)
                    binding.tvCancel.isEnabled=true
                    binding.tvCancel.setText(R.string.retry1)
                }
            })
    }

}
