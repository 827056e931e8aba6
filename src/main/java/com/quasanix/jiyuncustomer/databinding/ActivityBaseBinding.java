/*
 * Declares the container layout's binding type; backgroundLayout is final and set here, so the
 * subclass must pass the mapped root to this constructor.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity container layout. It exposes the root, whose background the
 * screen may set, as backgroundLayout.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundLayout;

    public ActivityBaseBinding(Object bindingComponent, View root, int localFieldCount
        , View backgroundLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundLayout = backgroundLayout;
    }
}
