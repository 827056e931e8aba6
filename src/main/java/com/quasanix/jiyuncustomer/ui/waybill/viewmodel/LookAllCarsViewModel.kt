/*
 * Fetches one car's order trace and its return-order detail, each into a fresh LiveData. Each
 * method wraps the id in a one-key map and runs the repository call through RxUtils'
 * ioToMainTransformer and handleResponse. It writes each onNext value into its LiveData and hands
 * the subscription to addDisposable. The two calls differ only in the request and in the second
 * ResultObserver argument.
 */
package com.quasanix.jiyuncustomer.ui.waybill.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.OrderTraceData
import com.quasanix.jiyuncustomer.model.bean.ReturnOrderDetailData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils

class LookAllCarsViewModel(application: Application, repository: AppRepository) :
    BaseViewModel<AppRepository>(application, repository) {

    private val mRepository: AppRepository = repository

    /**
     * 获取运单追踪
     */
    fun getOrderTrace(orderCarId: Long): MutableLiveData<OrderTraceData> {
        // A new LiveData per call, so callers must observe the instance returned; a failed request
        // never sets it, since only onNext writes a value.
        val liveData = MutableLiveData<OrderTraceData>()
        val paramsMap = HashMap<String, Long>()
        paramsMap["orderCarId"] = orderCarId
        val disposable = mRepository.getOrderTrace(paramsMap)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<OrderTraceData>(this, true) {
                override fun onNext(t: OrderTraceData) {
                    liveData.value = t
                }
            })
        addDisposable(disposable)
        return liveData
    }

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
            .subscribeWith(object : ResultObserver<ReturnOrderDetailData>(this, false) {
                override fun onNext(t: ReturnOrderDetailData) {
                    liveData.value = t
                }
            })
        addDisposable(disposable)
        return liveData
    }
}
