/*
 * Steps the page counter back after a failed load past page 1, so the counter again matches the
 * last page that loaded.
 */
package com.quasanix.jiyuncustomer.base

import android.app.Application
import app.data.AppRepository
import app.network.exception.ViewErrorException

open class BaseListViewModel(application: Application, repository: AppRepository) :
    BaseViewModel<AppRepository>(application, repository) {
    override fun onViewError(error: ViewErrorException) {
        super.onViewError(error)
        // Example: page 3 fails, page becomes 2; a failure on page 1 leaves it at 1.
        if (page > 1) {
            page = page - 1
        }
    }
}
