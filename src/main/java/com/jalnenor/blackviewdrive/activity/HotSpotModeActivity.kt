/*
 * Shows the hotspot mode guide and forwards to ConnectDeviceActivity, passing on the type extra it
 * was started with.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.view.View

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivityHotSpotModeBinding
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.view.TitleView

class HotSpotModeActivity : BaseActivity() {

    lateinit var binding: ActivityHotSpotModeBinding
    /**
     * Starts at 1 and is replaced in initData by the launching intent's extra, which also defaults
     * to 1 when absent.
     */
    var type = 1

    override fun getContentView(): View? {
        binding = initView(R.layout.activity_hot_spot_mode)
        return binding.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back, null,
            getString(R.string.wifi_ap_mode),
            null,
            null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {
                }
            }, true
        )
    }

    override fun initData() {
        type = intent.getIntExtra("type", 1)
    }

    override fun initListener() {
        binding.run {

            // The stored type is forwarded unchanged to ConnectDeviceActivity.
            tvNext.setOnClickListener {
                val intent = Intent(this@HotSpotModeActivity, ConnectDeviceActivity::class.java)
                intent.putExtra("type", type)
                startActivity(intent)
            }
        }
    }

}
