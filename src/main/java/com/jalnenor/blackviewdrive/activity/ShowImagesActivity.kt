/*
 * Shows a swipeable gallery of image paths or URLs passed in the launching Intent. It opens at a
 * given index and keeps an "n/total" counter in step with the pager. initData reads the extras,
 * removes "default" entries, and wires up the pager adapter, the page listener and the back
 * button. None of this happens when the list is missing or empty. A long press records the page in
 * clickIndex and shows a bottom dialog. That dialog is built once and reused, and its save action
 * hands the pressed image to another app through ACTION_VIEW.
 */
package com.jalnenor.blackviewdrive.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.viewpager.widget.ViewPager

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.adapter.ImagePagerAdapter
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.Constants
import com.jalnenor.blackviewdrive.databinding.ActivityShowImagesBinding
import com.jalnenor.blackviewdrive.databinding.DialogShareImageBinding
import com.jalnenor.blackviewdrive.utils.CommonUtil
import com.jalnenor.blackviewdrive.view.TitleView
import com.zhy.base.fileprovider.FileProvider7

import java.io.File

class ShowImagesActivity : BaseActivity(), ViewPager.OnPageChangeListener, View.OnClickListener {
    var binding:ActivityShowImagesBinding?=null
    /**
     * Zero-based pager position; the counter shows it plus one.
     */
    private var currentIndex:Int = 0
    private var mPhotos: ArrayList<String>? = null
    private var mAdapter: ImagePagerAdapter? = null
    /**
     * Set on every long press before the dialog is shown, so the save handler reads the page
     * pressed most recently.
     */
    var clickIndex: Int? = null
    var saveImgDialog: Dialog? = null
    var saveImagBinding: DialogShareImageBinding? = null
    override fun getContentView(): View {
        binding = initView(R.layout.activity_show_images)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {

    }

    override fun initData() {
        currentIndex= intent.getIntExtra("index",0)
        mPhotos= intent.getStringArrayListExtra("photos")
        intent.getStringExtra("type")
        // Sizes the top spacer to the status bar height.
        binding!!.vStatus.layoutParams.height=CommonUtil.getStatusBarHeight(this)
        if (mPhotos!=null){
            if (mPhotos!!.size>0){

                // walk backwards so removals don't shift unvisited entries
                for (i in mPhotos!!.size - 1 downTo 0) {
                    if ("default" == mPhotos!![i]) {
                        mPhotos!!.removeAt(i)
                    }
                }
                // Example: with index 1 and three photos left after filtering, the counter reads
                // "2/3".
                binding!!.showPhotosNum.setText((currentIndex+1).toString()+"/"+mPhotos!!.size)

                mAdapter =  ImagePagerAdapter(mPhotos, this)
                binding!!.showPhotosVp.adapter = mAdapter
                binding!!.showPhotosVp.setCurrentItem(currentIndex)
                binding!!.showPhotosVp.addOnPageChangeListener(this)
                binding!!.showPhotosBackIv.setOnClickListener(this)
                mAdapter!!.setOnPageLongClickListener(object : ImagePagerAdapter.OnPageLongClickListener {
                    override fun onLongClick(v: View?, postion: Int): Boolean {
                        clickIndex = postion
                        // The dialog is built on the first long press only; later presses reuse
                        // it.
                        if (saveImgDialog == null) {
                            getShareImagDialog()
                        }
                        saveImgDialog!!.show()
                        // Returning true consumes the long press.
                        return true
                    }
                })
            }
        }
    }


    /**
     * Builds the dialog's own binding and content. Close only dismisses the dialog. Save dismisses
     * it and then opens the image at clickIndex, so clickIndex must already be set.
     */
    private fun getShareImagDialog() {
        saveImgDialog = Dialog(this, R.style.ActionSheetDialogStyle)
        saveImagBinding =initView(R.layout.dialog_share_image)
        saveImgDialog!!.setContentView(saveImagBinding!!.root)
        saveImgDialog!!.setCanceledOnTouchOutside(false)
        saveImagBinding!!.tvClose.setOnClickListener{
            saveImgDialog!!.dismiss()
        }
        saveImagBinding!!.tvSave.setOnClickListener{
            saveImgDialog!!.dismiss()
            val intent = Intent(Intent.ACTION_VIEW)
            var uri: Uri? = null
            // The "http" prefix test ignores case and also matches "https", so those entries are
            // parsed as URIs. Any other entry is treated as a local file path and passed through
            // FileProvider7.
            if(mPhotos!![clickIndex!!].startsWith("http",true)){
                uri=Uri.parse(mPhotos!![clickIndex!!])
            }else{
                uri= FileProvider7.getUriForFile(this, File(mPhotos!![clickIndex!!]))
            }
            intent.setDataAndType(uri, "image/jpeg") // 此处为URI方式
            // Lets the receiving app read the URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)


        }

        val window: Window? = saveImgDialog!!.getWindow()
        val lp: LayoutParams? = window!!.getAttributes()
        // Stretches the dialog to the Constants.DISPLAYW width; the next line pins it to the
        // bottom of the screen.
        lp!!.width = Constants.DISPLAYW
        window.setGravity(Gravity.BOTTOM)
    }

    override fun initListener() {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Runs on each page change so the counter stays current. Example: position 0 of 5 shows "1/5".
     */
    override fun onPageSelected(position: Int) {
        currentIndex = position
        binding!!.showPhotosNum.setText((currentIndex+1).toString()+"/"+mPhotos!!.size)

    }

    override fun onClick(v: View?) {
        // Only the back icon is handled; any other view id is ignored.
        when (v!!.id) {
            R.id.show_photos_back_iv ->             //返回
                finish()
        }
    }

}
