/*
 * Holds typed references to a select-address dialog layout's content frame and image view,
 * supplied by a subclass after it maps the layout.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectAddressDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView imageView;

    public ActivitySelectAddressDialogBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame
            , ImageView imageView
    ) {
        // The view references are plain finals, set once from the subclass's mapped array.
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.imageView = imageView;
    }

}
