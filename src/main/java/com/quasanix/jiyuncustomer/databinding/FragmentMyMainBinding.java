/*
 * Passes construction straight to ViewDataBinding and adds nothing else; FragmentMyMainBindingImpl
 * extends it and does the binding for the my tab layout.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the my tab layout. The screen reads its views through the layout ids, so the
 * binding exposes none of them.
 */
public abstract class FragmentMyMainBinding extends ViewDataBinding {

    public FragmentMyMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
