/*
 * Drives a registration screen where four text fields and an agreement checkbox gate the register
 * button, and the send-code link runs a slider captcha before an SMS code is requested. Every text
 * change and checkbox toggle ends in updateRegisterButton, while the mobile field also enables the
 * send-code link. loadCaptcha fetches an image through the view model and fills one reused
 * BitmapVerifyDialog. When the slider result arrives, requestSmsCode sends it with the image key
 * and starts a 60-second countdown. Failures of that request come back through onCustomError,
 * which either closes the dialog or reloads the captcha, and a successful registration replaces
 * the login flow with the main screen.
 */
package com.quasanix.jiyuncustomer.ui.main.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.util.FileViewUtils
import app.util.CommonUtils
import app.ui.dialog.BitmapVerifyDialog
import app.geometry.Point
import app.geometry.Vector
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.app.MyApp
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityRegisterBinding
import com.quasanix.jiyuncustomer.model.bean.CustomException
import com.quasanix.jiyuncustomer.ui.main.viewmodel.RegisterViewModel
import com.quasanix.jiyuncustomer.view.CommonEditText

class RegisterActivity : BaseActivty<RegisterViewModel, ActivityRegisterBinding>(),
  View.OnClickListener {
  /**
   * Tracks whether the password field shows plain text; only the iv_pwd_visible click flips it.
   */
  private var passwordVisible = false
  /**
   * Created on the first successful code request and reused afterwards; each start() restarts it
   * from the full duration.
   */
  private var countDownTimer: CountDownTimer? = null
  /**
   * Holds the open captcha dialog between loadCaptcha and its listener callbacks; onDismiss sets
   * it back to null so the next loadCaptcha builds a fresh one.
   */
  private var bitmapVerifyDialog: BitmapVerifyDialog? = null

  override fun initView() {
    initToolbar("", true)
    FileViewUtils.setClickListener(
      this, findViewById<TextView>(R.id.tv_send_code),
      findViewById<ImageView>(R.id.iv_pwd_visible),
      findViewById<Button>(R.id.btn_register),
      findViewById<LinearLayout>(R.id.ll_jiyun_agreement),
      findViewById<TextView>(R.id.tv_agreement)
    )

    // Each input gets its own InputWatcher so the watcher knows which field changed.
    findViewById<CommonEditText>(R.id.et_mobile).addTextChangedListener(
      InputWatcher(
        findViewById<CommonEditText>(R.id.et_mobile)
      )
    )
    findViewById<CommonEditText>(R.id.et_name).addTextChangedListener(
      InputWatcher(
        findViewById<CommonEditText>(R.id.et_name)
      )
    )
    findViewById<CommonEditText>(R.id.et_pwd).addTextChangedListener(
      InputWatcher(
        findViewById<CommonEditText>(R.id.et_pwd)
      )
    )
    findViewById<CommonEditText>(R.id.et_msg_code).addTextChangedListener(
      InputWatcher(
        findViewById<CommonEditText>(R.id.et_msg_code)
      )
    )

    findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, _ ->
      updateRegisterButton()
    }
  }

  /**
   * Emptiness is the only check on the text: e.g. all four fields filled but the checkbox off
   * leaves the button disabled.
   */
  private fun updateRegisterButton() {
    val button = findViewById<Button>(R.id.btn_register)

    val mobile = findViewById<CommonEditText>(R.id.et_mobile).text.toString()
    val name = findViewById<CommonEditText>(R.id.et_name).text.toString()
    val pwd = findViewById<CommonEditText>(R.id.et_pwd).text.toString()
    val code = findViewById<CommonEditText>(R.id.et_msg_code).text.toString()

    val checked = findViewById<CheckBox>(R.id.checkbox).isChecked

    button.isEnabled =
      !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd) &&
          !TextUtils.isEmpty(code) && checked
  }

  override fun getStatusBarMode(): Int {
    return 1
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_register
  }

  private fun loadCaptcha() {
    // Each call requests a new image and adds a new observer; a dialog is created only if none
    // exists, otherwise the open one is refilled.
    viewModel?.loadVerifyImage()?.observe(this, Observer { imageData ->
      if (bitmapVerifyDialog == null) {
        bitmapVerifyDialog = BitmapVerifyDialog(
          this,
          object : BitmapVerifyDialog.VerifyListener {
            override fun onChange(blockInfo: Point, scaleInfo: Vector, used: Long) {
              // A slide whose used value exceeds 5000 is rejected locally without contacting the
              // server, and a new image loads into the same dialog.
              if (used > 5000) {
                bitmapVerifyDialog?.captcha?.showResult(false, "验证失败，加快速度试一下吧！")
                loadCaptcha()
                return
              }
              // The slide position becomes a fraction of the scale, e.g. blockInfo.x 120 against
              // scaleInfo.x 240 gives 0.5.
              val ratio =
                (blockInfo.x / scaleInfo.x).toFloat()
              // The key was stored in the dialog's text when its image loaded, which pairs the
              // answer with the image the user saw.
              val imageCodeKey = bitmapVerifyDialog!!.text
              requestSmsCode(ratio, imageCodeKey!!)
            }

            override fun onDismiss() {
              bitmapVerifyDialog = null
            }

            override fun onRefresh() {
              loadCaptcha()
            }
          })
      }

      bitmapVerifyDialog?.captcha?.setBitmap(imageData.baseImage)
      bitmapVerifyDialog?.captcha?.requestTile(16, imageData.y, 60, 50, imageData.baseTargetImage)
      bitmapVerifyDialog?.text = imageData.imageCodeKey
      bitmapVerifyDialog?.show()
    })
  }

  override fun onCustomError(customException: CustomException) {
    // Only failures of the SMS code request are handled here; errors from other commands pass
    // through unhandled.
    if (customException.cmd.equals("system/getCode/v1")) {
      // An existing account cannot be fixed by retrying the captcha, so the dialog closes; any
      // other failure shows a retry message and loads a new image.
      if ("账号已存在" == customException.message) {
        bitmapVerifyDialog?.dismiss()
        CommonUtils.showToast("账号已存在")
      } else {
        bitmapVerifyDialog!!.captcha.showResult(false, "验证失败，请重试！")
        loadCaptcha()
      }
    }
  }

  private fun requestSmsCode(ratio: Float, imageCodeKey: String) {
    // The command string passed here is the one onCustomError matches, which routes failures back
    // to the captcha; toInt drops the fraction of the ratio.
    viewModel?.sendRegisterCode(ratio.toInt(), imageCodeKey, "system/getCode/v1")
      ?.observe(this, Observer {
        //发送验证码
        bitmapVerifyDialog?.dismiss()
        // Success closes the captcha and locks the send-code link for the countdown.
        startCountDown()
      })
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.tv_send_code -> loadCaptcha()

      R.id.iv_pwd_visible -> {
        if (passwordVisible) {
          findViewById<CommonEditText>(R.id.et_pwd).transformationMethod =
            PasswordTransformationMethod.getInstance()
          findViewById<ImageView>(R.id.iv_pwd_visible).setImageResource(
            R.drawable.mmbkj
          )
          passwordVisible = false
        } else {
          findViewById<CommonEditText>(R.id.et_pwd).transformationMethod =
            HideReturnsTransformationMethod.getInstance()
          findViewById<ImageView>(R.id.iv_pwd_visible).setImageResource(
            R.drawable.mmkj
          )
          passwordVisible = true
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        findViewById<CommonEditText>(R.id.et_pwd).setSelection(
          findViewById<CommonEditText>(R.id.et_pwd).text.toString().length
        )
      }

      R.id.btn_register -> {
        // The observer hides the loading indicator before either branch runs.
        showLoading()
        viewModel?.register()?.observe(this, Observer {
          hideLoading()
          // A message to show means the input was refused; the user stays to correct it.
          if (it.isShow) {
            CommonUtils.showToast(it.message)
            return@Observer
          }
          MainActivity.start(this, Bundle())
          //关闭登录页以及之前的页面
          MyApp.instance.finishActivitiesNamed(LoginActivity::class.java.name)
          CommonUtils.showToast(it.message)
          finish()
        })
      }

      R.id.ll_jiyun_agreement -> {
        // Tapping anywhere on the agreement row toggles the checkbox, whose listener then
        // re-evaluates the register button.
        findViewById<CheckBox>(R.id.checkbox).isChecked =
          !findViewById<CheckBox>(R.id.checkbox).isChecked
      }

      R.id.tv_agreement -> {
        //协议
        val bundle = Bundle()
        bundle.putString("url", "http://www.rules-site.example/m/rule.html")
        PublicWebActivity.start(this@RegisterActivity, bundle)
      }
    }
  }

  private fun startCountDown() {
    if (countDownTimer == null) {
      // Runs 60000 ms with a tick every 1000 ms; the label shows whole seconds, e.g. 42300 ms left
      // displays 42.
      countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
          findViewById<TextView>(R.id.tv_send_code).isEnabled = true
          findViewById<TextView>(R.id.tv_send_code).text = getString(R.string.reacquire)
        }

        override fun onTick(millisUntilFinished: Long) {
          // Disabled on each tick so the link stays unusable until onFinish re-enables it.
          findViewById<TextView>(R.id.tv_send_code).isEnabled = false
          findViewById<TextView>(R.id.tv_send_code).text =
            String.format(getString(R.string.seconds_remain), (millisUntilFinished / 1000).toString())
        }
      }
    }
    countDownTimer?.start()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the timer and closes the dialog so neither touches this activity's views after it is
    // destroyed.
    countDownTimer?.cancel()
    bitmapVerifyDialog?.dismiss()
  }

  inner class InputWatcher(private val view: EditText) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
      // do nothing
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
      // do nothing
    }

    override fun afterTextChanged(editable: Editable) {
      when (view.id) {
        R.id.et_mobile -> {
          // The link is enabled only at exactly 11 characters; 10 or 12 disable it.
          findViewById<TextView>(R.id.tv_send_code).isEnabled =
            findViewById<CommonEditText>(R.id.et_mobile).text.toString().length == 11
          updateRegisterButton()
        }

        else -> updateRegisterButton()
      }
    }
  }
}
