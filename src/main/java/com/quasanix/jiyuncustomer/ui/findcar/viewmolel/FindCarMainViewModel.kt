/*
 * View model with no members of its own; everything it offers comes from BaseViewModel with
 * AppRepository.
 */
package com.quasanix.jiyuncustomer.ui.findcar.viewmolel

import android.app.Application
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel

class FindCarMainViewModel(application: Application, repository: AppRepository) : BaseViewModel<AppRepository>(application, repository)
