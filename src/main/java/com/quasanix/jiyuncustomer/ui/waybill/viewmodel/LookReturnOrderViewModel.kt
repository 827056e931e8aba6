/*
 * Loads one car's return-order detail by orderCarId and returns it as a new LiveData, set on the
 * main thread once the response passes RxUtils.handleResponse.
 */
package com.quasanix.jiyuncustomer.ui.waybill.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.ReturnOrderDetailData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils

class LookReturnOrderViewModel(application: Application, repository: AppRepository) :
    BaseViewModel<AppRepository>(application, repository) {

    private val mRepository: AppRepository = repository

    /**
     * 获取单车运单信息
     */
    fun getReturnOrderDetail(orderCarId: Long): MutableLiveData<ReturnOrderDetailData> {
        val liveData = MutableLiveData<ReturnOrderDetailData>()
        val paramsMap = HashMap<String, Long>()
        paramsMap["orderCarId"] = orderCarId
        val disposable = mRepository.getReturnOrderDetail(paramsMap)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<ReturnOrderDetailData>(this, true) {
                override fun onNext(t: ReturnOrderDetailData) {
                    liveData.value = t
                }
            })
        // Handed to addDisposable from BaseViewModel; until onNext runs the returned LiveData
        // holds no value, and on error it stays empty.
        addDisposable(disposable)
        return liveData
    }
}
