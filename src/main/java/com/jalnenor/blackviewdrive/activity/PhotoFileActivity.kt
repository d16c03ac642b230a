/*
 * Shows photos in a two-page pager with two tabs: the front tab is position 0 and the later tab is
 * position 1. A title bar runs a multi-select mode for the page on screen. Tab taps and swipes
 * both go through switchFL, which recolours the tabs, stores the page in isF and moves the pager.
 * Entering the mode (isSelect false) turns the back icon into a select-all checkbox, locks the
 * tabs and swiping, and greys the idle tab; leaving it undoes this. The visible PhotoFileFragment
 * is fetched from MyPageAdapter.fragmentCaches by vp.currentItem, and the public selectAll and
 * switchChecked push its state back into the title bar.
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
import com.jalnenor.blackviewdrive.databinding.ActivityPhotoFileBinding
import com.jalnenor.blackviewdrive.factory.FragmentFactory
import com.jalnenor.blackviewdrive.fragment.PhotoFileFragment
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.view.TitleView

class PhotoFileActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set by getContentView; every binding!! below relies on that having run first.
     */
    var binding: ActivityPhotoFileBinding? = null
    /**
     * Mirrors the left checkbox icon and only matters while isSelect is false; it is reset to
     * false whenever browsing mode is restored.
     */
    var isSelectAll: Boolean = false
    /**
     * True while page 0 (front) is current; every recolour uses it to decide which tab gets the
     * white-on-blue highlight.
     */
    var isF: Boolean = true
    /**
     * True means normal browsing and false means multi-select mode; the right button reads
     * selector when true and label_cancel when false.
     */
    var isSelect: Boolean = true
    override fun getContentView(): View {
        binding = initView(R.layout.activity_photo_file)
        return binding!!.root
    }

    override fun initData() {
    }

    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.photo),
            null,
            getString(R.string.selector),
            object : OnTitleClickListener {
                // The left button has two jobs: in browsing mode it closes the screen, and in
                // selection mode it toggles select-all.
                override fun onLeftClick() {
                    if (isSelect) {
                        finish()
                    } else {
                        // Flip, then push the new value to the page: false becomes true,
                        // icon_check is shown, and selectAll(true) is called on the visible
                        // fragment.
                        isSelectAll = !isSelectAll
                        if (isSelectAll) {
                            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_check)
                        } else {
                            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
                        }
                        val photoFileFragment: PhotoFileFragment =
                            adapter!!.fragmentCaches[binding!!.vp.currentItem] as PhotoFileFragment
                        photoFileFragment.selectAll(isSelectAll)
                    }
                }

                override fun onRightClick() {
                    val photoFileFragment: PhotoFileFragment =
                        adapter!!.fragmentCaches[binding!!.vp.currentItem] as PhotoFileFragment
                    // A page with no items cannot enter selection mode, so the tap changes
                    // nothing.
                    if (photoFileFragment.list.size>0){
                        isSelect = !isSelect
                        title.tvRight!!.text =
                            if (isSelect) getString(R.string.selector) else getString(R.string.label_cancel)
                        // Leaving selection mode restores the back icon, re-enables the tabs and
                        // swiping, and clears isSelectAll so the next entry starts unchecked.
                        if (isSelect) {
                            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.nav_icon_back)
                            binding!!.tvFrontRecord.isEnabled = true
                            binding!!.tvLaterRecord.isEnabled = true
                            binding!!.vp.isCanScroll = true
                            isSelectAll = false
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
                        } else {
                            // Entering selection mode on page 1 (isF false) shows icon_checkd,
                            // disables both tabs and locks swiping, so currentItem and the cached
                            // fragment stay fixed. The later tab keeps its highlight while the
                            // front tab text turns #b9b9b9.
                            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
                            binding!!.tvFrontRecord.isEnabled = false
                            binding!!.tvLaterRecord.isEnabled = false
                            binding!!.vp.isCanScroll = false
                            if (isF) {
                                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
                                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#b9b9b9"))
                                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
                            } else {
                                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
                                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#b9b9b9"))
                                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
                            }
                        }
                        val photoFileFragment: PhotoFileFragment =
                            adapter!!.fragmentCaches[binding!!.vp.currentItem] as PhotoFileFragment
                        // The fragment learns the new mode only after the title and tabs are
                        // updated.
                        photoFileFragment.switchChecked(isSelect)
                    }
                }
            },
            true
        )
    }

    /**
     * Syncs the title bar with the visible page. If the page has items, the checkbox follows
     * selAll, but only while selecting. If the page is empty, everything returns to browsing mode
     * because nothing is left to select.
     */
    fun selectAll(selAll: Boolean) {
        val photoFileFragment: PhotoFileFragment =
            adapter!!.fragmentCaches[binding!!.vp.currentItem] as PhotoFileFragment
        if (photoFileFragment.list.size > 0) {
            rtBinding!!.title.tvRight!!.isEnabled = true
            if (!isSelect) {
                this.isSelectAll = selAll
                if (selAll) {
                    rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_check)
                } else {
                    rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
                }
            }
        } else {
            // Disabling the right button stops selection mode from being re-entered on an empty
            // page.
            rtBinding!!.title.tvRight!!.isEnabled = false
            this.isSelectAll = false
            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
            isSelect = true
            rtBinding!!.title.tvRight!!.text =
                getString(R.string.selector)
            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.nav_icon_back)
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
            val photoFileFragment: PhotoFileFragment =
                adapter!!.fragmentCaches[binding!!.vp.currentItem] as PhotoFileFragment
            // The fragment also gets switchChecked(true), so it leaves its checking state along
            // with the title bar.
            photoFileFragment.switchChecked(isSelect)
        }
    }

    /**
     * Created in initListener, so the title callbacks, selectAll and switchChecked all assume that
     * has already run.
     */
    var adapter: MyPageAdapter? = null
    override fun initListener() {
        // This runs before an adapter is attached, so setCurrentItem has nothing to move. The call
        // only paints the front tab as active and sets isF to true, and the pager starts at page 0
        // anyway.
        switchFL(true)
        binding!!.tvFrontRecord.setOnClickListener(this)
        binding!!.tvLaterRecord.setOnClickListener(this)
        adapter = MyPageAdapter(supportFragmentManager)
        binding!!.vp.adapter = adapter
        binding!!.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swipes also go through switchFL, so the tab colours and isF follow the page.
            // getCount is 2, so only positions 0 and 1 arrive here, and switchFL's setCurrentItem
            // targets the page that is already selected.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        switchFL(true)
                    }
                    1 -> {
                        switchFL(false)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    class MyPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Filled from getItem and instantiateItem (a page restored after the screen is recreated
         * comes back without getItem), keyed by page position 0 or 1; every lookup by
         * vp.currentItem assumes the pager has already shown that position, otherwise the cast of
         * a missing entry throws.
         */
        val fragmentCaches = SparseArrayCompat<BaseFragment>()
        /**
         * FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
         * position, so the cache entry here covers first creation only.
         */
        override fun getItem(position: Int): Fragment {
            val photoFileFragment = FragmentFactory.getPhotoFileFragment(position)
            fragmentCaches.put(position, photoFileFragment)
            return photoFileFragment
        }

        /**
         * super returns either a new getItem result or the existing fragment. Caching both keeps
         * the entry current, and the cast requires every page fragment to extend BaseFragment.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            fragmentCaches.put(position, fragment as BaseFragment)
            return fragment
        }

        /**
         * Deliberately a no-op, so FragmentPagerAdapter never detaches a page and
         * fragmentCaches keeps pointing at live fragments; restoring the default would
         * leave the cache holding stale instances.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are never destroyed so the cached fragments stay valid.
        }

        /**
         * Position 0 is the front page and 1 is the later page, matching switchFL and
         * onPageSelected.
         */
        override fun getCount(): Int {
            return 2
        }

    }

    /**
     * The tabs are disabled while selecting, so these taps cannot change page mid-selection.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_front_record -> {
                // Tapping the tab that is already active does nothing.
                if (!this.isF) switchFL(true)
            }
            R.id.tv_later_record -> {
                if (this.isF) switchFL(false)
            }
        }
    }

    /**
     * Lets a caller set the mode directly. It updates the right button text, its enabled state and
     * the tab colours. It leaves alone the left icon, the tabs' enabled state and pager scrolling,
     * which onRightClick also changes.
     */
    fun switchChecked(isSelect: Boolean) {
        this.isSelect = isSelect
        rtBinding!!.title.tvRight!!.text =
            if (this.isSelect) getString(R.string.selector) else getString(R.string.label_cancel)
        // The right button is enabled only when the visible page has items; a list size of 0
        // disables it.
        rtBinding!!.title.tvRight!!.isEnabled =
            (adapter!!.fragmentCaches[binding!!.vp.currentItem] as PhotoFileFragment).list.size > 0
        // In selection mode the idle tab text is #b9b9b9; in browsing mode it is #333333, and the
        // active tab is white on blue either way.
        if (isSelect.not()) {
            if (isF) {
                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#ffffff"))
                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#b9b9b9"))
                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#ffffff"))
            } else {
                binding!!.tvLaterRecord.setTextColor(Color.parseColor("#ffffff"))
                binding!!.tvLaterRecord.setBackgroundColor(Color.parseColor("#FF2467B4"))
                binding!!.tvFrontRecord.setTextColor(Color.parseColor("#b9b9b9"))
                binding!!.tvFrontRecord.setBackgroundColor(Color.parseColor("#ffffff"))
            }
        } else {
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
        }
    }

    /**
     * The single path for changing page: recolour first, then store isF (the parameter shadows the
     * field, hence this.isF), then move the pager.
     */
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
        // Uses an animated scroll; when reached from onPageSelected, the target is already the
        // current item.
        if (isF) {
            binding!!.vp.setCurrentItem(0, true)
        } else {
            binding!!.vp.setCurrentItem(1, true)
        }
    }
}
