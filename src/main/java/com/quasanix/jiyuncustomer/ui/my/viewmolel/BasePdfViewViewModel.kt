/*
 * Adds no state or methods to BaseViewModel; it passes the application and repository straight
 * through.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel

class BasePdfViewViewModel(application: Application, repository: AppRepository) :
    BaseViewModel<AppRepository?>(application, repository) {
}
