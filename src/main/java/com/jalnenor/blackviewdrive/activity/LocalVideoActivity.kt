/*
 * Shows the videos kept in the folder that FileUtils.createTmpFile returns for "Movies" as a
 * two-column grid, where each one can be played, shared, copied to the folder from createDcimFile,
 * or deleted. initData starts a worker thread that scans the folder, builds NoteBean entries
 * sorted newest first and then, on the UI thread, attaches MyAdapter to the grid. The isSelect
 * flag is shared by the title button, the bottom bar and the adapter's click handlers: true means
 * taps play and long presses open the share dialog, false means taps toggle selection. Deletion
 * copies the selected beans into checkedList, deletes their files on a worker thread and then
 * removes them from fileList on the UI thread.
 */
package com.jalnenor.blackviewdrive.activity

import android.app.Dialog
import android.content.Intent
import android.media.MediaScannerConnection
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.Constants
import com.jalnenor.blackviewdrive.base.PageManager
import com.jalnenor.blackviewdrive.databinding.ActivityLocalVideoBinding
import com.jalnenor.blackviewdrive.databinding.DialogDownDelLayoutBinding
import com.jalnenor.blackviewdrive.databinding.DialogShareImageBinding
import com.jalnenor.blackviewdrive.databinding.ItemLocalVideoBinding
import com.jalnenor.blackviewdrive.entity.NoteBean
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.utils.DialogUtil
import com.jalnenor.blackviewdrive.utils.FileUtils
import com.jalnenor.blackviewdrive.utils.StringUtil
import com.jalnenor.blackviewdrive.view.TitleView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.litepal.LitePal
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class LocalVideoActivity : BaseActivity(), View.OnClickListener {
    var saveImagBinding: DialogShareImageBinding? = null
    var saveImgDialog: Dialog? = null
    /**
     * Absolute path of the file last long-pressed in browse mode; the share and save buttons of
     * tishiDialog read it when they are clicked, so they always act on the latest long-pressed
     * video.
     */
    var url: String? = null
    var tishiDialog: Dialog? = null
    var dialogDownDelLayoutBinding: DialogDownDelLayoutBinding? = null
    var binding: ActivityLocalVideoBinding? = null
    /**
     * Delete confirmation dialog, built on first use and reused for every later delete.
     */
    var dialog: Dialog? = null
    var adapter: MyAdapter? = null
    /**
     * True is browse mode and false is select mode; it starts in browse mode.
     */
    var isSelect = true
    /**
     * Backing list of the adapter, filled by loadLocalFile and shrunk by deleteSelectFile; each
     * bean carries its own isShowChecked and isSelected flags.
     */
    val fileList: MutableList<NoteBean> = ArrayList<NoteBean>()
    override fun getContentView(): View? {
        binding = initView(R.layout.activity_local_video)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.user_video), null, getString(R.string.selector),
                object : OnTitleClickListener {
                    override fun onLeftClick() {
                        finish()
                    }

                    override fun onRightClick() {
                        // The button is disabled once a scan or a deletion leaves no videos, so
                        // clicks do nothing then.
                        if (rtBinding!!.title.tvRight!!.isEnabled) {
                            isSelect = !isSelect
                            rtBinding!!.title!!.tvRight!!.text = if (isSelect) getString(R.string.selector) else getString(R.string.label_cancel)
                            if (isSelect) {
                                binding!!.llBottom.visibility = View.GONE
                            } else {
                                binding!!.llBottom.visibility = View.VISIBLE
                            }
                            // Switching mode either way clears every selection and the select-all
                            // box, and shows or hides each item's checkbox through isShowChecked.
                            binding!!.cb1.isChecked = false
                            for (noteBean in fileList) {
                                noteBean.isShowChecked = !isSelect
                                noteBean.isSelected = false
                                adapter!!.notifyDataSetChanged()
                            }

                        }
                    }
                }, true)
    }

    override fun initData() {
        // The scan touches the disk and the database, so it runs off the UI thread while the
        // loading view is shown.
        showLoadingUndimmed(true)
        Thread { loadLocalFile() }.start()
    }

    override fun initListener() {
        // The adapter is created here but attached to the grid only after the scan has filled
        // fileList, in loadLocalFile.
        adapter = MyAdapter()
        binding!!.rv.layoutManager = GridLayoutManager(this, 2)
        // Returning true lets the animator rebind the same holder on notifyItemChanged instead of
        // swapping in a second holder, so toggling a checkbox does not cross-fade the thumbnail.
        binding!!.rv.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }
        binding!!.rlSelectedAll.setOnClickListener(this)
        binding!!.rlDelete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rl_selected_all -> {
                // Select-all flips cb1 and sets every bean to match it; with three beans, one
                // selected and cb1 unchecked, a tap selects all three.
                binding!!.cb1.isChecked = !binding!!.cb1.isChecked

                if (binding!!.cb1.isChecked) {
                    for (noteBean in fileList) {
                        noteBean.isSelected = true
                    }
                } else {
                    for (noteBean in fileList) {
                        noteBean.isSelected = false
                    }
                }
                adapter!!.notifyDataSetChanged()
            }
            R.id.rl_delete -> {
                // Takes a snapshot of the selected beans, which the worker thread later reads;
                // with nothing selected the tap does nothing.
                checkedList.clear()
                checkedList.addAll(fileList.filter { it.isSelected })
                if (checkedList.isNotEmpty()) {
                    // The confirm callback starts deleteSelectFile on a worker thread under a
                    // loading view.
                    if (dialog == null) {
                        dialog = DialogUtil.getTiShiDialog(this, getString(R.string.sure_del_local_video), { view: View? ->
                            showLoading(true)
                            Thread { deleteSelectFile() }.start()
                        }, null)
                    }
                    dialog!!.show()
                }
            }
        }
    }

    private var checkedList: MutableList<NoteBean> = ArrayList()
    /**
     * Runs on the worker thread started from the delete confirmation and walks the checkedList
     * snapshot taken when delete was tapped.
     */
    fun deleteSelectFile() {
        for (noteBean in checkedList) {
            noteBean.file!!.delete()
        }
        // The files are deleted on this worker thread. The list the adapter counts is changed on
        // the UI thread, right before its one notifyDataSetChanged.
        runOnUiThread {
            for (noteBean in checkedList) {
                // Selected beans are matched to the shown list by name, not by identity. The first
                // entry with the same name is removed.
                fileList.firstOrNull { noteBean.name == it.name }?.let { fileList.remove(it) }
            }
            hideLoding()
            adapter!!.notifyDataSetChanged()
            // The title's select button is turned off only when nothing is left, so an empty grid
            // cannot enter select mode; the screen goes back to browse mode.
            if (fileList.size <= 0) {
                showNoDataView()
                isSelect = true
                rtBinding!!.title!!.tvRight!!.text = getString(R.string.selector)
                binding!!.llBottom.visibility = View.GONE
                rtBinding!!.title!!.tvRight!!.isEnabled = fileList.size > 0
            }
        }
    }

    /**
     * Runs on the worker thread started by initData; it rebuilds fileList from scratch on every
     * call.
     */
    fun loadLocalFile() {
        fileList.clear()
        // listFiles returns null when the folder is missing or unreadable; then the list stays
        // empty and the no-data view is shown.
        val fileDir = FileUtils.createTmpFile("Movies")
        if (fileDir.listFiles() != null) {
            fileDir.listFiles()?.let {
                for (file in it) {
                    val name = file.name
                    // The type is the text after the last dot, matched by prefix and ignoring
                    // case: "clip.MP4" gives "MP4" and passes, "a.mov.jpg" gives "jpg" and is
                    // skipped.
                    val type = name.substring(name.lastIndexOf(".") + 1)
                    if (type.startsWith("mov", true) || type.startsWith("mp4",true)) {
                        val fileSize = file.length()
                        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                                .format(Date(file.lastModified()))
                        val date = Date(file.lastModified())
                        // Videos under 1024 bytes are deleted from disk and left out of the grid.
                        if (fileSize < 1024) {
                            file.delete()
                            continue
                        }
                        val noteBean = NoteBean()
                        noteBean.name = name
                        noteBean.size = fileSize
                        noteBean.time = time
                        noteBean.date = date
                        noteBean.file = file
                        // The pattern matches any stored name that ends with this file's name, and
                        // only the first row is used; with no row the duration text is empty.
                        val cursor = LitePal.findBySQL("select duration from notebean where " +
                                "name like ?", "%" + file.getName())

                        if (cursor.moveToNext()) {
                            noteBean.timeStr = StringUtil.ms2hms(cursor.getLong(cursor.getColumnIndex("duration")))
                        } else {
                            noteBean.timeStr = ""
                        }
                        cursor.close()
                        noteBean.sizeStr = FileUtils.getSize(fileSize.toDouble())
                        fileList.add(noteBean)

                    }
                }
            }
            // Sorted newest first by last-modified time through dateComparator.
            fileList.sortWith(dateComparator)
        }
        // The adapter is attached only here, after fileList is complete, so the grid's first
        // layout sees the full list.
        runOnUiThread {
            hideLoding()
            binding!!.rv.adapter = adapter
            if (fileList.size <= 0) {
                showNoDataView()
                rtBinding!!.title!!.tvRight!!.isEnabled = fileList.size > 0
            }
        }

    }

    /**
     * Newest first; equal dates compare equal. Every bean needs a non-null date.
     */
    val dateComparator = Comparator { o1: NoteBean, o2: NoteBean -> o2.date!!.compareTo(o1.date) }

    /**
     * Reads fileList directly, so every change to that list must be followed by a notify call on
     * the UI thread.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.MyVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVH {
            var itemLocalVideoBinding: ItemLocalVideoBinding? = null
            itemLocalVideoBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_local_video, null, false)
            return MyVH(itemLocalVideoBinding)
        }

        override fun getItemCount(): Int {
            return fileList.size
        }

        override fun onBindViewHolder(holder: MyVH, position: Int) {
            val fileBean = fileList[position]
            // Each cell is half the screen width and a quarter of it tall; with DISPLAYW 1080 the
            // thumbnail is 540 by 270.
            holder.itemLocalVideoBinding.iv.layoutParams.height = Constants.DISPLAYW / 4
            holder.itemLocalVideoBinding.iv.layoutParams.width = Constants.DISPLAYW / 2
            // Glide decodes a frame from the video file into the cell, showing the placeholder
            // until it is ready and caching the cropped result on disk.
            Glide.with(PageManager.getCurrentActivity() as FragmentActivity)
                    .load(fileBean.file)
                    .placeholder(R.mipmap.icon_item_photo)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.itemLocalVideoBinding.iv)
            if (fileBean.isShowChecked) {
                holder.itemLocalVideoBinding.cb.visibility = View.VISIBLE
            } else {
                holder.itemLocalVideoBinding.cb.visibility = View.GONE
            }
            holder.itemLocalVideoBinding.cb.isChecked = fileBean.isSelected
            holder.itemLocalVideoBinding.tvFileName.text = fileBean.name
            holder.itemLocalVideoBinding.tvFileSize.text = fileBean.sizeStr
            holder.itemLocalVideoBinding.tvFileTime.text = fileBean.timeStr
            // In browse mode a long press stores the path and opens the share/save dialog; in
            // select mode it returns false, so the press is not consumed.
            holder.itemLocalVideoBinding.root.setOnLongClickListener {
                if (isSelect) {
                    url=fileBean.file!!.absolutePath
                    if(tishiDialog==null){
                        initTishiDialog()
                    }
                    tishiDialog!!.show()
                    return@setOnLongClickListener true
                }
                false
            }
            // In browse mode a tap opens PlayerActivity with the path as both "url" and "thumb".
            holder.itemLocalVideoBinding.root.setOnClickListener {
                if (isSelect) {
                    val intent = Intent(this@LocalVideoActivity, PlayerActivity::class.java)
                    intent.putExtra("url", fileBean.file!!.absolutePath)
                    intent.putExtra("thumb", fileBean.file!!.absolutePath)
                    startActivity(intent)
                    return@setOnClickListener
                }
                // In select mode a tap toggles this bean; select-all turns on only if every bean
                // is now selected and turns off on any deselection.
                fileBean.isSelected = !fileBean.isSelected
                if (fileBean.isSelected) {
                    var isAll = true
                    for (noteBean in fileList) {
                        if (!noteBean.isSelected) {
                            isAll = false
                            break
                        }
                    }
                    binding!!.cb1.isChecked = isAll
                } else {
                    binding!!.cb1.isChecked = false
                }
                // Rebinds only this cell, using the position captured at bind time.
                adapter!!.notifyItemChanged(position)

            }
        }

        inner class MyVH(var itemLocalVideoBinding: ItemLocalVideoBinding) : RecyclerView.ViewHolder(itemLocalVideoBinding.root)

    }
    /**
     * Builds a bottom sheet whose share button sends the file at url through AppUtils.shareFile.
     */
    private fun getShareImagDialog() {
        saveImgDialog = Dialog(this, R.style.ActionSheetDialogStyle)
        //填充对话框的布局
        saveImagBinding = initView(R.layout.dialog_share_image)
        saveImgDialog!!.setContentView(saveImagBinding!!.root)
        saveImgDialog!!.setCanceledOnTouchOutside(false)
        saveImagBinding!!.tvClose.setOnClickListener {
            saveImgDialog!!.dismiss()
        }
        saveImagBinding!!.tvSave.setOnClickListener {
            saveImgDialog!!.dismiss()
            AppUtils.shareFile(this,File(url!!))
        }
        val dialogWindow = saveImgDialog!!.window
        //设置Dialog从窗体底部弹出
        dialogWindow!!.attributes.width = Constants.DISPLAYW
        dialogWindow.setGravity(Gravity.BOTTOM)
    }
    /**
     * Builds the long-press bottom sheet once; its buttons read url when clicked rather than
     * capturing it now.
     */
    private fun initTishiDialog() {
        dialogDownDelLayoutBinding =
            initView(R.layout.dialog_down_del_layout)
        tishiDialog = DialogUtil.getNewTiShiDialog(
            dialogDownDelLayoutBinding
        )
        // The layout's download button is relabelled to share and its save button is made visible.
        dialogDownDelLayoutBinding!!.tvDownload.text = getString(R.string.share)
        val dialogWindow = tishiDialog!!.window
        dialogDownDelLayoutBinding!!.tvSave.visibility = View.VISIBLE
        //设置Dialog从窗体底部弹出
        dialogWindow!!.attributes.windowAnimations = R.style.slidefrombottom
        dialogWindow.attributes.width = Constants.DISPLAYW
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogDownDelLayoutBinding!!.tvSave.setOnClickListener {
            var f=File(url!!)
            // The video is copied under its own name into the folder from createDcimFile, then
            // scanned so the gallery picks it up. A file there with the same name receives this
            // copy.
            var path=File(FileUtils.createDcimFile(),f.name).absolutePath
            // A long video takes a while to copy, so the copy runs on a worker thread and the
            // result is shown on the UI thread.
            showLoading(true)
            Thread {
                // The gallery scan and success toast happen only when copyFile reports success;
                // otherwise just the loading view goes away.
                val copied = FileUtils.copyFile(f.absolutePath,path)
                runOnUiThread {
                    hideLoding()
                    if (copied) {
                        galleryAddPic(path)
                        Toast.makeText(this, resources.getString(R.string.save_to_the_album_successfully), Toast.LENGTH_LONG).show()
                    }
                }
            }.start()
            // The dialog is dismissed right away while the copy still runs in the background.
            tishiDialog!!.dismiss()
        }
        dialogDownDelLayoutBinding!!.tvCancel.setOnClickListener {
            tishiDialog!!.dismiss()
        }
        dialogDownDelLayoutBinding!!.tvDownload.setOnClickListener {
            AppUtils.shareFile(this,File(url!!))
            tishiDialog!!.dismiss()
        }
    }

    /**
     * Asks the media scanner to index the new file so gallery apps list it; the callback only
     * writes a log line.
     */
    private fun galleryAddPic(imagePath: String) {
        MediaScannerConnection.scanFile(
            this,
            arrayOf(imagePath),
            null
        ) { path, uri -> Log.i("twy", "图片通知成功") }

    }
}
