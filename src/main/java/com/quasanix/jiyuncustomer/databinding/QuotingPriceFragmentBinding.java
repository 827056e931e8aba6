/*
 * Passes construction straight to ViewDataBinding and adds nothing else;
 * QuotingPriceFragmentBindingImpl extends it and does the binding for the quote list layout.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the quote list fragment layout. The screen reads its views through the layout ids, so the
 * binding exposes none of them.
 */
public abstract class QuotingPriceFragmentBinding extends ViewDataBinding {

    public QuotingPriceFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
