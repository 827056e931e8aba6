/*
 * Runs five one-shot requests: order detail, a car's trace, a car's return-order detail, order
 * confirmation and contract preview. Each builds a one-key parameter map and runs the repository
 * call through ioToMainTransformer, then handleResponse. It copies onNext into a new LiveData and
 * passes the subscription to addDisposable. Callers observe the LiveData returned, and repeated
 * calls start separate requests.
 */
package com.quasanix.jiyuncustomer.ui.waybill.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.bean.OrderDetailData
import com.quasanix.jiyuncustomer.model.bean.OrderTraceData
import com.quasanix.jiyuncustomer.model.bean.ReturnOrderDetailData
import com.quasanix.jiyuncustomer.model.bean.TransportContractData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils

class OrderDetailViewModel(application: Application, repository: AppRepository) :
        BaseViewModel<AppRepository>(application, repository) {

    private val mRepository: AppRepository = repository

    /**
     * 获取运单详情
     */
    fun getOrderDetail(id: Long): MutableLiveData<OrderDetailData> {
        val liveData = MutableLiveData<OrderDetailData>()
        val paramsMap = HashMap<String, Long>()
        // Keyed "id" here, while the trace and return-order calls key by "orderCarId" and the last
        // two by "orderCustomerId".
        paramsMap["id"] = id
        // After handleResponse the stream emits OrderDetailData itself, which onNext stores
        // unchanged.
        val disposable = mRepository.getOrderDetail(paramsMap)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<OrderDetailData>(this, true) {
                override fun onNext(t: OrderDetailData) {
                    liveData.value = t
                }
            })
        addDisposable(disposable)
        return liveData
    }

    /**
     * 获取运单追踪
     */
    fun getOrderTrace(orderCarId: Long): MutableLiveData<OrderTraceData> {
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

    /**
     * 确认运单
     */
    fun confirmOrder(orderCustomerId: Long): MutableLiveData<Boolean> {
        // Only ever set to true: success maps the EmptyBean to true, and a failed request leaves
        // the value unset, so observers see nothing rather than false.
        val liveData = MutableLiveData<Boolean>()
        val paramsMap = HashMap<String, Long>()
        paramsMap["orderCustomerId"] = orderCustomerId
        val disposable = mRepository.confirmOrder(paramsMap)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<EmptyBean>(this, true) {
                override fun onNext(t: EmptyBean) {
                    liveData.value = true
                }
            })
        addDisposable(disposable)
        return liveData
    }

    /**
     * 预览合同
     */
    fun getPreviewContract(orderCustomerId: Long?): MutableLiveData<TransportContractData> {
        val liveData = MutableLiveData<TransportContractData>()
        // Unlike the other maps, this one is a LinkedHashMap with a nullable value, so a null
        // orderCustomerId goes into the map as is.
        val paramsMap = LinkedHashMap<String, Long?>()
        paramsMap["orderCustomerId"] = orderCustomerId
        val disposable = mRepository.getTransportContract(paramsMap)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<TransportContractData>(this) {
                override fun onNext(t: TransportContractData) {
                    liveData.value = t
                }
            })
        addDisposable(disposable)
        return liveData
    }
}
