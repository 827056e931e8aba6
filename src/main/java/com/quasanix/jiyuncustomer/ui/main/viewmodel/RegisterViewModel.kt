/*
 * Drives account registration with four ObservableFields that hold the form's phone, name,
 * password and SMS code. It loads a verification image, requests an SMS code using the image
 * answer, and follows registration immediately with a login. Each operation returns its own fresh
 * MutableLiveData and registers its observer for disposal with the view model. register validates
 * the fields first and sends requests only when they pass. On success it saves the returned login
 * data and enables auto-login.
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
import com.quasanix.jiyuncustomer.http.response.BaseResponse
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.bean.ImageCatOutData
import com.quasanix.jiyuncustomer.model.bean.LoginBean
import com.quasanix.jiyuncustomer.model.bean.RegisterBean
import com.quasanix.jiyuncustomer.model.event.Message
import com.blankj.utilcode.util.EncryptUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class RegisterViewModel(application: Application, repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {
    private val mRepository: AppRepository = repository
    private val mApplication: Application = application
    /**
     * These fields are exposed through the getters so binding can write them. The request methods
     * read them with !!, so they must hold values before use.
     */
    private val phone = ObservableField<String>()
    private val name = ObservableField<String>()
    private val password = ObservableField<String>()
    private val msgCode = ObservableField<String>()

    fun getPhone(): ObservableField<String> {
        return phone
    }

    fun getName(): ObservableField<String> {
        return name
    }

    fun getPassword(): ObservableField<String> {
        return password
    }

    fun getMsgCode(): ObservableField<String> {
        return msgCode
    }

    /**
     * 加载验证图片
     */
    fun loadVerifyImage(): MutableLiveData<ImageCatOutData> {
        val result = MutableLiveData<ImageCatOutData>()
        // The map stays empty, so no parameters are sent.
        val params = hashMapOf<String, String>()
        val observer = object : ResultObserver<ImageCatOutData>(this, false) {
            override fun onNext(t: ImageCatOutData?) {
                result.value = t
            }
        }
        mRepository.getVerifyImage(params)
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(observer)
        addDisposable(observer)
        return result
    }

    /**
     * 发送注册验证码
     */
    fun sendRegisterCode(x: Int, imageCodekey: String, cmd: String): MutableLiveData<Message> {
        val liveData = MutableLiveData<Message>()
        // phone must already hold a value or !! throws. x and imageCodekey are passed through from
        // the caller as strings, and type is fixed.
        val params = hashMapOf<String, String>().apply {
            put("userName", phone.get()!!)
            put("type", "0")
            put("x", x.toString())
            put("imageCodekey", imageCodekey)
        }
        val observer = object : ResultObserver<EmptyBean>(true, this, cmd) {
            override fun onNext(t: EmptyBean?) {
                // Success produces a Message whose first argument is false, the same form register
                // uses for success.
                liveData.value = Message(false, mApplication.getString(R.string.send_msg_success))
            }
        }
        mRepository.getMessageCode(params)
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(observer)
        addDisposable(observer)
        return liveData
    }

    /**
     * 注册
     */
    fun register(): MutableLiveData<Message> {
        val liveData = MutableLiveData<Message>()
        // On failure, validateInput has already posted the error Message and no request is sent.
        if (validateInput(liveData)) {
            val map = hashMapOf<String, String>()
            map["userName"] = phone.get()!!
            map["name"] = name.get()!!
            // Only the lowercase hex MD5 of the password is sent. The same map is later reused for
            // the login call.
            map["password"] = EncryptUtils.encryptMD5ToString(password.get()!!).toLowerCase(Locale.getDefault())
            map["code"] = msgCode.get()!!
            val observer = object : ResultObserver<LoginBean>(this, true, mApplication.getString(R.string.register_fail)) {
                override fun onNext(t: LoginBean?) {
                    // t!! assumes the unwrapped login response is never null.
                    mRepository.saveLoginInfo(t!!)
                    mRepository.setAutoLogin(true)
                    liveData.value = Message(false, mApplication.getString(R.string.register_success))
                }
            }
            // Register, then log in. handleResponse unwraps the register response, the chain moves
            // to io for the follow-up call, and the login response is unwrapped too. Delivery then
            // returns to the main thread because onNext sets the LiveData directly.
            mRepository.register(map)
                    .compose(RxUtils.ioToMainTransformer())
                    .compose(RxUtils.handleResponse())
                    .observeOn(Schedulers.io())
                    .flatMap(object : Function<RegisterBean, Observable<BaseResponse<LoginBean>>> {
                        override fun apply(t: RegisterBean): Observable<BaseResponse<LoginBean>> {
                            // Removing name and code in place leaves userName and the hashed
                            // password as the login parameters.
                            map.remove("name")
                            map.remove("code")
                            return mRepository.login(map, true)
                        }
                    }).compose(RxUtils.handleResponse())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer)
            addDisposable(observer)
        }
        return liveData
    }

    private fun validateInput(data: MutableLiveData<Message>): Boolean {
        // Checks run in order and only the first failure is reported. The phone must be exactly 11
        // characters, the password at least 6 with null counted as 0, and the code exactly 6. A
        // null phone or code fails because a null length never equals 11 or 6. A 10-character
        // phone reports the phone message even if the other fields are also wrong.
        val msg = when {
            phone.get()?.length != 11 -> mApplication.getString(R.string.toast_verify_phone)
            (password.get()?.length ?: 0) < 6 -> mApplication.getString(R.string.toast_verify_pwd)
            msgCode.get()?.length != 6 -> mApplication.getString(R.string.toast_verify_msg_code)
            else -> ""
        }
        if (msg.isNotEmpty()) {
            // Failures are posted with true as the first argument, while success messages use
            // false.
            data.value = Message(true, msg)
            return false
        }
        return true
    }
}
