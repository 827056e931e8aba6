/*
 * Drives a login screen with two tabs, one for an SMS code and one for a password, which share a
 * mobile-number field. Selecting a tab flips passwordMode and swaps which input row is visible.
 * Text watchers then recompute whether the login and send-code buttons are enabled from the mode
 * and the field contents. Clicks reach onClick, which calls the view model and observes the
 * returned LiveData to show a toast, show a failure dialog or route after success. Routing after
 * login depends on extras in the launching Intent and on whether the saved user id changed since
 * initView recorded it, while both back paths go through exitToMain to MainActivity.
 */
package com.quasanix.jiyuncustomer.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.app.MyApp
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityLoginBinding
import com.quasanix.jiyuncustomer.ui.main.viewmodel.LoginViewModel
import com.google.android.material.tabs.TabLayout

import app.util.Action
import app.util.CommonUtils
import app.util.FileViewUtils
import app.ui.dialog.ConfirmDialog

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivty<LoginViewModel, ActivityLoginBinding>(), View.OnClickListener {
    // False selects code login (tab 0) and true selects password login (tab 1). login() and the
    // text watchers read it, so it must match the visible tab.
    var passwordMode = false
    private val tabTitles = ArrayList<String>()

    /**
     * 是否显示密码
     */
    private var passwordVisible = false
    // Created on the first code send and reused for later sends, then cancelled in onDestroy.
    private var countDownTimer: CountDownTimer? = null
    /** The account that was logged in before this screen opened. */
    private var lastUsername: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    // Tabs are added before the listener is attached, so the first tab's automatic selection fires
    // no callback here. The starting row visibility therefore comes from the layout, and the
    // default passwordMode of false matches tab 0.
    override fun initView() {
        initToolbar("", true)
        tabTitles.add(getString(R.string.msg_code_login))
        tabTitles.add(getString(R.string.pwd_login))
        for (title in tabTitles) {
            tl_loginMode.addTab(tl_loginMode.newTab().setText(title))
        }
        tl_loginMode.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switching tabs clears the newly shown input and re-derives the send-code state,
                // because otherwise the 11-character check only reruns when the mobile text
                // changes.
                if (tab != null && tab.position == 0) { //验证码登录
                    ll_mode1_pwd.visibility = View.GONE
                    ll_mode2_check_code.visibility = View.VISIBLE
                    et_mode2_check_code.setText("")
                    passwordMode = false
                    // Example: a 10-digit entry leaves sending disabled, and typing the 11th digit
                    // enables it.
                    tv_send_code.isEnabled = et_mobile.text.toString().length == 11
                } else if (tab != null && tab.position == 1) {//密码登录
                    ll_mode1_pwd.visibility = View.VISIBLE
                    ll_mode2_check_code.visibility = View.GONE
                    passwordMode = true
                    et_mode1_pwd.setText("")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        FileViewUtils.setClickListener(
            this, tv_send_code, iv_pwd_visible,
            tv_login, tv_forget_password, tv_register, tv_register2
        )
        // Each watcher holds its own field, so afterTextChanged can tell which input changed by
        // the view id.
        et_mobile.addTextChangedListener(ButtonStateWatcher(et_mobile))
        et_mode1_pwd.addTextChangedListener(ButtonStateWatcher(et_mode1_pwd))
        et_mode2_check_code.addTextChangedListener(ButtonStateWatcher(et_mode2_check_code))
        // Kept so a successful login can compare the newly saved id against it. A non-empty value
        // also pre-fills the username field.
        lastUsername = viewModel?.savedUserId()
        if (lastUsername.isNullOrEmpty().not()) {
            viewModel?.username?.set(lastUsername.toString())
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        if (countDownTimer == null) {
            // Runs for 60000 ms with 1000 ms ticks. While it ticks the button stays disabled and
            // shows the whole seconds left, so 59999 ms shows 59. When it finishes the button is
            // enabled again with the reacquire text.
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onFinish() {
                    tv_send_code.isEnabled = true
                    tv_send_code.text = getString(R.string.reacquire)
                }

                override fun onTick(millisUntilFinished: Long) {
                    tv_send_code.isEnabled = false
                    tv_send_code.text =
                        String.format(getString(R.string.seconds_remain), (millisUntilFinished / 1000).toString())
                }
            }
        }
        if (countDownTimer != null) {
            countDownTimer!!.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
    }

    /**
     * 退回主界面退出
     */
    private fun exitToMain() {
        // When the app's activity list has more than two entries, finishActivitiesExcept is called
        // with the MainActivity and LoginActivity names before MainActivity is started and this
        // screen finishes.
        if (MyApp.getInstance().activities.size > 2) {
            MyApp.getInstance().finishActivitiesExcept(
                MainActivity::class.java.name,
                LoginActivity::class.java.name
            )
        }
        MainActivity.start(this, Bundle())
        finish()
    }

    override fun onBackPressed() {
        exitToMain()
    }

    override fun onBackClick() {
        exitToMain()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send_code -> {//发送登录验证码
                showLoading()
                // Every emission hides the loader, toasts the message text and starts the
                // countdown.
                viewModel?.sendLoginCode()?.observe(this, Observer { message ->
                    hideLoading()
                    CommonUtils.showToast(message.message)
                    startCountDown()
                })
            }
            R.id.iv_pwd_visible -> {//显示/隐藏密码
                // passwordVisible records the current transformation, and each tap swaps both the
                // transformation and the icon.
                if (passwordVisible) {//隐藏密码
                    et_mode1_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    iv_pwd_visible.setImageResource(R.drawable.mmbkj)
                    passwordVisible = false
                } else {//显示密码
                    et_mode1_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    iv_pwd_visible.setImageResource(R.drawable.mmkj)
                    passwordVisible = true
                }
                //光标设置末尾
                et_mode1_pwd.setSelection(et_mode1_pwd.text.toString().length)
            }
            R.id.tv_login -> {//登录验证
                showLoading(getString(R.string.logging_in))
                // passwordMode tells the view model which inputs to use. A null message, or one
                // with isShow false, counts as success. isShow true puts the message text in a
                // single-button failure dialog.
                viewModel?.login(passwordMode)?.observe(this, Observer { message ->
                    hideLoading()
                    if (message != null && message.isShow) {

                        ConfirmDialog(this@LoginActivity).apply {
                            setDialogTitle(getString(R.string.login_fail))
                            setMessage(message.message)
                            setSingleMode(true)
                        }.show()
                    } else {//登录成功
                        // On success the checks run in order: a targetIntent extra is started
                        // first. Otherwise isStartActivityForResult true compares the accounts,
                        // and otherwise MainActivity starts. Every branch then finishes this
                        // screen.
                        val bundle = intent.extras
                        if (bundle?.getParcelable<Intent>("targetIntent") != null) {
                            startActivity(bundle.getParcelable<Intent>("targetIntent"))
                        } else if (bundle?.getBoolean("isStartActivityForResult", false) == true) {
                            // When the same account logged in again, the action passed to
                            // startWithSeamlessListener runs. Otherwise everything except
                            // LoginActivity and MainActivity is finished and main restarts.
                            if (lastUsername == viewModel?.savedUserId()) {
                                mOnActivitySeamlessListener.execute()
                            } else {
                                MyApp.getInstance()
                                    .finishActivitiesExcept(
                                        LoginActivity::class.java.name,
                                        MainActivity::class.java.name
                                    )
                                MainActivity.start(this@LoginActivity, Bundle())
                            }
                        } else {
                            MainActivity.start(this@LoginActivity, Bundle())
                        }
                        finish()
                    }
                })
            }
            R.id.tv_forget_password -> {//忘记密码
                val bundle = Bundle()
                // The number is passed on only when it is exactly 11 characters long, the same
                // length that enables the send-code button.
                if (et_mobile.text.toString().length == 11) {
                    bundle.putString("phone", et_mobile.text.toString())
                }
                ForgetPwdActivity.start(this, bundle)
            }
            R.id.tv_register,
            R.id.tv_register2 -> {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
        }
    }

    /**
     * 文本输入监视类
     */
    inner class ButtonStateWatcher(val view: EditText) : TextWatcher {
        /**
         * Only afterTextChanged acts, and the other two callbacks exist because TextWatcher
         * requires them.
         */
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        /**
         * Login needs a non-empty mobile plus the input of the current mode. For example, in code
         * mode, mobile "1" with code "1234" enables login while send-code stays disabled because 1
         * is not 11.
         */
        override fun afterTextChanged(p0: Editable?) {
            when (view.id) {
                R.id.et_mobile -> {
                    if (passwordMode) {//密码登录模式
                        tv_login.isEnabled = et_mobile.text.toString().isNotEmpty() &&
                                et_mode1_pwd.text.toString().isNotEmpty()
                    } else {//验证码登录模式
                        tv_login.isEnabled = et_mobile.text.toString().isNotEmpty() &&
                                et_mode2_check_code.text.toString().isNotEmpty()
                        tv_send_code.isEnabled = et_mobile.text.toString().length == 11
                    }
                }
                // This branch checks the password field whatever the mode. Clearing the field on a
                // tab switch also runs it.
                R.id.et_mode1_pwd -> {
                    tv_login.isEnabled = et_mobile.text.toString().isNotEmpty() &&
                            et_mode1_pwd.text.toString().isNotEmpty()
                }
                R.id.et_mode2_check_code -> {
                    tv_login.isEnabled = et_mobile.text.toString().isNotEmpty() &&
                            et_mode2_check_code.text.toString().isNotEmpty()
                }
            }
        }
    }

    companion object Launcher {
        /**
         * Held in the companion, so it outlives any one instance. In this code it is assigned only
         * by startWithSeamlessListener and run on the same-account success path.
         */
        lateinit var mOnActivitySeamlessListener: Action

        /**
         * The bundle's extras go into the Intent, and login success reads targetIntent and
         * isStartActivityForResult back from them.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * 跳转登录界面,并设置seamless监听
         */
        fun startWithSeamlessListener(activity: FragmentActivity, bundle: Bundle, onActivitySeamlessListener: Action) {
            // Assigned before the activity starts, so the action is already in place when login
            // succeeds.
            mOnActivitySeamlessListener = onActivitySeamlessListener
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
