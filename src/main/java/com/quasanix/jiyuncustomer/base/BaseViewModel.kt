/*
 * Gives view models a lazily created disposable container and a model that are both released when
 * the view model is cleared.
 */
package com.quasanix.jiyuncustomer.base

import android.app.Application
import app.base.BaseComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel<M : BaseComponent?>(application: Application, model: M) :
    SimpleViewModel(application) {
    var disposables: CompositeDisposable? = null
    private var model: M? = model

    /**
     * The container is made on first use.
     */
    fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    /**
     * After dispose the container stays non-null, so RxJava disposes anything added later right
     * away.
     */
    fun clearDisposables() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Subscriptions are disposed before the model is released.
        clearDisposables()
        model?.onRelease()
    }
}
