/*
 * Holds the five toolbar views in final fields, each assigned once in the constructor, so screens
 * can use them without looking them up. A subclass finds the views and passes them in.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the toolbar layout: back button, toolbar root, menu icon, right text and title,
 * passed in that parameter order.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final Toolbar toolbarView;
    @NonNull
    public final ImageView toolbarMenu;
    @NonNull
    public final TextView toolbarRightTv;
    @NonNull
    public final TextView toolbarTitleTv;

    public ViewToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , TextView btnBack
        , Toolbar toolbarView
        , ImageView toolbarMenu
        , TextView toolbarRightTv
        , TextView toolbarTitleTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.toolbarView = toolbarView;
        this.toolbarMenu = toolbarMenu;
        this.toolbarRightTv = toolbarRightTv;
        this.toolbarTitleTv = toolbarTitleTv;
    }
}
