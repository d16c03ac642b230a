/*
 * Shows and changes the dash camera's Wi‑Fi name and password over three chained HTTP commands. On
 * start, wifiInfo asks the camera for its current settings and fills the two fields from the
 * reply. Text watchers cap the input lengths and enable the save button only while both fields
 * hold acceptable text. On save, checkSsid validates the fields, then update sends the new values.
 * If the camera answers with "0\nOK", commandReactivate sends a second command and opens
 * MainActivity when that also succeeds. Each request first writes its URL into the shared Net
 * singleton's baseUrl and only then builds the call with getService().get(), so the order of these
 * two steps must be kept.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivityNetConfigBinding
import com.jalnenor.blackviewdrive.dv.CameraCommand
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.StringUtil
import com.jalnenor.blackviewdrive.view.TitleView
import com.welmeza.network.business.Net
import com.welmeza.network.interfaces.OnRecvDataListener

class NetConfigActivity: BaseActivity() {

    /**
     * Assigned in getContentView; every other method reads the views through it, so none of them
     * may run before the layout is inflated.
     */
    lateinit var binding: ActivityNetConfigBinding

    override fun getContentView(): View {
        binding = initView(R.layout.activity_net_config)
        return binding.root
    }

    override fun initHeader(title: TitleView) {
        // Only a back icon and the title are passed; the left click closes this screen and the
        // right click does nothing.
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.net_setting), null, null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {

                }

            }, true
        )
    }

    override fun initData() {
        // Runs the info request as soon as the screen starts, so the fields show the camera's
        // current values before the user edits them.
        wifiInfo()
    }

    var flag = false
    override fun initListener() {
        // The button only checks and sends; whether it can be pressed at all is set by check()
        // from the text watchers.
        binding.tvUpdata.setOnClickListener {
            if (checkSsid()){
                update()
            }
        }

        // Both fields get the same pattern, a negated character class that matches any character
        // other than letters, digits and - _ ( ) [ ] , and dot.
        StringUtil.setEditTextInhibitInputSpeChat(binding.edtWifiSsid,"[^a-zA-Z0-9-_()\\[\\],.]")
        StringUtil.setEditTextInhibitInputSpeChat(binding.edtWifiPwd,"[^a-zA-Z0-9-_()\\[\\],.]")

        binding.edtWifiSsid.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Caps the name at 20 characters by dropping the last character: 21 characters
                // become 20. setText fires this watcher again with 20 characters, which then
                // passes straight through to check().
                if (s!!.length > 20){
                    binding.edtWifiSsid.setText(s.toString().substring(0,s.length -1))
                    // Moves the cursor to the end, because setText would otherwise leave it at the
                    // start.
                    binding.edtWifiSsid.setSelection(binding.edtWifiSsid.length())
                }
                // Called after every edit, including the length trim, so the button state always
                // follows the current text.
                check()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.edtWifiPwd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same trimming as for the name, but with a cap of 16: typing a 17th character
                // cuts the password back to 16.
                if (s!!.length > 16){
                    binding.edtWifiPwd.setText(s.toString().substring(0,s.length -1))
                    binding.edtWifiPwd.setSelection(binding.edtWifiPwd.length())
                }
                check()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * The button is enabled only when both fields are non-empty and StringUtil.isPwd accepts the
     * password; in every other case it is disabled.
     */
    private fun check(){
        var isCan = false
        if (!TextUtils.isEmpty(binding.edtWifiSsid.text)&& !TextUtils.isEmpty(binding.edtWifiPwd.text)
            && StringUtil.isPwd(binding.edtWifiPwd.text.toString())){
            isCan = true
        }
        binding.tvUpdata.isEnabled = isCan
    }

    /***
     * 检查wifi名称
     */
    private fun checkSsid():Boolean{
        // Tests in a fixed order and shows a toast for the first rule that fails: empty name, then
        // a name longer than 32 characters, then the password. It returns true only when all three
        // tests pass.
        val ssid = binding.edtWifiSsid.text.toString()
        if (ssid.isEmpty()) {
            Toast.makeText(
                this@NetConfigActivity,
                getString(R.string.input_ssid),
                Toast.LENGTH_SHORT
            ).show()
        } else if (ssid.length > 32) {
            Toast.makeText(
                this@NetConfigActivity,
                getString(R.string.ssid_long),
                Toast.LENGTH_SHORT
            ).show()
        }else{
            // The password must have at least 8 characters; with 7 this branch shows the toast and
            // the method returns false.
            if(binding.edtWifiPwd.text.isEmpty() || binding.edtWifiPwd.length() < 8){
                Toast.makeText(
                    this@NetConfigActivity,
                    getString(R.string.wifi_pwd_least),
                    Toast.LENGTH_SHORT
                ).show()
            }else{
                return true
            }
        }
        return false
    }

    /***
     * 命令修改wifi
     */
    private fun update(){
        // The new name and password are built into the command URL, and the result is written to
        // the shared baseUrl before getService().get() reads it.
        Net.getInstance().baseUrl = CameraCommand.commandUpdateUrl(binding.edtWifiSsid.text.toString(),binding.edtWifiPwd.text.toString()).toString()
        showLoading(true)
        startRequestNetData(
            getService().get(),
            object : OnRecvDataListener<String>{
                override fun onError(e: Exception?) {
                    Toast.makeText(
                        this@NetConfigActivity,
                        getString(R.string.update_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onRecvData(result: String?) {
                    var flag = false
                    // Success is accepted with either a real newline or a literal backslash-n
                    // between "0" and "OK". Any other reply, null included, counts as a failure.
                    if (result != null && (result.contains("0\nOK")||result.contains("0\\nOK"))){
                        flag = true
                    }
                    if (flag){
                        // Reactivation is sent only after the change succeeds. It calls
                        // showLoading again before this request's onComplate hides the dialog.
                        commandReactivate()
                    }else{
                        Toast.makeText(
                            this@NetConfigActivity,
                            getString(R.string.update_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onComplate() {
                    // Runs after both the error path and the data path, so the dialog from
                    // showLoading is closed in both cases.
                    hideLoding()
                }

            }
        )
    }

    /****
     * 修改wifi后重新激活设备
     */
    private fun commandReactivate(){
        // Overwrites the shared baseUrl with the reactivate command, replacing the update URL set
        // earlier.
        Net.getInstance().baseUrl = CameraCommand.commandReactivateUrl().toString()
        showLoading(true)
        startRequestNetData(
            getService().get(),
            object : OnRecvDataListener<String>{
                // A failed reactivation request shows no message. Only a reply that lacks the OK
                // marker shows the restart failure toast.
                override fun onError(e: Exception?) {
                }

                override fun onRecvData(result: String?) {
                    var flag = false
                    if (result != null && (result.contains("0\nOK")||result.contains("0\\nOK"))){
                        flag = true
                    }
                    if (flag){
                        Toast.makeText(
                            this@NetConfigActivity,
                            getString(R.string.update_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Tells the controller's listeners that the Wi‑Fi settings changed, then
                        // opens MainActivity. This activity is not finished here.
                        controller.postUpdataWifiListener(true)
                        startActivity(Intent(this@NetConfigActivity,MainActivity::class.java))
                    }else{
                        Toast.makeText(
                            this@NetConfigActivity,
                            getString(R.string.restart_failure),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onComplate() {
                    hideLoding()
                }

            }
        )
    }


    /**
     * 获取wifi信息
     */
    private fun wifiInfo(){
        // Points the shared baseUrl at the info command, which the request on the next lines uses.
        Net.getInstance().baseUrl = CameraCommand.commandWifiInfoUrl().toString()

        showLoading(true)

        startRequestNetData(
            getService().get(),
            object : OnRecvDataListener<String>{
                override fun onError(e: Exception?) {
                    Toast.makeText(
                        this@NetConfigActivity,
                        getString(R.string.message_fail_get_info),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onRecvData(result: String?) {
                    if (result == null){
                        Toast.makeText(
                            this@NetConfigActivity,
                            getString(R.string.message_fail_get_info),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    // Splits the reply on the system line separator. dropLastWhile removes
                    // trailing empty strings, so a final newline does not add an empty line to the
                    // count.
                    val lines: Array<String> = result.split(System.getProperty("line.separator")!!.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    val lineSize: Int = lines.size
                    // With 6 lines the loop reads blocks at i = 0 and i = 3. With 7 lines the
                    // extra last line is ignored, because 6 + 2 is not less than 7.
                    var i = 0
                    // The response comes in blocks of three lines: command, status, key=value
                    while (i + 2 < lineSize) {
                        // A block is used only when its second line contains "OK"; otherwise its
                        // value line is skipped.
                        if (lines[i + 1].contains("OK")) {
                            val line = lines[i + 2]
                            // The limit of 2 splits only at the first "=", so "SSID=a=b" gives the
                            // key "SSID" and the value "a=b". A line with no "=" gives one part
                            // and is ignored.
                            val info: Array<String> = line.split("=".toRegex(), limit = 2).toTypedArray()
                            if (info.size == 2) {
                                if (info[0].equals(
                                        CameraCommand.PROPERTY_SSID,
                                        ignoreCase = true
                                    )
                                ) {
                                    // Keys are compared without case. Only the SSID and
                                    // encryption-key entries fill the fields; the two hotspot keys
                                    // are matched but leave the fields unchanged. Setting the text
                                    // also triggers the watchers, so the length caps and check()
                                    // apply to these values too.
                                    binding.edtWifiSsid.setText(info[1])
                                } else if (info[0].equals(
                                        CameraCommand.PROPERTY_ENCRYPTION_KEY,
                                        ignoreCase = true
                                    )
                                ) {
                                    binding.edtWifiPwd.setText(info[1])
                                } else if (info[0].equals(
                                        CameraCommand.PROPERTY_HOTSPOT_SSID,
                                        ignoreCase = true
                                    )
                                ) {
                                } else if (info[0].equals(
                                        CameraCommand.PROPERTY_HOTSPOT_ENCRYPTION_KEY,
                                        ignoreCase = true
                                    )
                                ) {
                                }
                            }
                        }
                        // Moves to the next block of three lines, whatever the status of the
                        // current one.
                        i += 3
                    }
                }

                override fun onComplate() {
                    hideLoding()
                }

            }
        )
    }

}
