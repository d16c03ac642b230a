/*
 * Lists three update paths for the camera (firmware, data package and radar) and keeps the screen
 * awake while it is open. The activity is its own click listener: initListener registers the three
 * rows, and onClick routes each click by view id. Every branch applies the same gate. It reads the
 * cached "brand" value, using the default brand string as the fallback. If the result equals that
 * default, whether because nothing is stored or because the default itself was stored, a toast is
 * shown and nothing opens. Otherwise the matching update activity starts.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.view.View
import android.view.View.OnClickListener
import android.view.WindowManager
import android.widget.Toast

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceUpgradBinding
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.StringUtil
import com.jalnenor.blackviewdrive.view.TitleView

class DeviceUpgradActivity : BaseActivity(), OnClickListener {
    /**
     * Set in getContentView and read with !! in initListener, so initListener relies on
     * getContentView having run first.
     */
    var binding: ActivityDeviceUpgradBinding? = null
    override fun getContentView(): View {
        binding = initView(R.layout.activity_device_upgrad)
        return binding!!.getRoot()
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back, null, getString(R.string.device_update), null, null, object : OnTitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {}
        }, true)
    }

    override fun initData() {
        // The flag is set on this activity's window, so it holds only while that window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //不锁屏
    }

    override fun initListener() {
        binding!!.llFirmwareUpdate.setOnClickListener(this)
        binding!!.llDataUpdate.setOnClickListener(this)
        binding!!.llRadarUpdate.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The ids matched here are the ones registered in initListener; a view with any other id
        // falls through the when, and nothing happens.
        when (v.id) {
            R.id.ll_firmware_update -> {
                if (CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr()) == StringUtil.getDefaultBrandStr()) {
                    Toast.makeText(this, getString(R.string.no_device_brand), Toast.LENGTH_SHORT).show()
                    return
                }
                //固件升级界面
                startActivity(Intent(this, FirmwareUpdateActivity::class.java))
            }

            R.id.ll_data_update -> {
                if (CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr()) == StringUtil.getDefaultBrandStr()) {
                    Toast.makeText(this, getString(R.string.no_device_brand), Toast.LENGTH_SHORT).show()
                    return
                }
                //数据包升级界面
                startActivity(Intent(this, DataUpdateActivity::class.java))
            }

            R.id.ll_radar_update -> {
                if (CacheUtils.getString(BaseApplication.instance, "brand", StringUtil.getDefaultBrandStr()) == StringUtil.getDefaultBrandStr()) {
                    Toast.makeText(this, getString(R.string.no_device_brand), Toast.LENGTH_SHORT).show()
                    return
                }
                //雷达升级界面
                startActivity(Intent(this, RadarUpdateActivity::class.java))
            }
        }
    }
}
