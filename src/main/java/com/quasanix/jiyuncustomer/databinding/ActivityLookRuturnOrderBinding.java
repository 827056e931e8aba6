/*
 * Abstract binding that gives a RecyclerView and a TextView final fields, both supplied by a
 * subclass through this constructor after the ViewDataBinding base has been built. It declares no
 * variables of its own.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLookRuturnOrderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleTextView;

    public ActivityLookRuturnOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

}
