/*
 * Asks for storage-write and phone-state permissions through RxPermissions and exposes the outcome
 * as a Boolean LiveData. The nested consumer copies each emitted result into that LiveData.
 */
package com.quasanix.jiyuncustomer.ui.main.viewmodel

import android.Manifest
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

class LoadingViewModel(application: Application, repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {

    fun requestPermissions(rxPermissions: RxPermissions): MutableLiveData<Boolean> {

        val data = MutableLiveData<Boolean>()

        // request emits a single combined result, which is true only when both permissions are
        // granted.
        val subscribe = rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(LoadingPermissionConsumer(data))

        addDisposable(subscribe)

        return data
    }

    /**
     * 权限申请接受器
     */
    class LoadingPermissionConsumer(private val data: MutableLiveData<Boolean>) : Consumer<Boolean> {

        @Throws(Exception::class)
        override fun accept(granted: Boolean?) {
            // Assigns through setValue, so this must run on the main thread.
            data.value = granted
        }
    }
}
