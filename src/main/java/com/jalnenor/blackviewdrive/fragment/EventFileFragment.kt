/*
 * Lists a dash camera's event video files page by page, lets the user play, multi-select, delete
 * or download them, and keeps the hosting EventFileActivity's select-all state in step.
 * getFileList fetches one page of XML over HTTP, and parseNode turns each file element into a
 * NoteBean, adding date header rows to the shared list that PlvSubjectAdapter displays. Deletes
 * and downloads both consume checkedList from its head, one network request at a time, and each
 * response handler starts the next request until the queue is empty. The isSelect flag switches
 * between browse mode, where a tap plays a file, and selection mode, where a tap toggles a
 * checkbox and the bottom delete/download bar is shown.
 */
package com.jalnenor.blackviewdrive.fragment

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.activity.EventFileActivity
import com.jalnenor.blackviewdrive.adapter.PlvSubjectAdapter
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.base.BaseFragment
import com.jalnenor.blackviewdrive.databinding.FragmentEventFileBinding
import com.jalnenor.blackviewdrive.dv.CameraCommand
import com.jalnenor.blackviewdrive.entity.NoteBean
import com.jalnenor.blackviewdrive.listener.ProgressListener
import com.jalnenor.blackviewdrive.net.OkHttpTool
import com.jalnenor.blackviewdrive.utils.FileUtils
import com.jalnenor.blackviewdrive.utils.StringUtil
import com.jalnenor.blackviewdrive.view.PinnedSectionListView
import com.jalnenor.blackviewdrive.view.TitleView
import com.jalnenor.blackviewdrive.view.pull_to_refresh.BaseListView
import com.jalnenor.blackviewdrive.view.pull_to_refresh.PullToRefreshBase
import com.welmeza.network.business.Net
import com.welmeza.network.interfaces.OnRecvDataListener
import java.io.ByteArrayInputStream
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Node

class EventFileFragment : BaseFragment(), PullToRefreshBase.OnRefreshListener<BaseListView>, View.OnClickListener {
    var binding: FragmentEventFileBinding? = null
    /**
     * Read from the fragment arguments; 0 lists the front camera directory ("dir"), any other
     * value the rear one ("reardir").
     */
    var index = 0
    /**
     * Holds file rows and date header rows (titleType true) in display order; the adapter shows
     * this same list.
     */
    var list: MutableList<NoteBean> = mutableListOf()

    /**
     * Zero-based page of 20 files; page 0 replaces the list and later pages append to it.
     */
    var pageNum = 0

    /**
     * Number of file rows the latest page added; onComplate uses it to decide whether more pages
     * exist.
     */
    var pageFileCount = 0
    override fun getContentView(): View {
        binding = initView(R.layout.fragment_event_file)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {}
    override fun initData() {
        // Starts the first load through the pull-down refresh, so it goes through
        // onPullDownToRefresh with page 0.
        binding!!.slv.doPullRefreshing(true, 200)
    }

    override fun initListener() {
        // getFileList depends on index being set here.
        index = arguments!!.getInt("index")
        binding!!.slv.setPullRefreshEnabled(true)
        binding!!.slv.setScrollLoadEnabled(true)
        binding!!.slv.setOnRefreshListener(this)
        // The adapter is given the same list that later loads, deletes and selections change, so
        // each change only needs notifyDataSetChanged.
        adapter = PlvSubjectAdapter(context,list)
        (binding!!.slv.refreshableView as PinnedSectionListView).adapter = adapter
        (binding!!.slv.refreshableView as PinnedSectionListView).setShadowVisible(true)
        (binding!!.slv.refreshableView as PinnedSectionListView).dividerHeight = 0
        (binding!!.slv.refreshableView as PinnedSectionListView).setOnItemClickListener { parent, view, position, id ->
            val bean = list[position]
            // Header rows ignore taps.
            if(!bean!!.titleType){
                if(isSelect){
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Browse mode: the row's name is added straight after the camera IP to form
                    // the stream URL, which is handed to any app that plays the video type.
                    intent.setDataAndType(Uri.parse("http://" + CameraCommand.getCameraIp() + list[position].name), "video/3gp")
                    startActivity(intent)
                }else{
                    // Selection mode: flips this row, then reports to the activity whether every
                    // file row is now selected.
                    bean.isSelected = !bean.isSelected
                    var isAll = true
                    if(bean.isSelected){
                        for (bean in list) {
                            if (!bean.isSelected && !bean.titleType) {
                                isAll = false
                                break
                            }
                        }
                        binding!!.rlDownload.alpha = 1F
                        binding!!.rlDelete.alpha = 1F
                    }else{
                        // A deselected row means not all rows are selected; check() then dims the
                        // buttons only when no row at all is still selected.
                        isAll = false
                        check()
                    }
                    (activity as EventFileActivity).selectAll(isAll)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
        binding!!.rlDelete.setOnClickListener(this)
        binding!!.rlDownload.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.rl_delete ->{
                // Rebuilds the queue from the selected file rows, skipping header rows;
                // deleteFiles removes its head on each reply.
                checkedList.clear()
                checkedList.addAll(list.filter { it.isSelected && !it.titleType })
                if (checkedList.isNullOrEmpty()) return
                mTotalFile = checkedList.size
                mProgDlg = ProgressDialog(activity)
                mProgDlg!!.setCancelable(false)
                mProgDlg!!.max = mTotalFile
                mProgDlg!!.progress = 0
                mProgDlg!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                // Cancelling only sets a flag; the request in flight still finishes, and
                // deleteFiles stops before sending the next one.
                mProgDlg!!.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel)) { dialog, which ->
                    mCancelDelete = true
                }
                mProgDlg!!.setTitle(getString(R.string.delete_file_recorder))
                mProgDlg!!.setMessage(getString(R.string.please_wait_a_moment))
                mCancelDelete = false
                mFileLockFlag = false
                mProgDlg!!.show()
                // Deletes run one after another, each next call started from the previous reply.
                deleteFiles()
            }
            R.id.rl_download ->{
                checkedList.clear()
                checkedList.addAll(list.filter { it.isSelected && !it.titleType })
                if (checkedList.isNullOrEmpty()) return
                // save downloads the queue one file at a time in the same way.
                save()
            }
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<BaseListView>?) {
        // A fresh pull resets paging and re-enables loading that onComplate may have turned off
        // after a short last page.
        binding!!.slv.setHasMoreData(true)
        binding!!.slv.setPullLoadEnabled(true)
        pageNum = 0
        getFileList()
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<BaseListView>?) {
        // Next page: with pageNum 2 the request asks for 20 files from offset 40.
        pageNum++
        getFileList()
    }


    /**
     * True means browse mode, false means selection mode with checkboxes and the bottom bar.
     */
    var isSelect = true
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When this page becomes visible, its mode is pushed to the activity so the activity's
        // toggle matches this page rather than another one.
        if(isVisibleToUser){
            if(activity != null){
                (activity as EventFileActivity).switchChecked(isSelect)
            }
        }
    }
    fun switchChecked(isSelect: Boolean){
        this.isSelect = isSelect
        // The bottom delete/download bar is visible only in selection mode.
        binding!!.llBottom.visibility = if(this.isSelect) View.GONE else View.VISIBLE
        if(!isSelect){
            for (bean in list) {
                bean!!.setShowChecked(true)
            }
        }else{
            // Leaving selection mode also clears every selection, so nothing stays queued for a
            // later delete or download.
            for (bean in list) {
                bean!!.setShowChecked(false)
                bean!!.isSelected = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }
    /**
     * Called with the activity's select-all state; selects or clears every row, headers included,
     * and sets the buttons fully opaque when selected or half transparent when not.
     */
    fun selectAll(isSelect: Boolean){
        if(isSelect){
            for (bean in list) {
                bean!!.setShowChecked(true)
                bean!!.isSelected = true
            }
            binding!!.rlDownload.alpha = 1F
            binding!!.rlDelete.alpha = 1F
        }else{
            for (bean in list) {
                bean!!.setShowChecked(true)
                bean!!.isSelected = false
            }
            binding!!.rlDownload.alpha = 0.5F
            binding!!.rlDelete.alpha = 0.5F
        }
        adapter!!.notifyDataSetChanged()
    }

    var adapter: PlvSubjectAdapter? = null

    /**
     * Sets the delete and download buttons fully opaque as soon as any row is selected, or half
     * transparent if none is; the alpha is the only cue that a selection exists.
     */
    private fun check() {
        for (bean in list) {
            if (!bean.isSelected) {
                continue
            } else {
                binding!!.rlDownload.alpha = 1F
                binding!!.rlDelete.alpha = 1F
                return
            }
        }
        binding!!.rlDownload.alpha = 0.5F
        binding!!.rlDelete.alpha = 0.5F
    }

    fun getFileList() {
        // Builds the page query: 20 entries starting at pageNum*20, so page 0 asks for entries 0
        // to 19 and page 1 for 20 to 39.
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=" +
                (if (index == 0) "dir" else "reardir") + "&property=Event&format=all&backward=1&count=" + 20 + "&from=" + pageNum * 20
        startRequestNetData(
            getService()!!.get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(data: String?) {
                    binding!!.slv.setLastUpdatedLabel(StringUtil.getCurrentLocalDate())
                    // Page 0 replaces the list; later pages append.
                    if (pageNum == 0) {
                        list.clear()
                    }
                    pageFileCount = 0
                    try {
                        val dBuilder = factory.newDocumentBuilder()
                        val doc = dBuilder.parse(
                            ByteArrayInputStream(data!!.toByteArray())
                        )
                        val rootElement = doc.documentElement
                        // Only a root element named Event (any case) is read; any other root adds
                        // nothing and leaves pageFileCount at 0.
                        if (rootElement.nodeName.equals("Event", true)) {
                            val childNodes = rootElement.childNodes
                            // The range runs to childNodes.length inclusive, and the null check
                            // below skips any index that returns no node.
                            for (j in 0..childNodes.length) {
                                val node = childNodes.item(j)
                                if (node != null && node.nodeType == Node.ELEMENT_NODE && node.nodeName.equals(
                                        "file",
                                        true
                                    )
                                ) {
                                    // parseNode may also append a date header row before returning
                                    // the file row, so the header lands just above it.
                                    val bean = parseNode(node)
                                    if (bean != null) {
                                        list.add(bean)
                                        pageFileCount++
                                    }
                                }
                            }
                        }
                        var isAll = true
                        // Select-all is reported only if every row, headers included, is selected,
                        // so the activity's toggle matches the reloaded list.
                        for (bean in list) {
                            if (!bean.isSelected) {
                                isAll = false
                                break
                            }
                        }
                        (activity as EventFileActivity).selectAll(isAll)
                        adapter!!.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any parse or data error shows the empty state and stops paging.
                        binding!!.slv.setNoData()
                        binding!!.slv.setPullLoadEnabled(false)
                    }
                }

                override fun onComplate() {
                    if (pageNum == 0) {
                        binding!!.slv.onPullDownRefreshComplete()
                    } else {
                        binding!!.slv.onPullUpRefreshComplete()
                    }
                    // A page with fewer than 10 files counts as the last: 7 files on a page
                    // disables further loading, and an empty list shows the no-data state.
                    if (pageFileCount < 10) {
                        if (list.size <= 0) {
                            binding!!.slv.setNoData()
                            binding!!.slv.setPullLoadEnabled(false)
                        } else {
                            binding!!.slv.setHasMoreData(false)
                            binding!!.slv.setPullLoadEnabled(false)
                        }
                    }
                }

                override fun onError(e: Exception?) {}
            }
        )
    }

    /**
     * One factory is shared for every page parse.
     */
    val factory: DocumentBuilderFactory = DocumentBuilderFactory.newInstance()

    /**
     * Builds a NoteBean from the child elements of one file element, or returns null when the size
     * is zero or less so the file is not listed. As a side effect, it appends a date header row to
     * list when the new file's first time word differs from the last row's.
     */
    fun parseNode(node: Node): NoteBean? {
        val nodes = node.childNodes
        val bean = NoteBean()
        var j = 0
        val length = nodes.length
        while (j < length) {
            val item = nodes.item(j)
            if (item.nodeType == Node.ELEMENT_NODE) {
                if ("name".equals(item.nodeName, ignoreCase = false)) {
                    bean.name = item.textContent
                } else if ("format".equals(item.nodeName, ignoreCase = false)) {
                    try {
                        bean.format = item.textContent
                        val format = item.attributes.getNamedItem("time")
                        // The time attribute is parsed as a float, cut to whole seconds and
                        // converted to milliseconds: "12.7" gives 12000. A missing attribute is
                        // caught and leaves the duration unset.
                        bean.duration = format.nodeValue.toFloat().toLong() * 1000
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if ("size".equals(item.nodeName, ignoreCase = false)) {
                    bean.size = item.textContent.toLong()
                    if (bean.size!! <= 0) {
                        // Zero-size entries are dropped as soon as their size is read.
                        return null
                    }
                } else if ("attr".equals(item.nodeName, ignoreCase = false)) {
                    bean.attr = item.textContent
                } else if ("time".equals(item.nodeName, ignoreCase = false)) {
                    bean.time = item.textContent
                }
            }
            j++
        }
        if (bean.size!! <= 0) {
            return null
        }
        if (list.size > 0) {
            // The date part is the time text before the first space; a header is added only when
            // the last row's time does not start with it, so files that share a date share one
            // header.
            if (!list[list.size - 1].time!!.startsWith(bean.time!!.split(" ").toTypedArray()[0], true)) {
                val titleBean = NoteBean()
                titleBean.setTitleType(true)
                titleBean.time = bean.time!!.split(" ").toTypedArray()[0]
                list.add(titleBean)
            }
        } else {
            val titleBean = NoteBean()
            titleBean.setTitleType(true)
            titleBean.time = bean.time!!.split(" ").toTypedArray()[0]
            list.add(titleBean)
        }
        // Rows loaded while in selection mode show their checkbox at once.
        if (!isSelect) {
            bean.setShowChecked(true)
        }
        return bean
    }

    /**
     * Queue of files left to delete or download; the head is always the file being handled.
     */
    private var checkedList: MutableList<NoteBean> = java.util.ArrayList<NoteBean>()

    //正在删除的文件个数
    var mTotalFile = 0

    /**
     * Set by the delete dialog's cancel button and checked before each next delete request.
     */
    var mCancelDelete = false

    //批量删除时，只要有一个文件加密了，删除还有应该提示“有些文件加密了不能删除”
    var mFileLockFlag = false

    //进度条
    var mProgDlg: ProgressDialog? = null
    /**
     * Sends the delete command for the head of checkedList and handles the reply; on each reply
     * the head is removed and, unless the queue is empty or cancelled, deleteFiles runs again for
     * the next file.
     */
    fun deleteFiles() {
        Net.getInstance().baseUrl = CameraCommand.commandSetdeletesinglefileUrl(checkedList.get(0).name).toString()
        showLoading(true)
        startRequestNetData(
            getService()!!.get(),
            object : OnRecvDataListener<String> {
                override fun onRecvData(data: String?) {
                    // The head is removed whether or not the delete worked, so the queue always
                    // moves forward.
                    val remove = checkedList.removeAt(0)
                    var match = true
                    val result = data!!.split("\n").toTypedArray()
                    for (i in result.indices) {
                        val line = result[i].trim()
                        // Success is any reply line that trims to "OK"; match is then cleared so
                        // the failure branch is skipped.
                        if (line == "OK") { // 服务器删除成功后,更改当前列表,通知UI刷新
                            list.remove(remove)
                            val listItem: MutableList<NoteBean> = java.util.ArrayList()
                            // Collects the rows whose time starts with the deleted file's date
                            // part; this includes that date's header row.
                            listItem.addAll(list.filter { it.time!!.startsWith(remove.time!!.split(" ").toTypedArray()[0], false) })
                            // Two or more means other files still share the header; fewer means
                            // only the header is left, so it is removed too, and a fully empty
                            // list triggers a reload.
                            if (listItem.size >= 2) {
                                adapter!!.notifyDataSetChanged()
                            } else {
                                list.remove(listItem[0])
                                if(list.isEmpty()){
                                    binding!!.slv.doPullRefreshing(true,200)
                                }else{
                                    adapter!!.notifyDataSetChanged()
                                }
                            }
                            binding!!.slv.getRefreshableView().smoothScrollToPosition(0)
                            mProgDlg!!.setMessage(String.format(getString(R.string.deling_file),remove.name))
                            // Progress counts finished files: with 5 queued and 3 left it shows 2.
                            mProgDlg!!.progress = mTotalFile - checkedList.size
                            if(checkedList.size >0 && !mCancelDelete) {
                                deleteFiles()
                            } else {
                                // 删除结束
                                if (mProgDlg != null) {
                                    mProgDlg!!.dismiss()
                                    mProgDlg = null
                                }
                                hideLoding()
                                if (mFileLockFlag) {
                                    Toast.makeText(activity, getString(R.string.some_files_protected), Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                            match = false
                        }
                    }

                    // 删除失败
                    if (match) {
                        // A reply containing "723" marks the file as protected; the flag only
                        // changes the final message.
                        if (data.contains("723")) {
                            mFileLockFlag = true
                        }
                        // 没删除成功的文件去除选中状态
                        val bean = list.firstOrNull { it.name==remove.name }
                        // A file that failed to delete is unchecked so the list no longer shows it
                        // as selected.
                        bean!!.isSelected = false
                        adapter!!.notifyDataSetChanged()
                        if(checkedList.size >0 && !mCancelDelete) {
                            deleteFiles()
                        } else {
                            // 删除结束
                            if (mProgDlg != null) {
                                mProgDlg!!.dismiss()
                                mProgDlg = null
                            }
                            hideLoding()
                            if (mFileLockFlag) {
                                Toast.makeText(activity, getString(R.string.some_files_protected), Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }

                // A request error ends the whole batch; files still queued are not tried.
                override fun onError(e: Exception?) {
                    hideLoding()
                    mProgDlg?.dismiss()
                    mProgDlg = null
                    Toast.makeText(activity, getString(R.string.message_command_failed), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Downloads the queued files into a temporary Movies directory, named by the last path segment
     * of each camera path; if the first file is already there, the user is asked before it is
     * overwritten.
     */
    fun save() {
        val recorderItems: List<NoteBean> = checkedList
        val bean = recorderItems[0]
        val saveFile = FileUtils.createTmpFile(Environment.DIRECTORY_MOVIES)
        val dst =
            File(saveFile, bean.name!!.substring(bean.name!!.lastIndexOf("/")+1))
        // Fixed at the queue size when the batch starts; onProgressUpdate uses it to number files
        // as "n of total".
        totalsize = recorderItems.size
        Log.i("twy", saveFile.path + File.separator + bean.name)
        // Clears any earlier cancel so a failure in this batch shows its error toast again.
        BaseApplication.mCancelled = false
        val  name=bean.name!!.substring(bean.name!!.lastIndexOf(File.separator) + 1)
            // Only the first file is checked for an existing copy; onSuccess chains later files
            // without asking.
            if (dst.exists()) {
                val dialog = AlertDialog.Builder(context).create()
                dialog.setTitle(bean.name)
                dialog.setMessage(getString(R.string.file_already_exists_overwrite))
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,getString(R.string.label_cancel)) { dialog, _ -> dialog.dismiss() }
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,getString(R.string.label_sure)) { dialog, _ ->
                    dst.delete()
                    showProgress()
                    onSuccess(name)
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                showProgress()
                onSuccess(name)
            }

    }
    internal var mProgressDialog: ProgressDialog? = null

    /**
     * Set by each progress update so the cancel button can stop the download that is running.
     */
    var currentFileName: String? = null
    private var totalsize = 0

    /**
     * Keeps the screen on and shows a fresh 0-100 download dialog, dismissing any one already
     * showing.
     */
    fun showProgress()  {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
        mProgressDialog = ProgressDialog(context)
        mProgressDialog!!.setTitle(getString(R.string.downloading))
        mProgressDialog!!.setMessage(getString(R.string.please_wait_a_moment))
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.max = 100
        mProgressDialog!!.progress = 0
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        mProgressDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE,getString(R.string.label_cancel)) { dialog, which ->
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            dialog.dismiss()
            // The flag stops the failure toast that the cancelled download would otherwise show.
            BaseApplication.mCancelled = true
            OkHttpTool.cancelDownloadFile(currentFileName)
        }
        mProgressDialog!!.show()
        try {
            // Uses reflection on AlertDialog's private mAlert and its mTitleView to set the title
            // to 15sp; if the fields are not found, the exception is printed and the dialog keeps
            // its default title size.
            val field = Class.forName("android.app.AlertDialog").getDeclaredField("mAlert")
            field.isAccessible = true
            //获得mAlert变量的值
            val mAlert = field[mProgressDialog]
            //获得mAlert变量的类
            val alertClass = mAlert.javaClass
            //dialog的标题
            var titleField = alertClass.getDeclaredField("mTitleView")
            titleField.isAccessible = true
            //获得myTitleView的值
            val titleView = titleField[mAlert]
            (titleView as TextView).setTextSize(15.0f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideProgress() {
        // Undoes the keep-screen-on flag set by showProgress.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }
    /**
     * Starts the download for the head of checkedList; name is that file's last path segment, used
     * for progress text and to find its row. On success the head is removed and the next file is
     * started from the callback.
     */
    fun onSuccess(name: String) {
        OkHttpTool.downloadFile("http://" + CameraCommand.getCameraIp() + checkedList.get(0).name, object : ProgressListener{
            override fun onProgress(currentBytes: Long, contentLength: Long, isFinished: Boolean) {
                // Progress callbacks are dropped once the fragment has no activity, since the
                // dialog update uses getString.
                if (activity != null) onProgressUpdate(name,contentLength,currentBytes)
            }
        }, object : OkHttpTool.ResponseCallback{
            override fun onResponse(
                isSucess: Boolean,
                httpCode: Int,
                data: String?,
                e: java.lang.Exception?
            ) {
                if(isSucess){
                    // List and dialog changes are made on the UI thread because the callback may
                    // come from a network thread.
                    activity?.runOnUiThread {
                        checkedList.removeAt(0)
                        // The row is found by name containing the short file name.
                        var bean = list.firstOrNull { it.name != null && it.name!!.contains(name) }
                        bean!!.isSelected = false
                        bean!!.save()
                        // Any download clears the activity's select-all state, since the finished
                        // file is no longer selected.
                        if((activity as EventFileActivity).isSelectAll){
                            (activity as EventFileActivity).selectAll(false)
                        }

                        adapter!!.notifyDataSetChanged()
                        if(checkedList.size >0){
                            val name = checkedList.get(0).name!!.substring(checkedList.get(0).name!!.lastIndexOf(File.separator) + 1)
                            onSuccess(name)
                        } else {
                            hideProgress()
                        }
                    }
                } else if (activity != null && !BaseApplication.mCancelled) {
                    hideProgress()
                    Toast.makeText(activity, getString(R.string.download_failed), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
    /**
     * values[0] is the content length and values[1] the bytes so far; both are scaled to one unit
     * so the bar and its "current/max unit" text agree.
     */
    fun onProgressUpdate(fileName: String, vararg values: Long?) {
        currentFileName = fileName
        var total = values[0]!!
        var progress = values[1]!!
        mProgressDialog!!.setTitle(getString(R.string.downloading1)+" " + fileName)
        // File number is total minus remaining plus one: with 3 queued and 2 left it shows file 2
        // of 3.
        mProgressDialog!!.setMessage(String.format(getString(R.string.downloading_msg),(totalsize -  checkedList.size+1),totalsize))
        var strUnit = "KB"
        if (total != -1L) {
            // Scaling example: 5242880 bytes becomes 5120 KB and then 5 MB; totals of 1024 or less
            // stay in bytes, and totals up to 1 MB stay in KB.
            if (total > 1024) {
                total /= 1024
                progress /= 1024
            } else {
                strUnit = "Bytes"
            }
            if (total > 1024) {
                total /= 1024
                progress /= 1024
                strUnit = "MB"
            }
        } else {
            // With no known length (-1), progress is shown in KB and the max is set to twice that,
            // so the bar sits at half until the download ends.
            progress = progress/1024
            total = 2*progress
        }
        mProgressDialog!!.max = total.toInt()
        mProgressDialog!!.progress = progress.toInt()
        mProgressDialog!!.setProgressNumberFormat("%1d/%2d $strUnit")
    }
}
