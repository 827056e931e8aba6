/*
 * Drives a password-reset screen. Two-way bound fields hold the phone, the new password and the
 * SMS code. sendMsgCode asks the server for a code, and resetPassword validates the fields and
 * then submits them. Each action returns a new MutableLiveData that gets one Message: either a
 * validation error set at once, or a success set when the Rx request completes. Request failures
 * go to ResultObserver along with the given failure text.
 */
package com.quasanix.jiyuncustomer.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.event.Message
import com.blankj.utilcode.util.EncryptUtils
import java.util.HashMap
import java.util.Locale

class ForgetPwdViewModel(private val application: Application, private val repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {

    val phone = ObservableField<String>()
    val password = ObservableField<String>()
    val msgCode = ObservableField<String>()
    /** The names the layout binds. */
    val mobile get() = phone
    val code get() = msgCode

    fun resetPassword(): MutableLiveData<Message> {

        val data = MutableLiveData<Message>()

        // If validation fails, checkInput has already put the error into data and no request is
        // sent.
        if (checkInput(data)) {

            val paramsMap = HashMap<String, String>()
            paramsMap["userName"] = phone.get()!!
            // The request carries only the lowercased MD5 hex digest of the password, not the
            // typed text.
            val md5Password = EncryptUtils.encryptMD5ToString(password.get()!!).toLowerCase(Locale.getDefault())
            paramsMap["newPwd"] = md5Password
            paramsMap["code"] = msgCode.get()!!

            addDisposable(repository.resetPwd(paramsMap)
                    .compose(RxUtils.ioToMainTransformer())
                    .compose(RxUtils.handleResponse())
                    .subscribeWith(object : ResultObserver<EmptyBean>(this, true, application.getString(R.string.reset_fail)) {
                        override fun onNext(bean: EmptyBean) {
                            data.value = Message(false, application.getString(R.string.reset_pwd_success))
                        }
                    }))
        }
        return data
    }

    fun sendMsgCode(): MutableLiveData<Message> {

        val data = MutableLiveData<Message>()
        val paramsMap = HashMap<String, String>()
        paramsMap["userName"] = phone.get()!!
        // Expects phone to be filled in, because no length check runs before this request. The
        // type value differs from the one the login flow sends.
        paramsMap["type"] = "2"
        addDisposable(repository.getMessageCode(paramsMap)
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(object : ResultObserver<EmptyBean>(this, true, application.getString(R.string.send_msg_fail)) {
                    override fun onNext(bean: EmptyBean) {
                        data.value = Message(false, application.getString(R.string.send_msg_success))
                    }
                }))

        return data
    }

    /**
     * Checks phone, then code, then password, and reports only the first failure. For example, an
     * 11-character phone with a 5-character code gives the code message even if the password is
     * also too short. A null field fails its check. Returns true only when no message was set.
     */
    private fun checkInput(data: MutableLiveData<Message>): Boolean {
        var message = ""
        if (phone.get()?.length != 11) {
            message = application.getString(R.string.toast_verify_phone)
        } else if (msgCode.get()?.length != 6) {
            message = application.getString(R.string.toast_verify_msg_code)
        } else if ((password.get()?.length ?: 0) < 6) {
            message = application.getString(R.string.toast_verify_pwd)
        }
        if (message.isNotEmpty()) {
            data.value = Message(true, message)
        }
        return message.isEmpty()
    }
}
