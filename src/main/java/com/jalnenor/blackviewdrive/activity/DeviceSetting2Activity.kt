/*
 * Lists and edits a camera's menu settings over HTTP in a RecyclerView. initData loads the
 * camera's menu XML in one of two ways. For the 8629 brand, GetMenuSettings first reads the
 * current key=value settings into map and the EV position into sbValue, then calls
 * getCameraMenu_Property. Otherwise the GetCameraMenu_Property AsyncTask fetches the XML. Both
 * paths end in handlerResult, which rebuilds list. MyAdapter draws each row by its type, and taps
 * set the shared index before sending a command. Each command points Net's baseUrl at the full
 * command URL before service.get(), and a reply counts as accepted when any line trims to OK.
 */
package com.jalnenor.blackviewdrive.activity

import android.app.Dialog
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceSetting2Binding
import com.jalnenor.blackviewdrive.databinding.DialogTishi2LayoutBinding
import com.jalnenor.blackviewdrive.databinding.ItemDSetting1LayoutBinding
import com.jalnenor.blackviewdrive.databinding.ItemDSetting2LayoutBinding
import com.jalnenor.blackviewdrive.databinding.ItemDSetting3LayoutBinding
import com.jalnenor.blackviewdrive.dv.CameraCommand
import com.jalnenor.blackviewdrive.entity.DataBean
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.utils.CommonUtil
import com.jalnenor.blackviewdrive.utils.DialogUtil
import com.jalnenor.blackviewdrive.utils.NetUtil
import com.jalnenor.blackviewdrive.utils.StringUtils
import com.jalnenor.blackviewdrive.view.TitleView
import com.welmeza.network.business.Net
import com.welmeza.network.interfaces.OnRecvDataListener
import com.welmeza.timepickerviewlib.pickerview.OptionsPickerView
import java.io.ByteArrayInputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Node

class DeviceSetting2Activity : BaseActivity() {

    /**
     * Position in list of the row last acted on; request callbacks and the confirm dialog read
     * list[index] when they run, not when the request was sent.
     */
    var index = 0
    var binding: ActivityDeviceSetting2Binding? = null
    var adapter: MyAdapter? = null
    var list: MutableList<MyData> = ArrayList()
    /**
     * Guards handlerResult so only one EV slider row is inserted per parse; it is reset to true
     * after each full parse.
     */
    private var needEvBar = true
    /**
     * Current values from GetMenuSettings, keyed by the setting name with the "Camera.Menu."
     * prefix removed, e.g. "EV" -> "EVP033".
     */
    private var map: MutableMap<String, String> = HashMap()
    /**
     * Slider position of the EV row in the range 0..12; the default 6 maps to "EV0" and the label
     * "0".
     */
    var sbValue = 6

    override fun getContentView(): View {
        // initData and the adapter dereference binding with !!, so it must be set here before they
        // run.
        binding = initView(R.layout.activity_device_setting2)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back, null,
            getString(R.string.recorder_settings), null, null, object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {
                }
            }, true
        )
    }

    override fun initListener() {
    }

    override fun initData() {
        // The adapter reads list directly, so the same list instance is cleared and refilled by
        // handlerResult and then notified.
        binding!!.rv.layoutManager = LinearLayoutManager(this)
        adapter = MyAdapter()
        binding!!.rv.adapter = adapter
        // The 8629 brand needs current values from a separate request, which GetMenuSettings
        // chains into the menu fetch; other brands read the menu XML only.
        if (StringUtils.is8629Brand()) {
            GetMenuSettings();
        } else {
            GetCameraMenu_Property().execute()
        }

    }

    //获取菜单项的值
    private fun getCameraMenu_Property() {
        // The menu XML sits at the server root for the 8629 brand and under /cdv/ otherwise.
        var uri: String? = if (StringUtils.is8629Brand()) {
            "http://" + CameraCommand.getCameraIp() + "/cammenu.xml" //8629
        } else {
            "http://" + CameraCommand.getCameraIp() + "/cdv/cammenu.xml"
        }
        Net.getInstance().baseUrl = uri
        startRequestNetData(
            service.get(),
            object : OnRecvDataListener<String?> {
                override fun onRecvData(response: String?) {
                    // The response goes through the same parser as the AsyncTask path, so both
                    // paths build an identical list.
                    handlerResult(response)
                }

                override fun onComplate() {
                    hideLoding()
                }

                override fun onError(exception: Exception) {
                }

            })
    }

    //解析菜单数据
    private fun handlerResult(result: String?) {
        // A null response, such as the AsyncTask's reply after a malformed URL, leaves list and
        // the screen unchanged.
        if (result != null) {
            Log.i("twy", result)
            try {
                // Cleared before parsing, so a parse that throws part way leaves only the rows
                // added before the failure, which the catch block then shows.
                list.clear()
                val factory = DocumentBuilderFactory.newInstance()
                val builder = factory.newDocumentBuilder()
                val document = builder.parse(ByteArrayInputStream(result.toByteArray()))
                val root = document.documentElement
                // The root element name is compared case-insensitively; any other root adds no
                // rows.
                if (root.nodeName.equals("camera", true)) {
                    //获取camera下的所有节点
                    val root_items = root.childNodes
                    val camera_count = root_items.length
                    // Text and comment nodes between menus are skipped, so only <menu> elements
                    // become rows.
                    for (i in 0 until camera_count) {
                        val item = root_items.item(i)
                        if (null == item
                            || item.nodeType != Node.ELEMENT_NODE
                            || !item.nodeName.equals("menu", true)
                        ) {
                            continue
                        }
                        //获取menu的所有属性和所有接点
                        val menuItem = item.attributes.getNamedItem("title")
                        val menuItems = item.childNodes
                        val data = MyData()
                        data.title = menuItem.nodeValue
                        val id = item.attributes.getNamedItem("id")
                        data.menuId = id.nodeValue
                        // These three titles become action buttons instead of option rows, and
                        // their child items are not read.
                        when (menuItem.nodeValue) {
                            "SYNC TIME", "SD FORMAT", "MENU RESET" -> {
                                // The EV slider is placed just before the first button. Example:
                                // menus A, B, SYNC TIME, SD FORMAT give rows A, B, slider, SYNC
                                // TIME, divider, SD FORMAT, divider.
                                if (needEvBar) {
                                    needEvBar = false
                                    val evData = MyData()
                                    evData.type = 3
                                    // The slider starts from sbValue, which GetMenuSettings may
                                    // have set from Camera.Menu.EV; otherwise it keeps its last
                                    // value or the default 6.
                                    evData.sbValue = sbValue
                                    list.add(evData)
                                }
                                data.type = 2
                                list.add(data)
                                val divider = MyData()
                                divider.type = 0
                                list.add(divider)
                                continue//特殊先不遍历
                            }
                            else -> {
                                // Option rows keep their choices in data.items and their current
                                // choice in data.sel.
                                data.type = 1
                            }
                        }

                        //menu项的所有节点
                        val menu_item_count = menuItems.length
                        for (j in 0 until menu_item_count) {
                            val menu_item_child = menuItems.item(j)
                            if (menu_item_child.nodeType == Node.ELEMENT_NODE) {
                                if ("item" == menu_item_child.nodeName) {
                                    // Each <item id="X">Text</item> becomes items["X"] = "Text".
                                    // An item with no text node makes item(0) null and the read
                                    // throws.
                                    val key = menu_item_child.attributes
                                        .getNamedItem("id")
                                        .nodeValue
                                    data.items[key] =
                                        menu_item_child.childNodes.item(0).nodeValue
                                } else if ("sel" == menu_item_child.nodeName) {
                                    // <sel> holds the key of the current choice, which showPicker
                                    // and onBindViewHolder match against items.
                                    data.sel =
                                        menu_item_child.childNodes.item(0).nodeValue
                                }
                            }
                        }

                        //遍历map
                        if (StringUtils.is8629Brand()) {
                            // For the 8629 brand, the live value from GetMenuSettings replaces the
                            // XML's <sel>. Keys are matched case-insensitively, e.g. map key "EV"
                            // matches menu id "ev".
                            for ((key, value) in map) {
                                if (key.lowercase(Locale.getDefault()) == data.menuId!!.lowercase(
                                        Locale.getDefault()
                                    )
                                ) {
                                    data.sel = value
                                    break
                                }
                            }
                        }
                        list.add(data)
                    }
                    // Reset so the next parse, e.g. after a factory reset, inserts the slider
                    // again.
                    needEvBar = true
                    adapter!!.notifyDataSetChanged()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Shows whatever rows were parsed before the exception.
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        /**
         * Set by every slider row's onProgressChanged and read in onStopTrackingTouch; all slider
         * rows share this state.
         */
        var fromUser: Boolean? = null
        var progress: Int? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // viewType is MyData.type from getItemViewType, and any type other than 1 to 3 gets
            // the item_d_setting0 divider layout.
            val dataBinding: ViewDataBinding? = when (viewType) {
                1 -> initView(R.layout.item_d_setting1_layout)
                2 -> initView(R.layout.item_d_setting2_layout)
                3 -> initView(R.layout.item_d_setting3_layout)
                else -> initView(R.layout.item_d_setting0_layout)
            }
            return ViewHolder(dataBinding!!)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = list[position]
            // Each branch casts the stored binding to the class of the layout that
            // onCreateViewHolder picked for the same type.
            when (getItemViewType(position)) {
                1 -> {
                    val binding = holder.viewDataBinding as ItemDSetting1LayoutBinding
                    // A row carrying sbValue shows its EV label; handlerResult sets sbValue only
                    // on the type-3 row.
                    if (data.sbValue != null) {
                        binding.tvTitle.text = data.title
                        binding.tvMsg.text = getEvValue(data.sbValue!!).toString()
                    } else {
                        // The title resource key is the menu id in lower case, and the XML title
                        // is passed as the second argument.
                        binding.tvTitle.text =
                            CommonUtil.getStringResourceByName(
                                data.menuId!!.lowercase(
                                    Locale.getDefault()
                                ), data.title!!
                            )
                        // With a selection, the key is "<menuid>_<sel>" in lower case, and
                        // items[sel] is passed as the second argument. With no sel, the text is
                        // empty. Example: id "Video", sel "ON" give the key "video_on".
                        binding.tvMsg.text =
                            if (data.menuId != null && data.sel != null)
                                CommonUtil.getStringResourceByName(
                                    "${data.menuId!!.lowercase(Locale.getDefault())}_${
                                        data.sel!!.lowercase(
                                            Locale.getDefault()
                                        )
                                    }", data.items[data.sel!!].toString()
                                )
                            else
                                if (data.sel == null) "" else data.sel
                    }


                    binding.root.setOnClickListener {
                        // The picker opens only when the phone's local IP address contains
                        // "192.72.1"; otherwise the Wi-Fi screen is started instead.
                        if (NetUtil.getLocalIpAddress(BaseApplication.instance)!!
                                .contains("192.72.1")
                        ) {
                            index = position
                            showPicker()
                        } else {
                            AppUtils.startWiFiActivity(this@DeviceSetting2Activity)
                        }
                    }
                }
                2 -> {
                    val binding = holder.viewDataBinding as ItemDSetting2LayoutBinding
                    binding.tvBtn.text = CommonUtil.getStringResourceByName(
                        data.menuId!!.lowercase(
                            Locale.getDefault()
                        ), data.title!!
                    )
                    binding.tvBtn.setOnClickListener {
                        if (NetUtil.getLocalIpAddress(BaseApplication.instance)!!
                                .contains("192.72.1")
                        ) {
                            index = position
                            // The action is chosen by the raw XML title, the same three titles
                            // handlerResult turned into buttons.
                            when (list[index].title) {
                                "SYNC TIME" -> {
                                    //同步相机时间
                                    setCommandTime()
                                }
                                //格式化相机存储
                                "SD FORMAT" -> {
                                    // The dialog is created lazily and reused. Its content text is
                                    // set here on each show, replacing the default set in
                                    // initTishiDialog.
                                    if (tishiDialog == null) {
                                        initTishiDialog()
                                    }
                                    dialogTishiLayoutBinding!!.tvContent.text =
                                        resources.getString(R.string.sd_format_files_cleared)
                                    tishiDialog!!.show()
                                }
                                //恢复出厂设置
                                "MENU RESET" -> {
                                    if (tishiDialog == null) {
                                        initTishiDialog()
                                    }
                                    dialogTishiLayoutBinding!!.tvContent.text =
                                        resources.getString(R.string.menu_reset_now)
                                    tishiDialog!!.show()
                                }
                            }
                        } else {
                            AppUtils.startWiFiActivity(this@DeviceSetting2Activity)
                        }
                    }
                }
                3 -> {
                    val binding = holder.viewDataBinding as ItemDSetting3LayoutBinding
                    // The slider row always has sbValue, because handlerResult sets it when
                    // creating the row.
                    binding.tvEv.text = getEvValue(data.sbValue!!)
                    binding.sb.progress = data.sbValue!!
                    // The listener is replaced on each bind, so position in the closure refers to
                    // the row now bound to this holder.
                    binding.sb.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // Only records the latest movement; the command is sent when the touch
                            // ends.
                            this@MyAdapter.fromUser = fromUser
                            this@MyAdapter.progress = progress
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                            if (fromUser != null) {
                                if (fromUser!! && progress != null) {
                                    // Cleared so that a later stop with no new user movement does
                                    // not send the command again.
                                    fromUser = false
                                    index = position
                                    if (NetUtil.getLocalIpAddress(BaseApplication.instance)!!
                                            .contains("192.72.1")
                                    ) {
                                        // Progress is turned into the camera's value name, e.g. 8
                                        // -> "EVP067".
                                        setExposure(getSbName(progress!!))
                                    } else {
                                        AppUtils.startWiFiActivity(this@DeviceSetting2Activity)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return list[position].type
        }

        inner class ViewHolder(viewDataBinding: ViewDataBinding) :
            RecyclerView.ViewHolder(viewDataBinding.root) {
            /**
             * Kept as the base type; onBindViewHolder casts it to the concrete binding for the
             * row's type.
             */
            var viewDataBinding: ViewDataBinding
            init {
                this.viewDataBinding = viewDataBinding
            }
        }

        //曝光补偿
        fun setExposure(value: String) {
            Net.getInstance().baseUrl = CameraCommand.commandSetCameraUrl("Exposure", value).toString()
            showLoading(true)
            startRequestNetData(service.get(), object : OnRecvDataListener<String> {
                override fun onRecvData(response: String) {
                    for (line in response.split("\n")) {
                        if (line.trim() == "OK") {
                            // Converts the sent name back to a position, e.g. "EVP067" -> 8. This
                            // stores the value the camera accepted rather than the raw slider
                            // value.
                            list[index].sbValue = getSbValue(value)
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }

                override fun onComplate() {
                    hideLoding()
                }

                override fun onError(exception: Exception) {
                }
            })
        }

    }


    //获取所有的值
    private fun GetMenuSettings() {
        // The loading indicator is hidden only in onError here, because on completion the chained
        // menu request hides it itself.
        showLoadingUndimmed(true)
        Net.getInstance().baseUrl = CameraCommand.commandGetMenuSettingsValuesUrl().toString()
        startRequestNetData(
            service.get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(response: String) {
                    // Cleared so that settings dropped from a new reply do not linger.
                    map.clear()
                    for (line in response.split("\n")) {
                        // Each line is trimmed and split on "=". Lines without "=" are skipped,
                        // and only the first two parts are used, so "a=b=c" stores "b".
                        val strings = line.trim().split("=")
                        if (strings.size <= 1) {
                            continue
                        }
                        val key = strings[0]
                        val value = strings[1]
                        map.put(key.replace("Camera.Menu.", ""), value)
                        // Example: "Camera.Menu.EV=EVP033" stores map["EV"] = "EVP033" and sets
                        // sbValue to 7.
                        if (key == "Camera.Menu.EV") {
                            sbValue = getSbValue(value)
                        }
                    }
                }

                override fun onError(exception: Exception) {
                    hideLoding()
                }

                override fun onComplate() {
                    // The menu is fetched only after the values are loaded, so handlerResult can
                    // apply map to each row.
                    getCameraMenu_Property()
                }
            })
    }

    //获取进度条值
    fun getSbValue(value: String): Int {
        // An unrecognised value name returns 0, the lowest position.
        var result = 0
        // This is the inverse of getSbName for the 13 names from "EVN200" (0) through "EV0" (6) to
        // "EVP200" (12).
        when (value) {
            "EVN200" -> {
                result = 0
            }
            "EVN167" -> {
                result = 1
            }
            "EVN133" -> {
                result = 2
            }
            "EVN100" -> {
                result = 3
            }
            "EVN067" -> {
                result = 4
            }
            "EVN033" -> {
                result = 5
            }
            "EV0" -> {
                result = 6
            }
            "EVP033" -> {
                result = 7
            }
            "EVP067" -> {
                result = 8
            }
            "EVP100" -> {
                result = 9
            }
            "EVP133" -> {
                result = 10
            }
            "EVP167" -> {
                result = 11
            }
            "EVP200" -> {
                result = 12
            }
        }
        return result
    }

    //获取进度条值对应的名称
    fun getSbName(progress: Int): String {
        // A progress outside 0..12 returns "EVN200".
        var result = "EVN200"
        when (progress) {
            0 -> {
                result = "EVN200"
            }
            1 -> {
                result = "EVN167"
            }
            2 -> {
                result = "EVN133"
            }
            3 -> {
                result = "EVN100"
            }
            4 -> {
                result = "EVN067"
            }
            5 -> {
                result = "EVN033"
            }
            6 -> {
                result = "EV0"
            }
            7 -> {
                result = "EVP033"
            }
            8 -> {
                result = "EVP067"
            }
            9 -> {
                result = "EVP100"
            }
            10 -> {
                result = "EVP133"
            }
            11 -> {
                result = "EVP167"
            }
            12 -> {
                result = "EVP200"
            }
        }
        return result
    }

    data class MyData(
        var type: Int = 0,//0隔断  1选项  2按钮+自定义  3：进度条
        var sel: String? = null,
        var items: LinkedHashMap<String, String> = LinkedHashMap(),
        var title: String? = null,
    ) {
        var selId: String? = null
        var menuId: String? = null
        /**
         * Set only on the EV slider row, as a position 0..12.
         */
        var sbValue: Int? = null
    }

    /**
     * This turns a slider position into the label shown in the row, e.g. 7 -> "+0.33". A position
     * outside 0..12 shows "+2.0".
     */
    private fun getEvValue(value: Int): String {
        var result = "+2.0"
        when (value) {
            0 -> {
                result = "-2.0"
            }
            1 -> {
                result = "-1.67"
            }
            2 -> {
                result = "-1.33"
            }
            3 -> {
                result = "-1.0"
            }
            4 -> {
                result = "-0.67"
            }
            5 -> {
                result = "-0.33"
            }
            6 -> {
                result = "0"
            }
            7 -> {
                result = "+0.33"
            }
            8 -> {
                result = "+0.67"
            }
            9 -> {
                result = "+1.0"
            }
            10 -> {
                result = "+1.33"
            }
            11 -> {
                result = "+1.67"
            }
            12 -> {
                result = "+2.0"
            }
        }
        return result
    }


    /**
     * Created once on first use and reused. Its select listener reads pickerData, which is
     * refilled on each call to showPicker.
     */
    var pickerView: OptionsPickerView<DataBean>? = null
    var pickerData: MutableList<DataBean> = ArrayList()
    private var selValue = ""
    private fun showPicker() {
        if (pickerView == null) {
            pickerView = OptionsPickerView(this)
            pickerView!!.setCancelable(true)
            // The chosen entry's value is the item key, and that key becomes the value sent to the
            // camera.
            pickerView!!.setOnoptionsSelectListener { options1: Int, _, _ ->
                selValue = pickerData[options1].value
                setProAndValue()
            }
        }
        val data = list[index]
        pickerView!!.setPicker(pickerData)
        pickerView!!.setCyclic(false)
        // Rebuilt from the row at index, so the picker reflects whichever row was tapped last.
        pickerData.clear()
        var selVaule = 0
        var i = 0
        for ((key, value) in data.items) {
            // The current choice's position is found by comparing keys case-insensitively, and it
            // defaults to 0 when none matches. Example: items {OFF, ON} with sel "on" preselect
            // entry 1.
            if (key.equals(data.sel, ignoreCase = true)) {
                selVaule = i
            }
            i++
            pickerData.add(
                DataBean(
                    CommonUtil.getStringResourceByName(
                        "${
                            data.menuId!!.lowercase(
                                Locale.getDefault()
                            )
                        }_${key.lowercase(Locale.getDefault())}", value
                    ), key
                )
            )
        }
        pickerView!!.setSelectOptions(selVaule)
        pickerView!!.show()
    }

    //设置对应的值
    private fun setProAndValue() {
        // The command sent is the row's menu id with the chosen key; index still points to the row
        // the picker was opened for.
        Net.getInstance().baseUrl = CameraCommand.commandSetCameraUrl(list[index].menuId, selValue)
            .toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(response: String) {
                for (value in response.split("\n")) {
                    if (value.trim() == "OK") {
                        // Stored only on an OK line, so a rejected change leaves the displayed
                        // choice unchanged.
                        list[index].sel = selValue
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(exception: Exception) {
            }
        })
    }

    private inner class GetCameraMenu_Property : AsyncTask<URL?, Int?, String>() {
        /**
         * Built in onPreExecute on the main thread, then read in doInBackground.
         */
        internal var menuUrl: String? = null
        override fun onPreExecute() {
            menuUrl =
                if (StringUtils.is8629Brand()) {
                    "http://" + CameraCommand.getCameraIp() + "/cammenu.xml" //8629
                } else {
                    "http://" + CameraCommand.getCameraIp() + "/cdv/cammenu.xml"
                }
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: URL?): String? {
            var urlObj: URL? = null
            try {
                // A malformed URL leaves urlObj null, so no request is sent and null goes to
                // handlerResult.
                urlObj = URL(menuUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            return if (urlObj != null) {
                // The request runs on the background thread through CameraCommand.sendRequest.
                CameraCommand.sendRequest(urlObj)
            } else {
                null
            }
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // Runs on the main thread, so handlerResult can notify the adapter directly.
            handlerResult(result)
            hideLoding()
        }
    }

    var tishiDialog: Dialog? = null
    var dialogTishiLayoutBinding: DialogTishi2LayoutBinding? = null
    private fun initTishiDialog() {
        dialogTishiLayoutBinding =
            initView(R.layout.dialog_tishi2_layout)
        tishiDialog = DialogUtil.getNewTiShiDialog(dialogTishiLayoutBinding)
        // Default text; each button tap replaces it with the text for its action before showing.
        dialogTishiLayoutBinding!!.tvContent.text = getString(R.string.clear_cache_warning)
        dialogTishiLayoutBinding!!.tvSure.setOnClickListener {
            // The confirmed action is chosen from the title of the row whose button opened the
            // dialog.
            when (list[index].title) {
                "SD FORMAT" -> {
                    sdFarmt()
                }
                "MENU RESET" -> {
                    facotryReset()
                }
            }
            tishiDialog!!.dismiss()
        }
        dialogTishiLayoutBinding!!.tvCancel.setOnClickListener {
            tishiDialog!!.dismiss()
        }
    }

    //相机时间
    private fun setCommandTime() {
        // The time value is produced inside CameraCommand.commandCameraTimeSettingsUrl.
        Net.getInstance().baseUrl = CameraCommand.commandCameraTimeSettingsUrl().toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(response: String) {
                for (line in response.split("\n")) {
                    if (line.trim() == "OK") {
                        Toast.makeText(this@DeviceSetting2Activity,
                            getString(R.string.message_command_succeed),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(exception: Exception) {
            }
        })
    }

    //SD卡格式化
    private fun sdFarmt() {
        // The command URL is built here with the property name SdFarmt and value 1, not by
        // CameraCommand.
        Net.getInstance().baseUrl =
            "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=set&property=SdFarmt&value=1"
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(response: String) {
                for (line in response.split("\n")) {
                    if (line.trim() == "OK") {
                        Toast.makeText(this@DeviceSetting2Activity,
                            getString(R.string.message_command_succeed),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(exception: Exception) {
            }
        })
    }

    //恢复出厂设置
    private fun facotryReset() {
        Net.getInstance().baseUrl =
            "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=set&property=FactoryReset&value=1"
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(response: String) {
                for (line in response.split("\n")) {
                    if (line.trim() == "OK") {
                        // After an accepted reset, the menu is fetched again through the Net path,
                        // so the rows show the camera's new values.
                        getCameraMenu_Property()
                    }
                }
            }

            override fun onComplate() {
                hideLoding()
            }

            override fun onError(exception: Exception) {
            }
        })
    }

}
