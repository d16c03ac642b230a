/*
 * Presents the file management screen as a set of clickable rows and routes each tap to a file
 * browsing activity. The four rows for files on the device first run NetHelper.check_WiFi_sw_en
 * and open their activity only when its callback reports success, otherwise sending the user to
 * the WiFi screen via AppUtils. The two local rows open their activity directly. The view binding
 * is created in getContentView and is read with !! by initListener, so that method must run after
 * getContentView.
 */
package com.jalnenor.blackviewdrive.fragment

import android.content.Intent
import android.view.View
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.activity.DeviceVideoFileActivity
import com.jalnenor.blackviewdrive.activity.EventFileActivity
import com.jalnenor.blackviewdrive.activity.GSensorFileActivity
import com.jalnenor.blackviewdrive.activity.LocalPhotoActivity
import com.jalnenor.blackviewdrive.activity.LocalVideoActivity
import com.jalnenor.blackviewdrive.activity.PhotoFileActivity
import com.jalnenor.blackviewdrive.base.BaseFragment
import com.jalnenor.blackviewdrive.databinding.FragmentForderBinding
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.view.TitleView

class ForderFragment : BaseFragment() ,View.OnClickListener {

    /**
     * Stays null until getContentView stores the binding.
     */
    var binding: FragmentForderBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.fragment_forder)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        // Only the centre title is set, and both click callbacks are empty, so taps on the title's
        // sides do nothing.
        title.showTitleView(null, null, getString(R.string.file_management),
            null, null, object : OnTitleClickListener {
                override fun onLeftClick() {

                }
                override fun onRightClick() {

                }
            }, true)
    }


    override fun initData() {

    }

    override fun initListener() {
        // All six rows share this fragment as their listener, so onClick tells them apart by view
        // id.
        binding!!.llVideoFile.setOnClickListener(this)
        binding!!.llGSensor.setOnClickListener(this)
        binding!!.llEventFile.setOnClickListener(this)
        binding!!.llPhotoFile.setOnClickListener(this)
        binding!!.llLocalPhoto.setOnClickListener(this)
        binding!!.llLocalVideo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // An id outside these six matches no branch and the tap does nothing.
        when (v!!.id) {
            R.id.ll_video_file -> {
                // The activity opens only if the callback passes true; on false the user is taken
                // to the WiFi screen instead. The same pattern repeats for the other three device
                // rows.
                NetHelper.check_WiFi_sw_en { succeed ->
                    if(succeed) {
                        startActivity(Intent(activity, DeviceVideoFileActivity::class.java))
                    } else {
                        AppUtils.startWiFiActivity(activity)
                    }
                }
            }
            R.id.ll_g_sensor -> {
                NetHelper.check_WiFi_sw_en { succeed ->
                    if(succeed) {
                        startActivity(Intent(activity, GSensorFileActivity::class.java))
                    } else {
                        AppUtils.startWiFiActivity(activity)
                    }
                }
            }
            R.id.ll_event_file -> {
                NetHelper.check_WiFi_sw_en { succeed ->
                    if(succeed) {
                        startActivity(Intent(activity, EventFileActivity::class.java))
                    } else {
                        AppUtils.startWiFiActivity(activity)
                    }
                }
            }
            R.id.ll_photo_file -> {
                NetHelper.check_WiFi_sw_en { succeed ->
                    if(succeed) {
                        startActivity(Intent(activity, PhotoFileActivity::class.java))
                    } else {
                        AppUtils.startWiFiActivity(activity)
                    }
                }
            }
            R.id.ll_local_photo -> {
                // The local rows have no WiFi check and open even when the check would fail.
                startActivity(Intent(activity, LocalPhotoActivity::class.java))
            }
            R.id.ll_local_video -> {
                startActivity(Intent(activity, LocalVideoActivity::class.java))
            }
        }
    }
}
