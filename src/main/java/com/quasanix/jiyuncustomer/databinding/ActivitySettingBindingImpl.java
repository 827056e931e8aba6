/*
 * Binds a settings layout with a RelativeLayout root and three id-mapped views passed typed to
 * ActivitySettingBinding. No observables are registered (localFieldCount 0), so onFieldChange
 * returns false for every change. invalidateAll marks a rebind pending, and executeBindings only
 * clears that mark.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.ui.my.viewmolel.SettingActivityViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 become the LinearLayout sections and slot 3 the Button, in reverse order
        // of the constructor's arguments; slot 0 is the root.
        sViewsWithIds.put(2131296586, 1);
        sViewsWithIds.put(2131296571, 2);
        sViewsWithIds.put(2131296355, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slot indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false.
        switch (variableId) {
            case 1:
                setViewModel((SettingActivityViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingActivityViewModel ViewModel) {
    }


    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 counts as pending before the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
