/*
 * Shows the JPG photos found in a local folder in a four-column grid, where tapping a photo opens
 * it in a viewer. A selection mode lets the user pick photos and delete them. Loading and deleting
 * run on plain threads, and each hands back to the UI thread through runOnUiThread to change the
 * lists the adapter reads and then refresh it. fileList holds the photo entries and list holds
 * their absolute paths in the same order, so an adapter position doubles as the viewer's index.
 * isSelect is true while browsing and false while picking; it decides what a tap does and whether
 * the check boxes and the bottom bar show.
 */
package com.jalnenor.blackviewdrive.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.Constants
import com.jalnenor.blackviewdrive.base.PageManager
import com.jalnenor.blackviewdrive.databinding.ActivityLocalPhotoBinding
import com.jalnenor.blackviewdrive.databinding.ItemLocalPhotoBinding
import com.jalnenor.blackviewdrive.entity.NoteBean
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.DialogUtil
import com.jalnenor.blackviewdrive.utils.FileUtils
import com.jalnenor.blackviewdrive.view.TitleView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

class LocalPhotoActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityLocalPhotoBinding
    /**
     * Created in initListener but attached to the RecyclerView only once loadLocalFile has filled
     * fileList.
     */
    var adapter: MyAdapter? = null
    /**
     * Built on the first delete tap and reused for every later one.
     */
    var dialog: Dialog? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_local_photo)
        return binding.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.user_photo), null,
            getString(R.string.selector), object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                // Toggles between browsing and picking; the button reads "cancel" while picking.
                override fun onRightClick() {
                    // The button is disabled once no photos are left, so a tap then does nothing.
                    if (rtBinding!!.title.tvRight!!.isEnabled) {
                        isSelect = !isSelect
                        rtBinding!!.title!!.tvRight!!.text =
                            getString(if (isSelect) R.string.selector else R.string.label_cancel)
                        if (isSelect) {
                            // The bottom bar with select-all and delete is visible only while
                            // picking.
                            binding.llBottom.visibility = View.GONE
                        } else {
                            binding.llBottom.visibility = View.VISIBLE
                        }
                        // Switching mode in either direction clears every selection and the
                        // select-all box; item check boxes are shown only while picking.
                        binding.cb1.isChecked = false
                        for (bean: NoteBean in fileList) {
                            bean.setShowChecked(!isSelect)
                            bean.setSelected(false)
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }, true)
    }

    override fun initData() {
        // The loading view stays up until loadLocalFile hides it on the UI thread.
        showLoading(true)
        Thread {
            loadLocalFile()
        }.start()
    }

    override fun initListener() {
        adapter = MyAdapter()
        // Four columns, matching onBindViewHolder, which sizes each cell to a quarter of
        // Constants.DISPLAYW.
        binding.rv.layoutManager = GridLayoutManager(this, 4)
        binding.rv.itemAnimator = object : DefaultItemAnimator() {
            // Reusing the same holder lets notifyItemChanged rebind a cell in place rather than
            // cross-fade between two holders.
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }
        binding.rlSelectedAll.setOnClickListener(this)
        binding.rlDelete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        var id = v!!.id
        when (id) {

            R.id.rl_selected_all -> {
                // The box state is flipped first, and every entry then copies it, so one tap
                // selects all and the next clears all.
                binding.cb1.isChecked = !binding.cb1.isChecked
                if (binding.cb1.isChecked) {
                    for (bean: NoteBean in fileList) {
                        bean.setSelected(true)
                    }
                } else {
                    for (bean: NoteBean in fileList) {
                        bean.setSelected(false)
                    }
                }
                adapter!!.notifyDataSetChanged()
            }

            R.id.rl_delete -> {
                // Selected entries are copied first, so the delete loops do not walk fileList
                // while removing from it.
                checkedList.clear()
                checkedList.addAll(fileList.filter { it.isSelected })
                if (checkedList.isNotEmpty()) {
                    // The confirm callback reads checkedList only when it runs, so the cached
                    // dialog always acts on the set collected by the latest tap.
                    if (dialog == null) {
                        dialog = DialogUtil.getTiShiDialog(
                            this,
                            getString(R.string.sure_del_local_photo),
                            { _ ->
                                showLoading(true)
                                // File deletion runs off the UI thread; deleteSelectFile hands the
                                // list updates back to it.
                                Thread {
                                    deleteSelectFile()
                                }.start()
                            },
                            null,
                        )
                    }
                    dialog!!.show()
                }
            }
        }
    }

    /**
     * Filled on each delete tap, and read by deleteSelectFile on both its worker and UI-thread
     * parts.
     */
    private var checkedList: MutableList<NoteBean> = arrayListOf<NoteBean>()
    fun deleteSelectFile() {
        for (bean: NoteBean in checkedList) {
            bean.file!!.delete()
        }
        // The files are deleted on the worker thread; the lists are changed on the UI thread,
        // where the adapter reads them, right before it is told.
        runOnUiThread {
            for (bean: NoteBean in checkedList) {
                // Entries are matched by file name, and at most one match is removed per selected
                // entry.
                var findBean = fileList.firstOrNull { it.name == bean.name }
                if (findBean != null) {
                    fileList.remove(findBean)
                }
                // Removing the same path keeps list in step with fileList, so viewer indexes stay
                // correct after a delete.
                list.remove(bean.file!!.absolutePath)
            }
            hideLoding()
            adapter!!.notifyDataSetChanged()
            if (fileList.size<=0){
                showNoDataView()
                // Selection stays off once there are no photos left, because there is nothing to
                // select; the screen goes back to browsing.
                isSelect = true
                rtBinding!!.title!!.tvRight!!.text = getString(R.string.selector)
                binding.llBottom.visibility = View.GONE
                // fileList is empty here, so this disables the mode button.
                rtBinding!!.title!!.tvRight!!.isEnabled = fileList.size > 0
            }
        }
    }

    /**
     * Binds fileList entries; the cells read the activity's isSelect and fileList at tap time.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.MyVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVH {
            var binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_local_photo,
                null,
                false
            ) as ItemLocalPhotoBinding
            return MyVH(binding)
        }

        override fun getItemCount(): Int {
            return fileList.size
        }

        override fun onBindViewHolder(holder: MyVH, position: Int) {
            var data = fileList[position]
            // Square cells, each a quarter of the display width, fit the four-column grid.
            holder.itemLocalPhotoBinding.iv.layoutParams.height = Constants.DISPLAYW / 4
            holder.itemLocalPhotoBinding.iv.layoutParams.width = Constants.DISPLAYW / 4

            // Glide is tied to whatever activity PageManager reports as current, not necessarily
            // this instance.
            var build: RequestBuilder<Drawable> =
                Glide.with(PageManager.getCurrentActivity() as FragmentActivity)
                    .load(data.file)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
            build.into(holder.itemLocalPhotoBinding.iv)
            if (data.isShowChecked()) {
                holder.itemLocalPhotoBinding.cb.visibility = View.VISIBLE
            } else {
                holder.itemLocalPhotoBinding.cb.visibility = View.GONE
            }
            // Rebinding sets the box from the entry, so the entry is the only source of truth for
            // selection.
            holder.itemLocalPhotoBinding.cb.isChecked = data.isSelected
            holder.itemLocalPhotoBinding.root.setOnClickListener {
                // While browsing, a tap opens the viewer at this cell's position within the path
                // list.
                if (isSelect) {
                    var intent = Intent(this@LocalPhotoActivity, ShowImagesActivity::class.java)
                    intent.putStringArrayListExtra("photos", list as java.util.ArrayList<String>)
                    // position is captured at bind time; the full refresh after a delete rebinds
                    // every cell, so it stays current.
                    intent.putExtra("index", position)
                    startActivity(intent)
                } else {
                    data.setSelected(!data.isSelected)
                    if (data.isSelected) {
                        // The select-all box is ticked only when this tap completes the set, e.g.
                        // the third of three selected; deselecting any entry always unticks it.
                        var allSelected = true
                        for (bean: NoteBean in fileList) {
                            if (!bean.isSelected) {
                                allSelected = false
                                break;
                            }
                        }
                        binding.cb1.isChecked = allSelected
                    } else {
                        binding.cb1.isChecked = false
                    }
                    adapter!!.notifyItemChanged(position)
                }
            }
        }

        inner class MyVH(binding: ItemLocalPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
            var itemLocalPhotoBinding: ItemLocalPhotoBinding

            init {
                this.itemLocalPhotoBinding = binding
            }
        }
    }

    /**
     * Absolute paths in fileList's order, handed to ShowImagesActivity as the "photos" extra.
     */
    var list = mutableListOf<String>()
    // Newest first
    val newestFirst: Comparator<NoteBean> = Comparator<NoteBean> { a, b ->
        b.date!!.compareTo(a.date)
    }
    /**
     * Filled on the loading thread before the adapter is attached, and later changed only on the
     * UI thread.
     */
    val fileList = mutableListOf<NoteBean>()
    fun loadLocalFile() {

        // Both lists are cleared so a reload does not duplicate entries.
        fileList.clear()
        list.clear()
        // listFiles returns null when the path cannot be listed, and then both lists stay empty.
        var file = FileUtils.createTmpFile("Pictures")
        var listFiles = file.listFiles()
        listFiles?.let {
            for (f: File? in listFiles) {
                var name = f?.name
                // Text after the last dot, e.g. "a.b.JPG" gives "JPG"; a name without a dot gives
                // the whole name, since lastIndexOf returns -1.
                var type = name!!.substring(name.lastIndexOf(".") + 1)
                // The match ignores case and checks only the prefix, so "jpg" and "JPG" both pass.
                if (type.startsWith("jpg", true)) {
                    var fileSize: Long = f!!.length()
                    // time keeps a readable string for the entry, while date keeps the raw value
                    // that newestFirst sorts on.
                    var date = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.US
                    ).format(Date(f.lastModified()))
                    val lastDate = Date(f.lastModified())

                    var bean = NoteBean()
                    bean.name = name
                    bean.size = fileSize
                    bean.time = date
                    bean.date = lastDate
                    bean.file = f
                    fileList.add(bean)
                }
            }
            // Ordering is descending by date, e.g. a photo modified at 11:00 comes before one
            // modified at 10:00.
            fileList.sortWith(newestFirst)
            // Paths follow the sorted order so the adapter position matches the viewer index
            fileList.mapTo(list) { it.file!!.absolutePath }
        }
        // The UI work waits until loading is done, so the adapter never sees a half-filled list.
        runOnUiThread {
            hideLoding()
            if (fileList.size<=0){
                showNoDataView()
                rtBinding!!.title!!.tvRight!!.isEnabled = fileList.size > 0
            }
            binding.rv.adapter = adapter
        }
    }

    /**
     * Starts true, so the screen opens in browsing mode.
     */
    var isSelect = true

}
