/*
 * Binds a select-goods layout whose back button, list and title are found by id and passed in
 * typed to ActivitySelectGoodsBinding. No observables are registered (localFieldCount 0), so
 * onFieldChange returns false for every change. invalidateAll marks a rebind pending, and
 * executeBindings only clears that mark without writing to views.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SelectGoodsViewModel;

public class ActivitySelectGoodsBindingImpl extends ActivitySelectGoodsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids fill slots 1 to 3, cast in the constructor to ImageButton, RecyclerView and
        // TextView; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296495, 1);
        sViewsWithIds.put(2131296657, 2);
        sViewsWithIds.put(2131296815, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public ActivitySelectGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slot indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySelectGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the requested rebind sees rootLayout already assigned.
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, cast to SelectGoodsViewModel; other ids return false.
        switch (variableId) {
            case 1:
                setViewModel((SelectGoodsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectGoodsViewModel ViewModel) {
    }


    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, which makes hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 counts as pending until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is only a nonzero marker here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
