/*
 * Binds a select-address dialog layout with a root and two id-mapped views, passed as typed
 * references to ActivitySelectAddressDialogBinding. No observables are registered (localFieldCount
 * 0), so onFieldChange returns false for every change. invalidateAll marks a rebind pending and
 * executeBindings only clears that mark.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SelectAddressDialogViewModel;

public class ActivitySelectAddressDialogBindingImpl extends ActivitySelectAddressDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes the ImageView and R.id.fl_content at slot 2 the FrameLayout; slot 0 is
        // the root.
        sViewsWithIds.put(2131296511, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public ActivitySelectAddressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers slot indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivitySelectAddressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs after rootLayout is set so the requested rebind sees a complete
        // binding.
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
                setViewModel((SelectAddressDialogViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectAddressDialogViewModel ViewModel) {
    }


    @Override
    public void executeBindings() {
        // Clearing the flags is all the rebind does, ending hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 counts as pending until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero marker works, since no bits are tested individually.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
