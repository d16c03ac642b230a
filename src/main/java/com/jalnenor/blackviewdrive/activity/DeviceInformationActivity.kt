/*
 * Shows the connected camera's firmware details and its Wi-Fi name, and offers buttons to locate
 * the camera and to change its Wi-Fi settings. initData starts a firmware-version request and
 * shows a loading indicator. When that request completes, its callback hides the indicator and
 * chains a Wi-Fi info request, so the two run one after another. Each request first assigns the
 * shared Net base URL from a CameraCommand builder and then issues a GET through getService(). The
 * text replies are parsed line by line into the binding's text views.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceInformationBinding
import com.jalnenor.blackviewdrive.dv.CameraCommand
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.view.TitleView
import com.welmeza.network.business.Net
import com.welmeza.network.interfaces.OnRecvDataListener

class DeviceInformationActivity : BaseActivity() {
    /**
     * Assigned in getContentView; every other method dereferences it with !!, so they all depend
     * on getContentView having run before them.
     */
    var binding: ActivityDeviceInformationBinding? = null
    override fun getContentView(): View {
        binding = initView(R.layout.activity_device_information)
        return binding!!.getRoot()
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.device_info), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {
        commandGetMenuSettingsValuesUrl()
    }

    override fun initListener() {
        binding!!.tvFindDevice.setOnClickListener(View.OnClickListener {
            commandFindCameraUrl()
        })
        binding!!.llUpdataWifi.setOnClickListener(View.OnClickListener {
            // The callback's boolean picks the destination: true opens NetConfigActivity, false
            // hands off to AppUtils.startWiFiActivity.
            NetHelper.check_WiFi_sw_en { aBoolean ->
                if (aBoolean) {
                    startActivity(Intent(this, NetConfigActivity::class.java))
                } else {
                    AppUtils.startWiFiActivity(this)
                }
            }
        })
    }

    /**
     * 获取软件版本信息
     */
    private fun commandGetMenuSettingsValuesUrl() {
        Net.getInstance().baseUrl = CameraCommand.commandGetFwVersionUrl().toString()
        showLoading(true)
        startRequestNetData<String>(getService()!!.get(), object : OnRecvDataListener<String?> {
            override fun onRecvData(data: String?) {
                // Only the first line that starts with the Camera.Menu.FWversion prefix is used;
                // the break below stops the scan there, and a reply without that line leaves the
                // views unchanged.
                val lines = data!!.split("\n")
                for (str in lines) {
                    if (str.startsWith("Camera.Menu.FWversion")) {
                        // After the prefix is stripped, the value is comma-separated. For
                        // "a,b,c,d,e,f" the version is b, the date c, the data version e and the
                        // radar version f; a camera without radar sends no f, so it shows empty.
                        val item = str.replace("Camera.Menu.FWversion=", "").split(",")
                        val fwVersion = item[1]
                        val firmwareDate = item[2] //固件日期
                        val data_version = item[4] //数据版本
                        val rader_version = item.getOrElse(5) { "" }
                        binding!!.tvVersion.setText(getString(R.string.firmware_version) + fwVersion)
                        binding!!.tvDate.setText(getString(R.string.firmware_update_date) + firmwareDate)
                        binding!!.tvData.setText(getString(R.string.data_version) + data_version)
                        binding!!.tvRadar.setText(getString(R.string.rader_version) + rader_version)
                        break
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
                // Starting wifiInfo here means the second request, and its change to the shared
                // base URL, is only set up after the firmware request has finished.
                wifiInfo()
            }

            override fun onError(e: Exception?) {}
        })
    }

    private fun wifiInfo() {
        Net.getInstance().baseUrl = CameraCommand.commandWifiInfoUrl().toString()
        startRequestNetData<String>(getService()!!.get(), object : OnRecvDataListener<String?> {
            override fun onRecvData(result: String?) {
                if (result != null) {
                    // Splitting on the platform line separator, which is "\n" on Android, and
                    // dropping trailing empty strings removes blank lines at the end of the reply.
                    val lines = result.split(System.getProperty("line.separator")!!.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // The response comes in groups of three lines: a status line followed by a key=value line
                    var i = 1
                    // For a six-line reply, the status is checked at index 1 and the value at
                    // index 2, then at indices 4 and 5; the condition i + 1 < lines.size ensures a
                    // value line exists before it is read.
                    while (i + 1 < lines.size) {
                        // contains accepts any status line that holds "OK", unlike the exact
                        // comparison used when finding the camera.
                        if (lines[i].contains("OK")) {
                            // limit = 2 keeps any further '=' inside the value, so "key=a=b"
                            // yields ["key", "a=b"].
                            val dataInfo = lines[i + 1].split("=".toRegex(), limit = 2).toTypedArray()
                            if (dataInfo.size == 2) {
                                // The key match ignores case; a pair with any other key is
                                // skipped, and the scan moves three lines on.
                                if (dataInfo[0].equals(CameraCommand.PROPERTY_SSID, ignoreCase = true)) {
                                    val currentSSID = dataInfo[1]
                                    binding!!.tvWifiName.setText(getString(R.string.cur_wifi) + currentSSID)
                                    // Returning stops at the first matching pair, so later groups
                                    // cannot overwrite the displayed name.
                                    return
                                }
                            }
                        }
                        i += 3
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {}
        })
    }

    /**
     * 查找设备
     */
    private fun commandFindCameraUrl() {
        // The base URL is set to the locate command before the GET is issued, and the loading
        // indicator stays up until onComplate.
        Net.getInstance().baseUrl = CameraCommand.commandFindCameraUrl().toString()
        showLoading(true)
        startRequestNetData<String>(getService()!!.get(), object : OnRecvDataListener<String?> {
            override fun onRecvData(data: String?) {
                val lines = data!!.split("\n")
                // The status comes from the second line of the reply and must equal "OK" exactly;
                // any other status shows no message.
                val status = lines[1]
                if (status == "OK") {
                    Toast.makeText(this@DeviceInformationActivity, getString(R.string.find_success), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {}
        })
    }
}
