/*
 * Abstract binding that holds one RecyclerView in a final field, set through this constructor by
 * the subclass once the ViewDataBinding base is initialised.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLookAllcarsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityLookAllcarsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
