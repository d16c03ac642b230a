/*
 * Lets a user sign up with a user name and a password typed twice, and saves the new account as a
 * UserBean row through LitePal. getContentView creates the view binding. Every other method reads
 * that binding with !!, so it must exist before listeners are attached. A tap on the register
 * button checks three things in order: the two passwords must match, and no row may already have
 * the same userName. Only then does it save the MD5 digest of the password and close the screen.
 */
package com.jalnenor.blackviewdrive.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivityRegisterBinding
import com.jalnenor.blackviewdrive.entity.UserBean
import com.jalnenor.blackviewdrive.listener.OnTitleClickListener
import com.jalnenor.blackviewdrive.utils.MD5Util
import com.jalnenor.blackviewdrive.view.TitleView

import org.litepal.LitePal

class RegisterActivity : BaseActivity(){
    var binding:ActivityRegisterBinding?=null
    /**
     * One watcher is shared by all three fields, so an edit to any field checks the text of all
     * three. Example: name "a", password "1" and an empty confirmation leave the button disabled.
     */
    var textWacher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding!!.tvRegister.isEnabled= !(TextUtils.isEmpty(binding!!.edtUserName.text) ||
                    TextUtils.isEmpty(binding!!.edtUserPwd.text)||
                    TextUtils.isEmpty(binding!!.edtUserPwd2.text))

        }

        override fun afterTextChanged(s: Editable?) {}
    }
    override fun initHeader(title: TitleView) {
        // The left icon closes the screen and the right click does nothing.
        title.showTitleView(R.mipmap.nav_icon_back, null, "注册", null, null,
            object : OnTitleClickListener{
                override fun onLeftClick() {
                    finish()
                }

                override fun onRightClick() {
                }
            }, true)
    }

    override fun initData() {

    }
    override fun initListener() {
        binding!!.edtUserName.addTextChangedListener(textWacher)
        binding!!.edtUserPwd.addTextChangedListener(textWacher)
        binding!!.edtUserPwd2.addTextChangedListener(textWacher)


        binding!!.tvRegister.setOnClickListener {
            // The strings must match exactly, so "abc" and "abc " show the mismatch toast without
            // a database query.
            if (binding!!.edtUserPwd.text.toString() != binding!!.edtUserPwd2.text.toString()){
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show()
            }else{
                // Any existing row with this userName counts as taken.
                if (LitePal.where("userName = ?",
                        binding!!.edtUserName.text.toString())
                        .find(UserBean::class.java).size>0){
                    Toast.makeText(this, "你设置的用户名已存在 请重新输入", Toast.LENGTH_SHORT).show()
                    // Clearing the name fires the watcher, which disables the button until a new
                    // name is typed.
                    binding!!.edtUserName.setText("")
                }else{
                    // The stored password field holds the digest, not the typed text.
                    val password = MD5Util.md5(binding!!.edtUserPwd.text.toString());
                    val user = UserBean()
                    user.userName=binding!!.edtUserName.text.toString()
                    user.password=password
                    user.save() //保存
                    finish()
                }
            }
        }
    }


    override fun getContentView(): View {
        binding = initView(R.layout.activity_register)
        return binding!!.root
    }
}
