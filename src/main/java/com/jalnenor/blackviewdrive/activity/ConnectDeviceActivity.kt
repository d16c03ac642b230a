/*
 * Shows whether the phone is on the camera's Wi-Fi, displays the camera's SSID, and lets the user
 * continue to UpdateDataDeviceActivity. onResume checks the connection once through NetHelper and
 * then starts a repeating three-second CountDownTimer. Each time the timer finishes, it tests the
 * phone's local IP address and, when the address matches the camera network, requests the Wi-Fi
 * info. The Next button is enabled only in the connected branches. The timer is dereferenced with
 * !! in onResume, so initData must have created it first; onDestroy cancels and clears it.
 */
package com.jalnenor.blackviewdrive.activity

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.view.View

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivityConnectDeviceBinding
import com.jalnenor.blackviewdrive.databinding.DialogTishi1LayoutBinding
import com.jalnenor.blackviewdrive.dv.CameraCommand
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.net.NetConfigMsg
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.utils.DialogUtil
import com.jalnenor.blackviewdrive.utils.NetUtil
import com.jalnenor.blackviewdrive.view.TitleView
import com.welmeza.network.business.Net
import com.welmeza.network.interfaces.OnRecvDataListener

class ConnectDeviceActivity : BaseActivity(), View.OnClickListener {
    var binding: ActivityConnectDeviceBinding? = null
    override fun getContentView(): View {
        binding =
            initView<ActivityConnectDeviceBinding>(R.layout.activity_connect_device)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.connect_device_wifi),
            null,
            null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {}
            },
            true
        )
    }

    var dialogTishiLayoutBinding: DialogTishi1LayoutBinding? = null
    var tishiDialog: Dialog? = null
    var type: Int = 1
    override fun initData() {
        // Defaults to 1 when the extra is missing, and is passed on unchanged to
        // UpdateDataDeviceActivity.
        type = intent.getIntExtra("type", 1)
        // The tick interval equals the total time, so onTick does no work; only onFinish matters,
        // and it restarts the timer, which makes a three-second polling loop.
        countDownTimer = object : CountDownTimer(3 * 1000.toLong(), 3000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val ipAddress: String? = NetUtil.getLocalIpAddress(BaseApplication.instance)
                // The phone counts as connected to the camera when its local address contains this
                // prefix; otherwise the SSID label is cleared and Next is disabled.
                if (ipAddress!!.contains("192.72.1")) {
                    wifiInfo()
                    binding!!.tvNext.isEnabled = true
                } else {
                    binding!!.tvWifiName.text = ""
                    binding!!.tvNext.isEnabled = false
                }
                // Restarting here keeps polling going until a Wi-Fi info reply or onDestroy
                // cancels the timer.
                countDownTimer!!.start()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        NetHelper.check_WiFi_sw_en { connected ->
            if (connected) {
                wifiInfo()
                binding!!.tvNext.isEnabled = true
            } else {
                binding!!.tvWifiName.text = ""
                binding!!.tvNext.isEnabled = false
            }
        }
        // Cancelling before starting resets any countdown left over from an earlier resume, so
        // only one countdown is pending.
        countDownTimer!!.cancel()
        countDownTimer!!.start()
    }

    var countDownTimer: CountDownTimer? = null

    override fun initListener() {
        binding!!.tvConnectDeviceWifi.setOnClickListener(this)
        binding!!.tvNext.setOnClickListener(this)
    }

    private fun wifiInfo() {
        showLoading(true)
        // The base URL is set on the shared Net instance and checkHasSDCard also changes it, so it
        // has to be set immediately before each request.
        Net.getInstance().baseUrl = CameraCommand.commandWifiInfoUrl().toString()
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception) {
            }

            override fun onRecvData(result: String?) {
                if (result == null) {
                    return
                }
                // Any non-null reply stops polling, and nothing here restarts it, so the label
                // keeps this SSID until the next onResume.
                countDownTimer!!.cancel()
                // The reply is split on the platform line separator, and trailing empty lines are
                // dropped so they do not form a partial group.
                val kVs = result.split(System.getProperty("line.separator")!!.toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                // Lines come in groups of three: the second holds the status, the third a key=value pair
                var i = 0
                // Groups start at i = 0, 3, 6 and so on. With seven lines, groups at 0 and 3 are
                // read, and the single leftover line is ignored because 6 + 2 is not less than 7.
                while (i + 2 < kVs.size) {
                    if (kVs[i + 1].contains("OK")) {
                        val keyValue: Array<String?> =
                            kVs[i + 2].split("=".toRegex(), 2).toTypedArray()
                        if (keyValue.size == 2) {
                            if (keyValue[0].equals(CameraCommand.PROPERTY_SSID, ignoreCase = true)) {
                                binding!!.tvWifiName.text = getString(R.string.cur_wifi) + keyValue[1]
                                break
                            }
                        }
                    }
                    i += 3
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_connect_device_wifi -> AppUtils.startWiFiActivity(this)
            // The connection is checked again at click time instead of relying on the button
            // state; when disconnected, the system Wi-Fi settings open instead.
            R.id.tv_next -> NetHelper.check_WiFi_sw_en { connected ->
                if (connected) {
                    val intent: Intent = Intent(
                        this@ConnectDeviceActivity,
                        UpdateDataDeviceActivity::class.java
                    )
                    intent.putExtra("type", type)
                    startActivity(intent)
                } else {
                    AppUtils.startWiFiActivity(this)
                }
            }

            else -> {}
        }
    }

    /**
     * Asks the camera for Camera.Menu.SD0. A value starting with ERROR shows the hint dialog; any
     * other value opens UpdateDataDeviceActivity with the same type.
     */
    private fun checkHasSDCard() {
        showLoadingUndimmed(true)
        Net.getInstance().baseUrl = CameraCommand.commandGetCameraUrl("Camera.Menu.SD0").toString()
        Net.startRequestData(NetConfigMsg.service.get(), object : OnRecvDataListener<String> {
            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception) {
                e.printStackTrace()
            }

            override fun onRecvData(s: String) {
                // A reply without OK anywhere is ignored entirely, and the user gets no feedback.
                if (s.contains("OK")) {
                    val split: Array<String?> =
                        s.split("\n").toTypedArray()
                    for (line in split) {
                        if (line!!.startsWith("Camera.Menu.SD0")) {
                            // For example, "Camera.Menu.SD0=ERROR_NOCARD" leaves "ERROR_NOCARD",
                            // which takes the dialog branch.
                            val substring = line.replace("Camera.Menu.SD0=", "")

                            if (substring.startsWith("ERROR", ignoreCase = true)) {
                                // The dialog is built once and then reused on later failures.
                                if (tishiDialog == null) {
                                    initTishiDialog()
                                }

                                tishiDialog!!.show()
                            } else {
                                val intent: Intent = Intent(
                                    this@ConnectDeviceActivity,
                                    UpdateDataDeviceActivity::class.java
                                )
                                intent.putExtra("type", type)
                                startActivity(intent)
                            }
                            // Only the first matching line is acted on, so a duplicate key cannot
                            // open two screens.
                            break
                        }
                    }
                }
            }
        })
    }

    private fun initTishiDialog() {
        dialogTishiLayoutBinding =
            initView<DialogTishi1LayoutBinding>(R.layout.dialog_tishi1_layout)
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding!!)
        // The sure button only dismisses the dialog, and the user stays on this screen.
        dialogTishiLayoutBinding!!.tvSure.setOnClickListener { v: View? -> tishiDialog!!.dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer!!.cancel()
        countDownTimer = null
    }
}
