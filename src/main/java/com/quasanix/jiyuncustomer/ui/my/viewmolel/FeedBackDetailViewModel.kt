/*
 * Sends a rating for one feedback item with commitEvaluate and reports success through a LiveData
 * that this view model creates for each call.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean

class FeedBackDetailViewModel(
    application: Application,
    private val repository: AppRepository
) : BaseViewModel<AppRepository>(application, repository) {

    /**
     * Both values go into an Int map under the keys id and evaluate. The LiveData is set to true
     * only when the handled response emits, so on failure it never gets a value.
     */
    fun submitEvaluation(id: Int, evaluate: Int): MutableLiveData<Boolean> {
        val wrapper = MutableLiveData<Boolean>()
        val map: MutableMap<String, Int> = HashMap()
        map["id"] = id
        map["evaluate"] = evaluate
        repository.commitEvaluate(map)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<EmptyBean>(this) {
                override fun onNext(t: EmptyBean?) {
                    wrapper.value = true
                }
            }).apply { addDisposable(this) }
        return wrapper
    }
}
