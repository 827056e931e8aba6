/*
 * Attaches a binding to the web page layout whose rebinding does nothing but reset state. The
 * constructor finds the root through mapBindings, drops its plain tag, ties it to this object and
 * calls invalidateAll to mark it dirty and request a rebind. executeBindings clears mDirtyFlags
 * and touches no view. setVariable forwards id 1 to setViewModel as a PublicWebViewModel, and
 * onFieldChange always returns false.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.ui.main.viewmodel.PublicWebViewModel;

/**
 * Binding for the web page layout with one view model variable and no bound expressions.
 * setViewModel stores nothing.
 */
public class ActivityPublicWebBindingImpl extends ActivityPublicWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View rootLayout;

    public ActivityPublicWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root, found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * The cast below expects bindings[0] to hold the root view that mapBindings placed in the
     * single slot.
     */
    public ActivityPublicWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        // The plain tag only served mapBindings in finding the root, so it is cleared, and
        // setRootTag then links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer; this call sets it to 0x2L, still
        // nonzero, so hasPendingBindings reports true until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Other ids return false.
        if (1 == variableId) {
            setViewModel((PublicWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublicWebViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
