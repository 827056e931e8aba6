/*
 * Abstract binding for the find-car record screen that holds a list view and its pull-to-refresh
 * container; both are set once in the constructor and are never null.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFindCarRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount goes straight to the parent, which uses it to size its table of observed
     * fields.
     */
    public ActivityFindCarRecordBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
