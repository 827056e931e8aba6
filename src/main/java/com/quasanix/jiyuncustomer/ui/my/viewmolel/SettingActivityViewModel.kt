/*
 * Handles the settings screen; logging out here only clears the repository's cache and makes no
 * network request.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel

class SettingActivityViewModel(
    application: Application,
    private val repository: AppRepository
) : BaseViewModel<AppRepository>(application, repository) {

    /**
     * Does not return anything or notify the caller when it finishes.
     */
    fun logout() {
        repository.clearCache()
    }

}
