/*
 * Checks login state through the repository and submits a will map, reporting success through a
 * LiveData.
 */
package com.quasanix.jiyuncustomer.ui.findcar.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import java.util.HashMap

class SearchCarViewModel(application: Application, var repository: AppRepository):BaseViewModel<AppRepository>(application, repository){

    /**
     * Delegates straight to the repository's login flag with no extra conditions.
     */
    fun canSearch(): Boolean {
        return repository.isLoggedIn()
    }

    /**
     * The caller's map is passed through unchanged. The returned LiveData receives true when
     * onNext runs and is never set to false.
     */
    fun saveWill(map: HashMap<String, String>): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        repository.saveWill(map)
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(object : ResultObserver<EmptyBean>(this) {
                    override fun onNext(bean: EmptyBean) {
                        liveData.value = true
                    }
                }.also { addDisposable(it) })

        return liveData
    }
}
