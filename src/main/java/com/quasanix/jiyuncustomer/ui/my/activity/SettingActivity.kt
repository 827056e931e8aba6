/*
 * A settings screen that sends taps on the user-info row, the change-password row and the exit
 * button to one click handler. initView sets the toolbar and makes this activity the listener for
 * all three views, and onClick picks the action by view id. Logging out needs a confirmation
 * first. It then clears the session through the view model, closes every other activity except
 * MainActivity, and opens MainActivity again.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.app.MyApp
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivitySettingBinding
import com.quasanix.jiyuncustomer.ui.main.activity.MainActivity
import com.quasanix.jiyuncustomer.ui.my.viewmolel.SettingActivityViewModel
import app.ui.dialog.ConfirmDialog
import app.util.FileViewUtils
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivty<SettingActivityViewModel, ActivitySettingBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    // data-binding variable id of the view model
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        val title = getString(R.string.setting)
        initToolbar(title, true)
        // All three views share this activity as their listener, so every id passed here needs a
        // branch in onClick.
        FileViewUtils.setClickListener(this, ll_user_info, ll_modify_pwd, btn_exit)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //个人信息
            R.id.ll_user_info -> {
                val intent = Intent(this, UserInfoActivity::class.java)
                startActivity(intent)
            }
            //修改登录密码
            R.id.ll_modify_pwd -> {
                val intent = Intent(this, ModifyPwdActivity::class.java)
                startActivity(intent)
            }
            //退出登录
            R.id.btn_exit -> {
                // onCancel is empty, so dismissing the dialog leaves the session and the back
                // stack unchanged.
                val confirmDialog = ConfirmDialog(this).apply {
                    setMessage("确定退出登录？")
                    setListener(object :ConfirmDialog.ConfirmListener{
                        override fun onConfirm() {
                            viewModel?.logout()
                            // The logout runs before any activity closes. This activity is kept
                            // alive here so that it can still launch MainActivity, and it finishes
                            // itself last.
                            MyApp.getInstance().finishActivitiesExcept(*arrayOf(
                                    this@SettingActivity::class.java.name,
                                    MainActivity::class.java.name
                            ))
                            // MainActivity is started with an empty Bundle, so no extra arguments
                            // are passed to it.
                            MainActivity.start(this@SettingActivity, Bundle())
                            finish()
                        }

                        override fun onCancel() {
                        }

                    })
                }
                confirmDialog.show()
            }
        }
    }
}
