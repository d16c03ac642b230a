/*
 * Shows event files in a two-page pager, with page 0 for front and page 1 for rear, plus two tab
 * views that mirror the current page and a title bar that switches between browsing and selecting.
 * The shared flags isSelect (browsing when true), isSelectAll and isF (front page shown) drive
 * every recolouring, and most branches repaint the same tab colour scheme from them. The fragment
 * for the current page is always reached as adapter.fragmentCaches[vp.currentItem] cast to
 * EventFileFragment. Because binding is set in getContentView and adapter in initListener, both
 * must have run before any title click or public call, since every use goes through !!.
 */
package com.jalnenor.blackviewdrive.activity

import android.annotation.SuppressLint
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
import com.jalnenor.blackviewdrive.databinding.ActivityEventFileBinding
import com.jalnenor.blackviewdrive.factory.FragmentFactory
import com.jalnenor.blackviewdrive.fragment.EventFileFragment
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.view.TitleView

class EventFileActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until getContentView inflates the layout; every later access uses !!, so using it
     * earlier throws.
     */
    var binding: ActivityEventFileBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_event_file)
        return binding!!.root
    }

    /**
     * True means browsing mode: the right title button reads selector and the left button is back.
     * False means selection mode, where the left button becomes a select-all checkbox.
     */
    var isSelect = true
    /**
     * Tracks which checkbox icon the left button shows; it only matters while isSelect is false
     * and is reset whenever browsing mode returns.
     */
    var isSelectAll = false

    @SuppressLint("SetTextI18n")
    override fun initHeader(title: TitleView) {
        title.showTitleView(
            R.mipmap.nav_icon_back,
            null,
            getString(R.string.urgent_document)
            ,
            null,
            getString(R.string.selector)
            ,
            object : OnTitleClickListener {
                // While browsing, the left button closes the screen. In selection mode it flips
                // isSelectAll, shows icon_check for true or icon_checkd for false, and passes the
                // new value to the current fragment's selectAll.
                override fun onLeftClick() {
                    if (isSelect) {
                        finish()
                    } else {
                        isSelectAll = !isSelectAll
                        if (isSelectAll) {
                            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_check)
                        } else {
                            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
                        }
                        (adapter!!.fragmentCaches[binding!!.vp.currentItem] as EventFileFragment).selectAll(
                            isSelectAll
                        )
                    }
                }

                @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables")
                override fun onRightClick() {
                    // The mode only toggles when the current page has at least one item, so a
                    // click on an empty page does nothing.
                    if ((adapter!!.fragmentCaches[binding!!.vp.currentItem] as EventFileFragment).list.size > 0) {
                        isSelect = !isSelect
                        title.tvRight!!.text =
                            if (isSelect) getString(R.string.selector)
                            else getString(R.string.label_cancel)

                        // Leaving selection mode restores the back icon, re-enables both tabs and
                        // pager swiping, and clears isSelectAll. The colours repeat switchFL's
                        // scheme for whichever page isF marks.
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
                            // Entering selection mode locks both tabs and the pager so the
                            // selection stays on one page. The active tab keeps its highlight,
                            // while the other tab's text turns #b9b9b9 instead of #333333.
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
                        (adapter!!.fragmentCaches[binding!!.vp.currentItem] as EventFileFragment).switchChecked(
                            isSelect
                        )
                    }
                }
            }, true
        )
    }

    /**
     * Created in initListener; null before that, so title clicks and the public methods need
     * initListener to have run.
     */
    var adapter: MyPageAdapter? = null

    @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
    fun selectAll(selAll: Boolean) {
        if ((adapter!!.fragmentCaches[binding!!.vp.currentItem] as EventFileFragment).list.size > 0) {
            rtBinding!!.title!!.tvRight!!.isEnabled = true
            // In browsing mode a non-empty list only re-enables the right button; isSelectAll is
            // left as it was.
            if (!isSelect) {
                isSelectAll = selAll
                if (isSelectAll) {
                    rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_check)
                } else {
                    rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
                }
            }
        } else {
            rtBinding!!.title!!.tvRight!!.isEnabled = false

            isSelectAll = false
            rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
            isSelect = true
            rtBinding!!.title.tvRight!!.text = getString(R.string.selector)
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
            (adapter!!.fragmentCaches[binding!!.vp.currentItem] as EventFileFragment).switchChecked(
                isSelect
            )
        }

    }

    override fun initListener() {
        // Marks the front tab and sets isF to true before the click listeners and the adapter are
        // attached.
        switchFL(true)
        binding!!.tvFrontRecord.setOnClickListener(this)
        binding!!.tvLaterRecord.setOnClickListener(this)
        adapter = MyPageAdapter(supportFragmentManager)
        binding!!.vp.adapter = adapter
        // Keeps the tabs in step with swipes. Example: a swipe to page 1 calls onPageSelected(1),
        // then switchFL(false), which highlights the rear tab, clears isF and asks for page 1,
        // already the current one.
        binding!!.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Only positions 0 and 1 exist, matching getCount.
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

    override fun initData() {
    }

    /**
     * Pager with exactly two pages, 0 for front and 1 for rear. Each fragment is recorded in
     * fragmentCaches by position when getItem creates it or instantiateItem takes it back
     * after the screen is recreated, and other methods cast the entry for the current page to
     * EventFileFragment.
     */
    class MyPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Keyed by page position 0 or 1, and overwritten each time the same position is created or
         * restored.
         */
        val fragmentCaches = SparseArrayCompat<BaseFragment>()
        override fun getItem(position: Int): Fragment {
            val eventFileFragment = FragmentFactory.getEventFileFragment(position)
            fragmentCaches.put(position, eventFileFragment)
            return eventFileFragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            fragmentCaches.put(position, fragment as BaseFragment)
            return fragment
        }


        // Pages are kept alive; nothing is destroyed here
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }

        /**
         * Two pages, matching the 0 and 1 positions used by onPageSelected and switchFL.
         */
        override fun getCount(): Int {
            return 2
        }
    }

    /**
     * Tab clicks only switch pages when the other page is shown. While selecting, both tabs are
     * disabled, so these clicks do not arrive then.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_front_record -> {
                //已经是前视的 禁止点
                if (isF) {
                } else {
                    switchFL(true)
                }
            }
            R.id.tv_later_record -> {
                //已经是后视的 禁止点
                if (isF) {
                    switchFL(false)
                } else {
                }
            }
        }
    }

    /**
     * True while page 0 is the selected page; only switchFL writes it.
     */
    var isF = true
    @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables", "SetTextI18n")
    fun switchChecked(isSelect: Boolean) {
        this.isSelect = isSelect
        rtBinding!!.title!!.tvRight!!.text =
            if (isSelect) getString(R.string.selector)
            else getString(R.string.label_cancel)
        rtBinding!!.title!!.tvRight!!.isEnabled =
            (adapter!!.fragmentCaches[binding!!.vp.currentItem] as EventFileFragment).list.size > 0
        if (isSelect) {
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
    }

    /**
     * Highlights the chosen tab, records the choice in isF, and animates the pager to page 0 for
     * true or page 1 for false. This lets tab clicks, page swipes and startup share one path.
     */
    private fun switchFL(f: Boolean) {
        if (f) {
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
        // isF is written before the page change, so the page-selected callback that may follow
        // from setCurrentItem sees the new value.
        isF = f
        if (isF) {
            binding!!.vp.setCurrentItem(0, true)
        } else {
            binding!!.vp.setCurrentItem(1, true)
        }
    }

}
