/*
 * Backs a login screen that accepts either a password or an SMS code for the same account field.
 * sendLoginCode requests the code. login validates the fields for the chosen mode and sends them.
 * On success it stores the returned LoginBean and turns on auto-login before emitting the success
 * Message. savedToken and savedUserId read back what the repository holds.
 */
package com.quasanix.jiyuncustomer.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.bean.LoginBean
import com.quasanix.jiyuncustomer.model.event.Message
import com.blankj.utilcode.util.EncryptUtils
import java.util.HashMap
import java.util.Locale

class LoginViewModel(private val application: Application, private val repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {

    val username = ObservableField<String>()
    val password = ObservableField<String>()
    val msgCode = ObservableField<String>()
    /** The names the login layout binds. */
    val account get() = username
    val code get() = msgCode

    fun sendLoginCode(): MutableLiveData<Message> {

        val data = MutableLiveData<Message>()
        val paramsMap = HashMap<String, String>()
        paramsMap["userName"] = username.get()!!
        // Expects username to be set, because no validation runs before this request.
        paramsMap["type"] = "1"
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

    fun login(byPassword: Boolean): LiveData<Message> {
        val data = MutableLiveData<Message>()

        // A validation error is written to data before the method returns, so an observer attached
        // afterwards still sees it as the latest value.
        if (checkInput(byPassword, data)) {
            val paramsMap = HashMap<String, String>()
            paramsMap["userName"] = username.get()!!
            if (byPassword) {
                //使用密码登录需要使用MD5加密密码;
                val md5Password = EncryptUtils.encryptMD5ToString(password.get()!!).toLowerCase(Locale.getDefault())
                paramsMap["password"] = md5Password
            } else {
                //使用动态密码登录
                paramsMap["code"] = msgCode.get()!!
            }
            // byPassword is passed along with the map, which holds either password or code, never
            // both.
            addDisposable(repository.login(paramsMap, byPassword)
                    .compose(RxUtils.ioToMainTransformer())
                    .compose(RxUtils.handleResponse())
                    .subscribeWith(object : ResultObserver<LoginBean>(this, true, application.getString(R.string.login_fail)) {
                        override fun onNext(bean: LoginBean) {
                            //登录成功之后保存用户信息及设置登录状态
                            repository.saveLoginInfo(bean)
                            // Storage happens before data is set, so anything an observer reads
                            // from the repository in response already reflects this login.
                            repository.setAutoLogin(true)
                            data.value = Message(false, application.getString(R.string.login_success))
                        }
                    }))
        }

        return data
    }

    fun savedToken(): String {
        return repository.getToken()
    }

    fun savedUserId(): String {
        return repository.getAccount()
    }

    /**
     * The phone length is checked first, and after that only the field for the chosen mode. For
     * example, byPassword true with a 4-character password reports the password message and
     * ignores the code entirely. Returns true only when no message was set.
     */
    private fun checkInput(byPassword: Boolean, data: MutableLiveData<Message>): Boolean {
        var message = ""
        if (username.get()?.length != 11) {
            message = application.getString(R.string.toast_verify_phone)
        } else if (byPassword) {
            if ((password.get()?.length ?: 0) < 6) {
                message = application.getString(R.string.toast_verify_pwd)
            }
        } else {
            if (msgCode.get()?.length != 6) {
                message = application.getString(R.string.toast_verify_msg_code)
            }
        }
        if (message.isNotEmpty()) {
            data.value = Message(true, message)
        }
        return message.isEmpty()
    }
}
