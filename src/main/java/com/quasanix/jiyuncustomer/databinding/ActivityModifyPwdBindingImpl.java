/*
 * Concrete binding for a LinearLayout-rooted layout holding three CommonEditText views, three
 * ImageView views and a TextView, none bound to an expression. It maps them into an eight-slot
 * array and passes them to the superclass in that constructor's parameter order. It accepts a
 * ModifyPwdActivityViewModel under id 1 without keeping it, and its dirty state is the single bit
 * 0x2.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.ui.my.viewmolel.ModifyPwdActivityViewModel;
import com.quasanix.jiyuncustomer.view.CommonEditText;

public class ActivityModifyPwdBindingImpl extends ActivityModifyPwdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys map to slots 1 to 7, and slot 0 is the root. The constructor below picks slots in a
        // different order, so a slot change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296430, 1);
        sViewsWithIds.put(2131296522, 2);
        sViewsWithIds.put(2131296520, 3);
        sViewsWithIds.put(2131296429, 4);
        sViewsWithIds.put(2131296431, 5);
        sViewsWithIds.put(2131296519, 6);
        sViewsWithIds.put(2131296844, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityModifyPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, the root plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityModifyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The edit texts come from slots 4, 1 and 5, the images from 6, 3
        // and 2, and the TextView from 7, in the order the superclass expects.
        super(bindingComponent, root, 0
            , (CommonEditText) bindings[4]
            , (CommonEditText) bindings[1]
            , (CommonEditText) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first pass.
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
     * Only id 1 is taken. A value that is not a ModifyPwdActivityViewModel throws
     * ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ModifyPwdActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps no reference and sets no bit, because executeBindings reads no variable.
     */
    public void setViewModel(@Nullable ModifyPwdActivityViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view changes.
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
