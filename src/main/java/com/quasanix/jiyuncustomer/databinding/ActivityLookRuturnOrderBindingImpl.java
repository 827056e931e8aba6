/*
 * Concrete binding for a LinearLayout-rooted layout holding a TextView and a RecyclerView, with no
 * binding expressions. It maps both views into a three-slot array, hands them to the superclass,
 * and accepts a LookReturnOrderViewModel under id 1 without storing it. Its dirty state is only
 * bit 0x2, which the constructor sets and executeBindings clears.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.LookReturnOrderViewModel;

public class ActivityLookRuturnOrderBindingImpl extends ActivityLookRuturnOrderBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the TextView and slot 2 the RecyclerView. The constructor reads them in
        // reverse order because the superclass takes the RecyclerView first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296906, 1);
        sViewsWithIds.put(2131296679, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityLookRuturnOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, then the two views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityLookRuturnOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; nothing calls updateRegistration here.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings is true until the first executeBindings.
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

    /**
     * Only id 1 is handled. An object of the wrong type throws ClassCastException, and any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((LookReturnOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and requests no rebind, because executeBindings reads no variable.
     */
    public void setViewModel(@Nullable LookReturnOrderViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0; no view is touched.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
