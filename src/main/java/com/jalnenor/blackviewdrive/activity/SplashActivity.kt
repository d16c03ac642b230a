/*
 * Splash screen that waits 2 seconds, then opens the permission info screen or the main screen and
 * finishes itself. The choice depends on the cached "isShowPermission" flag, which defaults to
 * true, so a first run goes to the permission screen. When the launch intent only brought an
 * existing task to the front, beforeSetContentView finishes at once and clears launchNext, so
 * initData schedules nothing.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.view.View

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseApplication
import com.jalnenor.blackviewdrive.databinding.ActivitySplashBinding
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.view.TitleView
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : BaseActivity() {
    var binding: ActivitySplashBinding? = null

    /**
     * Cleared by beforeSetContentView; initData only schedules the next screen while it is true.
     */
    private var launchNext=true

    override fun getContentView(): View {
        binding = initView(R.layout.activity_splash)
        return binding!!.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(rtBinding!!.title.statusBar)
            .autoDarkModeEnable(true)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun initHeader(title: TitleView) {}

    override fun initData() {
        if(launchNext){
            // Posted on the application-wide handler with a delay of 2000 ms.
            BaseApplication.handler.postDelayed({
                if(CacheUtils.getBoolean(this,"isShowPermission",true)){
                    startActivity(Intent(this,PermissionMsgActivity::class.java))
                }else{
                    startActivity(Intent(this,MainActivity::class.java))
                }
                finish()
            },2000)
        }
    }

    override fun initListener() {}

    override fun beforeSetContentView() {
        // Bit test on the intent flags; any nonzero result means the task was only brought
        // forward.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            launchNext=false
        }
    }
}
