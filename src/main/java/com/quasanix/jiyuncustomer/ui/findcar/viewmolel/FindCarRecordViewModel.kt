/*
 * Wraps two repository calls: one fetches the find-car record and one cancels a will. Each call
 * sends its request through RxUtils.ioToMainTransformer and handleResponse, then returns a fresh
 * MutableLiveData that a ResultObserver fills. The subscription is handed to the base class
 * through addDisposable.
 */
package com.quasanix.jiyuncustomer.ui.findcar.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseListViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.bean.FindCarRecordBean
import java.util.HashMap

class FindCarRecordViewModel(  application: Application,  val repository: AppRepository) : BaseListViewModel(application,repository){

    /**
     * Each call makes a new request and a new LiveData, so callers must observe the instance
     * returned. It stays unset unless onNext delivers a bean.
     */
    fun getFindCarRecord(): MutableLiveData<FindCarRecordBean> {
        val liveData = MutableLiveData<FindCarRecordBean>()

        repository.getFindCarRecords()
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(object : ResultObserver<FindCarRecordBean>(this,true) {
                    override fun onNext(bean: FindCarRecordBean) {
                        liveData.value = bean
                    }
                }.also { addDisposable(it) })
        return liveData
    }

    /**
     * Sends willId under the single key "willId". The LiveData only ever receives true, so a
     * cancel that never reaches onNext leaves it unset rather than false.
     */
    fun cancelWill(willId: String): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        val map = HashMap<String, String>()
        map["willId"] = willId
        repository.cancelWill(map)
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
