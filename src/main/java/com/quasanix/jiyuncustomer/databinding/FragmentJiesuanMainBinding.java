/*
 * Passes construction straight to ViewDataBinding and adds nothing else;
 * FragmentJiesuanMainBindingImpl extends it and does the binding for the settlement tab layout.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the settlement tab layout. The screen reads its views through the layout ids, so the
 * binding exposes none of them.
 */
public abstract class FragmentJiesuanMainBinding extends ViewDataBinding {

    public FragmentJiesuanMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
