/*
 * Hosts a two-page swipeable list of recorded video files and keeps the title bar, the two tab
 * labels and the pager in step with each other. switchFL is the one entry point for changing tabs:
 * tab clicks and page swipes both go through it, and it records the choice in isF. A title tap
 * toggles between browsing and a selection mode, and then calls switchChecked on the
 * VideoFileFragment for the page in view. The public selectAll and switchChecked methods keep the
 * title bar matching that page's list size and selection state. Every page lookup goes through the
 * adapter's cache, so it relies on the pager having created the current page first.
 */
package com.jalnenor.blackviewdrive.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.base.BaseFragment
import com.jalnenor.blackviewdrive.databinding.ActivityDeviceVideoFileBinding
import com.jalnenor.blackviewdrive.factory.FragmentFactory
import com.jalnenor.blackviewdrive.fragment.VideoFileFragment
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.view.TitleView

class DeviceVideoFileActivity : BaseActivity(), View.OnClickListener {
    /**
     * True while browsing and false while in selection mode, where the left title icon acts as a
     * select-all checkbox and the right text reads cancel.
     */
    var isSelect = true
    /**
     * Whether every item on the current page is selected. It only matters while isSelect is false.
     */
    var isSelectAll = false
    /**
     * True when page 0 is shown and false for page 1. It picks which tab is drawn as active
     * whenever the tabs are restyled.
     */
    var isF = true
    var adapter: MyPageAdapter? = null
    var binding: ActivityDeviceVideoFileBinding? = null
    override fun getContentView(): View {
        // This is the only place binding is set, and every other method dereferences it with !!,
        // so the base class must call this before initListener and before any click can arrive.
        binding = initView(R.layout.activity_device_video_file)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.recorder_recording),
            null,
            getString(R.string.selector),
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    // In browse mode the left icon is a back arrow and closes the screen. In
                    // selection mode it flips isSelectAll, shows icon_check for all selected and
                    // icon_checkd for none, and passes the new state to the current page.
                    if(isSelect){
                        finish()
                    }else{
                        isSelectAll = !isSelectAll
                        if(isSelectAll){
                            getRtBinding()!!.title.ivLeft!!.setImageResource(R.mipmap.icon_check)
                        }else{
                            getRtBinding()!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
                        }
                        (adapter!!.videoFileFragmentCaches[binding!!.vp.currentItem] as VideoFileFragment).selectAll(
                            isSelectAll
                        )
                    }
                }

                override fun onRightClick() {
                    // The mode only toggles when the current page has at least one item. With an
                    // empty list the tap does nothing, so the screen never enters selection mode
                    // with nothing to select.
                    if((adapter!!.videoFileFragmentCaches[binding!!.vp.currentItem] as VideoFileFragment).list.size>0){
                        isSelect = !isSelect
                       title.tvRight!!.text = if(isSelect){
                            getString(R.string.selector)
                        }else{
                            getString(R.string.label_cancel)
                        }
                        // Leaving selection mode re-enables both tabs and swiping and restores the
                        // normal inactive color #333333.
                        if(isSelect){
                            getRtBinding()!!.title.ivLeft!!.setImageResource(R.mipmap.nav_icon_back)
                            binding!!.tvFrontRecord.isEnabled  =true
                            binding!!.tvLaterRecord.isEnabled  =true
                            binding!!.vp.isCanScroll = true
                            // Clearing the flag means the first left tap after re-entering
                            // selection mode selects everything.
                            isSelectAll = false
                            if(isF){
                                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
                                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#333333"))
                                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
                            }else{
                                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
                                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#333333"))
                                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
                            }
                        }else{
                            // Entering selection mode shows an unchecked box, disables both tabs
                            // and stops swiping, so the selection stays on one page. The inactive
                            // tab is greyed with #b9b9b9.
                            getRtBinding()!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
                            binding!!.tvFrontRecord.isEnabled  =false
                            binding!!.tvLaterRecord.isEnabled  =false
                            binding!!.vp.isCanScroll = false
                            if(isF){
                                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
                                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#b9b9b9"))
                                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
                            }else{
                                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
                                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#b9b9b9"))
                                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
                            }
                        }
                        (adapter!!.videoFileFragmentCaches[binding!!.vp.currentItem] as VideoFileFragment).switchChecked(
                            isSelect
                        )

                    }
                }
            },
            true
        )
    }

    /**
     * Brings the title bar in line with the current page. A non-empty list keeps the right text
     * usable and, in selection mode only, sets the checkbox from selAll. An empty list forces
     * everything back to browse mode.
     */
    fun selectAll(selAll:Boolean) {
        if((adapter!!.videoFileFragmentCaches[binding!!.vp.currentItem] as VideoFileFragment).list.size>0){
            getRtBinding()!!.title!!.tvRight!!.isEnabled = true
            if(!isSelect) {
                isSelectAll = selAll
                if (isSelectAll) {
                    getRtBinding()!!.title.ivLeft!!.setImageResource(R.mipmap.icon_check)
                } else {
                    getRtBinding()!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
                }
            }
        }else {
            // With no items the right text is disabled, so selection mode cannot be re-entered
            // until the list is filled again.
            getRtBinding()!!.title!!.tvRight!!.isEnabled = false
            isSelectAll = false
            getRtBinding()!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
            // The steps below undo the selection-mode changes from onRightClick, and the call
            // after them tells the page it is back in browse mode.
            isSelect = true
            getRtBinding()!!.title.tvRight!!.text = getString(R.string.selector)
            getRtBinding()!!.title.ivLeft!!.setImageResource(R.mipmap.nav_icon_back)
            binding!!.tvFrontRecord.isEnabled = true
            binding!!.tvLaterRecord.isEnabled = true
            binding!!.vp.isCanScroll = true
            if (isF) {
                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#333333"))
                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
            } else {
                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#333333"))
                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            (adapter!!.videoFileFragmentCaches[binding!!.vp.currentItem] as VideoFileFragment).switchChecked(
                isSelect
            )
        }
    }

    override fun initListener() {
        // This runs before the adapter is attached, so its main effect is to draw the first tab as
        // active and set isF to true.
        switchFL(true)
        binding!!.tvFrontRecord.setOnClickListener(this)
        binding!!.tvLaterRecord.setOnClickListener(this)
        adapter = MyPageAdapter(supportFragmentManager)
        binding!!.vp.adapter = adapter
        binding!!.vp.addOnPageChangeListener(object  :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            // A swipe routes through switchFL so the tab colors and isF follow the page. Only
            // positions 0 and 1 exist, matching getCount.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->{
                        switchFL(true)
                    }
                    1->{
                        switchFL(false)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

        })
    }

    override fun initData() {
    }

    /**
     * Each tab only switches when it is not already active, so tapping the active tab does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_front_record -> {
                if(!isF){
                    switchFL(true)
                }
            }
            R.id.tv_later_record -> {
                if(isF){
                    switchFL(false)
                }
            }
        }
    }

    private fun switchFL(isF: Boolean) {
        if (isF) {
            binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
            binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
            binding!!.tvLaterRecord.setTextColor(Color.parseColor("#333333"))
            binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
            binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
            binding!!.tvFrontRecord.setTextColor(Color.parseColor("#333333"))
            binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        this.isF = isF
        if(isF){
            // Page 0 is the front tab and page 1 is the later tab. When the call comes from
            // onPageSelected, the pager is already on that page.
            binding!!.vp.setCurrentItem(0,true)
        }else{
            binding!!.vp.setCurrentItem(1,true)
        }
    }
    /**
     * Sets the mode from outside the title click, for example after the page changes its own
     * selection state. Unlike onRightClick, it changes neither tab enablement nor swiping nor the
     * left icon.
     */
    fun switchChecked(isSelect: Boolean) {
        this.isSelect = isSelect
        getRtBinding()!!.title!!.tvRight!!.text = if(this.isSelect){
            getString(R.string.selector)
        }else{
            getString(R.string.label_cancel)
        }
        // The lookup is null-safe: if the page has not been created yet, the right text keeps
        // whatever enabled state it had.
        adapter!!.videoFileFragmentCaches[binding!!.vp.currentItem]?.let {
            getRtBinding()!!.title!!.tvRight!!.isEnabled = (it as VideoFileFragment).list.size>0
        }
        // Selection mode greys the inactive tab with #b9b9b9. Browse mode uses #333333. The active
        // tab is styled the same in both.
        if(!isSelect){
            if(isF){
                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#b9b9b9"))
                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
            }else{
                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#b9b9b9"))
                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
            }
        }else{
            if(isF){
                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#333333"))
                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
            }else{
                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#333333"))
                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
            }

        }
    }

    class MyPageAdapter(fm: FragmentManager):
        FragmentPagerAdapter(fm) {
        /**
         * Filled from getItem and instantiateItem, so a page has an entry once the pager has
         * created it or taken it back from the fragment manager after the screen is recreated.
         * Every lookup here casts the entry to VideoFileFragment, so the factory must return that
         * type for both positions.
         */
        val videoFileFragmentCaches = SparseArrayCompat<BaseFragment>()
        /**
         * The factory builds the page for the position, and the page is cached before it is
         * returned, so title handlers can reach it by the pager's currentItem.
         */
        override fun getItem(position: Int): Fragment {
            val videoFileFragment = FragmentFactory.getVideoFileFragment(position)
            videoFileFragmentCaches.put(position,videoFileFragment)
            return videoFileFragment
        }

        // A page restored after the screen is recreated comes back without getItem.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            videoFileFragmentCaches.put(position, fragment as BaseFragment)
            return fragment
        }

        // Pages are kept alive; nothing is destroyed.
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        }
        /**
         * Fixed at two pages, which onPageSelected and switchFL assume when they map 0 and 1 to
         * isF.
         */
        override fun getCount(): Int {
            return 2
        }
    }
}
