/*
 * Lists the photos stored on a dashcam, from its front or rear folder, and lets the user open,
 * multi-select, delete or download them. getFileList fetches one XML page of 20 entries, parseNode
 * turns each file element into a row, and both fill the shared list that the adapter shows, with a
 * date header row inserted before each new day. Delete and download both work through checkedList
 * one file at a time. Each finished request removes the head entry and calls its method again for
 * the next one. Selection state is mirrored to PhotoFileActivity through selectAll and
 * switchChecked.
 */
package com.jalnenor.blackviewdrive.fragment

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.activity.PhotoFileActivity
import com.jalnenor.blackviewdrive.activity.ShowImagesActivity
import com.jalnenor.blackviewdrive.adapter.PlvSubjectAdapter
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.base.BaseFragment
import com.jalnenor.blackviewdrive.databinding.FragmentPhotoFileBinding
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
import org.w3c.dom.NodeList

class PhotoFileFragment : BaseFragment(), PullToRefreshBase.OnRefreshListener<BaseListView>, View.OnClickListener {

    /**
     * Set in getContentView; every later step uses binding!!, so getContentView must run before
     * initListener, initData or any network callback.
     */
    var binding: FragmentPhotoFileBinding? = null
    /**
     * Zero-based page of the camera listing; getFileList requests from = pageNum * 20, so page 2
     * starts at entry 40. onPullDownToRefresh resets it to 0.
     */
    var pageNum = 0
    /**
     * Number of file rows (headers excluded) parsed from the latest reply; onComplate uses it to
     * decide whether more pages exist.
     */
    var pageFileCount = 0
    /**
     * Rows shown by the adapter, in reply order, mixing file rows and date header rows. The
     * adapter holds this same instance, so changes appear after notifyDataSetChanged.
     */
    lateinit var list: MutableList<NoteBean>
    val factory: DocumentBuilderFactory
    var adapter: PlvSubjectAdapter? = null
    /**
     * Work queue for delete and download. checkedList[0] is always the file whose request is in
     * flight, and it is removed when that request answers.
     */
    private val checkedList: MutableList<NoteBean> = ArrayList()
    /**
     * Size of the download batch when save started, used for the "n of total" message in
     * onProgressUpdate.
     */
    private var totalsize = 0

    /**
     * 0 for the front camera, 1 for the rear; read from the "index" argument in initListener and
     * used to pick dir or reardir in getFileList.
     */
    var index = 0
    internal var mProgressDialog: ProgressDialog? = null
    /**
     * Name of the file last reported by a progress callback; the download dialog's cancel button
     * passes it to OkHttpTool.cancelDownloadFile.
     */
    var currentFileName: String? = null
    var mProgDlg: ProgressDialog? = null
    /**
     * Number of files in the current delete batch; it is the delete dialog's maximum and is used
     * to derive progress.
     */
    var mTotalFile = 0

    /**
     * 取消
     */
    var mCancelDelete = false
    /**
     * Set when a failed delete reply contains the text 723; at the end of the batch it triggers
     * the some_files_protected toast.
     */
    var mFileLockFlag = false
    /**
     * True while browsing, where a tap opens the image viewer and the bottom bar is hidden. False
     * in selection mode, where a tap toggles a row's checkbox.
     */
    var isSelect = true

    /**
     * Creates the parser factory once for all pages, and creates list empty so initListener can
     * hand it to the adapter before any data arrives.
     */
    init {
        //按顺序解析 <File></File>
        factory = DocumentBuilderFactory.newInstance()
        list = ArrayList()
    }

    override fun getContentView(): View {
        binding = initView(R.layout.fragment_photo_file)
        return binding!!.root
    }

    /**
     * Starts the pull-down animation, which calls onPullDownToRefresh and so loads page 0.
     */
    override fun initData() {
        binding!!.slv.doPullRefreshing(true, 200)
    }

    override fun initHeader(title: TitleView) {}

    override fun initListener() {
        // arguments!! throws if the fragment was built without arguments;
        // FragmentFactory.withIndex supplies them.
        index = arguments!!.getInt("index")
        binding!!.slv.setPullRefreshEnabled(true)
        binding!!.slv.setScrollLoadEnabled(true)
        binding!!.slv.setOnRefreshListener(this)
        adapter = PlvSubjectAdapter(context, list)
        (binding!!.slv.refreshableView as PinnedSectionListView).adapter = adapter
        (binding!!.slv.refreshableView as PinnedSectionListView).setShadowVisible(true)
        (binding!!.slv.refreshableView as PinnedSectionListView).dividerHeight = 0
        (binding!!.slv.refreshableView as PinnedSectionListView).onItemClickListener = AdapterView.OnItemClickListener { _, view, i, _ ->
            val originalEntity = list!![i]
            // Date header rows are not photos and ignore taps.
            if (originalEntity.isTitleType) {
                return@OnItemClickListener
            }
            // Builds the viewer's URL list from the file rows only, so the position in list
            // differs from the position in photos.
            if (isSelect) {
                    //查看图片
                    val photos = ArrayList<String>()
                    var photoIndex = 0
                    for (bean in list) {
                        // photos.size is read before the tapped bean is added, so it counts the
                        // photos before it. For list [header, a, b, header, c], tapping c gives
                        // photoIndex 2.
                        if (bean === originalEntity) photoIndex = photos.size
                        if (!bean.isTitleType) photos.add("http://" + CameraCommand.getCameraIp() + bean.name)
                    }
                    val intent = Intent(activity, ShowImagesActivity::class.java)
                    intent.putStringArrayListExtra("photos", photos)
                    intent.putExtra("index", photoIndex)
                    startActivity(intent)
            } else {
                // In selection mode a tap toggles the row. flag reports to the activity whether
                // every file row is now selected, which drives its select-all state.
                originalEntity.isSelected = !originalEntity.isSelected
                var flag = false
                if (originalEntity.isSelected) {
                    var allSelected = true
                    for (temp in list!!) {
                        if (!temp.isSelected && !temp.isTitleType) {
                            allSelected = false
                            break
                        }
                    }
                    binding!!.rlDownload.alpha = 1f
                    binding!!.rlDelete.alpha = 1f
                    flag = allSelected
                } else {
                    // After a deselect, not all rows can be selected, so flag stays false; check
                    // only dims or lights the buttons according to whether any row is still
                    // selected.
                    check()
                }
                (activity as PhotoFileActivity).selectAll(flag)
                adapter!!.notifyDataSetChanged()
            }
        }
        binding!!.rlDelete.setOnClickListener(this)
        binding!!.rlDownload.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rl_download -> {
                // Both buttons rebuild the queue from the currently selected file rows, with
                // header rows excluded, and do nothing when none is selected.
                checkedList.clear()
                checkedList.addAll(list!!.filter { it!!.isSelected && !it.isTitleType })
                if (checkedList == null || checkedList.isEmpty()) {
                    return
                }
                save()
            }
            R.id.rl_delete -> {
                checkedList.clear()
                checkedList.addAll(list!!.filter { it!!.isSelected && !it.isTitleType })
                if (checkedList == null || checkedList.isEmpty()) {
                    return
                }
                // The delete dialog counts files, not bytes. Its cancel button only sets
                // mCancelDelete, so the request in flight still finishes and the chain stops
                // before the next file.
                mTotalFile = checkedList.size
                mProgDlg = ProgressDialog(getActivity())
                mProgDlg!!.setCancelable(false)
                mProgDlg!!.max = mTotalFile
                mProgDlg!!.progress = 0
                mProgDlg!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                mProgDlg!!.setButton(
                    ProgressDialog.BUTTON_NEGATIVE,
                    getString(R.string.label_cancel)
                ) { _, _ -> mCancelDelete = true }
                mProgDlg!!.setTitle(getString(R.string.delete_file_recorder))
                mProgDlg!!.setMessage(getString(R.string.please_wait_a_moment))
                // Reset before each batch so an earlier batch's cancel or protected-file result
                // does not carry over.
                mCancelDelete = false
                mFileLockFlag = false
                mProgDlg!!.show()
                deleteFiles()
            }
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<BaseListView>) {
        // Page 0 is reloaded and paging re-enabled, since the last load may have turned it off in
        // onComplate; onRecvData clears list because pageNum is 0.
        binding!!.slv.setHasMoreData(true)
        binding!!.slv.setPullLoadEnabled(true)
        pageNum = 0
        getFileList()
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<BaseListView>) {
        // Requests the next 20 entries; onRecvData appends them because pageNum is no longer 0.
        pageNum++
        getFileList()
    }

    /**
     * Leaving selection mode (isSelect true) also clears every selection, so reentering starts
     * with nothing checked.
     */
    fun switchChecked(isSelect: Boolean) {
        this.isSelect = isSelect
        binding!!.llBottom.visibility = if (this.isSelect) View.GONE else View.VISIBLE
        if (!isSelect) {
            for (bean in list!!) {
                bean.isShowChecked = true
            }
        } else {
            for (bean in list!!) {
                bean.isShowChecked = false
                bean.isSelected = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Marks every row, header rows included, and sets both buttons fully opaque or half
     * transparent to match.
     */
    fun selectAll(selectAll: Boolean) {
        if (selectAll) {
            for (bean in list!!) {
                bean.isShowChecked = true
                bean.isSelected = true
            }
            binding!!.rlDownload.alpha = 1f
            binding!!.rlDelete.alpha = 1f
        } else {
            for (bean in list!!) {
                bean.isShowChecked = true
                bean.isSelected = false
            }
            binding!!.rlDownload.alpha = 0.5f
            binding!!.rlDelete.alpha = 0.5f
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * When this page of the pager becomes visible, the activity's toolbar is told this page's
     * mode, so the front and rear pages can each keep their own mode.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && activity != null) {
            (activity as PhotoFileActivity).switchChecked(this.isSelect)
        }
    }

    /**
     * Lights the download and delete buttons if any row is selected and dims them to 0.5
     * otherwise.
     */
    private fun check() {
        var flag: Boolean = false
        for (temp in list!!) {
            if (!temp.isSelected) continue
            flag = true
            break
        }
        if (flag) {
            binding!!.rlDownload.alpha = 1f
            binding!!.rlDelete.alpha = 1f
        } else {
            binding!!.rlDownload.alpha = .5f
            binding!!.rlDelete.alpha = .5f
        }
    }

    fun getFileList() {
        // Writes the shared Net base URL right before the request that uses it. Example: the rear
        // page with pageNum 1 asks for action=reardir&count=20&from=20.
        Net.getInstance().baseUrl = "http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi?action="+ (if(index==0)"dir" else"reardir")+"&property=Photo&format=all&backward=1&count=20&from=" + pageNum * 20
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(result: String?) {
                binding!!.slv.setLastUpdatedLabel(StringUtil.getCurrentLocalDate())
                // Page 0 replaces the list, while later pages append to it.
                if (pageNum == 0) {
                    list.clear()
                }
                pageFileCount = 0
                try {
                    val builder = factory.newDocumentBuilder()
                    val stream = ByteArrayInputStream(result!!.toByteArray())
                    val doc = builder.parse(stream)
                    val rootElement = doc.documentElement
                    //判断是否根节点
                    if (rootElement.nodeName.equals("Photo", ignoreCase = true)) {
                        //获取所有子节点
                        val nodeList: NodeList = rootElement.childNodes
                        val childCount: Int = nodeList.getLength()
                        // i runs from 0 through childCount inclusive. NodeList.item returns null
                        // past the end, and the null check skips that last index.
                        if (0 <= childCount) {
                            var i = 0
                            while (true) {
                                val n = nodeList.item(i)
                                if (null != n && n.getNodeType() == Node.ELEMENT_NODE) {
                                    if (n.getNodeName()
                                            .equals("file", ignoreCase = true)
                                    ) {
                                        // parseNode may append a date header to list before
                                        // returning, so the header lands just ahead of the file it
                                        // introduces.
                                        val bean = parseNode(n)
                                        if (bean != null) {
                                            list.add(bean)
                                            pageFileCount++
                                        }
                                    }
                                }
                                if (i == childCount) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // Select-all is reported only if every row, headers included, is selected. A
                    // new page loaded after select-all brings unselected rows, so the activity's
                    // state turns off.
                    var selectAll = true
                    for (temp in list!!) {
                        if (!temp.isSelected) {
                            selectAll = false
                            break
                        }
                    }
                    (activity as PhotoFileActivity).selectAll(selectAll)
                    adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding!!.slv.setNoData()
                    binding!!.slv.setPullLoadEnabled(false)
                }
            }

            // Ends whichever animation started the load. A page with fewer than 10 files is taken
            // as the last one: for example, 20 keeps paging and 7 stops it, and an empty list
            // shows no data.
            override fun onComplate() {
                if (pageNum == 0) {
                    binding!!.slv.onPullDownRefreshComplete()
                } else {
                    binding!!.slv.onPullUpRefreshComplete()
                }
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
        })
    }



    /**
     * Reads the name, format, size, attr and time children, whose tags must match exactly. It
     * returns null, and the row is skipped, when size is zero or negative. A file element without
     * a size child makes size!! throw into getFileList's catch.
     */
    fun parseNode(node: Node): NoteBean? {
        val childNodeList = node.childNodes
        val bean = NoteBean()
        val childNodeLength = childNodeList.length
        var childNode: Node?
        var j = 0
        while (j < childNodeLength) {
            childNode = childNodeList.item(j)
            if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                if ("name".equals(childNode.getNodeName(), ignoreCase = false)) {
                    bean.name = childNode.textContent
                } else if ("format".equals(childNode.getNodeName(), ignoreCase = false)) {
                    bean.format = childNode.textContent
                } else if ("size".equals(childNode.getNodeName(), ignoreCase = false)) {
                    bean.size = childNode.textContent.toLong()

                    if(bean.size!!<=0)
                        return null
                } else if ("attr".equals(childNode.getNodeName(), ignoreCase = false)) {
                    bean.attr = childNode.textContent
                } else if ("time".equals(childNode.getNodeName(), ignoreCase = false)) {
                    bean.time = childNode.textContent
                }
            }
            j++
        }
        if(bean.size!!<=0)
            return null
        // The day part of time ("yyyy-MM-dd HH:mm:ss" split on the space) is compared with the
        // last row. startsWith works whether that row is a header holding only the day or a file
        // holding the full stamp. It relies on the camera returning files grouped by day, and a
        // day continuing from the previous page gets no second header.
        if (list.size > 0) {
            if (!list[list.size - 1].time!!.startsWith(bean.time!!.split(" ").get(0), true)) {
                val titleBean = NoteBean()
                titleBean.isTitleType = true
                titleBean.time = bean.time!!.split(" ").get(0)
                list.add(titleBean)
            }
        } else {
            val titleBean = NoteBean()
            titleBean.isTitleType = true
            titleBean.time = bean.time!!.split(" ").get(0)
            list.add(titleBean)
        }
        // Rows added while in selection mode show their checkbox at once.
        if (!isSelect) {
            bean.isShowChecked = true
        }
        return bean
    }

    fun deleteFiles() {
        // Sends the delete command for the head of the queue; showLoading runs again for each
        // file.
        Net.getInstance().baseUrl = CameraCommand.commandSetdeletesinglefileUrl(checkedList[0].name).toString()
        showLoading(true)
        startRequestNetData(service.get(), object : OnRecvDataListener<String> {
            override fun onRecvData(result: String?) {
                // The head is taken off the queue before the reply is checked, so a failed file is
                // skipped rather than retried.
                val temp = checkedList.removeAt(0)
                var flag = true
                for (line in result!!.split("\n")) {
                    // A reply line reading OK means the file is gone, and its row is removed from
                    // list.
                    if (line.trim() == "OK") {
                        flag = false
                        list.remove(temp)
                        // Counts what remains for the deleted file's day, header included. With
                        // header H and files a and b, deleting a leaves [H, b], which is kept.
                        // Deleting b then leaves [H], so the lone header is removed too, and an
                        // emptied list triggers a reload from the camera.
                        val sameDay =
                            list.filter({ it -> it.time!!.startsWith(temp.time!!.split(" ").get(0)) })
                        if (sameDay.size >= 2) {
                            adapter!!.notifyDataSetChanged()
                        } else {
                            list.remove(sameDay.get(0))
                            if (list.isEmpty()) {
                                binding!!.slv.doPullRefreshing(true, 200)
                            } else {
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                        binding!!.slv.refreshableView.smoothScrollToPosition(0)
                        mProgDlg!!.setMessage(String.format(getString(R.string.deling_file), temp.name))
                        // Progress is the number of files handled so far: with 3 queued and 2
                        // remaining, it shows 1.
                        mProgDlg!!.progress = mTotalFile - checkedList.size
                        if (checkedList.size > 0 && !mCancelDelete) {
                            deleteFiles()
                        } else {
                            if (mProgDlg != null) {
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
                // No OK line means a failure. The row stays in the list but is deselected, and the
                // chain goes on to the next file.
                if (flag) {
                    if (result.contains("723")) {
                        mFileLockFlag = true
                    }
                    var originalEntity: NoteBean? = null
                    for (bean in list!!) {
                        if (temp.name == bean.name) {
                            originalEntity = bean
                            break
                        }
                    }
                    originalEntity!!.isSelected = false
                    adapter!!.notifyDataSetChanged()
                    if (checkedList.size > 0 && !mCancelDelete) {
                        deleteFiles()
                    } else {
                        if (mProgDlg != null) {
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

            // A network error ends the batch; any files still in checkedList are left unprocessed.
            override fun onError(e: Exception?) {
                hideLoding()
                mProgDlg?.dismiss()
                mProgDlg = null
                Toast.makeText(activity, getString(R.string.message_command_failed), Toast.LENGTH_SHORT).show()
            }
        })
    }

    // region save
    fun save() {
        // Only the first queued file is checked against a local copy of the same name. The later
        // files in the batch are started by onSuccess without this prompt.
        val note = checkedList[0]
        val mediaStorageDir = FileUtils.createTmpFile("Pictures")
        val file =
            File(mediaStorageDir, note.name!!.substring(note.name!!.lastIndexOf("/") + 1))
        totalsize =checkedList.size
        Log.i("twy", mediaStorageDir.getPath() + File.separator + note.name)
        // Cleared so that a cancel from an earlier batch does not hide this batch's failure toast.
        BaseApplication.mCancelled = false
        val s = note.name!!.substring(note.name!!.lastIndexOf(File.separator) + 1)
        // Choosing cancel here drops the whole batch before any download starts; choosing sure
        // deletes the local copy first.
        if (file.exists()) {
            val alertDialog =
                AlertDialog.Builder(context).create()
            alertDialog.setTitle(note.name)
            alertDialog.setMessage(getString(R.string.file_already_exists_overwrite))
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.label_cancel)
            )
            { dialog, _ -> dialog.dismiss() }
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.label_sure)
            ) { dialog, _ ->
                file.delete()
                showProgress()
                onSuccess(s)
                dialog.dismiss()
            }
            alertDialog.show()
        } else {
            showProgress()
            onSuccess(s)
        }
    }

    /**
     * Keeps the screen on while downloading and replaces any dialog still showing. Its cancel
     * button sets BaseApplication.mCancelled, which makes the failure callback stay silent, and
     * then cancels the download by currentFileName.
     */
    fun showProgress() {
        val window = activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
        mProgressDialog = ProgressDialog(context)
        mProgressDialog!!.setTitle(getString(R.string.downloading))
        mProgressDialog!!.setMessage(getString(R.string.please_wait_a_moment))
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.max = 100
        mProgressDialog!!.progress = 0
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        mProgressDialog!!.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.label_cancel))
        { dialog, _ ->
            val window = activity?.window
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            dialog.dismiss()
            BaseApplication.mCancelled = true
            OkHttpTool.cancelDownloadFile(currentFileName)
        }
        mProgressDialog!!.show()
        // Shrinks the dialog title through AlertDialog's private mAlert and mTitleView fields; if
        // either field is absent, the exception is printed and the dialog keeps its default title
        // size.
        try {
            val alertDialogClass = Class.forName("android.app.AlertDialog")
            val field = alertDialogClass.getDeclaredField("mAlert")
            field.setAccessible(true)
            //获得mAlert变量的值
            val mAlertController = field[mProgressDialog]
            //获取mTitleView
            val titleField = mAlertController.javaClass.getDeclaredField("mTitleView")
            titleField.setAccessible(true)
            val titleView = titleField[mAlertController]
            //修改Title标题字号
            (titleView as TextView).textSize = 15f
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counterpart of showProgress: clears the keep-screen-on flag and drops the dialog.
     */
    fun hideProgress() {
        val window = activity?.window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    /**
     * Downloads the head of checkedList from the camera; name is only its last path segment, used
     * for display and to find the row. Progress is forwarded only while the fragment has an
     * activity.
     */
    fun onSuccess(name: String) {
        OkHttpTool.downloadFile(
            "http://" + CameraCommand.getCameraIp() + checkedList[0].name,
            object : ProgressListener {
                override fun onProgress(progress: Long, total: Long, isComplate: Boolean) {
                    if (activity != null) onProgressUpdate(name, total, progress)
                }
            }, object : OkHttpTool.ResponseCallback {
                override fun onResponse(
                    isSucc: Boolean,
                    code: Int,
                    successMsg: String?,
                    errorMsg: Exception?
                ) {
                    if (isSucc) {
                        // On success, the UI-thread block removes the head, deselects the row
                        // whose name contains name, turns off the activity's select-all, and then
                        // either starts the next file or closes the dialog.
                        activity?.runOnUiThread {
                            checkedList.removeAt(0)
                            var originalEntity: NoteBean? = null
                            for (note in list!!) {
                                if (note.name != null && note.name!!.contains(
                                        name
                                    )
                                ) {
                                    originalEntity = note
                                    break
                                }
                            }
                            originalEntity!!.isSelected = false
                            if ((activity as PhotoFileActivity).isSelectAll) {
                                (activity as PhotoFileActivity).selectAll(false)
                            }
                            adapter!!.notifyDataSetChanged()
                            if (checkedList.size > 0) {
                                val s = checkedList[0].name!!
                                onSuccess(s.substring(s.lastIndexOf(File.separator) + 1))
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
     * values holds total then progress, in bytes. The message shows the 1-based file number: with
     * 5 queued and 3 remaining, it reads 3 of 5.
     */
    fun onProgressUpdate(fileName: String, vararg values: Long?) {
        currentFileName = fileName
        var total = values[0]!!
        var progress = values[1]!!
        mProgressDialog!!.setTitle(getString(R.string.downloading1) + " " + fileName)
        mProgressDialog!!.setMessage(String.format(getString(R.string.downloading_msg),totalsize-checkedList.size+1,totalsize))
        var unit = "KB"
        // Scales to the largest unit that fits. A total of 3145728 bytes becomes 3072 KB and then
        // 3 MB, and progress 1048576 becomes 1. A total of 1024 or less stays in Bytes.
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
            // With an unknown total (-1), progress is shown in KB and the maximum is set to twice
            // that, so the bar stays at half.
            progress /= 1024
            total = progress * 2
        }
        mProgressDialog!!.max = total.toInt()
        mProgressDialog!!.progress = progress.toInt()
        mProgressDialog!!.setProgressNumberFormat("%1d/%2d $unit")
    }
    // endregion
}
