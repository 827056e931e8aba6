/*
 * Runs a change-password screen with three password fields, each kept in a matching property by
 * its own TextWatcher, which then re-evaluates whether the finish button is enabled. Three eye
 * icons switch their own field between masked and plain text, each with its own visibility flag.
 * Tapping finish checks the new password's length and that it matches the confirmation, shows
 * loading, then asks the view model to change the password and observes the result. On a true
 * result it hides loading, shows a success toast and closes the screen one second later through a
 * timer kept in compositeDisposable.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import app.util.CommonUtils
import app.util.FileViewUtils.setClickListener
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityModifyPwdBinding
import com.quasanix.jiyuncustomer.ui.my.viewmolel.ModifyPwdActivityViewModel
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_modify_pwd.*
import java.util.concurrent.TimeUnit

/**
 * Implements View.OnClickListener itself, so a single onClick serves the finish button and the
 * three visibility icons registered in initView.
 */
class ModifyPwdActivity : BaseActivty<ModifyPwdActivityViewModel, ActivityModifyPwdBinding>() , View.OnClickListener {

    /**
     * Flags start false because the fields start masked; each flip in onClick picks the
     * transformation method and icon for its field.
     */
    private var oldPwdVisible = false // 旧密码可见
    private var newPwdVisible = false // 新密码可见
    private var confirmPwdVisible = false // 确认密码可见

    /**
     * Copies of the field texts, kept current by the watchers in initView; onClick and
     * updateFinishButton read these rather than the EditTexts.
     */
    private var oldPwd: String = "" // 旧密码
    private var newPwd: String = "" // 新密码
    private var confirmPwd: String = "" // 确认密码

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_pwd
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The finish button's enabled state is recomputed only from these watchers, so it changes only
     * when one of the three fields is edited.
     */
    override fun initView() {
        initToolbar(getString(R.string.modify_pwd), true)

        val views: Array<View> = arrayOf(
                tv_finish,
                iv_old_pwd_visible,
                iv_new_pwd_visible,
                iv_new_confirm_visible
        )
        // Registers this activity as listener for all four views in one call by spreading the
        // array.
        setClickListener(this, *views)

        et_old_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // afterTextChanged runs on every edit, deletions included, so oldPwd always matches
            // the field after each change.
            override fun afterTextChanged(s: Editable) {
                oldPwd = et_old_pwd.text.toString()
                updateFinishButton()
            }
        })

        et_new_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                newPwd = et_new_pwd.text.toString()
                updateFinishButton()
            }
        })

        et_once_again_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                confirmPwd = et_once_again_pwd.text.toString()
                updateFinishButton()
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch matches and nothing happens.
        when (v?.id) {
            R.id.iv_old_pwd_visible -> {
                oldPwdVisible = !oldPwdVisible
                if (oldPwdVisible) {
                    // HideReturnsTransformationMethod shows the characters as typed,
                    // PasswordTransformationMethod masks them; the icon is swapped to match.
                    et_old_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    iv_old_pwd_visible.setImageResource(R.drawable.mmkj)
                } else {
                    et_old_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    iv_old_pwd_visible.setImageResource(R.drawable.mmbkj)
                }

                // Puts the cursor after the last character so typing continues at the end after
                // the toggle.
                et_old_pwd.setSelection(et_old_pwd.text.toString().length)
            }
            R.id.iv_new_pwd_visible -> {
                newPwdVisible = !newPwdVisible
                if (newPwdVisible) {
                    et_new_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    iv_new_pwd_visible.setImageResource(R.drawable.mmkj)
                } else {
                    et_new_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    iv_new_pwd_visible.setImageResource(R.drawable.mmbkj)
                }

                et_new_pwd.setSelection(et_new_pwd.text.toString().length)
            }
            R.id.iv_new_confirm_visible -> {
                confirmPwdVisible = !confirmPwdVisible
                if (confirmPwdVisible) {
                    et_once_again_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    iv_new_confirm_visible.setImageResource(R.drawable.mmkj)
                } else {
                    et_once_again_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    iv_new_confirm_visible.setImageResource(R.drawable.mmbkj)
                }

                et_once_again_pwd.setSelection(et_once_again_pwd.text.toString().length)
            }
            R.id.tv_finish -> {
                // Accepts 6 to 16 characters inclusive: a length of 5 or 17 shows the toast and
                // stops, a length of 6 or 16 passes on. The old password is only required to be
                // non-empty, through the button state.
                if (newPwd.length < 6 || newPwd.length > 16) {
                    CommonUtils.showToast(getString(R.string.toast_verify_pwd))
                    return
                }
                // Runs after the length check, so a too-short pair that also differs reports the
                // length error first.
                if (newPwd != confirmPwd) {
                    CommonUtils.showToast(getString(R.string.toast_verify_new_Pwd))
                    return
                }

                // Passes an empty vararg array to showLoading.
                showLoading(*emptyArray())
                // The LiveData is observed with this activity as lifecycle owner, so its updates
                // stop once the activity is destroyed.
                viewModel?.changePassword(oldPwd, newPwd)?.observe(this, Observer {
                    // Only a true value hides loading and leads to closing the screen.
                    if (it) {
                        hideLoading()
                        CommonUtils.showToast(getString(R.string.modify_success))

                        // Waits 1000 ms on the io scheduler and calls finish on the main thread,
                        // giving the success toast time to show before the screen closes.
                        compositeDisposable?.add(Flowable.timer(1000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io()) // 在子线程中执行耗时的操作
                                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中执行UI操作
                                .subscribe(object : Consumer<Long?>{
                                    override fun accept(t: Long?) {
                                        finish()
                                    }
                                }))
                    }
                })
            }
        }
    }

    /**
     * Enables finish only when all three stored texts are non-empty. The non-short-circuit and
     * evaluates all three checks but gives the same result as &&.
     */
    private fun updateFinishButton() {
        tv_finish.isEnabled = !TextUtils.isEmpty(oldPwd) and !TextUtils.isEmpty(newPwd) and !TextUtils.isEmpty(confirmPwd)
    }
}
