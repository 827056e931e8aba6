/*
 * Drives a paged list of past feedback and lets the user rate an item in it. The paging values
 * page and pageSize are inherited from BaseListViewModel and are read at the moment of the call.
 * Both requests use the usual chain: IO-to-main transformer, response handler, then a
 * ResultObserver added with addDisposable.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseListViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.bean.FeedBackHistoryBean

class FeedBackHistoryViewModel (
    application: Application,
    private val repository: AppRepository
) : BaseListViewModel(application, repository) {
    /**
     * Sends the same id and evaluate map through commitEvaluate as FeedBackDetailViewModel does.
     * It posts true only from onNext.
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

    /**
     * Builds the query from the current inherited page and pageSize, so the caller must move the
     * page before calling to get the next one. The observer gets true as its second argument. The
     * LiveData holds the emitted FeedBackHistoryBean, which may be null.
     */
    fun loadFeedBackHistory(): MutableLiveData<FeedBackHistoryBean> {
        val result = MutableLiveData<FeedBackHistoryBean>()
        val params: MutableMap<String, Int> = HashMap()
        params["pageNo"] = page
        params["pageSize"] = pageSize

        repository.getFeedBackHistory(params)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<FeedBackHistoryBean>(this, true) {
                override fun onNext(t: FeedBackHistoryBean?) {
                    result.value = t
                }
            }).apply { addDisposable(this) }

        return result
    }
}
