/*
 * Holds typed references to the select-address layout's views so the screen can drive them
 * directly. A subclass locates the views and passes them to the single constructor, which stores
 * each one in a final field. The class has no binding variables or state of its own.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanix.jiyuncustomer.view.CommonEditText;

/**
 * Base binding for the select-address layout: the title bar with its search box, the history
 * address chips, the city picker container and the search result area.
 */
public abstract class ActivitySelectAddressBinding extends ViewDataBinding {
    @NonNull
    public final View bgDivider;
    @NonNull
    public final CommonEditText cetSearch;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llMainAddress;
    /**
     * Declared as a plain View, so LinearLayout methods need a cast where it is used.
     */
    @NonNull
    public final View llSearchAddress;
    @NonNull
    public final LinearLayout llSelectHistoryAddress;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvHistoryAddress;
    @NonNull
    public final TextView tvHistoryAddress;

    /**
     * Parameters bind by position. Same-typed ones (three ImageViews, two LinearLayouts, two
     * Views) can be swapped without a compile error.
     */
    public ActivitySelectAddressBinding(Object bindingComponent, View root, int localFieldCount
        , View bgDivider
        , CommonEditText cetSearch
        , FrameLayout flContent
        , ImageView ivBack
        , ImageView ivDelete
        , ImageView ivSearch
        , LinearLayout llMainAddress
        , View llSearchAddress
        , LinearLayout llSelectHistoryAddress
        , RelativeLayout rlTitle
        , RecyclerView rvHistoryAddress
        , TextView tvHistoryAddress
    ) {
        // Must run before the assignments, as Java requires of a super call.
        super(bindingComponent, root, localFieldCount);
        this.bgDivider = bgDivider;
        this.cetSearch = cetSearch;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivSearch = ivSearch;
        this.llMainAddress = llMainAddress;
        this.llSearchAddress = llSearchAddress;
        this.llSelectHistoryAddress = llSelectHistoryAddress;
        this.rlTitle = rlTitle;
        this.rvHistoryAddress = rvHistoryAddress;
        this.tvHistoryAddress = tvHistoryAddress;
    }
}
