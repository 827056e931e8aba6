/*
 * Submits a feedback entry and uploads files through AppRepository, and hands each result back as
 * a new LiveData. Both methods send the repository stream through the IO-to-main transformer and
 * then the response handler. Each subscribes with a ResultObserver bound to this view model and
 * registers the subscription with addDisposable.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.SubmitSuggestBean
import com.quasanix.jiyuncustomer.model.bean.UpLoadFileBean

class ConsultationFeedBackViewModel(
    application: Application,
    private val repository: AppRepository
) : BaseViewModel<AppRepository>(application, repository) {
    /**
     * Puts the three arguments into one map under the keys fileUrls, content and type. The
     * returned LiveData only ever receives true, and only from onNext, so a failed request leaves
     * it with no value.
     */
    fun submitFeedback(fileUrls: ArrayList<String>, content: String, type: String): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        val map: HashMap<String, Any> = HashMap()
        map["fileUrls"] = fileUrls
        map["content"] = content
        map["type"] = type
        repository.submitSuggest(map)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<SubmitSuggestBean>(this) {
                override fun onNext(t: SubmitSuggestBean?) {
                    result.value = true
                }
            }).apply { addDisposable(this) }

        return result
    }

    /**
     * Each call makes its own LiveData, so the caller must observe the instance returned by this
     * call. It gets the UpLoadFileBean from onNext, which may be null. Unlike submitFeedback, this
     * call passes false as the observer's second argument.
     */
    fun uploadFile(filePath: String): MutableLiveData<UpLoadFileBean> {
        val result = MutableLiveData<UpLoadFileBean>()
        repository.uploadFile(filePath).compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<UpLoadFileBean>(this, false) {
                override fun onNext(t: UpLoadFileBean?) {
                    result.value = t
                }
            }).apply { addDisposable(this) }

        return result
    }
}
