/*
 * Abstract binding for the history address screen holding one list view, assigned once in the
 * constructor; localFieldCount passes to the parent unchanged.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHistoryAddressBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityHistoryAddressBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
