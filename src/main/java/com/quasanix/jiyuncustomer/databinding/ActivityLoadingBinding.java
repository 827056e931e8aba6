/*
 * Abstract binding for the loading screen that keeps its linear layout, set once in the
 * constructor; localFieldCount is handed to the parent unchanged.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadingLayout;

    public ActivityLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout loadingLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
    }
}
