/*
 * Base ViewModel that takes ResultObserver error callbacks and posts each kind of error to its own
 * LiveData for the view to observe. page and pageSize start at page 1 with 10 items for paged
 * requests.
 */
package com.quasanix.jiyuncustomer.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.network.exception.ServerException
import app.network.exception.ViewErrorException
import app.util.ResultObserver
import com.quasanix.jiyuncustomer.model.bean.CustomException

open class SimpleViewModel(
    application: Application
) : AndroidViewModel(application), ResultObserver.Callback {

    var page : Int = 1
    var pageSize : Int  = 10
    val stateLiveData = MutableLiveData<ServerException>()
    val resultLiveData = MutableLiveData<ViewErrorException>()
    val errorLiveData = MutableLiveData<CustomException>()
    override fun onServerError(exception: ServerException) {
        // Assigning value calls setValue, so these callbacks must run on the main thread.
        stateLiveData.value = exception
    }

    override fun onViewError(exception: ViewErrorException) {
        resultLiveData.value = exception
    }

    override fun onCustomError(e: CustomException) {
        errorLiveData.value = e
    }
}
