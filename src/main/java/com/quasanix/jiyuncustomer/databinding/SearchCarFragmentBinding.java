/*
 * Passes construction straight to ViewDataBinding and adds nothing else;
 * SearchCarFragmentBindingImpl extends it and does the binding for the find-car form layout.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the find-car form fragment layout. The screen reads its views through the layout ids, so the
 * binding exposes none of them.
 */
public abstract class SearchCarFragmentBinding extends ViewDataBinding {

    public SearchCarFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
