/*
 * Gives the PDF page layout an abstract binding type with no view fields; the constructor passes
 * the root and localFieldCount straight to ViewDataBinding.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the PDF page layout. The screen reads its views through the layout ids, so the
 * binding exposes none of them.
 */
public abstract class ActivityPdfViewBinding extends ViewDataBinding {

    public ActivityPdfViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
