/*
 * Renames the user on the server through editName and reports success as a new LiveData for each
 * call.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean

class ModifyUserNameActivityViewModel(
    application: Application,
    private var repository: AppRepository
) : BaseViewModel<AppRepository>(application, repository) {

    /**
     * The name is sent unchanged under the key name. Nothing here updates the locally stored login
     * info; only UserInfoActivityViewModel.updateName does that.
     */
    fun changeUserName(name: String): MutableLiveData<Boolean> {
        val resultWrapper = MutableLiveData<Boolean>()
        val map: HashMap<String, String> = HashMap()
        map["name"] = name
        repository.editName(map)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<EmptyBean>(this) {
                override fun onNext(t: EmptyBean?) {
                    resultWrapper.value = true
                }
            }).apply { addDisposable(this) }
        return resultWrapper
    }
}
