/*
 * Abstract binding for the feedback history screen that holds a list view and the pull-to-refresh
 * container around it; both are assigned once in the constructor and are never null.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFeedbackHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount is passed unchanged to the parent, where it sizes the table of observed
     * fields.
     */
    public ActivityFeedbackHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
