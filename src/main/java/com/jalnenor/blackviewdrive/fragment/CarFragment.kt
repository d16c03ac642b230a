/*
 * Shows a camera's live stream inside a fragment, keeps the connect and disconnect views and title
 * icons in step with the camera link, and sends the camera HTTP commands for recording, snapshots,
 * mute and front/rear switching. Tapping play starts a chain of asynchronous steps: GetRTPS_AV1,
 * optionally GetMenuSettings, then GetTimeStamp, GetRecordStatus, checkSdCardThenCamId,
 * GetCameraCamid and GetAdasEnable, which finally calls play() with the chosen mMediaUrl. Each
 * step starts the next one from its completion callback. In the background, pollHotspotStatus runs
 * a blocking status poll on worker threads, and a CountDownTimer re-checks the local address, both
 * updating the same views. Most camera replies are parsed as key=value lines. Record, mute and
 * mode state reaches the UI through messages to mCameraStatusHandler, and the "Mode_SW_Enable" and
 * "isRecording" flags are shared through CacheUtils.
 */
package com.jalnenor.blackviewdrive.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.activity.DeviceInformationActivity
import com.jalnenor.blackviewdrive.activity.SimpleWebviewActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.base.BaseFragment
import com.jalnenor.blackviewdrive.databinding.DialogTishiLayoutBinding
import com.jalnenor.blackviewdrive.databinding.FragmentCarBinding
import com.jalnenor.blackviewdrive.dv.AdasToastView
import com.jalnenor.blackviewdrive.dv.CameraCommand
import com.jalnenor.blackviewdrive.entity.Language
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.listener.UpdataWifiListener
import com.jalnenor.blackviewdrive.net.NetConfigMsg
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.DialogUtil
import com.jalnenor.blackviewdrive.utils.NetUtil
import com.jalnenor.blackviewdrive.utils.NetUtils
import com.jalnenor.blackviewdrive.utils.StringUtils
import com.jalnenor.blackviewdrive.view.TitleView
import com.jalnenor.blackviewdrive.view.VLCRTSPView
import com.welmeza.mylibrary.main.ThreadPoolManager
import com.welmeza.network.business.Net
import com.welmeza.network.interfaces.OnRecvDataListener
import com.vlc.lib.listener.MediaListenerEvent

import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class CarFragment : BaseFragment(), UpdataWifiListener {
    /**
     * Wi-Fi listener callback, registered in initListener and unregistered in onDestroy. Only a
     * true argument changes anything: the disconnected layout is shown and the left title icon
     * becomes the add-device icon, while the right icon is left as it is.
     */
    override fun isWifiDis(disSuccess: Boolean) {
        if (disSuccess) {
            vlc!!.showDisConnectView()
            rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_add_device)
        }
    }

    /**
     * Holds the inflated layout from getContentView. It stays null until then, and initListener
     * and refreshConnectionState both read it, so inflation must come first.
     */
    var binding: FragmentCarBinding? = null

    var dialogTishiLayoutBinding: DialogTishiLayoutBinding? = null


    /**
     * Built lazily by initTishiDialog on the first left-title tap while the check reports true,
     * then reused for every later tap.
     */
    var tishiDialog: Dialog? = null

    /**
     * Started in initData, restarted from its own onFinish, and cancelled in onDestroy, so exactly
     * one cycle is alive between those two points.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Set from setUserVisibleHint and cleared in onPause.
     */
    var isVisibleToUser = false

    /**
     * True only when the fragment is created fresh, not when it is restored from a saved state.
     */
    private var mViewEntry = false

    /**
     * A null savedInstanceState means the fragment is being created for the first time rather than
     * rebuilt after a process or configuration restart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null == savedInstanceState) {
            mViewEntry = true
        }
    }

    /**
     * Inflates through the base class and keeps the binding. initListener later attaches the
     * stream view to binding.flVlc, so this must run before it.
     */
    override fun getContentView(): View {
        binding = initView(R.layout.fragment_car)
        return binding!!.root
    }

    /**
     * Sets up the title bar with the disconnect and device-info icons. Both click handlers first
     * run NetHelper.check_WiFi_sw_en and branch on the boolean it hands back.
     */
    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.icon_disconnect_device,
            null,
            getString(R.string.device),
            R.mipmap.icon_device_info,
            null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    // A true result asks for confirmation before disconnecting. A false result
                    // sends the user to the Wi-Fi screen instead.
                    NetHelper.check_WiFi_sw_en({
                        if (it) {
                            if (null == tishiDialog) {
                                initTishiDialog()
                            }
                            tishiDialog!!.show()
                        } else {
                            AppUtils.startWiFiActivity(context);
                        }
                    })

                }

                // A true result opens device information. A false result opens a help web page,
                // whose URL comes from the cached "config" JSON or is fetched first.
                override fun onRightClick() {
                    NetHelper.check_WiFi_sw_en({
                        if (it) {
                            startActivity(
                                Intent(
                                    activity,
                                    DeviceInformationActivity::class.java
                                )
                            )
                        } else {
                            // The cached config is a JSON object with one help URL per language.
                            // For example, Language.EN reads key "connectUrl_EN" and Language.RU
                            // reads "connectUrl_RU".
                            var config = CacheUtils.getString("config")
                            if (!TextUtils.isEmpty(config)) {
                                val jsonObject = JSONObject(config!!)
                                var url = ""
                                when (BaseApplication.language) {
                                    Language.CHS -> {
                                        url = jsonObject.getString("connectUrl_CHS")
                                    }
                                    Language.CHT -> {
                                        url = jsonObject.getString("connectUrl_CHT")
                                    }
                                    Language.EN -> {
                                        url = jsonObject.getString("connectUrl_EN")
                                    }
                                    Language.VI -> {
                                        url = jsonObject.getString("connectUrl_VI")
                                    }
                                    Language.RU -> {
                                        url = jsonObject.getString("connectUrl_RU")
                                    }
                                }
                                val intent = Intent(activity, SimpleWebviewActivity::class.java)
                                intent.putExtra("title", getString(R.string.connect_help))
                                intent.putExtra("url", url)
                                startActivity(intent)
                            } else {
                                // No cached config is available yet. When online, the config is
                                // fetched through NetHelper.pathJson and read back from the cache.
                                // When offline, the web view opens with no url or title extras.
                                NetUtils.isNetworkOnline({
                                    if (it) {
                                        showLoadingUndimmed(true)
                                        // The callback re-reads the cache instead of taking a
                                        // parameter, so pathJson must have stored the config
                                        // before it invokes this block.
                                        NetHelper.pathJson({
                                            var config = CacheUtils.getString("config")
                                            try {
                                                val jsonObject = JSONObject(config!!)
                                                var url = ""
                                                when (BaseApplication.language) {
                                                    Language.CHS -> {
                                                        url = jsonObject.getString("connectUrl_CHS")
                                                    }
                                                    Language.CHT -> {
                                                        url = jsonObject.getString("connectUrl_CHT")
                                                    }
                                                    Language.EN -> {
                                                        url = jsonObject.getString("connectUrl_EN")
                                                    }
                                                    Language.VI -> {
                                                        url = jsonObject.getString("connectUrl_VI")
                                                    }
                                                    Language.RU -> {
                                                        url = jsonObject.getString("connectUrl_RU")
                                                    }
                                                }
                                                val intent = Intent(
                                                    activity,
                                                    SimpleWebviewActivity::class.java
                                                )
                                                intent.putExtra("url", url)
                                                intent.putExtra(
                                                    "title",
                                                    getString(R.string.connect_help)
                                                )
                                                startActivity(intent)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            // Runs after the try/catch, so the undimmed loading
                                            // indicator goes away even when the JSON is missing or
                                            // a key lookup throws.
                                            hideLoding()
                                        })
                                    } else {
                                        startActivity(
                                            Intent(
                                                activity,
                                                SimpleWebviewActivity::class.java
                                            )
                                        )
                                    }
                                })
                            }

                        }
                    })
                }
            }, true)
    }

    /**
     * Timeouts are set on the shared builder before the first poll starts. Every request builds a
     * fresh client from this builder, so these values apply to all of them.
     */
    override fun initData() {
        client.connectTimeout(15, TimeUnit.SECONDS)
        client.readTimeout(20, TimeUnit.SECONDS)
        client.writeTimeout(20, TimeUnit.SECONDS)
        // Runs on a pool thread because pollHotspotStatus blocks on the HTTP call and on its
        // six-second sleeps. It starts with playing=false, so the poll keeps rescheduling itself.
        ThreadPoolManager.getInstance().threadPoolExecutor.execute {
            pollHotspotStatus(false)
        }
        // Re-checks every 3 seconds whether the phone is on the camera's network
        countDownTimer = object : CountDownTimer(3000, 3000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Compares the phone's local IP with the camera-network prefix. This check is
                // independent of the HTTP poll, and both can change the same icons.
                var localIpAddress = NetUtil.getLocalIpAddress(BaseApplication.instance)
                // If the address contains the prefix, the connected layout and the disconnect/info
                // icons are shown. Any other address gives the disconnected layout with the
                // add-device/help icons.
                if (localIpAddress!!.contains("192.72.1")) {
                    vlc!!.showConnectView()
                    rtBinding!!.title.ivLeft
                        .setImageResource(R.mipmap.icon_disconnect_device)
                    rtBinding!!.title.ivRight.setImageResource(R.mipmap.icon_device_info)
                } else {
                    vlc!!.showDisConnectView()
                    rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_add_device)
                    rtBinding!!.title.ivRight.setImageResource(R.mipmap.icon_item_help)
                }
                // Restarting from onFinish keeps the cycle going until onDestroy cancels it.
                countDownTimer!!.start()
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Builds the disconnect confirmation dialog once. The cancel button only dismisses it, and the
     * confirm button tears down playback and the Wi-Fi link.
     */
    private fun initTishiDialog() {
        dialogTishiLayoutBinding = initView(R.layout.dialog_tishi_layout)
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding)
        dialogTishiLayoutBinding!!.warnContentTv.setText(getString(R.string.disconnect_from_recorder))
        // setCompoundDrawables draws with whatever bounds the drawable already has, so they are
        // set to its natural size first.
        val drawable = resources.getDrawable(R.mipmap.icon_discon)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        dialogTishiLayoutBinding!!.warnContentTv.setCompoundDrawables(drawable, null, null, null)
        dialogTishiLayoutBinding!!.warnCancleBt.setText(getString(R.string.label_cancel))
        dialogTishiLayoutBinding!!.warnSureBt.setText(getString(R.string.label_sure))
        dialogTishiLayoutBinding!!.warnCancleBt.setOnClickListener {
            tishiDialog!!.dismiss()
        }
        // Confirm order: stop() releases the player if it is playing, the views switch right away,
        // the Wi-Fi disconnect runs one second later, and the connection state is re-checked 2.5
        // seconds after that, 3.5 seconds after the tap in total.
        dialogTishiLayoutBinding!!.warnSureBt.setOnClickListener {
            stop()
            vlc!!.showDisConnectView()
            rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_add_device)
            rtBinding!!.title.ivRight.setImageResource(R.mipmap.icon_item_help)
            BaseApplication.handler.postDelayed({
                NetUtils.disconnectWifi()
                BaseApplication.handler.postDelayed({
                    refreshConnectionState()
                }, 2500)
            }, 1000)
            tishiDialog!!.dismiss()
        }
    }

    /**
     * Sends the reactivate command through the shared Net client with a blocking loading
     * indicator, which is hidden in onComplate whether the request succeeds or fails.
     */
    private fun commandReactivate() {
        val url = CameraCommand.commandReactivateUrl()
        Net.getInstance().baseUrl = url.toString()
        showLoading(true)
        this.startRequestNetData<String>(getService().get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(result: String?) {
                    // Success means the reply contains "0", a line break and "OK". The break may
                    // be a real newline or the two literal characters backslash and n, so both
                    // forms are tested.
                    val flag = !TextUtils.isEmpty(result) &&
                            (result!!.contains("0\nOK") || result.contains("0\\nOK"))
                    if (flag) {
                        vlc!!.showDisConnectView()
                        vlc!!.showDisConnectView()
                        rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_add_device)
                    }
                }

                override fun onError(e: Exception?) {}
                override fun onComplate() {
                    hideLoding()
                }
            })
    }

    /**
     * Leaving the screen stops any live stream. If the last poll found the camera switch enabled,
     * the idle connected layout is shown in place of the stream.
     */
    override fun onPause() {
        isVisibleToUser = false
        stop()
        var mode_sw_enable =
            CacheUtils.getBoolean(BaseApplication.instance, "Mode_SW_Enable")
        if (mode_sw_enable) {
            vlc!!.showConnectView()
        }
        super.onPause()
    }


    /**
     * Registers for Wi-Fi callbacks and builds a new stream view inside binding.flVlc. It then
     * sets the starting icons, routes player events and view clicks, and hooks the snapshot
     * button.
     */
    override fun initListener() {
        controller.registUpdataWifiListener(this)
        // A stream view made for an earlier view of this fragment is let go with its LibVLC.
        vlc?.releasePlay()
        // The stream view is created against the hosting activity, so this must run while the
        // fragment is attached.
        vlc = VLCRTSPView(activity)
        Log.i("twy", "vlc::::" + vlc.toString())
        vlc!!.setSpaceView(binding!!.flVlc)
        // Messages from the stream view go to mCameraStatusHandler, the same handler that receives
        // this fragment's status messages.
        vlc!!.setHandler(mCameraStatusHandler)
        // Sets the starting icons from the check. The same two icon pairs are used throughout the
        // file: disconnect/info for connected and add-device/help for disconnected.
        NetHelper.check_WiFi_sw_en({
            if (it) {
                vlc!!.showConnectView()
                rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_disconnect_device)
                rtBinding!!.title.ivRight.setImageResource(R.mipmap.icon_device_info)
            } else {
                vlc!!.showDisConnectView()
                rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_add_device)
                rtBinding!!.title.ivRight.setImageResource(R.mipmap.icon_item_help)
            }
        })
        vlc!!.binding!!.player.setMediaListenerEvent(object : MediaListenerEvent {
            override fun eventBuffing(event: Int, buffing: Float) {}
            override fun eventPlay(isPlaying: Boolean) {
                Log.i("twy", "isPlaying" + isPlaying)
            }

            // Runs only on an error stop. It leaves fullscreen, stop() resets the playing flag and
            // restarts polling, the player is stopped, and its media is cleared and flagged as an
            // error. The connection state is then re-checked on the main handler.
            override fun eventStop(isPlayError: Boolean) {
                Log.i("twy", "isPlayError" + isPlayError)
                if (isPlayError){
                   if (vlc!!.isFullscreen){
                       vlc!!.isFullscreen=false
                       vlc!!.exitFullScreen()
                   }
                    stop()
                    vlc!!.binding.player.onStop()
                    vlc!!.media=null
                    vlc!!.isPlayError=true
                    BaseApplication.handler.post {
                        refreshConnectionState()
                    }
                }
            }

            override fun eventError(event: Int, show: Boolean) {
                Log.i("twy", "eventError" + show)
            }

            override fun eventPlayInit(openClose: Boolean) {}

        });
        // Dispatches clicks coming from inside the stream view by view id.
        vlc!!.setOnViewClickListener { id ->
            if (id == R.id.no_device_view) {
                AppUtils.startWiFiActivity(context)
            } else if (id == R.id.audio_state_btn) {
                // Toggles the stored mute state and sends the new value. For example, the starting
                // "" and "unmute" both become "mute", and "mute" becomes "unmute".
                showLoading(true)
                if (mVocStatus == "mute") mVocStatus = "unmute"
                else mVocStatus = "mute"
                val url = CameraCommand.commandSetCameraUrl("Video", mVocStatus)
                // Net keeps one global base URL, so each request sets it just before starting. The
                // request goes to whatever URL was set last.
                Net.getInstance().baseUrl = url.toString()
                Net.startRequestData(
                    NetConfigMsg.service.get(),
                    object : OnRecvDataListener<String> {
                        override fun onRecvData(result: String?) {
                            // Only a reply containing OK updates the button.
                            // UpdateVideoButtonStatus turns "mute" into the muted state and any
                            // other value into unmuted.
                            if (result != null && result.contains("OK")) {
                                UpdateVideoButtonStatus(mVocStatus)
                            }
                        }

                        override fun onComplate() {
                            hideLoding()
                        }

                        override fun onError(e: Exception) {}
                    }
                )
            } else if (id == R.id.play_btn) {
                // A stored brand containing "nodv" blocks live view with a toast. Any other brand,
                // or none, starts the play chain at GetRTPS_AV1.
                val brand = CacheUtils.getString("brand")
                if (brand != null && brand.contains("nodv")) {
                    Toast.makeText(activity, getString(R.string.not_support_recording), Toast.LENGTH_SHORT).show();
                } else {
                    GetRTPS_AV1().execute()
                }
            } else if (id == R.id.iv_f_r) {
                // Clearing mPlaying here lets play(), called after the switch, start the stream
                // again. That call only starts when mPlaying is false.
                if (mPlaying) {
                    mPlaying = false
                    playPending = true
                }
                CameraIdSwitch().execute()
            } else if (id == R.id.rb_rec) {
                showLoading(true)
                val url = CameraCommand.commandGetCameraUrl("Camera.Menu.SD0")
                Net.getInstance().baseUrl = url.toString()
                Net.startRequestData(
                    NetConfigMsg.service.get(),
                    object : OnRecvDataListener<String> {
                        override fun onRecvData(result: String?) {
                            if (result != null && result.contains("OK")) {
                                // For example, a reply with the line "Camera.Menu.SD0=ERROR" shows
                                // the no-card toast and breaks. Any other SD0 value starts
                                // CameraVideoRecord and returns before the hide below.
                                for (s in result.split("\n")) {
                                    if (s.startsWith("Camera.Menu.SD0")) {
                                        if (s.replace("Camera.Menu.SD0=", "").startsWith("ERROR", true)) {
                                            Toast.makeText(
                                                activity,
                                                getString(R.string.no_card),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            CameraVideoRecord().execute()
                                            return
                                        }
                                        break
                                    }
                                }
                            }
                            // Reached when there is no OK, no SD0 line, or a no-card result. In
                            // all of these cases nothing else will hide the indicator.
                            hideLoding()
                        }

                        // Left empty on purpose: hiding happens in onRecvData and onError, so it
                        // is not done twice.
                        override fun onComplate() {
                        }

                        override fun onError(e: Exception) {
                            hideLoding()
                        }
                    }
                )
            }

        }
        // Snapshots need the check to report true. Otherwise the Wi-Fi screen opens.
        binding!!.rbSnapshot.setOnClickListener {
            NetHelper.check_WiFi_sw_en({
                if (it) {
                    var s = CacheUtils.getString("brand")
                    // A missing "brand" value counts as supported, as on the play button path.
                    if (s != null && s.contains("nodv")) {
                        Toast.makeText(
                            activity,
                            getString(R.string.not_support_recording),
                            Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        takeSnapshot()
                    }
                } else {
                    AppUtils.startWiFiActivity(activity)
                }
            })
        }
    }

    /**
     * Fetches camera status, updates the record and mute buttons and the sensor mode, and raises
     * the mode dialog when the camera is not in a preview mode.
     */
    internal fun recordStatus() {
        val url = CameraCommand.commandCameraStautsUrl()
        Net.getInstance().baseUrl = url.toString()
        Net.startRequestData(
            NetConfigMsg.service.get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(result: String?) {
                    if (!TextUtils.isEmpty(result) && result!!.contains("OK")) {
                        // For example, "…status.record=Recording\n…" splits at the key; element 1
                        // is split again on the line separator ("\n" on Android), and its first
                        // piece, "Recording", is the value.
                        var statusStr =
                            result.split("Camera.Preview.MJPEG.status.record=".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                                System.getProperty("line.separator")!!.toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                        UpdateVideoButtonStatus(statusStr[0])
                        // The mute value goes through the same mapper as the record value.
                        // UpdateVideoButtonStatus tells them apart only by the string itself.
                        statusStr =
                            result.split("Camera.Preview.MJPEG.status.mute=".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                                System.getProperty("line.separator")!!.toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                        UpdateVideoButtonStatus(statusStr[0])
                        statusStr =
                            result.split("Camera.Preview.MJPEG.status.mode=".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                                System.getProperty("line.separator")!!.toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                        mSensorMode = statusStr[0]
                        // mUIMode is set only for "Videomode" and is never reset in this file.
                        if (mSensorMode == "Videomode") mUIMode = "VIDEO"
                        if (!IsCameraInPreviewMode()) mCameraStatusHandler.sendMessage(
                            buildMessage(
                                MSG_MODE_WRONG
                            )
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            getString(R.string.message_fail_get_info),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // The SD-card check uses a blocking OkHttp call, so it runs on a pool thread. It
                // does nothing unless isStartRTSPing has been set by GetRecordStatus.
                override fun onComplate() {
                    ThreadPoolManager.getInstance().threadPoolExecutor.execute {
                        checkHasSdCard()
                    }
                    hideLoding()
                }

                override fun onError(e: Exception) {

                }
            })
    }

    /**
     * Checks the SD0 menu value before taking a picture. The loading indicator is hidden here on
     * every path except the one that starts CameraSnapShot, which hides it itself.
     */
    private fun takeSnapshot() {
        showLoading(true)
        val url = CameraCommand.commandGetCameraUrl("Camera.Menu.SD0")
        Net.getInstance().baseUrl = url.toString()
        Net.startRequestData(
            NetConfigMsg.service.get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(result: String?) {
                    if (!TextUtils.isEmpty(result) && result!!.contains("OK")) {
                        // The reply is scanned line by line. The first line starting with the SD0
                        // key decides the outcome, and the return skips the fallback hide below.
                        val list = result.split("\n")
                        for (s in list) {
                            if (s.startsWith("Camera.Menu.SD0")) {
                                val string = s.replace("Camera.Menu.SD0=", "")
                                // The ERROR prefix is matched ignoring case, so "error" and
                                // "Error" also count as a missing card.
                                if (string.startsWith("ERROR", true)) {
                                    Toast.makeText(
                                        activity,
                                        getString(R.string.no_card),
                                        Toast.LENGTH_SHORT
                                    ).show();
                                    hideLoding()
                                } else {
                                    CameraSnapShot().execute()
                                }
                                return
                            }
                        }
                        // No SD0 line: nothing was started, so loading ends here.
                        hideLoding()
                    } else {
                        hideLoding()

                    }
                }

                // Empty because each onRecvData branch already decides whether to hide the
                // indicator.
                override fun onComplate() {
                }

                override fun onError(e: Exception) {
                    hideLoding()
                }
            })
    }

    /**
     * Must run off the main thread, because call.execute() blocks. UI changes are therefore posted
     * to BaseApplication.handler, and the state only changes when it differs from what the view
     * shows.
     */
    private fun checkHasSdCard() {
        if (vlc!!.isStartRTSPing) {
            val getUrl = CameraCommand.commandGetCameraUrl("Camera.Menu.SD0")
            val request = Request.Builder().url(getUrl).get()
                .build()
            // A fresh client is built from the shared builder, so the timeouts set in initData
            // apply.
            val call = client.build().newCall(request)
            var response: Response? = null
            try {
                response = call.execute()
                val responseBody = response.body()
                val source = responseBody!!.source()
                // Buffers the whole body before reading it. The charset defaults to UTF-8 unless
                // the content type names another.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer()
                val contentType = responseBody.contentType()
                var charset = Charset.forName(
                    "UTF-8"
                )
                if (contentType != null) {
                    charset = contentType.charset(
                        Charset.forName(
                            "UTF-8"
                        )
                    )
                }
                val length = responseBody.contentLength()
                // Only a length of exactly zero skips parsing. An unknown length (-1) is still
                // read.
                if (length != 0L) {
                    val result = buffer.readString(charset!!)
                    if (!TextUtils.isEmpty(result) && result!!.contains("OK")) run {
                        val list = result.split("\n")
                        for (s in list) {
                            if (s.startsWith("Camera.Menu.SD0")) {
                                val string = s.replace("Camera.Menu.SD0=", "")
                                if (string.startsWith("ERROR", true)) {
                                    // ERROR while the view shows a card switches it to no-card and
                                    // returns. ERROR when it already shows no card falls through,
                                    // fails the READY test and breaks.
                                    if (vlc!!.hasSDCard) {
                                        BaseApplication.handler.post {
                                            vlc!!.setHasSDCardState(false)
                                        }
                                        return
                                    }
                                }
                                // READY posts a switch to the has-card state, and the state is
                                // checked again on the main thread before it is set.
                                if (string.startsWith("READY", true)) {
                                    BaseApplication.handler.post {
                                        if (!vlc!!.hasSDCard) {
                                            vlc!!.setHasSDCardState(true)
                                        }
                                    }
                                }
                                break
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closes the body stream whenever a response was received, including when parsing
                // did nothing.
                if (response != null) closeSource(response)
            }
        }
    }

    /**
     * Closes the response body's source. An IOException from closing is only printed.
     */
    private fun closeSource( response: Response?) {
        try {
            response!!.body()!!.source().close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same status parsing as recordStatus, but without the SD-card follow-up or hiding
     * the loading indicator, and with an empty error handler.
     */
    private fun recordStatus2() {
        val url: URL = CameraCommand.commandCameraStautsUrl()
        Net.getInstance().baseUrl = url.toString()
        Net.startRequestData(
            NetConfigMsg.service.get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(result: String?) {
                    if (!TextUtils.isEmpty(result) && result!!.contains("OK")) {
                        var statusStr =
                            result.split("Camera.Preview.MJPEG.status.record=".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                                System.getProperty("line.separator")!!.toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                        UpdateVideoButtonStatus(statusStr[0])
                        statusStr =
                            result.split("Camera.Preview.MJPEG.status.mute=".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                                System.getProperty("line.separator")!!.toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                        UpdateVideoButtonStatus(statusStr[0])
                        statusStr =
                            result.split("Camera.Preview.MJPEG.status.mode=".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                                System.getProperty("line.separator")!!.toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                        mSensorMode = statusStr[0]
                        if (mSensorMode == "Videomode") mUIMode = "VIDEO"
                        if (!IsCameraInPreviewMode()) mCameraStatusHandler.sendMessage(
                            buildMessage(
                                MSG_MODE_WRONG
                            )
                        )
                    } else Toast.makeText(
                        activity,
                        getString(R.string.message_fail_get_info),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onError(e: Exception) {}
            })

    }

    private fun checkConnect() {
        // Passes the current playing flag, which decides whether the poll keeps rescheduling
        // itself; the poll ends once the fragment has left its activity.
        if (activity != null) pollHotspotStatus(mPlaying)
    }

    /**
     * Becoming visible re-checks the connection. Becoming hidden stops playback and shows the idle
     * connected layout when the cached switch flag is set. The null checks cover calls that arrive
     * before initListener or getContentView.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser && vlc != null) {
            refreshConnectionState()
        } else if (vlc != null && binding != null) {
            stop()
            var mode_sw_enable =
                CacheUtils.getBoolean(BaseApplication.instance, "Mode_SW_Enable")
            if (mode_sw_enable) {
                vlc!!.showConnectView()
            }
        }
    }

    /**
     * A shared OkHttp builder; each blocking request in this file calls build() on it to get a
     * client.
     */
    var client = OkHttpClient.Builder()

    // Asks the camera whether its station/AP switch is enabled, updates the views,
    // then waits 6 seconds and polls again
    private fun pollHotspotStatus(playing: Boolean) {
        try {
            Log.i("twy", "轮询.......")
            // Polls the camera's hotspot-check command. The cached "Mode_SW_Enable" flag becomes
            // true only when the reply's Net.WIFI_STA.AP.Switch value is exactly ENABLE; every
            // other outcome clears it.
            val getUrl = CameraCommand.commandHotSpotcheckUrl()
            val request = Request.Builder().url(getUrl).get().build()
            val call = client.build().newCall(request)
            var response: Response? = null
            try {
                response = call.execute()
                // Any non-200 status goes to the else branch at the bottom, which clears the flag
                // and shows the disconnected views.
                if (response.code() == 200) {
                    val responseBody = response.body()
                    val source = responseBody!!.source()
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer()
                    val contentType = responseBody.contentType()
                    var charset = Charset.forName("UTF-8")
                    if (contentType != null) {
                        charset = contentType.charset(Charset.forName("UTF-8"))
                    }
                    val length = responseBody.contentLength()
                    if (length != 0L) {
                        val result = buffer.readString(charset!!)
                        if (!TextUtils.isEmpty(result)) {
                            // Reads the first three characters as a result code. A reply shorter
                            // than three characters makes substring throw, and the outer catch
                            // then handles it like a failed poll.
                            val key = result!!.substring(0, 3)
                            // A reply starting with code 703 clears the flag without looking for
                            // the switch key.
                            if (key == "703") {
                                CacheUtils.setBoolean(
                                    BaseApplication.instance,
                                    "Mode_SW_Enable",
                                    false
                                )
                                if (vlc!!.isConnected) {
                                    BaseApplication.handler.post {
                                        vlc!!.showDisConnectView()
                                        rtBinding!!.title.ivLeft
                                            .setImageResource(R.mipmap.icon_add_device)
                                        rtBinding!!.title.ivRight
                                            .setImageResource(R.mipmap.icon_item_help)
                                    }
                                }
                            } else {
                                // For example, "…Net.WIFI_STA.AP.Switch=ENABLE\n…" splits into two
                                // parts; part 1 is split on the line separator, and its first
                                // piece, "ENABLE", is compared.
                                val list =
                                    result.split("Net.WIFI_STA.AP.Switch=")
                                // No switch key in the reply is treated the same as a disabled
                                // switch.
                                if (list.size >= 2) {
                                    val split =
                                        list[1].split(System.getProperty("line.separator")!!)
                                    if (split[0] != "ENABLE") {
                                        CacheUtils.setBoolean(
                                            BaseApplication.instance,
                                            "Mode_SW_Enable",
                                            false
                                        )
                                        if (vlc!!.isConnected) {
                                            BaseApplication.handler.post {
                                                vlc!!.showDisConnectView()
                                                rtBinding!!.title.ivLeft
                                                    .setImageResource(R.mipmap.icon_add_device)
                                                rtBinding!!.title.ivRight
                                                    .setImageResource(R.mipmap.icon_item_help)
                                            }
                                        }
                                    } else {
                                        CacheUtils.setBoolean(
                                            BaseApplication.instance,
                                            "Mode_SW_Enable",
                                            true
                                        )
                                        // The views are only changed when vlc.isConnected
                                        // disagrees with the new state, so repeated polls with the
                                        // same result post nothing.
                                        if (!vlc!!.isConnected) {
                                            BaseApplication.handler.post {
                                                vlc!!.showConnectView()
                                                rtBinding!!.title.ivLeft
                                                    .setImageResource(R.mipmap.icon_disconnect_device)
                                                rtBinding!!.title.ivRight
                                                    .setImageResource(R.mipmap.icon_device_info)
                                            }
                                        }
                                    }
                                } else {
                                    CacheUtils.setBoolean(
                                        BaseApplication.instance,
                                        "Mode_SW_Enable",
                                        false
                                    )
                                    if (vlc!!.isConnected) {
                                        BaseApplication.handler.post {
                                            vlc!!.showDisConnectView()
                                            rtBinding!!.title.ivLeft
                                                .setImageResource(R.mipmap.icon_add_device)
                                            rtBinding!!.title.ivRight
                                                .setImageResource(R.mipmap.icon_item_help)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    CacheUtils.setBoolean(BaseApplication.instance, "Mode_SW_Enable", false)
                    if (vlc!!.isConnected) {
                        BaseApplication.handler.post {
                            vlc!!.showDisConnectView()
                            rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_add_device)
                            rtBinding!!.title.ivRight
                                .setImageResource(R.mipmap.icon_item_help)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Runs on every path of the inner try, so the body is always released before the
                // next round is scheduled.
                closeSource(response)
                val mode_sw_enable = CacheUtils.getBoolean(
                    BaseApplication.instance,
                    "Mode_SW_Enable",
                    false
                )
                // Scheduling: with the switch enabled and playing true, polling stops here. stop()
                // starts it again later through checkConnect. With the switch disabled, the next
                // round is always scheduled, whatever playing was.
                if (mode_sw_enable) {
                    if (!playing) {
                        CacheUtils.setBoolean(
                            BaseApplication.instance,
                            "isRecording",
                            false
                        )
                        // After the six-second sleep the next round runs on a thread of its own, so
                        // this round's stack ends here instead of growing with each round.
                        Thread.sleep(6000)
                        Thread { checkConnect() }.start()
                    }
                } else {
                    // While disconnected, the recording flag is cleared every round before the
                    // next poll.
                    CacheUtils.setBoolean(BaseApplication.instance, "isRecording", false)
                    Thread.sleep(6000)
                    Thread { checkConnect() }.start()
                }
            }
        } catch (e: Exception) {
            // Any other exception, such as a parse failure or substring on a short reply, resets
            // both cached flags, shows disconnected if needed and schedules the next round.
            CacheUtils.setBoolean(BaseApplication.instance, "Mode_SW_Enable", false)
            CacheUtils.setBoolean(BaseApplication.instance, "isRecording", false)
            if (vlc!!.isConnected) {
                BaseApplication.handler.post {
                    vlc!!.showDisConnectView()
                    rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_add_device)
                    rtBinding!!.title.ivRight
                        .setImageResource(R.mipmap.icon_item_help)
                }
            }
            // Sleeps on the current thread, then starts the next round on a new thread, like the
            // finally block above.
            Thread.sleep(6000)
            Thread { checkConnect() }.start()
        }
    }

    /**
     * Reads only the record status and stores whether it equals "Recording" in the cached
     * "isRecording" flag. Every failure stores false, and checkConnect then runs six seconds later
     * on the same thread.
     */
    private fun recordStatus3() {
        try {
            val getUrl = CameraCommand.commandCameraStautsUrl()
            val request = Request.Builder().url(getUrl).get().build()
            val call = client.build().newCall(request)
            var response: Response? = null
            try {
                response = call.execute()
                if (response.code() == 200) {
                    val responseBody = response.body()
                    val source = responseBody!!.source()
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer()
                    val contentType = responseBody.contentType()
                    var charset = Charset.forName("UTF-8")
                    if (contentType != null) {
                        charset = contentType.charset(Charset.forName("UTF-8"))
                    }
                    val length = responseBody.contentLength()
                    if (length != 0L) {
                        val result = buffer.readString(charset!!)
                        if (!TextUtils.isEmpty(result) && result!!.contains("OK")) {
                            var statusStr =
                                result.split("Camera.Preview.MJPEG.status.record=".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                                    System.getProperty("line.separator")!!.toRegex()
                                ).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // Only the exact value "Recording" sets the flag. "Standby" or any
                            // other value clears it.
                            if (statusStr[0] == "Recording") {
                                CacheUtils.setBoolean(
                                    BaseApplication.instance,
                                    "isRecording",
                                    true
                                )
                            } else {
                                CacheUtils.setBoolean(
                                    BaseApplication.instance,
                                    "isRecording",
                                    false
                                )
                            }
                        }
                    }
                } else {
                    CacheUtils.setBoolean(BaseApplication.instance, "isRecording", false)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                CacheUtils.setBoolean(BaseApplication.instance, "isRecording", false)
            } finally {
                Thread.sleep(6000)
                checkConnect()
            }
        } catch (e: Exception) {
            CacheUtils.setBoolean(BaseApplication.instance, "isRecording", false)
            Thread.sleep(6000)
            checkConnect()
        }
    }

    /**
     * Needs both the stream view and the layout. Until both exist, calls from onResume or
     * setUserVisibleHint do nothing.
     */
    private fun refreshConnectionState() {
        if (vlc != null && binding != null) {
            NetHelper.check_WiFi_sw_en({
                if (it) {
                    vlc!!.showConnectView()
                    rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_disconnect_device)
                    rtBinding!!.title.ivRight.setImageResource(R.mipmap.icon_device_info)
                } else {
                    vlc!!.showDisConnectView()
                    rtBinding!!.title.ivLeft.setImageResource(R.mipmap.icon_add_device)
                    rtBinding!!.title.ivRight.setImageResource(R.mipmap.icon_item_help)
                }
            })

        }
    }

    /**
     * Re-checks the connection each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        refreshConnectionState()
    }

    /**
     * Set to false once GetRTPS_AV1 reaches its success branch.
     */
    var flag = true

    /**
     * Back while in fullscreen only leaves fullscreen and consumes the key. Any other key, or back
     * outside fullscreen, goes to the base class.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && vlc!!.isFullscreen) {
            vlc!!.isFullscreen = false
            vlc!!.exitFullScreen()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Unregisters the Wi-Fi listener registered in initListener, stops the re-check timer and
     * releases the stream view's LibVLC.
     */
    override fun onDestroy() {
        super.onDestroy()
        controller.unRegistUpdataWifiListener(this)
        countDownTimer?.cancel()
        vlc?.releasePlay()
    }

    /**
     * Created and replaced in initListener and released in onDestroy. Nearly every method
     * dereferences it with !!, so it must be set first.
     */
    private var vlc: VLCRTSPView? = null
    /**
     * Stream paths appended to the camera IP. GetRTPS_AV1 picks one of the four RTSP paths from
     * the camera's av value, or falls back to the MJPEG push path.
     */
    val DEFAULT_MJPEG_PUSH_URL = "/cgi-bin/liveMJPEG"
    val DEFAULT_RTSP_MJPEG_AAC_URL = "/liveRTSP/av1"
    val DEFAULT_RTSP_H264_AAC_URL = "/liveRTSP/av2"
    val DEFAULT_RTSP_H264_PCM_URL = "/liveRTSP/av4"
    val DEFAULT_RTSP_H264_URL = "/liveRTSP/v1"
    var camIp = ""
    /**
     * The message id is read from the Bundle key "msg" written by buildMessage, not from msg.what.
     * A message without that key reads 0 and matches no branch.
     */
    var mCameraStatusHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val bundle = msg.data
            val whatMsg = bundle.getInt("msg")
            if (whatMsg == MSG_VIDEO_RECORD) {
                vlc!!.setRecordState(true)
            } else if (whatMsg == MSG_VIDEO_STOP) {
                vlc!!.setRecordState(false)
            } else if (whatMsg == MSG_VIDEO_MUTE) {
                vlc!!.setVoiceState(false)
            } else if (whatMsg == MSG_VIDEO_UNMUTE) {
                vlc!!.setVoiceState(true)
            } else if (whatMsg == MSG_MODE_WRONG || whatMsg == MSG_MODE_CHANGE) {
                // A wrong mode and a changed mode share one dialog and differ only in their text.
                val message =
                    if (whatMsg == MSG_MODE_WRONG) "Camera is not at Video mode, please exit live view" else "Camera mode was changed, please exit live view"
                val alertDialog = AlertDialog.Builder(activity).create()
                alertDialog.setTitle("Mode Error!")
                alertDialog.setMessage(message)
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    "OK"
                ) { dialog, which -> dialog.dismiss() }
                alertDialog.show()
            } else if (whatMsg == MSG_MODE_LDWS_LEFT) {
                // Each ADAS alarm shows its own icon in a toast view anchored at the bottom-left,
                // offset 10 and 50.
                val adasView = AdasToastView(activity)
                adasView.setGravity(Gravity.LEFT or Gravity.BOTTOM, 10, 50)
                adasView.setAdasIcon(R.drawable.adas_left)
                adasView.show()
            } else if (whatMsg == MSG_MODE_LDWS_RIGHT) {
                val adasView = AdasToastView(activity)
                adasView.setGravity(Gravity.LEFT or Gravity.BOTTOM, 10, 50)
                adasView.setAdasIcon(R.drawable.adas_right)
                adasView.show()
            } else if (whatMsg == MSG_MODE_FCWS_ALARM) {
                val adasView = AdasToastView(activity)
                adasView.setGravity(Gravity.LEFT or Gravity.BOTTOM, 10, 50)
                adasView.setAdasIcon(R.drawable.adas_fcws)
                adasView.show()
            } else if (whatMsg == MSG_MODE_SAG_ALARM) {
                val adasView = AdasToastView(activity)
                adasView.setGravity(Gravity.LEFT or Gravity.BOTTOM, 10, 50)
                adasView.setAdasIcon(R.drawable.adas_sag)
                adasView.show()
            } else if (whatMsg == MSG_MODE_UPDATE_ADASROI_ON) {
            } else if (whatMsg == MSG_MODE_UPDATE_ADASROI_OFF) {
            }
            // Messages from the stream view use arg1 instead of the bundle id. Only the
            // viewer-start code is logged.
            if (msg.arg1 == VLCRTSPView.MSG_VIDEOVIEWER_START) {
                Log.e(TAG, "MSG_VIDEOVIEWER_START")
            }
            super.handleMessage(msg)
        }
    }
    var TAG = "twy"
    /**
     * Obtains a message from the status handler and stores the id under "msg", the key that
     * handleMessage reads.
     */
    private fun buildMessage(msgid: Int): Message {
        val m = mCameraStatusHandler.obtainMessage()
        val b = Bundle()
        b.putInt("msg", msgid)
        m.data = b
        return m
    }

    /**
     * Only these six mode strings allow playback. The starting mSensorMode is "", so play() does
     * nothing until a status reply has set the mode.
     */
    fun IsCameraInPreviewMode(): Boolean {
        return (("Videomode" == mSensorMode) || ("VIDEO" == mSensorMode)
                || ("Capturemode" == mSensorMode) || ("CAMERA" == mSensorMode)
                || ("BURST" == mSensorMode) || ("TIMELAPSE" == mSensorMode))
    }

    var mVocStatus = ""
    /**
     * One mapper serves both the record and the mute values. For example, "Standby" gives the stop
     * state with isRecording false, "Recording" gives the record state with isRecording true,
     * "mute" gives muted, and any other string gives unmuted and sets mVocStatus to "unmute".
     */
    fun UpdateVideoButtonStatus(s: String) {
        var newStatus = MSG_VIDEO_UNMUTE
        when (s) {
            "Standby" -> {
                newStatus = MSG_VIDEO_STOP
                mRecordStatus = "Standby"
                CacheUtils.setBoolean(BaseApplication.instance, "isRecording", false)
            }

            "Recording" -> {
                newStatus = MSG_VIDEO_RECORD
                mRecordStatus = "Recording"
                CacheUtils.setBoolean(BaseApplication.instance, "isRecording", true)
            }

            "mute" -> {
                newStatus = MSG_VIDEO_MUTE
                mVocStatus = "mute"
            }

            else -> {
                newStatus = MSG_VIDEO_UNMUTE
                mVocStatus = "unmute"
            }
        }
        mCameraStatusHandler.sendMessage(buildMessage(newStatus))
    }


    /**
     * Acts only while playing. It marks the stream as pending, releases the player and starts a
     * poll on a pool thread; that poll is what resumes the background checks that halted during
     * playback.
     */
    private fun stop() {
        if (mPlaying) {
            mPlaying = false
            playPending = true
            vlc!!.releasePlayer()
            ThreadPoolManager.getInstance().threadPoolExecutor.execute {
                checkConnect()
            }
        }

    }


    /**
     * Ids carried in the "msg" bundle key and compared in mCameraStatusHandler.
     */
    private val MSG_VIDEO_RECORD = 1
    private val MSG_VIDEO_STOP = 2
    private val MSG_VIDEO_MUTE = 12
    private val MSG_VIDEO_UNMUTE = 13
    private val MSG_MODE_CHANGE = 3
    private val MSG_MODE_WRONG = 4
    private val MSG_MODE_LDWS_LEFT = 5
    private val MSG_MODE_LDWS_RIGHT = 6
    private val MSG_MODE_FCWS_ALARM = 7
    private val MSG_MODE_SAG_ALARM = 8
    private val MSG_MODE_UPDATE_ADASROI_ON = 9
    private val MSG_MODE_UPDATE_ADASROI_OFF = 10
    private val MSG_MODE_RTSP_PLAYING = 11


    /**
     * Set to "Standby" or "Recording" by UpdateVideoButtonStatus and read by IsVideoRecording.
     */
    var mRecordStatus = ""
    var mSensorMode = ""
    var mUIMode: String = ""
    fun IsVideoRecording(): Boolean {
        return "Recording" == mRecordStatus
    }

    /**
     * First step of the play chain. It reads the camera IP on the main thread, asks for the RTSP
     * av setting in the background, then picks the stream URL.
     */
    private inner class GetRTPS_AV1 :
        AsyncTask<URL, Int, String>() {
        internal var CamIp: String? = null
        override fun onPreExecute() {
            CamIp = CameraCommand.getCameraIp()
            super.onPreExecute()
        }

        /**
         * Returns null when no query URL is available, so onPostExecute keeps the MJPEG fallback
         * URL.
         */
        override fun doInBackground(vararg params: URL): String? {
            val requestCommand =
                CameraCommand.commandQueryAV1Url()
            return if (requestCommand != null) {
                CameraCommand.sendRequest(requestCommand)
            } else null
        }

        /**
         * Needs the fragment to be attached, because the Wi-Fi service is looked up from its
         * activity.
         */
        override fun onPostExecute(result: String?) {
            val wifiManager = activity!!
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val dhcpInfo = wifiManager.dhcpInfo
            if (dhcpInfo != null && dhcpInfo.gateway != 0 || CamIp != null) {
                val address: String =
                    AppUtils.intToIp(dhcpInfo!!.gateway)
                var mjpegUrl = "http://" + CamIp + DEFAULT_MJPEG_PUSH_URL
                if (result != null) {
                    try {
                        // For example, "…Camera.Preview.RTSP.av=3\n…" yields 3, which selects the
                        // H.264/AAC path. A value other than 1 to 4, or any parse error, keeps the
                        // HTTP MJPEG URL.
                        val av = result.split("Camera.Preview.RTSP.av=".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        val value = av[1].split(System.getProperty("line.separator")!!.toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                        when (value) {
                            1 -> mjpegUrl = "rtsp://" + CamIp + DEFAULT_RTSP_MJPEG_AAC_URL
                            2 -> mjpegUrl = "rtsp://" + CamIp + DEFAULT_RTSP_H264_URL
                            3 -> mjpegUrl = "rtsp://" + CamIp + DEFAULT_RTSP_H264_AAC_URL
                            4 -> mjpegUrl = "rtsp://" + CamIp + DEFAULT_RTSP_H264_PCM_URL
                        }
                    } catch (e: Exception) {
                    }
                }
                flag = false
                // For 8629-brand cameras, GetMenuSettings chooses the URL and starts GetTimeStamp
                // itself. For other cameras the URL is set here and front/rear switching is
                // offered.
                if (StringUtils.is8629Brand()) {
                    GetMenuSettings()
                } else {
                    mMediaUrl = mjpegUrl
                    vlc!!.hasFR = true
                    GetTimeStamp().execute()
                }

                super.onPostExecute(result)
            } else {
                val alertDialog = AlertDialog.Builder(
                    activity
                ).create()
                alertDialog.setTitle(getString(R.string.dialog_DHCP_error))
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEUTRAL,
                    getString(R.string.label_ok)
                ) { dialog, which -> dialog.dismiss() }
                alertDialog.show()
            }
        }

    }

    /**
     * Flips the stream view's camera id between 0 and 1 (other values are left as they are), picks
     * av5 for id 1 and av4 otherwise, switches the view and continues with GetTimeStamp.
     */
    private inner class GetRTPS_AV2 :
        AsyncTask<URL, Int, String>() {
        internal var CamIp: String? = null
        override fun onPreExecute() {
            CamIp = CameraCommand.getCameraIp()
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL): String? {
            val getCameraStatusUrl = CameraCommand.commandQueryAV1Url()
            return if (getCameraStatusUrl != null) {
                CameraCommand.sendRequest(getCameraStatusUrl)
            } else null
        }

        override fun onPostExecute(result: String?) {
            val wifiManager = activity!!
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val dhcpInfo = wifiManager.dhcpInfo
            if (dhcpInfo != null && dhcpInfo.gateway != 0 || CamIp != null) {
                if (vlc!!.mCameraId == 1) vlc!!.mCameraId = 0 else if (vlc!!.mCameraId == 0) vlc!!.mCameraId =
                    1
                if (vlc!!.mCameraId == 1) mMediaUrl = "rtsp://" + CamIp + "/liveRTSP/av5" else mMediaUrl =
                    "rtsp://" + CamIp + "/liveRTSP/av4"
                vlc!!.switchFR()
                GetTimeStamp().execute()
                super.onPostExecute(result)
            } else {
                val alertDialog = AlertDialog.Builder(
                    activity
                ).create()
                alertDialog.setTitle(getString(R.string.dialog_DHCP_error))
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEUTRAL,
                    getString(R.string.label_ok)
                ) { dialog, which -> dialog.dismiss() }
                alertDialog.show()
            }
        }

    }

    /**
     * Reads record, mute and mode status, then enables the SD-card checks and continues the play
     * chain with checkSdCardThenCamId.
     */
    private inner class GetRecordStatus : AsyncTask<URL, Int, String>() {
        override fun onPreExecute() {
            showLoading(true)
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL): String? {
            val getCameraStatusUrl = CameraCommand.commandCameraStautsUrl()
            return if (getCameraStatusUrl != null) {
                CameraCommand.sendRequest(getCameraStatusUrl)
            } else null
        }

        override fun onPostExecute(result: String?) {
            var statusStr: Array<String>
            val activity: FragmentActivity? = activity
            if (result != null && result.contains("OK")) {
                statusStr =
                    result.split("Camera.Preview.MJPEG.status.record=".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                        System.getProperty("line.separator")!!.toRegex()
                    ).dropLastWhile { it.isEmpty() }.toTypedArray()
                UpdateVideoButtonStatus(statusStr[0])
                statusStr =
                    result.split("Camera.Preview.MJPEG.status.mute=".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                        System.getProperty("line.separator")!!.toRegex()
                    ).dropLastWhile { it.isEmpty() }.toTypedArray()
                UpdateVideoButtonStatus(statusStr[0])
                statusStr = result.split("Camera.Preview.MJPEG.status.mode=".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[1].split(
                    System.getProperty("line.separator")!!.toRegex()
                ).dropLastWhile { it.isEmpty() }.toTypedArray()
                mSensorMode = statusStr[0]
                if (mSensorMode == "Videomode") mUIMode = "VIDEO"
                if (!IsCameraInPreviewMode()) mCameraStatusHandler.sendMessage(
                    buildMessage(
                        MSG_MODE_WRONG
                    )
                )
            } else if (activity != null) Toast.makeText(
                activity,
                getString(R.string.message_fail_get_info),
                Toast.LENGTH_LONG
            ).show()
            // Runs whether or not parsing succeeded, so the chain continues even when the status
            // request fails.
            hideLoding()
            // Setting this flag lets checkHasSdCard, which runs after recordStatus, do its work.
            vlc!!.isStartRTSPing = true
            checkSdCardThenCamId()
            super.onPostExecute(result)
        }
    }

    /**
     * Updates the SD-card state from the SD0 menu value, then always moves on to GetCameraCamid in
     * onComplate. An error only prints its stack trace.
     */
    private fun checkSdCardThenCamId() {
        showLoading(true)
        val url = CameraCommand.commandGetCameraUrl("Camera.Menu.SD0")
        Net.getInstance().baseUrl = url.toString()
        startRequestNetData<String>(
            getService().get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(result: String?) {
                    if (!TextUtils.isEmpty(result) && result!!.contains("OK")) {
                        val list = result.split("\n")
                        for (s in list) {
                            if (s.startsWith("Camera.Menu.SD0")) {
                                val state = s.replace("Camera.Menu.SD0=", "")
                                // ERROR while the view shows a card sets no-card and returns
                                // before the break. READY always sets has-card here, without
                                // comparing it to the current state first.
                                if (state.startsWith("ERROR", true)) {
                                    if (vlc!!.hasSDCard) {
                                        vlc!!.setHasSDCardState(false)
                                        return
                                    }
                                }
                                if (state.startsWith("READY", true)) {
                                    vlc!!.setHasSDCardState(true)
                                }
                                break
                            }
                        }

                    }

                }

                // Running the next step from onComplate keeps the chain going whatever the SD0
                // reply was.
                override fun onComplate() {
                    super.onComplate()
                    hideLoding()
                    GetCameraCamid().execute()
                }

                override fun onError(e: Exception?) {
                    e!!.printStackTrace()
                }
            })
    }

    /**
     * Asks the camera to switch to the other lens, updates the stream view's camera id from the
     * reply, and restarts playback on the new stream.
     */
    private inner class CameraIdSwitch :
        AsyncTask<URL, Int, String>() {
        override fun onPreExecute() {
            showLoading(true)
            try {
                // This half-second pause happens in onPreExecute, so it blocks the main thread
                // before the request is sent.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL): String? {
            var getCameraStatusUrl: URL? = null
            // An id of 1 requests the front camera and 0 requests the rear one. Any other id sends
            // no request and returns null.
            if (vlc!!.mCameraId == 1) getCameraStatusUrl =
                CameraCommand.commandCameraSwitchtoFrontUrl() else if (vlc!!.mCameraId == 0) getCameraStatusUrl =
                CameraCommand.commandCameraSwitchtoRearUrl()
            return if (getCameraStatusUrl != null) {
                CameraCommand.sendRequest(getCameraStatusUrl)
            } else null
        }

        override fun onPostExecute(result: String?) {
            if (!TextUtils.isEmpty(result)) {
                val resultCode = result!!.substring(0, 3)
                // The id is toggled unless the reply starts with code 709; an empty reply also
                // toggles it. For example, id 0 with a reply "0\nOK" becomes 1.
                if (resultCode != "709") {
                    if (vlc!!.mCameraId == 1) vlc!!.mCameraId = 0 else if (vlc!!.mCameraId == 0) vlc!!.mCameraId =
                        1
                }
            } else {
                if (vlc!!.mCameraId == 1) vlc!!.mCameraId = 0 else if (vlc!!.mCameraId == 0) vlc!!.mCameraId =
                    1
            }
            // 8629-brand cameras need the player torn down and the URL rebuilt for the new id: av5
            // for id 1 and av4 otherwise.
            if (StringUtils.is8629Brand()) {
                stop()
                vlc!!.binding.player.onStop()
                vlc!!.media=null
                vlc!!.isPlayError=true
                if (vlc!!.mCameraId == 1) mMediaUrl = "rtsp://" + CameraCommand.getCameraIp() + "/liveRTSP/av5" else mMediaUrl =
                    "rtsp://" + CameraCommand.getCameraIp() + "/liveRTSP/av4"
                hideLoding()
            }
            vlc!!.switchFR()
            // Restarts after 300 ms. This only works because the click handler or stop() has
            // already cleared mPlaying.
            play(300)
            hideLoding()
            // Refreshes the status buttons. Its onComplate also starts the SD-card check and hides
            // the loading indicator.
            recordStatus()
            super.onPostExecute(result)
        }
    }

    /**
     * Schedules playback on a Handler bound to the calling thread's looper, so it must be called
     * from a thread that has one. It does nothing once the fragment is detached.
     */
    fun play(connectionDelay: Int) {
        if (activity != null) {
            Handler().postDelayed({
                // Starts only when not already playing and the sensor mode is a preview mode. It
                // then starts the stream view with mMediaUrl.
                if (!mPlaying && IsCameraInPreviewMode()) {
                    mPlaying = true
                    vlc!!.start(mMediaUrl, true, 600)
                    mEndReached = false
                    if (playPending) {
                        playPending = false
                    }
                }
            }, connectionDelay.toLong())
        }
    }

    private fun playLiveStream() {
        play(100)
    }

    /**
     * Set when play() starts the stream and cleared by stop() and the camera-switch click.
     * checkConnect passes it to the poll, which stops rescheduling while it is true and the switch
     * is enabled.
     */
    private var mPlaying = false
    private var mEndReached = false
    /**
     * Null until GetRTPS_AV1, GetMenuSettings, GetRTPS_AV2 or CameraIdSwitch sets it.
     */
    private var mMediaUrl: String? = null


    val DEFAULT_MJPEG_PULL_URL = "/cgi-bin/staticMJPEG"

    /**
     * Used by 8629-brand cameras. Reads every menu value to decide whether front/rear switching is
     * offered, sets the stream URL, and always continues with GetTimeStamp.
     */
    private fun GetMenuSettings() {
        val getMenuSettingsValues =
            CameraCommand.commandGetMenuSettingsValuesUrl()
        Net.getInstance().baseUrl = getMenuSettingsValues.toString()
        startRequestNetData<String>(
            getService().get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(result: String?) {
                    val str =
                        result!!.split("\n").toTypedArray()
                    // Front/rear switching is only offered when no 4K / 31fps setting is active
                    var hasFR = true
                    for (i in str) {
                        // Lines are trimmed and split on "=". Lines without "=" are skipped, and
                        // only the piece right after the first "=" is tested.
                        val temp = i.trim().split("=").toTypedArray()
                        if (temp.size > 1) {
                            val v = temp[1]
                            // For example, a value "2160P30" contains "2160", so switching is
                            // turned off and the scan stops at that line.
                            if (v.contains("2160") || v.contains("4k") || v.contains("31fps")) {
                                hasFR = false
                                break
                            }
                        }
                    }
                    vlc!!.hasFR = hasFR
                    if (vlc!!.hasFR) {
                        if (vlc!!.mCameraId == 1) mMediaUrl =
                            "rtsp://" + CameraCommand.getCameraIp() + "/liveRTSP/av5" else mMediaUrl =
                            "rtsp://" + CameraCommand.getCameraIp() + "/liveRTSP/av4"
                    } else {
                        // With switching unavailable, the view is switched and the stream always
                        // uses av4, whatever the current camera id.
                        vlc!!.switchFR()
                        mMediaUrl = "rtsp://" + CameraCommand.getCameraIp() + "/liveRTSP/av4"
                    }
                }

                override fun onComplate() {
                    GetTimeStamp().execute()
                }

                override fun onError(e: Exception?) {

                }
            })
    }

    /**
     * Reads the camera's timestamp fields and logs them as a formatted date. Whether or not that
     * works, it moves on to GetRecordStatus.
     */
    private inner class GetTimeStamp :
        AsyncTask<URL, Int, String>() {
        override fun onPreExecute() {
            showLoading(true)
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL): String? {
            val getGetTimeStampurl =
                CameraCommand.commandTimeStampUrl()
            if (getGetTimeStampurl != null) {
                try {
                    // Waits 100 ms on the background thread before sending the request.
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                return CameraCommand.sendRequest(getGetTimeStampurl)
            }
            return null
        }

        override fun onPostExecute(result: String?) {
            var stringsplit: Array<String>
            val activity: FragmentActivity? = activity
            if (result != null && result.contains("OK")) {
                // Each field uses the same split pattern: text after the key, cut at the first
                // line separator, then parsed as an Int. A missing key or a non-numeric value
                // throws here.
                stringsplit =
                    result.split("Camera.Preview.MJPEG.TimeStamp.year=".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                var intString =
                    stringsplit[1].split(System.getProperty("line.separator")!!.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val year = intString.toInt()
                stringsplit = result.split("Camera.Preview.MJPEG.TimeStamp.month=".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                intString =
                    stringsplit[1].split(System.getProperty("line.separator")!!.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val month = intString.toInt()
                stringsplit = result.split("Camera.Preview.MJPEG.TimeStamp.day=".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                intString =
                    stringsplit[1].split(System.getProperty("line.separator")!!.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val day = intString.toInt()
                stringsplit = result.split("Camera.Preview.MJPEG.TimeStamp.hour=".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                intString =
                    stringsplit[1].split(System.getProperty("line.separator")!!.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val hour = intString.toInt()
                stringsplit =
                    result.split("Camera.Preview.MJPEG.TimeStamp.minute=".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                intString =
                    stringsplit[1].split(System.getProperty("line.separator")!!.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val minute = intString.toInt()
                stringsplit =
                    result.split("Camera.Preview.MJPEG.TimeStamp.second=".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                intString =
                    stringsplit[1].split(System.getProperty("line.separator")!!.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val second = intString.toInt()
                // Pads each field with zeros, so month 3 and minute 7 become "03" and "07". The
                // pattern matches the SimpleDateFormat below.
                val date = String.format(
                    "%04d-%02d-%02d %02d:%02d:%02d",
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    second
                )
                val dateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                try {
                    dateFormat.parse(date)
                    Log.i("GetTimeStamp", date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                SystemClock.uptimeMillis()
            } else if (activity != null) Toast.makeText(
                activity,
                getString(R.string.message_fail_get_info),
                Toast.LENGTH_SHORT
            ).show()
            hideLoding()
            super.onPostExecute(result)
            // Starts the next step after the base callback, whether or not the timestamp was read.
            GetRecordStatus().execute()
        }
    }

    /**
     * Set by stop() and the camera-switch click, and cleared when play() starts a stream.
     */
    private var playPending = true

    /**
     * Reads the ADAS region settings, sends the ROI on or off message, starts the live stream, and
     * re-checks the record status only when started with ADAS_RECORD_CHECK.
     */
    private inner class GetAdasEnable :
        AsyncTask<Int, Int, String>() {
        internal var recCheck = false
        override fun onPreExecute() {
            showLoading(true)
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Int?): String? {
            // Only the first parameter counts: 1 turns on the record check and any other value
            // leaves it off.
            if (params[0] == ADAS_RECORD_CHECK) recCheck = true
            val getGetAdasenable =
                CameraCommand.commandAdasEnableUrl()
            return if (getGetAdasenable != null) {
                CameraCommand.sendRequest(getGetAdasenable)
            } else null
        }

        override fun onPostExecute(result: String?) {
            var stringsplit: Array<String>
            val activity: FragmentActivity? = activity
            // A reply without "Enable=1" sends ROI-off, and only while the fragment is attached.
            if (result != null && result.contains("Enable=1")) {
                stringsplit = result.split("Height=".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                if (result.contains("Height=")) {
                    var intString = stringsplit[1].split("\n".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    // For example, "…Height=720\nYone=100\nYtwo=400\n" gives ad_h 720, ad_y1 100
                    // and ad_y2 400. Each value is read up to the next newline.
                    ad_h = intString.toInt()
                    Log.d("ad_h", "ad_h=$ad_h");
                    stringsplit =
                        result.split("Yone=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    intString = stringsplit[1].split("\n".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    ad_y1 = intString.toInt()
                    Log.d("ad_y1", "ad_y1=$ad_y1")
                    stringsplit =
                        result.split("Ytwo=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    intString = stringsplit[1].split("\n".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    ad_y2 = intString.toInt()
                    Log.d("ad_y2", "ad_y2=$ad_y2")
                    mCameraStatusHandler.sendMessage(buildMessage(MSG_MODE_UPDATE_ADASROI_ON))
                } else mCameraStatusHandler.sendMessage(
                    buildMessage(
                        MSG_MODE_UPDATE_ADASROI_OFF
                    )
                )
            } else if (activity != null) {
                mCameraStatusHandler.sendMessage(buildMessage(MSG_MODE_UPDATE_ADASROI_OFF))
            }
            hideLoding()
            // The stream starts only while the fragment is attached, 100 ms after this callback
            // through playLiveStream.
            if (activity != null) {
                vlc!!.startPlayView()
                playLiveStream()
            }
            super.onPostExecute(result)
            // The play chain starts this task with ADAS_RECORD_NOCHECK, so it ends here and does
            // not loop back to GetRecordStatus.
            if (recCheck) GetRecordStatus().execute()
        }
    }

    /**
     * Region values parsed by GetAdasEnable.
     */
    private var ad_y1 = 0
    private var ad_y2 = 0
    private var ad_h = 0
    private var ad_roiy1 = 0
    private var ad_roiy2 = 0
    /**
     * Arguments for GetAdasEnable: only ADAS_RECORD_CHECK makes it run GetRecordStatus afterwards.
     */
    private val ADAS_RECORD_NOCHECK = 0
    private val ADAS_RECORD_CHECK = 1

    /**
     * Reads which lens the camera is streaming and stores it in the fragment's and the view's
     * camera id. Then it continues the chain with GetAdasEnable.
     */
    private inner class GetCameraCamid :
        AsyncTask<URL, Int, String>() {
        override fun onPreExecute() {
            showLoading(true)
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL): String? {
            val getCamIdUrl = CameraCommand.commandCameraGetcamidUrl()
            return if (getCamIdUrl != null) {
                CameraCommand.sendRequest(getCamIdUrl)
            } else null
        }

        override fun onPostExecute(result: String?) {
            val activity: FragmentActivity? = activity
            if (result != null) {
                // Reads a three-character result code. A reply starting with code 703 only resets
                // the fragment's copy of the id to 0.
                val resultCode = result.substring(0, 3)
                if (resultCode == "703") {
                    mCameraId = 0
                } else if (result.contains("OK")) {
                    if (!StringUtils.is8629Brand()) {
                        // Everything after the Camid key is compared whole, including its trailing
                        // newline. So "…Camid=rear\n" gives 1, and any other text, including more
                        // lines after the value, gives 0.
                        val temp = result
                            .split("Camera.Preview.Source.1.Camid=".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (activity != null) {
                            if (temp[1] == "front\n") {
                                mCameraId = 0
                                vlc!!.mCameraId = 0
                            } else if (temp[1] == "rear\n") {
                                mCameraId = 1
                                vlc!!.mCameraId = 1
                            } else {
                                mCameraId = 0
                                vlc!!.mCameraId = 0
                            }
                        } else {
                            mCameraId = 0
                            vlc!!.mCameraId = 0
                        }
                    }
                }
            } else if (activity != null) Toast.makeText(
                activity,
                getString(R.string.message_fail_get_info),
                Toast.LENGTH_LONG
            ).show()
            hideLoding()
            // The 100 ms sleep runs on the main thread, just before GetAdasEnable starts without
            // the record check.
            if (activity != null) {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                GetAdasEnable().execute(ADAS_RECORD_NOCHECK)
            }
            super.onPostExecute(result)
        }
    }

    /**
     * Fragment-side copy of the camera id set by GetCameraCamid. Switching reads and writes
     * vlc.mCameraId instead.
     */
    private var mCameraId = 0

    /**
     * Sends the snapshot command, reports success or failure with a toast, and hides the loading
     * indicator that takeSnapshot showed.
     */
    private inner class CameraSnapShot : AsyncTask<URL, Int, String>() {
        override fun onPreExecute() {
            showLoading(true)
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL): String? {
            val getSnapshotUrl =
                CameraCommand.commandCameraSnapshotUrl()
            return if (getSnapshotUrl != null) {
                CameraCommand.sendRequest(getSnapshotUrl)
            } else null
        }

        override fun onPostExecute(result: String?) {
            val activity: FragmentActivity? = activity
            // A null reply (the request failed) counts as a failure.
            Log.d(TAG, "snapshot response:" + result)
            // Success is any reply containing OK.
            if (result != null && result.contains("OK")) {
                if (activity != null) Toast.makeText(
                    activity, getString(R.string.make_photo_success),
                    Toast.LENGTH_SHORT
                ).show()
            } else Toast.makeText(
                activity, getString(R.string.make_photo_failure),
                Toast.LENGTH_SHORT
            ).show()

            hideLoding()
            super.onPostExecute(result)
        }
    }

    /**
     * Sends the record command and updates the SD-card state from the reply. It then calls
     * recordStatus, whose onComplate hides the loading indicator left up by the click handler.
     */
    internal inner class CameraVideoRecord :
        AsyncTask<URL, Int, String>() {
        override fun onPreExecute() {
            showLoading(true)
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL): String? {
            val videoRecUrl = CameraCommand.commandCameraRecordUrl()
            return if (videoRecUrl != null) {
                CameraCommand.sendRequest(videoRecUrl)
            } else null
        }

        override fun onPostExecute(result: String?) {
            val activity: FragmentActivity? = activity
            Log.d(TAG, "Video record response:" + result)
            // A reply with OK marks the card present. A failure reply containing "718" marks it
            // absent and shows the SD error toast. Other failures show the generic failure toast,
            // but only while the fragment is attached.
            if (result != null && result.contains("OK")) {
                vlc!!.setHasSDCardState(true)
                if (activity != null) Toast.makeText(
                    activity,
                    getString(R.string.message_command_succeed), Toast.LENGTH_SHORT
                ).show()
            } else if (activity != null) {
                if (result != null && result.contains("718")) {
                    vlc!!.setHasSDCardState(false)
                    Toast.makeText(activity, getString(R.string.label_sd_error), Toast.LENGTH_SHORT)
                        .show()
                } else Toast.makeText(
                    activity, getString(R.string.message_command_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs after every outcome so that the record button shows the camera's actual state.
            recordStatus()
            super.onPostExecute(result)
        }
    }
}
