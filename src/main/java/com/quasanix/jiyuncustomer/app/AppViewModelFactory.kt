/*
 * Builds ViewModels by reflection over their public constructors and is kept as one process-wide
 * instance.
 */
package com.quasanix.jiyuncustomer.app

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.AppRepository
import app.data.RepositoryHolder

/**
 * Creates each screen's ViewModel with the Application and, where its constructor takes one, the
 * app's single repository.
 */
class AppViewModelFactory private constructor(private val application: Application) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        for (constructor in modelClass.constructors) {
            val types = constructor.parameterTypes
            // Only the second parameter type is checked; the first receives the Application.
            // Otherwise the one-argument Application constructor is required, and its absence
            // throws.
            if (types.size == 2 && types[1] == AppRepository::class.java) {
                return modelClass.cast(constructor.newInstance(application, RepositoryHolder.getRepository()))!!
            }
        }
        return modelClass.getConstructor(Application::class.java).newInstance(application)
    }

    companion object {
        @Volatile
        private var factory: AppViewModelFactory? = null

        /**
         * Double-checked under the class lock with a volatile field; the first caller's
         * application is kept and later arguments are ignored.
         */
        fun getFactory(application: Application): AppViewModelFactory? {
            if (factory == null) {
                synchronized(AppViewModelFactory::class.java) {
                    if (factory == null) factory = AppViewModelFactory(application)
                }
            }
            return factory
        }
    }
}
