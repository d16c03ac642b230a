/*
 * Hosts the main screen: a three-page ViewPager kept in step with a radio group, an rl1 view shown
 * only when a newer app version is announced, and an rl view toggled by screen orientation. Pages
 * come from FragmentFactory.getMainFragment, which onKeyUp also consults so that the visible page
 * can consume keys first. initData checks connectivity and, after NetHelper.pathJson's callback,
 * compares the cached "config" JSON's apkVersionCode with the installed version code. binding is
 * set in getContentView and dereferenced with !! everywhere else.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.Constants
import com.jalnenor.blackviewdrive.databinding.ActivityMainBinding
import com.jalnenor.blackviewdrive.factory.FragmentFactory
import com.jalnenor.blackviewdrive.net.NetHelper
import com.jalnenor.blackviewdrive.utils.AppUtils
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.NetUtils
import com.jalnenor.blackviewdrive.view.TitleView
import org.json.JSONObject

/**
 * 主界面
 */
class MainActivity : BaseActivity() {
    private var binding: ActivityMainBinding? = null
    override fun getContentView(): View {
        binding = initView(R.layout.activity_main)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {

    }

    override fun initData() {
        // rl1 takes a third of Constants.DISPLAYW; for example, 1080 gives 360.
        binding!!.rl1.getLayoutParams().width = Constants.DISPLAYW / 3
        NetUtils.isNetworkOnline {
            if (it) {
                // The cached config is read only inside pathJson's callback, and only when the
                // device is online; otherwise rl1 keeps its layout visibility.
                NetHelper.pathJson {
                    val config = CacheUtils.getString("config")
                    // A missing config makes config!! throw, and a missing or non-integer
                    // apkVersionCode throws too; both land in the catch and leave rl1 unchanged.
                    try {
                        val jsonObject = JSONObject(config!!)
                        val apkVersionCode = jsonObject.getInt("apkVersionCode")
                        // For example, installed 5 with apkVersionCode 6 shows rl1, while an
                        // installed version of 6 or more hides it.
                        if (AppUtils.getVersionCode() < apkVersionCode) {
                            binding!!.rl1.visibility = View.VISIBLE
                        } else {
                            binding!!.rl1.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Runs whatever the network outcome.
        AppUtils.setOrDelAlias()
    }

    override fun initListener() {
        binding!!.vp.adapter = MyPageAdapter(supportFragmentManager)
        // Radio ids map to pages 0, 1 and 2; any other id is ignored.
        binding!!.contentRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_car) {
                binding!!.vp.currentItem = 0
            } else if (checkedId == R.id.rb_folder) {
                binding!!.vp.currentItem = 1
            } else if (checkedId == R.id.rb_mime) {
                binding!!.vp.currentItem = 2
            }
        }
        binding!!.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Mirrors swipes onto the radio group; checking a button fires the listener above,
            // which only asks for the page already current.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding!!.rbCar.isChecked = true;
                    1 -> binding!!.rbFolder.isChecked = true;
                    2 -> binding!!.rbMime.isChecked = true;
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Android calls this only for changes the activity declares it handles; landscape hides rl,
     * and portrait shows it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //当前为横屏， 在此处添加额外的处理代码
            binding!!.rl.visibility = View.GONE
        } else { //当前为竖屏， 在此处添加额外的处理代码
            binding!!.rl.visibility = View.VISIBLE
        }
    }

    /**
     * getCount's fixed 3 matches the three radio buttons and the three branches in both listeners.
     */
    class MyPageAdapter constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return FragmentFactory.getMainFragment(position)
        }

        override fun getCount(): Int {
            return 3
        }

        /**
         * Not calling super keeps the adapter from detaching fragments that leave the retained
         * range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }
    }

    /**
     * 对点击按钮的事件进行监听
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment for the current page gets the key first; true stops here, and anything else
        // falls back to default handling.
        val mainFragment = FragmentFactory.getMainFragment(binding!!.vp.currentItem)
        if (mainFragment.onKeyUp(keyCode, event)) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
