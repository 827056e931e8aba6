/*
 * Keeps two locally stored lists of string maps in the repository, paired as
 * saveSearchHistory/getSearchHistory and saveAddressHistory/getAddressHistory. It also fetches
 * history addresses from the server as a LiveData. The local methods return directly on the
 * caller's thread.
 */
package com.quasanix.jiyuncustomer.ui.findcar.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.HistoryAddressBean
import java.util.HashMap
import java.util.LinkedList

class SelectAddressViewModel(application: Application, var repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {

    /**
     * A list written here is read back by getSavedHistory, not by getCachedAddresses.
     */
    fun cacheHistory(list: LinkedList<HashMap<String, String>>) {
        repository.saveSearchHistory(list)
    }

    fun getSavedHistory(): LinkedList<HashMap<String, String>> {
        return repository.getSearchHistory()
    }

    fun getCachedAddresses(): LinkedList<HashMap<String, String>> {
        return repository.getAddressHistory()
    }

    /**
     * Pairs with getCachedAddresses; both use the repository's address-history store.
     */
    fun updateHistory(list: LinkedList<HashMap<String, String>>) {
        repository.saveAddressHistory(list)
    }

    /**
     * type and num are sent as given under the keys "type" and "num". The LiveData stays unset
     * unless onNext delivers a bean.
     */
    fun getHistoryAddress(type: String,num:String): MutableLiveData<HistoryAddressBean> {
        val liveData = MutableLiveData<HistoryAddressBean>()
        val map = HashMap<String, String>()
        map["type"] = type
        map["num"] = num
        repository.getHistoryAddress(map)
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(object : ResultObserver<HistoryAddressBean>(this) {
                    override fun onNext(bean: HistoryAddressBean) {
                        liveData.value = bean
                    }
                }.also { addDisposable(it) })
        return liveData
    }
}
