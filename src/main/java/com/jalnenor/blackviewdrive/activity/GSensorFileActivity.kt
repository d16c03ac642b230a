/*
 * Hosts two pages of G-sensor files in a ViewPager, switched by two tabs, with a select mode
 * driven from the title bar. switchFL is the single path that paints the tabs, records isF and
 * moves the pager, and both tab clicks and page swipes go through it. The title's right button
 * toggles isSelect between browsing and selecting. While selecting, the left button toggles
 * isSelectAll instead of closing the screen. selectAll and switchChecked are public entry points
 * that resync the title bar with the current page. Every page lookup goes through
 * MyPageAdapter.fragmentCaches keyed by vp.currentItem, so it needs initListener to have run and
 * the current page to be instantiated.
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
import com.jalnenor.blackviewdrive.databinding.ActivityGSensorFileBinding
import com.jalnenor.blackviewdrive.factory.FragmentFactory
import com.jalnenor.blackviewdrive.fragment.GSensorFileFragment
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.view.TitleView

class GSensorFileActivity : BaseActivity(), View.OnClickListener {
	/**
	 * True while page 0 (front) is active; only switchFL writes it, and every tab-coloring branch
	 * reads it.
	 */
	var isF = true
	var binding: ActivityGSensorFileBinding? = null
	/**
	 * Null until initListener; every later use dereferences it with !!.
	 */
	var adapter: MyPageAdapter? = null
	/**
	 * True means browsing, false means selecting; the right title text shows "selector" in the
	 * first case and cancel in the second.
	 */
	var isSelect = true
	/**
	 * Only meaningful while isSelect is false; both paths back to browsing reset it to false.
	 */
	var isSelectAll = false

	/**
	 * Sets binding, which every other method dereferences with !!, so those methods must run after
	 * this.
	 */
	override fun getContentView(): View {
		binding = initView(R.layout.activity_g_sensor_file)
		return binding!!.root
	}

	override fun initHeader(title: TitleView) {
		title.showTitleView(
			R.mipmap.nav_icon_back,
			null,
			getString(R.string.moblile_detection),
			null,
			getString(R.string.selector),
			object :
				OnTitleClickListener {
				// Browsing closes the screen. Selecting flips select-all, shows icon_check for all
				// or icon_checkd otherwise, and forwards the flag to the current page.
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
						val fragment = adapter!!.fragmentCaches.get(binding!!.vp.currentItem)
						(fragment as GSensorFileFragment?)!!
							.selectAll(isSelectAll)
					}
				}

				override fun onRightClick() {
					val fragment = adapter!!.fragmentCaches.get(binding!!.vp.currentItem) as GSensorFileFragment
					// With an empty list the tap is ignored, so select mode can't be entered with
					// nothing to select.
					if (fragment.list.size > 0) {
						isSelect = !isSelect
						title.tvRight!!.setText(if (isSelect) getString(R.string.selector) else getString(
							R.string.label_cancel
						))
						// Leaving select mode restores the back icon, re-enables both tabs and
						// swiping, and paints the active tab white on #FF2467B4 and the other
						// #333333 on white.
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
							// Entering select mode disables the tabs and swiping so the page can't
							// change mid-selection, and greys the inactive tab's text to #b9b9b9.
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
						// The fragment is told the new mode only after the title and tabs are
						// updated.
						val fragments = adapter!!.fragmentCaches.get(binding!!.vp.currentItem)
						(fragments as GSensorFileFragment?)!!
							.switchChecked(isSelect)
					}
				}

			},
			true
		)
	}

	/**
	 * With a non-empty list, enables the right button and, only in select mode, mirrors selAll in
	 * the left icon. With an empty list, it forces browsing mode with the same reset as
	 * onRightClick and disables the right button. The left icon ends on nav_icon_back.
	 */
	fun selectAll(selAll: Boolean) {
		val fragments = adapter!!.fragmentCaches.get(binding!!.vp.currentItem) as GSensorFileFragment
		if (fragments.list.size > 0) {
			rtBinding!!.title.tvRight!!.isEnabled = true
			if (!isSelect) {
				isSelectAll = selAll
				if (isSelectAll) {
					rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_check)
				} else {
					rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
				}
			}
		} else {
			rtBinding!!.title.tvRight!!.isEnabled = false
			isSelectAll = false
			rtBinding!!.title.ivLeft!!.setImageResource(R.mipmap.icon_checkd)
			isSelect = true
			rtBinding!!.title.tvRight!!.setText(getString(R.string.selector))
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
			val fragment = adapter!!.fragmentCaches.get(binding!!.vp.currentItem)
			(fragment as GSensorFileFragment?)!!.switchChecked(isSelect)
		}
	}

	override fun initListener() {
		// Starts with the front tab highlighted and isF true before the adapter is attached.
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

			// Swipes go through switchFL so the tab colors follow the page; getCount allows only
			// positions 0 and 1.
			override fun onPageSelected(position: Int) {
				when (position) {
					0 -> switchFL(true)

					1 -> switchFL(false)
				}
			}

			override fun onPageScrollStateChanged(state: Int) {
			}

		})
	}


	/**
	 * Tapping the tab that is already active does nothing, because of the isF checks.
	 */
	override fun onClick(v: View?) {
		when (v!!.id) {
			R.id.tv_front_record -> if (!isF) {
				switchFL(true)
			}

			R.id.tv_later_record -> if (isF) {
				switchFL(false)
			}
		}
	}

	override fun initData() {
	}

	/**
	 * Sets the mode from outside and enables the right button only when the current list is
	 * non-empty. Unlike onRightClick, it leaves the tabs' enabled state, pager scrolling and the
	 * left icon unchanged.
	 */
	fun switchChecked(isSelect: Boolean) {
		this.isSelect = isSelect
		rtBinding!!.title.tvRight!!.setText(if (isSelect) getString(R.string.selector) else getString(
			R.string.label_cancel
		))
		rtBinding!!.title.tvRight!!.isEnabled =
			(adapter!!.fragmentCaches.get(binding!!.vp.currentItem) as GSensorFileFragment).list.size > 0
		if (!isSelect) {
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
	 * For example, switchFL(false) paints the later tab white on #FF2467B4 and the front tab
	 * #333333 on white, then smooth-scrolls to page 1.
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
		if (isF) {
			binding!!.vp.setCurrentItem(0, true)
		} else {
			binding!!.vp.setCurrentItem(1, true)
		}
	}

	class MyPageAdapter(fm: FragmentManager) :
		FragmentPagerAdapter(fm) {
		/**
		 * Filled when getItem builds a page or instantiateItem takes one back after the screen is
		 * recreated. Every lookup by vp.currentItem casts the result to a non-null
		 * GSensorFileFragment, so it relies on the pager having shown the current page first.
		 */
		val fragmentCaches = SparseArrayCompat<BaseFragment>()
		/**
		 * The pager calls this only when its FragmentManager holds no fragment for the position,
		 * so the new page is cached here.
		 */
		override fun getItem(position: Int): Fragment {
			val fragment = FragmentFactory.getGSensorFileFragment(position)
			fragmentCaches.put(position, fragment)
			return fragment
		}

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			// super returns either the fragment restored after recreation or one built by getItem,
			// so caching here covers both cases. The cast assumes the factory always yields
			// BaseFragment.
			val fragment = super.instantiateItem(container, position)
			fragmentCaches.put(position, fragment as BaseFragment)
			return fragment
		}

		override fun getCount(): Int {
			// Must stay in step with the 0/1 positions used by onPageSelected and switchFL.
			return 2
		}

		// Does not call super, so pages are never removed and cached fragments stay valid.
		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
	}
}
