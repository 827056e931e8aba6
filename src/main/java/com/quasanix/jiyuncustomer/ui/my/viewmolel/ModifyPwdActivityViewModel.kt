/*
 * Changes the account password through editPwd. Both passwords are hashed on the device before
 * they are sent, and the outcome is reported as a LiveData for each call.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.blankj.utilcode.util.EncryptUtils
import java.util.Locale

class ModifyPwdActivityViewModel(
    application: Application,
    private var repository: AppRepository
) : BaseViewModel<AppRepository>(application, repository) {

    fun changePassword(oldPwd: String, newPwd: String): MutableLiveData<Boolean> {
        val params: HashMap<String, String> = HashMap()
        val resultWrapper = MutableLiveData<Boolean>()
        // EncryptUtils returns the MD5 digest as 32 uppercase hex characters, and this line
        // lowercases them. Hex digits use only A to F, so the default locale cannot change the
        // result. The server therefore only ever receives lowercase digests, never the plain
        // passwords.
        params["oldPwd"] = EncryptUtils.encryptMD5ToString(oldPwd).toLowerCase(Locale.getDefault())
        params["newPwd"] = EncryptUtils.encryptMD5ToString(newPwd).toLowerCase(Locale.getDefault())
        // The returned LiveData becomes true only when the request emits, and it stays empty on
        // failure.
        repository.editPwd(params).compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<EmptyBean>(this) {
                override fun onNext(t: EmptyBean?) {
                    resultWrapper.value = true
                }
            })
            .apply { addDisposable(this) }

        return resultWrapper
    }
}
