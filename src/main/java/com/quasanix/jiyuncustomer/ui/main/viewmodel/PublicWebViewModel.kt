/*
 * Exposes the repository's device id to its screen and does nothing else. The lookup is a direct
 * synchronous repository call.
 */
package com.quasanix.jiyuncustomer.ui.main.viewmodel

import android.app.Application
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel

class PublicWebViewModel(application: Application, repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {
    private val mRepository: AppRepository = repository

    fun getDeviceId(): String {
        return mRepository.getDeviceId()
    }


}
