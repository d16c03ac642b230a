/*
 * Lists the files in a camera's "Parking" directory over HTTP, grouped under date header rows in a
 * pinned-section pull-to-refresh list, and lets the user play, delete or download them.
 * `initListener` must run before any data arrives, because it reads `index` and builds the adapter
 * over `list`. `initData` then starts a pull-down refresh, which calls `getFileList`, which calls
 * `parseNode` for each `file` element. `list` is shared with the adapter, and every change to it
 * is followed by `notifyDataSetChanged`. Delete and download both drain the shared `checkedList`
 * queue from its head, one network request at a time.
 */
package com.jalnenor.blackviewdrive.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.activity.GSensorFileActivity
import com.jalnenor.blackviewdrive.adapter.PlvSubjectAdapter
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.base.BaseFragment
import com.jalnenor.blackviewdrive.databinding.FragmentGSensorFileBinding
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
import java.util.ArrayList
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Node

/**
 * The host activity must be a GSensorFileActivity, since item clicks, loading and downloads all
 * cast `activity` to it.
 */
class GSensorFileFragment : BaseFragment(), PullToRefreshBase.OnRefreshListener<BaseListView>, View.OnClickListener {

    /**
     * Zero-based page of the camera listing; each page asks for 20 entries starting at pageNum *
     * 20.
     */
    var pageNum = 0
    /**
     * Read from the fragment arguments; 0 selects the "dir" action and any other value selects
     * "reardir".
     */
    var index = 0
    /**
     * Holds date header beans (isTitleType) and file beans in the order they arrive, with each
     * header placed before the files of its date.
     */
    var list: MutableList<NoteBean> = ArrayList()
    var adapter: PlvSubjectAdapter? = null
    lateinit var binding: FragmentGSensorFileBinding
    var mProgDlg: ProgressDialog? = null
    /**
     * Set by the delete dialog's cancel button and checked only between requests, so the delete
     * already in flight still completes.
     */
    var mCancelDelete = false
    /**
     * Set when a delete reply contains "723"; once the batch ends it triggers the protected-files
     * toast.
     */
    var mFileLockFlag = false
    /**
     * Batch size when a delete starts; progress is this minus the entries still queued.
     */
    var mTotalFile = 0
    /**
     * One factory is reused, but each response gets a fresh DocumentBuilder from it.
     */
    val factory = DocumentBuilderFactory.newInstance()
    /**
     * Queue of selected non-header beans; both delete and download take element 0 and remove it
     * only after the camera replies.
     */
    private var checkedList: MutableList<NoteBean> = ArrayList()
    override fun getContentView(): View {
        binding = initView(R.layout.fragment_g_sensor_file)
        return binding.root
    }

    override fun initData() {
        // Starts a pull-down refresh after 200 ms, which reaches onPullDownToRefresh and loads
        // page 0.
        binding.slv.doPullRefreshing(true, 200L)
    }

    /**
     * Number of file beans added by the latest response; onComplate uses it to decide whether more
     * pages exist.
     */
    var pageFileCount = 0
    override fun initListener() {
        val bundle = arguments
        // Needs arguments containing "index"; `bundle!!` throws if the fragment has no arguments.
        index = bundle!!.getInt("index")
        binding.slv.setPullRefreshEnabled(true)
        binding.slv.setScrollLoadEnabled(true)
        binding.slv.setOnRefreshListener(this)
        // The adapter gets the same `list` instance, so later in-place changes only need a notify.
        adapter = PlvSubjectAdapter(context, list)
        (binding.slv.refreshableView as PinnedSectionListView).adapter = adapter
        (binding.slv.refreshableView as PinnedSectionListView).setShadowVisible(true)
        (binding.slv.refreshableView as PinnedSectionListView).dividerHeight = 0
        (binding.slv.refreshableView as PinnedSectionListView).setOnItemClickListener { _, _, i, _ ->
            if (list[i].isTitleType) {
                // Header rows ignore taps.
                return@setOnItemClickListener
            }

            // isSelect true is browse mode, where a tap plays the file from the camera; false is
            // selection mode, where a tap toggles its check.
            if (isSelect) {
                val baseIntent = Intent(Intent.ACTION_VIEW)
                // The listed name is used as the URL path right after the camera IP, so the URL is
                // only well formed when the name starts with a slash.
                baseIntent.setDataAndType(
                    Uri.parse("http://" + CameraCommand.getCameraIp() + list[i].name),
                    "video/3gp"
                )
                startActivity(baseIntent)
            } else {
                list[i].isSelected = !list[i].isSelected
                // Select-all is reported only if every non-header row is now checked; for example,
                // with 3 files and 2 already checked, checking the third reports true.
                var selectAll = true
                if (list[i].isSelected) {
                    for (bean in list) {
                        if (bean.isSelected.not() && !bean.isTitleType) {
                            selectAll = false
                            break
                        }
                    }
                    binding.rlDownload.alpha = 1f
                    binding.rlDelete.alpha = 1f
                } else {
                    // After an uncheck, check() dims the buttons only if nothing else is selected,
                    // and select-all is reported false.
                    check()
                    selectAll = false
                }
                (activity as GSensorFileActivity).selectAll(selectAll)
                adapter!!.notifyDataSetChanged()
            }

        }
        binding.rlDelete.setOnClickListener(this)
        binding.rlDownload.setOnClickListener(this)

    }

    override fun initHeader(title: TitleView) {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rl_delete -> {
                // Rebuilds the queue from the current selection, without headers; an empty
                // selection does nothing.
                checkedList.clear()
                checkedList.addAll(list.filter {
                    it.isSelected && !it.isTitleType
                })

                if (checkedList.isNotEmpty()) {
                    mTotalFile = checkedList.size
                    mProgDlg = ProgressDialog(activity)
                    mProgDlg!!.setCancelable(false)
                    mProgDlg!!.max = mTotalFile
                    mProgDlg!!.progress = 0
                    mProgDlg!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    // The dialog cannot be dismissed otherwise, and this button only raises the
                    // flag that deleteFiles reads between requests.
                    mProgDlg!!.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        getString(R.string.label_cancel)
                    )
                    { dialog, which -> mCancelDelete = true }
                    mProgDlg!!.setTitle(getString(R.string.delete_file_recorder))
                    mProgDlg!!.setMessage(getString(R.string.please_wait_a_moment))
                    // Flags are reset per batch, before the first request goes out.
                    mCancelDelete = false
                    mFileLockFlag = false
                    mProgDlg!!.show()
                    deleteFiles()
                }
            }

            R.id.rl_download -> {
                checkedList.clear()
                checkedList.addAll(list.filter {
                    it.isSelected && !it.isTitleType
                })
                // Downloads run only when at least one file is selected; save() handles the queue
                // from its head.
                if (checkedList.isNotEmpty()) save()
            }
        }

    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<BaseListView>?) {
        // Loading more is enabled again here, since a short page earlier may have turned it off.
        binding.slv.setHasMoreData(true)
        binding.slv.setPullLoadEnabled(true)
        // Page 0 makes onRecvData clear the list before parsing.
        pageNum = 0
        getFileList()
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<BaseListView>?) {
        // Requests the next 20 entries, appended after those already listed.
        pageNum++
        getFileList()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When this page becomes visible, its own mode is pushed to the activity so the activity's
        // toggle matches.
        if (isVisibleToUser && activity != null) {
            (activity as GSensorFileActivity).switchChecked(isSelect)
        }
    }

    /**
     * Defaults to browse mode, with no checkboxes and no bottom bar.
     */
    var isSelect = true
    fun switchChecked(isSelect: Boolean) {
        this@GSensorFileFragment.isSelect = isSelect
        // The bottom bar holding delete and download shows only in selection mode.
        binding.llBottom.visibility = if (this@GSensorFileFragment.isSelect) View.GONE else View.VISIBLE

        if (isSelect.not()) {
            for (bean in list) {
                bean.isShowChecked = true
            }
        } else {
            // Leaving selection mode clears every selection, so returning to it later starts with
            // nothing checked.
            for (bean in list) {
                bean.isShowChecked = false
                bean.isSelected = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Header beans are marked too; onClick filters them out when it builds the queue.
     */
    fun selectAll(selectAll: Boolean) {
        if (selectAll) {
            for (bean in list) {
                bean.isShowChecked = true
                bean.isSelected = true

            }
            binding.rlDownload.alpha = 1f
            binding.rlDelete.alpha = 1f
        } else {
            for (bean in list) {
                bean.isShowChecked = true
                bean.isSelected = false
            }
            binding.rlDownload.alpha = 0.5f
            binding.rlDelete.alpha = 0.5f
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Button alpha tracks whether any bean is selected: 1 if any is, 0.5 if none. Alpha only
     * changes the look, so the click handlers still run and return on an empty selection.
     */
    private fun check() {
        for (bean in list) {
            if (bean.isSelected) {
                binding.rlDownload.alpha = 1f
                binding.rlDelete.alpha = 1f
                return
            }
        }
        binding.rlDownload.alpha = 0.5f
        binding.rlDelete.alpha = 0.5f

    }

    fun getFileList() {
        // For example, index 0 and pageNum 2 give action=dir with count=20 and from=40.
        Net.getInstance().baseUrl =
            "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action=${if (index == 0) "dir" else "reardir"}&property=Parking&format=all&backward=1&count=20&from=${pageNum * 20}"
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(result: String?) {
                binding.slv.setLastUpdatedLabel(StringUtil.getCurrentLocalDate())
                // Later pages append, and parseNode reads the last list entry to place headers, so
                // clearing must happen before parsing.
                if (pageNum == 0) {
                    list.clear()
                }
                pageFileCount = 0
                try {

                    val loader = factory.newDocumentBuilder()
                    val document =
                        loader.parse(ByteArrayInputStream(result!!.toByteArray(charset("UTF-8"))))
                    val documentElement = document.documentElement
                    // The root element must be named Parking, in any case; otherwise nothing is
                    // added and pageFileCount stays 0.
                    if (documentElement.nodeName.equals("Parking", true)) {
                        val childNodes = documentElement.childNodes
                        val length = childNodes.length
                        for (i in 0..length) {
                            val item = childNodes.item(i)
                            // Only element nodes are parsed; text and whitespace nodes, and null
                            // items, are skipped.
                            if (item != null && item.nodeType == Node.ELEMENT_NODE) {
                                if (item.nodeName.equals("file", true)) {
                                    val bean = parseNode(item)
                                    // A null bean, meaning a size of zero or less, is dropped and
                                    // not counted.
                                    if (bean != null) {
                                        list.add(bean)
                                        pageFileCount++
                                    }
                                }
                            }
                        }
                    }

                    // Unlike the item-click check, header beans count here, so select-all is true
                    // only if every row, headers included, is selected.
                    var selectAll = true
                    for (bean in list) {
                        if (bean.isSelected.not()) {
                            selectAll = false
                            break
                        }
                    }
                    (activity as GSensorFileActivity).selectAll(selectAll)


                    adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    // Malformed XML, a null result or a non-numeric size lands here; it shows the
                    // no-data state and stops paging, even if earlier pages are still in the list.
                    e.printStackTrace()
                    binding.slv.setNoData()
                    binding.slv.setPullLoadEnabled(false)
                }
            }

            // Ends whichever pull gesture started this request, chosen by pageNum.
            override fun onComplate() {
                if (pageNum == 0) {
                    binding.slv.onPullDownRefreshComplete()
                } else {
                    binding.slv.onPullUpRefreshComplete()

                }
                // A page with fewer than 10 files is taken as the end of the listing; for example,
                // 7 files disables further loading, and 0 files with an empty list shows the
                // no-data view.
                if (pageFileCount < 10) {
                    if (list.size <= 0) {
                        binding.slv.setNoData()
                        binding.slv.setPullLoadEnabled(false)
                    } else {
                        binding.slv.setHasMoreData(false)
                        binding.slv.setPullLoadEnabled(false)
                    }
                }
            }

            override fun onError(e: Exception?) {

            }
        })
    }


    /**
     * Fills a NoteBean from a file element's children, matching child names case-sensitively. As a
     * side effect it may append a date header to `list` before returning. The caller must then add
     * the returned bean right away, so that headers stay before their files.
     */
    fun parseNode(node: Node): NoteBean? {
        var childNodes = node.childNodes
        var bean = NoteBean()
        var length = childNodes.length
        for (i in 0 until length) {
            val item = childNodes.item(i)
            if (item.nodeType == Node.ELEMENT_NODE) {
                when {
                    "name".equals(item.nodeName, false) -> {
                        bean.name = item.textContent
                    }
                    "format".equals(item.nodeName, false) -> {
                        try{
                        bean.format = item.textContent
                        // The time attribute is read as seconds, truncated, then scaled to
                        // milliseconds: "12.7" gives 12 and then 12000. A missing attribute or bad
                        // number is caught here, leaving duration unset but format kept.
                        var time = item.attributes.getNamedItem("time").nodeValue
                        var duration = java.lang.Float.parseFloat(time).toLong() * 1000
                            bean.duration = duration
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                    "size".equals(item.nodeName, false) -> {
                        // A non-numeric size throws out of parseNode, and getFileList's catch
                        // handles it.
                        bean.size = item.textContent.toLong()
                        // Returning here skips header creation, so discarded files never produce
                        // an empty date group.
                        if (bean.size!!<=0) return null
                    }
                    "attr".equals(item.nodeName, false) -> {
                        bean.attr = item.textContent
                    }
                    "time".equals(item.nodeName, false) -> {
                        bean.time = item.textContent
                    }
                }
            }
        }
        if (bean.size!!<=0) return null
        // Insert a date header whenever the date differs from the last entry
        if (list.size > 0) {
            // The date key is the time text before the first space. A header is added only when
            // the last entry's time does not start with that key, ignoring case. A header's own
            // time is the bare date, so it still matches its files.
            if (list.get(list.size - 1).time!!.startsWith(bean.time!!.split(" ")[0], true)) {
            } else {
                var titleBean = NoteBean()
                titleBean.isTitleType = true
                titleBean.time = bean.time!!.split(" ")[0]
                list.add(titleBean)
            }
        } else {
            var titleBean = NoteBean()
            titleBean.isTitleType = true
            titleBean.time = bean.time!!.split(" ")[0]
            list.add(titleBean)
        }
        // Beans loaded while in selection mode show their checkboxes at once.
        if (isSelect.not()) {
            bean.isShowChecked = true
        }
        return bean
    }
    /**
     * delete files
     */
    fun deleteFiles() {

        // Deletes only the head of checkedList; the next call is made from the reply handler, so
        // deletes run strictly one after another.
        Net.getInstance().baseUrl = CameraCommand.commandSetdeletesinglefileUrl(checkedList.get(0).name).toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(result: String?) {
                // The head is removed whatever the outcome, so the loop always moves forward, even
                // when the camera refuses.
                val fInfo = checkedList.removeAt(0)
                var sendOk = true
                val lines = result!!.split("\n")
                for (line in lines) {
                    // A line reading exactly "OK" means the delete succeeded; sendOk is then set
                    // to false so the failure branch below is skipped.
                    if (line.trim() == ("OK")) {
                        sendOk = false
                        list.remove(fInfo)
                        val temp = ArrayList<NoteBean>()
                        // Collects the entries sharing the deleted file's date, including its
                        // header, whose time is just that date. The comparison is case-sensitive.
                        for (bean in list) {
                            if (bean.time!!.startsWith(
                                    fInfo.time!!.split(
                                        " "
                                    )[0], false
                                )
                            ) {
                                temp.add(bean)
                            }
                        }
                        // Two or more means the header still has a file under it. Otherwise only
                        // the header remains, and it is removed; an emptied list triggers a reload
                        // from page 0.
                        if (temp.size >= 2) {
                            adapter!!.notifyDataSetChanged()
                        } else {
                            list.remove(temp[0])
                            if (list.isEmpty()) {
                                binding.slv.doPullRefreshing(true, 200L)
                            } else {
                                adapter!!.notifyDataSetChanged()
                            }
                        }

                        binding.slv.refreshableView.smoothScrollToPosition(0)
                        mProgDlg!!.setMessage(String.format(getString(R.string.deling_file), fInfo.name))
                        // For example, 3 queued files with 2 left after this reply gives progress
                        // 1.
                        mProgDlg!!.progress = mTotalFile - checkedList.size
                        // Continues with the next queued file unless the user cancelled.
                        if (checkedList.size > 0 && !mCancelDelete) {
                            deleteFiles()
                        } else {
                            if (null != mProgDlg) {
                                mProgDlg!!.dismiss()
                                mProgDlg = null
                            }
                            hideLoding()
                            if (mFileLockFlag) {
                                Toast.makeText(
                                    activity,
                                    getString(R.string.some_files_protected),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                if (sendOk) {
                    // Failure reply; "723" marks a protected file, reported once when the batch
                    // ends.
                    if (result.contains("723")) {
                        mFileLockFlag = true
                    }


                    // A file that failed to delete stays listed but is unchecked, so it no longer
                    // looks queued.
                    var filInfo: NoteBean? = null
                    for (bean in list) {
                        if (fInfo.name.equals(bean.name)) {
                            filInfo = bean
                            break
                        }
                    }
                    filInfo!!.isSelected = false
                    adapter!!.notifyDataSetChanged()
                    if (checkedList.size > 0 && !mCancelDelete) {
                        deleteFiles()
                    } else {
                        if (null != mProgDlg) {
                            mProgDlg!!.dismiss()
                            mProgDlg = null
                        }
                        hideLoding()
                        if (mFileLockFlag) {
                            Toast.makeText(
                                activity,
                                getString(R.string.some_files_protected),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // A network error ends the batch; unsent entries stay in checkedList until the next
            // delete or download click clears it.
            override fun onError(e: java.lang.Exception?) {
                hideLoding()
                mProgDlg?.dismiss()
                mProgDlg = null
                Toast.makeText(activity, getString(R.string.message_command_failed), Toast.LENGTH_SHORT).show()
            }
        })

    }
    /**
     * Set by onProgressUpdate; the download dialog's cancel button passes it to
     * OkHttpTool.cancelDownloadFile.
     */
    var currentFileName: String? = null
    internal var mProgressDialog: ProgressDialog? = null
    /**
     * Batch size used for the "n of total" message in onProgressUpdate.
     */
    private var totalsize = 0
    /**
     * Downloads the queued files into the directory returned by FileUtils.createTmpFile("Movies").
     * Only the first file is checked for an existing local copy; later files go straight to
     * onSuccess.
     */
    fun save() {

        val bean=checkedList.get(0)
        val fileStore = FileUtils.createTmpFile("Movies")
        // The local file name is the text after the last "/" of the camera path.
        val picName = bean.name!!.substring(bean.name!!.lastIndexOf("/") + 1)
        val file = File(fileStore, picName)
        totalsize = checkedList.size
        var fileStorePath =
            fileStore.path + File.separator + bean.name
        Log.i("twy", fileStorePath)
        // Cleared so that a real failure in this batch can still show its toast.
        BaseApplication.mCancelled = false
        val name = bean.name!!.substring(bean.name!!.lastIndexOf(File.separator) + 1)

        // Cancelling the overwrite prompt drops the whole batch, and checkedList stays filled
        // until the next click.
        if (file.exists()) {
            var alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setTitle(bean.name)
            alertDialog.setMessage(getString(R.string.file_already_exists_overwrite))
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.label_cancel)
            )
            { dialog, which ->
                dialog.dismiss()
            }
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.label_sure)
            ) { dialog, which ->
                file.delete()
                // The old copy is deleted before the progress dialog opens and the download
                // starts.
                showProgress()
                onSuccess(name)
                dialog.dismiss()
            }
            alertDialog.show()
        } else {
            showProgress()
            onSuccess(name)
        }

    }

    fun showProgress() {
        // Keeps the screen on during downloads; hideProgress or the cancel button clears the flag.
        if (activity?.window != null) {
            activity?.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
            // Any earlier dialog is dismissed so only one download dialog is shown.
            if (null != mProgressDialog) {
                if (mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            }
                mProgressDialog = ProgressDialog(context)
                mProgressDialog!!.setTitle(getString(R.string.downloading))
                mProgressDialog!!.setMessage(
                    getString(R.string.please_wait_a_moment)
                )
                mProgressDialog!!.setCancelable(false)
                // Max 100 holds only until the first progress callback sets a size-based max.
                mProgressDialog!!.max = 100
                mProgressDialog!!.progress = 0
                mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                mProgressDialog!!.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    getString(R.string.label_cancel)
                ) { dialog, which ->
                    if (activity != null) {
                        if (null != activity?.window) {
                            activity?.window!!.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                    }
                    dialog.dismiss()
                    // Raising mCancelled keeps the failure branch of onResponse from showing the
                    // download-failed toast.
                    BaseApplication.mCancelled = true
                    OkHttpTool.cancelDownloadFile(currentFileName)
                }

                mProgressDialog!!.show()
                // Shrink the dialog title text via the internal AlertController
                try {
                    // If either private field is missing, the exception is printed and the title
                    // keeps its default size.
                    var alertDialogClass = AlertDialog::class.java
                    var alertField = alertDialogClass.getDeclaredField("mAlert")
                    alertField.setAccessible(true)
                    var alertController = alertField.get(mProgressDialog)
                    var titleField = alertController.javaClass.getDeclaredField("mTitleView")
                    titleField.setAccessible(true)
                    var mTitleView = titleField.get(alertController) as TextView
                    mTitleView.setTextSize(15f)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

    }

    /**
     * Undoes showProgress: clears keep-screen-on and drops the dialog reference so the next batch
     * creates a new one.
     */
    fun hideProgress() {
        if (activity != null) {
            if (null != activity?.window) {
                activity?.window!!.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }


    /**
     * Downloads checkedList[0] from the camera; `name` is used only for display and to find the
     * bean once the download finishes. On success it calls itself for the next queued file.
     */
    fun onSuccess(name: String) {
        OkHttpTool.downloadFile(
            "http://" + CameraCommand.getCameraIp() + checkedList.get(0).name,
            object : ProgressListener {

                override fun onProgress(currentBytes: Long, contentLength: Long, isComplate: Boolean) {
                    // The arguments are passed as (contentLength, currentBytes), the order
                    // onProgressUpdate reads them in; updates stop once the fragment has no
                    // activity.
                    if (activity != null) onProgressUpdate(name, contentLength, currentBytes)
                }
            },
            object : OkHttpTool.ResponseCallback {
                override fun onResponse(
                    isSuccess: Boolean,
                    responseCode: Int,
                    response: String?,
                    exception: Exception?
                ) {
                    if (isSuccess) {
                        // Queue and list changes, and the adapter refresh, are posted to the main
                        // thread.
                        activity?.runOnUiThread {
                            checkedList.removeAt(0)
                            var filInfo: NoteBean? = null
                            for (bean in list) {
                                if (bean.name ==null)continue
                                // The bean is found by its path containing the short name, and the
                                // first match wins.
                                if (bean.name!!.contains(name)) {
                                    filInfo = bean
                                    break
                                }
                            }
                            filInfo!!.isSelected = false
                            filInfo.save()
                            // Any finished download clears the activity's select-all state.
                            if ((activity as GSensorFileActivity).isSelectAll) {
                                (activity as GSensorFileActivity).selectAll(false)
                            }
                            adapter!!.notifyDataSetChanged()
                            if (checkedList.size > 0) {
                                val name =
                                    checkedList.get(0).name!!.substring(checkedList.get(0).name!!.lastIndexOf(File.separator) + 1)

                                onSuccess(name)
                            } else {
                                hideProgress()
                            }
                        }
                    } else if (activity != null && !BaseApplication.mCancelled) {
                        // Reached only on failure when the user did not cancel; the batch stops
                        // and the rest of the queue is left.
                        hideProgress()
                        Toast.makeText(activity, getString(R.string.download_failed), Toast.LENGTH_SHORT).show()
                    }
                }
            })

    }

    @SuppressLint("DefaultLocale")
    fun onProgressUpdate(fileName: String, vararg values: Long?) {
        currentFileName = fileName
        var total = values[0]!!
        var progress = values[1]!!
        mProgressDialog!!.setTitle(getString(R.string.downloading1) + " " + fileName)
        mProgressDialog!!.setMessage(
            String.format(
                getString(R.string.downloading_msg),  totalsize-checkedList.size+1,totalsize
            )
        )
        // Example: 5,242,880 of 10,485,760 bytes becomes 5120/10240 KB, then 5/10 MB. A total of
        // 800 bytes, or exactly 1024, stays in "Bytes".
        var unit = "KB"
        if (total != -1L) {
            if (total > 1024) {
                total /= 1024
                progress /= 1024
            } else {
                unit = "Bytes"
            }
            if (total > 1024) {
                total /= 1024
                progress /= 1024
                unit = "MB"
            }
        } else {
            // Unknown content length: show progress in KB against a doubled estimate
            progress /= 1024
            // For example, 3072 bytes received gives progress 3 and max 6, in KB.
            total = 2 * progress
        }
        // max and progress are set from the scaled values, so the bar and the number text use the
        // same unit.
        mProgressDialog!!.max = total.toInt()
        mProgressDialog!!.progress = progress.toInt()
        // The dialog shows the scaled progress and max followed by the unit chosen above.
        mProgressDialog!!.setProgressNumberFormat("%1d/%2d $unit")
    }

}
