/*
 * Concrete binding for a LinearLayout-rooted layout with a MyViewPager and a BottomBar, and no
 * binding expressions. Both views are located once through sViewsWithIds and passed to the
 * superclass. A MainViewModel is accepted under id 1 but not kept, and bit 0x2 is the only dirty
 * state, set on construction and cleared by executeBindings.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.ui.main.viewmodel.MainViewModel;
import com.quasanix.jiyuncustomer.view.MyViewPager;
import com.quasanix.jiyuncustomer.view.bottombar.BottomBar;

public class ActivityMainBindingImpl extends ActivityMainBinding    {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the MyViewPager and slot 2 the BottomBar. The constructor passes slot 2
        // first to match the superclass parameter order.
        sViewsWithIds.put(2131296990, 1);
        sViewsWithIds.put(2131296341, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds three slots: the root at 0 and the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, as no field is registered for change callbacks.
        super(bindingComponent, root, 0
            , (BottomBar) bindings[2]
            , (MyViewPager) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so a pass is pending from the start.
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
     * Recognises id 1 only. A value that is not a MainViewModel throws on the cast, and other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Discards the argument and marks nothing dirty, since executeBindings reads no variable.
     */
    public void setViewModel(@Nullable MainViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bit; no view is written.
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
