/*
 * Gives the order detail layout a binding type with no view fields; its constructor only hands the
 * root view and localFieldCount to ViewDataBinding.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the order detail page layout. The screen reads its views through the layout ids, so the
 * binding exposes none of them.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    public ActivityOrderDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
