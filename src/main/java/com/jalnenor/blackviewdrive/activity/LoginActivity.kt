/*
 * Lets a user sign in against accounts stored locally through LitePal. The password is hashed with
 * MD5Util.md5 and matched together with the user name against the UserBean table. On a match, the
 * user name is cached, MainActivity is opened and this screen finishes; otherwise a toast is
 * shown. The header's left action closes the screen and its right action opens RegisterActivity.
 * One shared TextWatcher keeps the login button enabled only while both fields are non-empty.
 */
package com.jalnenor.blackviewdrive.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivityLoginBinding
import com.jalnenor.blackviewdrive.entity.UserBean
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.CacheUtils
import com.jalnenor.blackviewdrive.utils.MD5Util
import com.jalnenor.blackviewdrive.view.TitleView
import org.litepal.LitePal

class LoginActivity : BaseActivity() {
    /**
     * Assigned in getContentView; every other member dereferences it with !!, so any use before
     * getContentView has run throws a NullPointerException.
     */
    var binding: ActivityLoginBinding? = null

    override fun getContentView(): View {
        binding = initView(R.layout.activity_login)
        return binding!!.root

    }


    override fun initHeader(title: TitleView) {


        title.showTitleView(
            R.mipmap.nav_icon_back, null, "登录", null, "注册",
            object : OnTitleClickListener {
                override fun onLeftClick() {
                    this@LoginActivity.finish()
                }

                override fun onRightClick() {
                    startActivity(
                        Intent(
                            this@LoginActivity,
                            RegisterActivity::class.java
                        )
                    )
                }
            }
            , true
        )
    }

    override fun initData() {

    }

    /**
     * A re-delivered intent empties both fields; setText also fires the shared watcher, so the
     * login button is disabled again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        binding!!.edtUserName.setText("")
        binding!!.edtUserPwd.setText("")
    }

    override fun initListener() {
        // The same watcher instance serves both fields, so typing in either re-checks both.
        binding!!.edtUserName.addTextChangedListener(textWacher)
        binding!!.edtUserPwd.addTextChangedListener(textWacher)
        binding!!.tvLogin.setOnClickListener {

            // Only the hash is compared, so stored passwords must hold exactly this MD5Util.md5
            // output to match.
            var passWord = MD5Util.md5(binding!!.edtUserPwd.text.toString())
            var userName = binding!!.edtUserName.text.toString()
            // Values are passed as bound arguments rather than spliced into the condition; no
            // matching row gives an empty list.
            val list = LitePal.where(
                "userName = ? and password = ?",
                userName, passWord
            )
                .find(UserBean::class.java)
            // Any number of matching rows counts as success, so duplicate accounts still log in.
            if (list.size > 0) {
                // The user name is kept under the key "userName" in CacheUtils for later screens.
                CacheUtils.setString("userName", userName)
                startActivity(
                    Intent(
                        this@LoginActivity,
                        MainActivity::class.java
                    )
                )
                finish()
            } else {
                Toast.makeText(
                    this@LoginActivity, "用户名或者密码输入错误"
                    , Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    var textWacher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, name "a" with an empty password disables the button, while "a" and "1"
            // enable it.
            binding!!.tvLogin.isEnabled = !TextUtils.isEmpty(binding!!.edtUserName.text) &&
                    !TextUtils.isEmpty(binding!!.edtUserPwd.text)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

}
