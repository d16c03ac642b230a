/*
 * Shows a camera's menu settings and sends changes back to it over HTTP. On start, initData runs
 * GetCameraMenu_Property, which downloads the camera's menu XML off the main thread and fills six
 * option lists with DataBean(label, id) pairs. When it finishes it calls GetMenuSettings, which
 * reads the current values as Key=Value lines and marks the matching entry in each list. Tapping a
 * row sets type, loads that row's list into the one shared picker and shows it; the picker
 * callback saves the chosen index and calls the set method for that type, which updates the row's
 * label only when the camera answers OK. The exposure seek bar works apart from the picker,
 * converting its position to and from EV names through three lookup tables.
 */
package com.jalnenor.blackviewdrive.activity

import android.os.AsyncTask
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceSettingBinding
import com.jalnenor.blackviewdrive.dv.CameraCommand
import com.jalnenor.blackviewdrive.entity.DataBean
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.view.TitleView
import com.welmeza.network.business.Net
import com.welmeza.network.interfaces.OnRecvDataListener
import com.welmeza.timepickerviewlib.pickerview.OptionsPickerView
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.StringReader
import java.net.MalformedURLException
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.xml.sax.InputSource

/**
 * Activity that is also the click listener for the six setting rows and the time-sync button;
 * onClick tells them apart by view id.
 */
class DeviceSettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in getContentView; every later binding!! access relies on that having run first.
     */
    var binding: ActivityDeviceSettingBinding? = null
    /**
     * One picker serves all six rows; which list it shows and which set method its callback calls
     * depend on the value of type when the user picks.
     */
    var pickerView: OptionsPickerView<DataBean>? = null
    /**
     * Index last chosen in the picker. The set methods read it twice: to build the command and
     * again, when the response arrives, to choose the label, so it must be assigned before they
     * are called.
     */
    var select_index = 0
    /**
     * Tells which row the picker is serving: 0 video resolution, 1 loop recording, 2 motion
     * detection, 3 G-sensor, 4 volume, 5 flicker. onClick and the picker callback both use this
     * same numbering.
     */
    var type = 0
    /**
     * Position in list_video_res of the current resolution. GetMenuSettings sets it from the
     * camera's reported value and the picker callback sets it from the user's choice; onClick uses
     * it to preselect the wheel.
     */
    var video_res_index = 0
    /**
     * Same role as video_res_index, for list_loop_recording.
     */
    var loop_recording_index = 0
    /**
     * Same role as video_res_index, for list_mtds.
     */
    var mtds_index = 0
    /**
     * Same role as video_res_index, for list_g_sensor.
     */
    var g_gsensor_index = 0
    /**
     * Same role as video_res_index, for list_volume.
     */
    var volume_index = 0
    /**
     * Same role as video_res_index, for list_frequency.
     */
    var frequency_index = 0
//一个用于开发处理XML文档的接口
    val factory = DocumentBuilderFactory.newInstance()
    /**
     * Filled in XML order by GetCameraMenu_Property. Each DataBean holds a display label and the
     * camera id; the id is what gets sent in commands and compared with reported values.
     */
    var list_video_res: MutableList<DataBean> = ArrayList()
    var list_loop_recording: MutableList<DataBean> = ArrayList()
    var list_mtds: MutableList<DataBean> = ArrayList()
    var list_g_sensor: MutableList<DataBean> = ArrayList()
    var list_frequency: MutableList<DataBean> = ArrayList()
    var list_volume: MutableList<DataBean> = ArrayList()
    /**
     * Last fromUser flag seen by onProgressChanged. It stays null until the bar first changes, so
     * onStopTrackingTouch sends nothing before that.
     */
    private var fromUser: Boolean? = null
    /**
     * Last progress seen by onProgressChanged; read only in onStopTrackingTouch to pick the EV
     * name.
     */
    private var progress: Int? = null

    /**
     * Inflates the layout through initView and keeps the binding so that the other methods can
     * reach the views.
     */
    override fun getContentView(): View {
        binding = initView(R.layout.activity_device_setting)
        return binding!!.root
    }

    /**
     * Title bar with a back icon that finishes the activity; the right-click handler is empty.
     */
    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.recorder_settings),
            null,
            null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {
                }
            },
            true
        )
    }

    /**
     * Only starts loading the menu definition. The current values are requested later, from
     * onPostExecute, because matching them needs the option lists to be filled.
     */
    override fun initData() {
        GetCameraMenu_Property().execute()
    }

    /**
     * The picker is created before any row gets its listener, so pickerView is never null by the
     * time onClick runs.
     */
    override fun initListener() {
        pickerView = OptionsPickerView(this)
        binding!!.llVideoRes.setOnClickListener(this)
        binding!!.llLoopingVideo.setOnClickListener(this)
        binding!!.llMtd.setOnClickListener(this)
        binding!!.llGSensor.setOnClickListener(this)
        binding!!.llVolume.setOnClickListener(this)
        binding!!.llFlicker.setOnClickListener(this)
        binding!!.tvTongbu.setOnClickListener(this)
        pickerView!!.setCancelable(true)
        // index is a position in whichever list onClick last loaded. The row's own index is saved
        // before the command is sent, so the next opening of the picker starts on this choice.
        pickerView!!.setOnoptionsSelectListener { index, opt1, opt2 ->
            select_index = index
            // type still holds the value set by the last onClick, so the choice goes to the set
            // method of the row that opened the picker. A type outside 0..5 does nothing.
            when (type) {
                0 -> {
                    video_res_index = index
                    commandSetmovieresolution()
                }
                1 -> {
                    loop_recording_index = index
                    setLoopRecording()
                }
                2 -> {
                    mtds_index = index
                    setMtds()
                }
                3 -> {
                    g_gsensor_index = index
                    setGSensor()
                }
                4 -> {
                    volume_index = index
                    setVolume()
                }
                5 -> {
                    frequency_index = index
                    setFlicker()
                }
            }
        }

        // Exposure is sent once per drag, when the thumb is released, not on every step reported
        // by onProgressChanged.
        binding!!.sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // Only records state. Progress set from code, as GetMenuSettings does, arrives here
            // with fromUser false, so it never leads to a command.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this@DeviceSettingActivity.fromUser=fromUser
                this@DeviceSettingActivity.progress=progress

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Sends only if the last change came from the user. Example: drag to 8 and release
                // sends "EVP067" and clears fromUser; a later tap and release without moving sends
                // nothing.
                if (fromUser != null && fromUser!! && progress != null){
                    fromUser = false
                    // getSbName turns the position into the camera's EV name, for example progress
                    // 3 becomes "EVN100".
                    setExposure(getSbName(progress!!))
                }
            }
        })
    }

    /**
     * Each picker branch sets type, loads that row's list, turns off wrapping, preselects the
     * stored index and shows the picker. The last branch sends the time command instead.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.ll_video_res) {
            type = 0
            pickerView!!.setPicker(list_video_res)
            pickerView!!.setCyclic(false)
            pickerView!!.setSelectOptions(video_res_index)
            pickerView!!.show()
        } else if (v.id == R.id.ll_looping_video) {
            type = 1
            pickerView!!.setPicker(list_loop_recording)
            pickerView!!.setCyclic(false)
            pickerView!!.setSelectOptions(loop_recording_index)
            pickerView!!.show()
        } else if (v.id == R.id.ll_mtd) {
            type = 2
            pickerView!!.setPicker(list_mtds)
            pickerView!!.setCyclic(false)
            pickerView!!.setSelectOptions(mtds_index)
            pickerView!!.show()
        } else if (v.id == R.id.ll_g_sensor) {
            type = 3
            pickerView!!.setPicker(list_g_sensor)
            pickerView!!.setCyclic(false)
            pickerView!!.setSelectOptions(g_gsensor_index)
            pickerView!!.show()
        } else if (v.id == R.id.ll_volume) {
            type = 4
            pickerView!!.setPicker(list_volume)
            pickerView!!.setCyclic(false)
            pickerView!!.setSelectOptions(volume_index)
            pickerView!!.show()
        } else if (v.id == R.id.ll_flicker) {
            type = 5
            pickerView!!.setPicker(list_frequency)
            pickerView!!.setCyclic(false)
            pickerView!!.setSelectOptions(frequency_index)
            pickerView!!.show()
        } else if (v.id == R.id.tv_tongbu) {
            // Time sync needs no picker and sends its command directly.
            setCommandTime()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // While the picker is open, Back only closes the picker instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pickerView!!.isShowing()) {
                pickerView!!.dismiss()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Asks the camera for its current settings and shows each one. The reply is text with one
     * Key=Value line per setting.
     */
    private fun GetMenuSettings() {
        // Net holds one base URL shared by all requests; each command method writes its own
        // command URL there right before starting its request.
        Net.getInstance().baseUrl =
            CameraCommand.commandGetMenuSettingsValuesUrl().toString()
        // The spinner shown here is hidden in onComplate.
        this.showLoading(true)
        startRequestNetData(service.get(), object :
            OnRecvDataListener<String> {
            override fun onRecvData(data: String?) { //1、VideoRes
//2、Looping Video
//3、MTD Motion Detection
//4、GSensor
//5、Volume
//6、Frequency
                val split = data!!.split("\n")
                for (s in split) {
                    // The prefix is removed to get the id. For example,
                    // "Camera.Menu.VideoRes=720P60" gives "720P60", which matches the entry
                    // labelled "1280x720 60P".
                    if (s.startsWith("Camera.Menu.VideoRes")) {
                        val menuValue = s.replace("Camera.Menu.VideoRes=", "")
                        val size = list_video_res.size
                        // Linear search that stops at the first equal id. If nothing matches, for
                        // example because the list is empty after a failed menu load, the label
                        // and index keep their previous values.
                        loop@ for (i in 0 until size) {
                          val value = list_video_res.get(i).value
                            // Only the entry whose id equals the reported value is selected, so a
                            // reported "1080P30" never selects "1080P30HDR".
                            if (value == menuValue) {
                                binding!!.tvVideoRes.text=list_video_res.get(i).name
                                video_res_index = i
                                break@loop
                            }
                        }
                    } else if (s.startsWith("Camera.Menu.LoopingVideo")) {
                        val menuValue = s.replace("Camera.Menu.LoopingVideo=", "")
                        val size = list_loop_recording.size
                        loop@ for (i in 0 until size) {
                           val value = list_loop_recording.get(i).value
                            if (value == menuValue) {
                                binding!!.tvLoopingVideo.text=list_loop_recording.get(i).name
                                loop_recording_index = i
                                break@loop
                            }
                        }
                    } else if (s.startsWith("Camera.Menu.MTD")) {
                        val menuValue = s.replace("Camera.Menu.MTD=", "")
                        val size = list_mtds.size
                        loop@ for (i in 0 until size) {
                            val value = list_mtds.get(i).value
                            if (value == menuValue) {
                                binding!!.tvMtd.text=list_mtds.get(i).name
                                mtds_index = i
                                break@loop
                            }
                        }
                    } else if (s.startsWith("Camera.Menu.GSensor")) {
                        val menuValue = s.replace("Camera.Menu.GSensor=", "")
                        val size = list_g_sensor.size
                        loop@ for (i in 0 until size) {
                            val value = list_g_sensor.get(i).value
                            if (value == menuValue) {
                                binding!!.tvGSensor.text=list_g_sensor.get(i).name
                                g_gsensor_index = i
                                break@loop
                            }
                        }
                    } else if (s.startsWith("Camera.Menu.Volume")) {
                        val menuValue = s.replace("Camera.Menu.Volume=", "")
                        val size = list_volume.size
                        loop@ for (i in 0 until size) {
                            val value = list_volume.get(i).value
                            if (value == menuValue) {
                                binding!!.tvVolume.text=list_volume.get(i).name
                                volume_index = i
                                break@loop
                            }
                        }
                    } else if (s.startsWith("Camera.Menu.Flicker")) {
                        val menuValue = s.replace("Camera.Menu.Flicker=", "")
                        val size = list_frequency.size
                        loop@ for (i in 0 until size) {
                            val value = list_frequency.get(i).value
                            if (value == menuValue) {
                                binding!!.tvFlicker.text=list_frequency.get(i).name
                                frequency_index = i
                                break@loop
                            }
                        }
                    }else if (s.startsWith("Camera.Menu.EV")){
                        val menuValue = s.replace("Camera.Menu.EV=", "")
                        val value = getSbValue(menuValue)
                        binding!!.sb.progress=value
                        binding!!.tvEv.text=getEvValue(value)
                    }
                }
            }

            // Hides the spinner shown before the request.
            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Sends the id of the entry at select_index in list_video_res, then shows that entry's label
     * once the camera confirms.
     */
    private fun commandSetmovieresolution() {
        Net.getInstance().baseUrl = CameraCommand
            .commandSetmovieresolutionUrl(0, list_video_res.get(select_index).value).toString()
        showLoading(true)
        startRequestNetData(service.get(), object :
            OnRecvDataListener<String> {
            override fun onRecvData(data: String?) {
                val split = data!!.split("\n")
                for (s in split) {
                    // Confirmation needs one response line that equals "OK" after trimming: "
                    // OK\r" counts, but "OK done" does not. Any other reply leaves the label as it
                    // was.
                    if (s.trim() == "OK") {
                        binding!!.tvVideoRes.text=list_video_res.get(select_index).name
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Sends LoopingVideo with the chosen id, for example "2MIN". Request and confirmation work as
     * in commandSetmovieresolution.
     */
    private fun setLoopRecording() {
        Net.getInstance().baseUrl = CameraCommand
            .commandSetCameraUrl("LoopingVideo", list_loop_recording.get(select_index).value)
            .toString()
        showLoading(true)
        startRequestNetData(service.get(), object :
            OnRecvDataListener<String> {
            override fun onRecvData(data: String?) {
                val split = data!!.split("\n")
                for (s in split) {
                    if (s.trim() == "OK") {
                        binding!!.tvLoopingVideo.text=list_loop_recording.get(select_index).name
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }
            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Sends MTD with the chosen id, for example "LOW", and relabels the row on OK.
     */
    private fun setMtds() {
        Net.getInstance().baseUrl =
            CameraCommand.commandSetCameraUrl("MTD", list_mtds.get(select_index).value)
                .toString()
        showLoading(true)
        startRequestNetData(service.get(), object :
            OnRecvDataListener<String> {
            override fun onRecvData(data: String?) {
                val split = data!!.split("\n")
                for (s in split) {
                    if (s.trim() == "OK") {
                        binding!!.tvMtd.text=list_mtds.get(select_index).name
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }
            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Sends GSensor with the chosen id, for example "LEVEL2", which is shown with the middle
     * string.
     */
    private fun setGSensor() {
        Net.getInstance().baseUrl = CameraCommand
            .commandSetCameraUrl("GSensor", list_g_sensor.get(select_index).value).toString()
        showLoading(true)
        startRequestNetData(service.get(), object :
            OnRecvDataListener<String> {
            override fun onRecvData(data: String?) {
                val split = data!!.split("\n")
                for (s in split) {
                    if (s.trim() == "OK") {
                        binding!!.tvGSensor.text=list_g_sensor.get(select_index).name
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }
            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Sends Volume with the chosen id, for example "VOLUME3", which is shown as "3".
     */
    private fun setVolume() {
        Net.getInstance().baseUrl = CameraCommand
            .commandSetCameraUrl("Volume", list_volume.get(select_index).value).toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(data: String?) {
                val split = data!!.split("\n")
                for (s in split) {
                    if (s.trim() == "OK") {
                       binding!!.tvVolume.text=list_volume.get(select_index).name
                    }
                }
            }
            override fun onComplate() {
                hideLoding()
            }
            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Sends Flicker with the chosen id; the label shown comes straight from the XML item text.
     */
    private fun setFlicker() {
        Net.getInstance().baseUrl =
            CameraCommand.commandSetCameraUrl("Flicker", list_frequency.get(select_index).value)
                .toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(data: String?) {
                val split = data!!.split("\n")
                for (s in split) {
                    if (s.trim() == "OK") {
                      binding!!.tvFlicker.text=list_frequency.get(select_index).name
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }
            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * value is an EV name from getSbName. Unlike the picker setters, this method does not read
     * select_index.
     */
    private fun setExposure(value: String) {
        Net.getInstance().baseUrl = CameraCommand.commandSetCameraUrl("Exposure", value).toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(data: String?) {
                val split = data!!.split("\n")
                for (s in split) {
                    if (s.trim() == "OK") {
                        // The label is derived back from the name that was sent: "EVP067" becomes
                        // 8, which becomes "+0.67". The bar itself already sits where the user
                        // left it.
                        binding!!.tvEv.text=getEvValue(getSbValue(value))
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }
            override fun onError(e: Exception?) {
            }
        })
    }

    //获取所有的参数选项
    private inner class GetCameraMenu_Property : AsyncTask<URL?, Int?, String?>() {
        /**
         * Set in onPreExecute on the UI thread and read in doInBackground.
         */
        internal var menuUrl: String? = null
        override fun onPreExecute() {
            // Built from the camera IP that CameraCommand holds.
            menuUrl = "http://" + CameraCommand.getCameraIp() + "/cdv/cammenu.xml"
            super.onPreExecute()
        }

        /**
         * Runs off the main thread. A malformed URL leaves url null, so no request is made and the
         * result is null.
         */
        protected override fun doInBackground(vararg params: URL?): String? {
            var url: URL? = null
            try {
                url = URL(menuUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }

            var result: String? = null
            if (url != null) {
                result = CameraCommand.sendRequest(url)
            }
            return result
        }

        /**
         * Runs on the main thread, so the lists are filled and GetMenuSettings is started where
         * views can be changed. GetMenuSettings is called after this block whether or not parsing
         * succeeded.
         */
        protected override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // With no body, parsing is skipped but GetMenuSettings still runs against the lists as
            // they are.
            if (result != null) {
                // Logs the whole XML under the tag "twy".
                Log.i("twy",result)
                try {
                    // A new builder is made from the shared factory on each run.
                    val documentBuilder = factory.newDocumentBuilder()
                    // external entities resolve to empty content
                    documentBuilder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                    val inputStream: InputStream =
                        ByteArrayInputStream(result.toByteArray())
                    // The text is turned into bytes with the platform default charset (UTF-8 on
                    // Android) and parsed into a DOM.
                    val document: Document = documentBuilder.parse(inputStream)
                    val documentElement = document.documentElement
                    // Expected shape: a camera root holding menu elements, each with a title
                    // attribute and item children that carry an id attribute and text. A root with
                    // any other name adds nothing.
                    if (documentElement.getNodeName().equals("camera", ignoreCase = true)) {
                        val childNodes = documentElement.getChildNodes()
                        val length = childNodes.length
                        // Only direct children of the root are scanned; text and other non-element
                        // nodes fail the type check.
                        for (i in 0 until length) {
                            val node = childNodes.item(i)
                            if (node != null && node.getNodeType() == Node.ELEMENT_NODE
                                && node.getNodeName().equals("menu", ignoreCase = true)
                            ) {
                                // If a menu has no title, namedItem is null and the getNodeValue
                                // call below throws. The catch then ends parsing, and entries
                                // added before that are kept.
                                val namedItem = node.getAttributes().getNamedItem("title")
                                var value: String?
                                var label: String?
                                var item: Node
                                var ID: String?
                                val menuChildNodes = node.getChildNodes()
                                // Exact, case-sensitive comparison with the six titles below; any
                                // other title is skipped.
                                when (namedItem.getNodeValue()) {
                                    "VIDEO RESOLUTION" -> {
                                        val menuChildCount = menuChildNodes.getLength()
                                        for (c in 0 until menuChildCount) {
                                            item = menuChildNodes.item(c)
                                            // Only children named exactly "item" count; this check
                                            // is case-sensitive, unlike the checks for the root
                                            // and the menus.
                                            if (item.getNodeType() == Node.ELEMENT_NODE && "item" == item
                                                    .getNodeName()
                                            ) {
                                                // Known ids get a fixed label; any other id falls
                                                // back to the element's first text child. Example:
                                                // "1080P30HDR" is shown as "1920x1080 HDR".
                                                ID = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                label = if (ID != null) {
                                                    when (ID) {
                                                        "1080P30" -> "1920x1080 30P"
                                                        "1080P30HDR" -> "1920x1080 HDR"
                                                        "1296P30" -> "2304x1296 30P"
                                                        "720P30" -> "1280x720 30P"
                                                        "720P60" -> "1280x720 60P"
                                                        else -> item.getFirstChild()
                                                            .getNodeValue()
                                                    }
                                                } else {
                                                    item.getFirstChild().getNodeValue()
                                                }
                                                // The id is read again as value. It is what gets
                                                // sent to the camera and compared in
                                                // GetMenuSettings; label is only displayed.
                                                value = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                val bean = DataBean(
                                                    label,
                                                    value
                                                )
                                                list_video_res.add(bean)
                                            }
                                        }
                                    }
                                    "LOOPING VIDEO" -> {
                                        val menuChildCount = menuChildNodes.getLength()
                                        for (c in 0 until menuChildCount) {
                                            item = menuChildNodes.item(c)
                                            if (item.getNodeType() == Node.ELEMENT_NODE && "item" == item
                                                    .getNodeName()
                                            ) {
                                                ID = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                // The four known durations use localized strings;
                                                // other ids fall back to the item text.
                                                label = if (ID != null) {
                                                    when (ID) {
                                                        "1MIN" -> getString(R.string.one_min)
                                                        "2MIN" -> getString(R.string.two_min)
                                                        "3MIN" -> getString(R.string.three_min)
                                                        "5MIN" -> getString(R.string.five_min)
                                                        else -> item.getFirstChild()
                                                            .getNodeValue()
                                                    }
                                                } else {
                                                    item.getFirstChild().getNodeValue()
                                                }
                                                value = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                val bean = DataBean(
                                                    label,
                                                    value
                                                )
                                                list_loop_recording.add(bean)
                                            }
                                        }
                                    }
                                    "MOTION DECETION" -> {
                                        val menuChildCount = menuChildNodes.getLength()
                                        for (c in 0 until menuChildCount) {
                                            item = menuChildNodes.item(c)
                                            if (item.getNodeType() == Node.ELEMENT_NODE && "item" == item
                                                    .getNodeName()
                                            ) {
                                                ID = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                // Motion levels use localized strings, with "OFF"
                                                // shown using the close string.
                                                label = if (ID != null) {
                                                    when (ID) {
                                                        "MIDDLE" -> getString(R.string.middle)
                                                        "LOW" -> getString(R.string.low)
                                                        "OFF" -> getString(R.string.close)
                                                        "HIGH" -> getString(R.string.height)
                                                        else -> item.getFirstChild()
                                                            .getNodeValue()
                                                    }
                                                } else {
                                                    item.getFirstChild().getNodeValue()
                                                }
                                                value = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                val bean = DataBean(
                                                    label,
                                                    value
                                                )
                                                list_mtds.add(bean)
                                            }
                                        }
                                    }
                                    "GSENSOR" -> {
                                        val menuChildCount = menuChildNodes.getLength()
                                        for (c in 0 until menuChildCount) {
                                            item = menuChildNodes.item(c)
                                            if (item.getNodeType() == Node.ELEMENT_NODE && "item" == item
                                                    .getNodeName()
                                            ) {
                                                ID = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                // G-sensor ids map to localized levels: LEVEL0 to
                                                // height, LEVEL2 to middle, LEVEL4 to low and OFF to
                                                // close.
                                                label = if (ID != null) {
                                                    when (ID) {
                                                        "OFF" -> getString(R.string.close)
                                                        "LEVEL2" -> getString(R.string.middle)
                                                        "LEVEL4" -> getString(R.string.low)
                                                        "LEVEL0" -> getString(R.string.height)
                                                        else -> item.getFirstChild()
                                                            .getNodeValue()
                                                    }
                                                } else {
                                                    item.getFirstChild().getNodeValue()
                                                }
                                                value = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                val bean = DataBean(
                                                    label,
                                                    value
                                                )
                                                list_g_sensor.add(bean)
                                            }
                                        }
                                    }
                                    "VOLUME" -> {
                                        val menuChildCount = menuChildNodes.getLength()
                                        for (c in 0 until menuChildCount) {
                                            item = menuChildNodes.item(c)
                                            if (item.getNodeType() == Node.ELEMENT_NODE && "item" == item
                                                    .getNodeName()
                                            ) {
                                                ID = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                // VOLUME1 to VOLUME5 are shown as the digits 1 to 5;
                                                // OFF uses the close string.
                                                label = if (ID != null) {
                                                    when (ID) {
                                                        "OFF" -> getString(R.string.close)
                                                        "VOLUME1" -> "1"
                                                        "VOLUME2" -> "2"
                                                        "VOLUME3" -> "3"
                                                        "VOLUME4" -> "4"
                                                        "VOLUME5" -> "5"
                                                        else -> item.getFirstChild()
                                                            .getNodeValue()
                                                    }
                                                } else {
                                                    item.getFirstChild().getNodeValue()
                                                }
                                                value = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                val bean = DataBean(
                                                    label,
                                                    value
                                                )
                                                list_volume.add(bean)
                                            }
                                        }
                                    }
                                    "FLICKER" -> {
                                        val menuChildCount = menuChildNodes.getLength()
                                        for (c in 0 until menuChildCount) {
                                            item = menuChildNodes.item(c)
                                            if (item.getNodeType() == Node.ELEMENT_NODE && "item" == item
                                                    .getNodeName()
                                            ) {
                                                // Flicker has no id mapping, so the label is always
                                                // the item text. An item with no child makes
                                                // getFirstChild return null, and the next call
                                                // throws into the catch.
                                                label = item.getFirstChild().getNodeValue()
                                                value = item.getAttributes().getNamedItem("id")
                                                    .getNodeValue()
                                                val bean = DataBean(
                                                    label,
                                                    value
                                                )
                                                list_frequency.add(bean)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any parsing or structure error ends up here. Nothing is shown to the user,
                    // and the lists keep what was already added.
                    e.printStackTrace()
                }
            }
            //加载完成之后获取参数
            GetMenuSettings() //获取目前设置的参数
        }
    }

    /**
     * Sends the time command that CameraCommand builds. Success only shows a toast; no label
     * changes.
     */
    private fun setCommandTime() { //同步时间
        Net.getInstance().baseUrl = CameraCommand
            .commandCameraTimeSettingsUrl().toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(data: String?) {
                val split = data!!.split("\n")
                for (s in split) {
                    if (s.trim() == "OK") {
                        // One toast is shown per line equal to "OK", so a reply with two such
                        // lines shows two toasts.
                        Toast.makeText(
                            this@DeviceSettingActivity, getString(
                                R.string.message_command_succeed
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }
            override fun onError(e: Exception?) {
            }
        })
    }

    /**
     * Maps an EV name to a seek-bar position: "EVN200" is 0, "EV0" is 6 and "EVP200" is 12, one
     * step per name in between. getEvValue uses the same steps.
     */
    private fun getSbValue(evName: String): Int {
       when(evName){
           "EVN200"->
           return 0
           "EVN167"->
           return 1
           "EVN133"->
           return 2
           "EVN100"->
           return 3
           "EVN067"->
           return 4
           "EVN033"->
           return 5
           "EV0"->
           return 6
           "EVP033"->
           return 7
           "EVP067"->
           return 8
           "EVP100"->
           return 9
           "EVP133"->
           return 10
           "EVP167"->
           return 11
           "EVP200"->
           return 12
       }
        // Any name not listed above, including an empty one, falls back to 0, the same position as
        // "EVN200".
        return 0
    }

    /**
     * Inverse of getSbValue for positions 0..12: getSbValue(getSbName(n)) == n for each of them.
     */
    private fun getSbName(value: Int): String {
        // This default means any position outside 0..12 sends "EVN200".
        var name = "EVN200"
        when (value) {
            0 ->
                name = "EVN200"
            1 ->
                name = "EVN167"
            2 ->
                name = "EVN133"
            3 ->
                name = "EVN100"
            4 ->
                name = "EVN067"
            5 ->
                name = "EVN033"
            6 ->
                name = "EV0"
            7 ->
                name = "EVP033"
            8 ->
                name = "EVP067"
            9 ->
                name = "EVP100"
            10 ->
                name = "EVP133"
            11 ->
                name = "EVP167"
            12 ->
                name = "EVP200"
        }
        return name
    }

    /**
     * Display label for a position. Positions 0..11 each have their own text; 12 and every value
     * outside 0..11 show "+2.0". Example: 4 gives "-0.67".
     */
    private fun getEvValue(value: Int):String{
        return when(value){
            0->"-2.0"
            1->"-1.67"
            2->"-1.33"
            3->"-1.0"
            4->"-0.67"
            5->"-0.33"
            6->"0"
            7->"+0.33"
            8->"+0.67"
            9->"+1.0"
            10->"+1.33"
            11->"+1.67"
            else -> "+2.0"
        }
    }
}
