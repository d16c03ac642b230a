/*
 * Upgrade-success screen for firmware, data or radar updates, chosen by the "type" extra. initData
 * reads the cached "config" JSON and fills the header, the version line and the message for that
 * type. The back arrow, the sure button and the back key each start MainActivity rather than just
 * finishing this screen.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivityUpdataDeviceSuccessBinding
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.view.TitleView

import org.json.JSONObject

//升级成功
class UpdataDeviceSuccessActivity : BaseActivity() {
    var binding: ActivityUpdataDeviceSuccessBinding? = null
    /**
     * Defaults to 1 when the extra is absent; any value other than 1, 2 or 3 leaves the header and
     * texts unchanged.
     */
    var type=1//1固件升级 2数据升级 3镭达升级

    override fun getContentView(): View {
        binding = initView(R.layout.activity_updata_device_success)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(R.mipmap.nav_icon_back,null,"",null,null,
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    startActivity(Intent(this@UpdataDeviceSuccessActivity,MainActivity::class.java))
                }

                override fun onRightClick() {
                }
            },true)
    }

    override fun initData() {
        type=intent.getIntExtra("type",1)
        val configCache: String? = CacheUtils.getString("config")
        // With no cached config nothing is filled in and the header keeps the empty title from
        // initHeader.
        if (!TextUtils.isEmpty(configCache)) {
            // JSONObject throws if the cache is not valid JSON, and getString throws if the key is
            // missing.
            val json = JSONObject(configCache!!)
            when(type){
                1->{
                    rtBinding!!.title.title=resources.getString(R.string.user_ota_update)
                    binding!!.tvVersionName.text= resources.getString(R.string.firmware_version)+json.getString("dvrRomVersionName")
                    binding!!.tvMsg.text=resources.getString(R.string.firmware_send_success_wait_auto_upgrading)
                }
                2->{
                    rtBinding!!.title.title=resources.getString(R.string.user_data_update)
                    binding!!.tvVersionName.text= resources.getString(R.string.data_version)+json.getString("dataVersionName")
                    binding!!.tvMsg.text=resources.getString(R.string.data_send_success_wait_auto_upgrading)
                }
                3->{
                    var radarType=CacheUtils.getString("radarType")
                    // A null or "0" radar type gives an empty suffix and the key
                    // "radarVersionName"; a type "2" gives "radarVersionName2".
                    radarType=if(radarType==null||radarType=="0")"" else radarType
                    rtBinding!!.title.title=resources.getString(R.string.update_rader)
                    binding!!.tvVersionName.text= resources.getString(R.string.rader_version)+json.getString("radarVersionName$radarType")
                    binding!!.tvMsg.text=resources.getString(R.string.radar_send_success_wait_auto_upgrading)
                }
            }
        }
    }

    override fun initListener() {
        binding!!.tvSure.setOnClickListener {
            startActivity(Intent(this@UpdataDeviceSuccessActivity,MainActivity::class.java))
        }
    }

    /**
     * Handling the back key on key-up and returning true stops the default back handling in
     * super.onKeyUp, so back goes to MainActivity.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            startActivity(Intent(this@UpdataDeviceSuccessActivity,MainActivity::class.java))
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
