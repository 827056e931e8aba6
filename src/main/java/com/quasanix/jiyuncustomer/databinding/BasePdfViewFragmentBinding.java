/*
 * Abstract base for the PDF fragment binding; it holds nothing and only passes construction
 * through to ViewDataBinding.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the PDF fragment layout. The screen reads its views through the layout ids, so the
 * binding exposes none of them.
 */
public abstract class BasePdfViewFragmentBinding extends ViewDataBinding {

    /**
     * The Impl passes 0, so the base class tracks no observed fields.
     */
    public BasePdfViewFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
