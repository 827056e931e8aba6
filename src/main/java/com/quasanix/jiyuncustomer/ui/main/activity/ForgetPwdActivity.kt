/*
 * Resets a password using a phone number and an SMS code. initView fills the phone field from the
 * launching Bundle and attaches click and text listeners. InputWatcher enables the send-code
 * button only for an 11-character phone and enables finish only when all three fields are
 * non-empty. Sending a code asks the view model, shows its message and starts a 60-second
 * countdown. Finishing calls resetPassword and closes the screen unless the result asks for its
 * message to be shown.
 */
package com.quasanix.jiyuncustomer.ui.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import app.util.CommonUtils
import app.util.FileViewUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityForgetPwdBinding
import com.quasanix.jiyuncustomer.ui.main.viewmodel.ForgetPwdViewModel
import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdActivity : BaseActivty<ForgetPwdViewModel, ActivityForgetPwdBinding>(),
    View.OnClickListener {

    // This is created on the first send and reused on later sends. It is cancelled in onDestroy.
    private var countDownTimer: CountDownTimer? = null

    // Tracks whether the password is shown as plain text, so each click on the eye icon flips the
    // state.
    private var passwordVisible = false

    override fun getVariableId() = BR.viewModel

    override fun getLayoutId() = R.layout.activity_forget_pwd

    override fun initView() {
        initToolbar("", true)

        // This throws if the Intent has no extras. Launching through start attaches the Bundle it
        // is given.
        val bundle = intent.extras!!
        // Passing a default of "" gives a non-null String when the key is missing, so an absent
        // phone leaves the field as it was.
        val phone = bundle.getString("phone", "")
        if (phone.isNotEmpty()) {

            viewModel?.phone?.set(phone)
        }

        FileViewUtils.setClickListener(
            this, tv_send_code,
            iv_pwd_visible, btn_finish
        )

        et_mobile.addTextChangedListener(InputWatcher(et_mobile))
        et_pwd.addTextChangedListener(InputWatcher(et_pwd))
        et_msg_code.addTextChangedListener(InputWatcher(et_msg_code))
    }

    /**
     * 发送验证码倒计时
     */
    private fun startCountDown() {

        // The timer object is built only once and each send calls start on it again.
        if (countDownTimer == null) {

            // The timer runs for 60000 ms with a 1000 ms tick. For example, 59400 ms left shows
            // 59, because integer division drops the remainder.
            countDownTimer = object : CountDownTimer(60000, 1000) {

                override fun onTick(millisUntilFinished: Long) {

                    // The button is disabled on every tick, so it stays unusable until onFinish
                    // enables it again.
                    tv_send_code.isEnabled = false
                    tv_send_code.text = String.format(
                        getString(R.string.seconds_remain),
                        (millisUntilFinished / 1000).toString()
                    )
                }

                override fun onFinish() {

                    tv_send_code.isEnabled = true
                    tv_send_code.text = getString(R.string.reacquire)
                }
            }
        }

        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from touching the views of a destroyed Activity.
        countDownTimer?.cancel()
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.tv_send_code -> {

                showLoading()
                // Every emission hides the loading indicator, shows the returned message and
                // starts the countdown, whatever that message says.
                viewModel?.sendMsgCode()?.observe(this, Observer {

                    hideLoading()

                    CommonUtils.showToast(it.message)

                    startCountDown()
                })
            }

            R.id.iv_pwd_visible -> {

                if (passwordVisible) {

                    et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()

                    iv_pwd_visible.setImageResource(R.drawable.mmbkj)

                    passwordVisible = false
                } else {
                    et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance();

                    iv_pwd_visible.setImageResource(R.drawable.mmkj)

                    passwordVisible = true
                }

                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                et_pwd.setSelection(et_pwd.text.toString().length)
            }

            R.id.btn_finish -> {

                showLoading()
                // The loading indicator is hidden for both outcomes before the result is checked.
                viewModel?.resetPassword()?.observe(this, Observer {

                    hideLoading()

                    // A message to show means the input was refused; the user stays to correct it.
                    if (it.isShow) {
                        CommonUtils.showToast(it.message)
                        return@Observer
                    }

                    // On success the screen closes and the returned message is still shown as a
                    // toast.
                    finish()

                    CommonUtils.showToast(it.message)
                })
            }
        }
    }

    /**
     * 编辑框输入监听
     */
    inner class InputWatcher(private val editText: EditText) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {

            when (editText.id) {

                R.id.et_mobile -> {

                    // Only edits to the phone field control the send-code button. It is enabled at
                    // exactly 11 characters, so 10 or 12 keep it disabled.
                    tv_send_code.isEnabled = et_mobile.text.toString().length == 11

                    // The finish button requires phone, password and code all to be non-empty, and
                    // checks them again on every edit.
                    btn_finish.isEnabled = et_mobile.text.toString().isNotEmpty()
                            && et_pwd.text.toString().isNotEmpty()
                            && et_msg_code.text.toString().isNotEmpty()
                }

                else -> {

                    // Edits to the password or code fields only recompute the finish button and
                    // leave send-code as it was.
                    btn_finish.isEnabled = et_mobile.text.toString().isNotEmpty()
                            && et_pwd.text.toString().isNotEmpty()
                            && et_msg_code.text.toString().isNotEmpty()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    companion object {

        /**
         * 启动
         */
        fun start(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, ForgetPwdActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
