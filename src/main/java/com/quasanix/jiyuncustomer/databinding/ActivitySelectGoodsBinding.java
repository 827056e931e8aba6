/*
 * Holds typed references to a select-goods layout's back button, goods list and title text,
 * supplied by a subclass after it maps the layout.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectGoodsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final TextView titleText;

    public ActivitySelectGoodsBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton
            , RecyclerView goodsList, TextView titleText
    ) {
        // Arguments are stored in the order given; the subclass must pass them from the matching
        // array slots.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.goodsList = goodsList;
        this.titleText = titleText;
    }

}
