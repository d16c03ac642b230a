/*
 * Shows a test page whose button label depends on the "index" argument, and index 3 also reveals a
 * logout button. Tapping the button shows a loader, runs getIndexPageData, and on any reply picks
 * one of three placeholder views at random. Logout blanks the cached userName, opens LoginActivity
 * and finishes the host activity.
 */
package com.jalnenor.blackviewdrive.fragment

import android.content.Intent
import android.view.View

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.activity.LoginActivity
import com.jalnenor.blackviewdrive.base.BaseFragment
import com.jalnenor.blackviewdrive.databinding.FragmentTestBinding
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.view.TitleView
import com.welmeza.network.interfaces.OnRecvDataListener

import java.util.Random

class TestFragment : BaseFragment() {
    private val rd = Random()
    var binding:FragmentTestBinding?=null

    override fun getContentView(): View {
        binding = initView(R.layout.fragment_test)
        return binding!!.root
    }

    override fun initListener() {
        // getInt gives 0 when "index" is absent, and values outside 0 to 3 leave the button text
        // as laid out.
        when (arguments!!.getInt("index")) {
            0 -> binding!!.btn.text = "三"
            1 -> binding!!.btn.text = "叔"
            2 -> binding!!.btn.text = "您"
            3 -> {
                binding!!.btn.text = "好"
                binding!!.btnLoginOut.visibility = View.VISIBLE
            }
        }
        binding!!.btn.setOnClickListener { getIndexPageData() }
        binding!!.btnLoginOut.setOnClickListener {
            CacheUtils.setString("userName", "")
            startActivity(Intent(activity, LoginActivity::class.java))
            activity!!.finish()
        }
    }

    override fun initData() {}
    override fun initHeader(title: TitleView) {}
    fun getIndexPageData(){
        showLoading(true)
        return startRequestNetData(service!!.getIndexPageData(), object : OnRecvDataListener<String> {
            override fun onRecvData(data: String) {
                // nextInt(3) yields 0, 1 or 2 with equal chance, so the view shown does not depend
                // on data.
                when (rd.nextInt(3)) {
                    0 -> showNoNetView()
                    1 -> showNoDataView()
                    2 -> showErrorView()
                }
            }

            override fun onError(e: Exception) {
                e.printStackTrace()
                showErrorView()
            }

            override fun onComplate() {
                // Hides the loader that getIndexPageData showed before sending the request.
                super.onComplate()
                hideLoding()
            }
        })
    }
}
