/*
 * Binds a select-address layout whose views are all found by id: the constructor fills fixed slots
 * of a 13-entry array and passes them as typed views to ActivitySelectAddressBinding. It declares
 * no observable slots (localFieldCount 0), so onFieldChange returns false for every change. The
 * dirty flags track only whether a rebind is pending: invalidateAll sets them, and executeBindings
 * clears them without writing to any view.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SelectAddressViewModel;
import com.quasanix.jiyuncustomer.view.CommonEditText;

public class ActivitySelectAddressBindingImpl extends ActivitySelectAddressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, taken separately; ids fill slots 1 to 12 in the order the
        // constructor casts them, for example R.id.fl_content at 12 becomes the FrameLayout
        // argument and R.id.rl_title at 2 the RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296579, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(2131296501, 3);
        sViewsWithIds.put(2131296854, 4);
        sViewsWithIds.put(2131296530, 5);
        sViewsWithIds.put(2131296374, 6);
        sViewsWithIds.put(2131296508, 7);
        sViewsWithIds.put(2131296567, 8);
        sViewsWithIds.put(R.id.bg_divider, 9);
        sViewsWithIds.put(2131296580, 10);
        sViewsWithIds.put(2131296684, 11);
        sViewsWithIds.put(R.id.fl_content, 12);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public ActivitySelectAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivitySelectAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (CommonEditText) bindings[6]
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[8]
                , (View) bindings[1]
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is located by its binding tag, which is cleared once it is held in rootLayout.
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
        // Id 1 is the only variable accepted; any other id returns false so the caller knows it
        // was not taken.
        switch (variableId) {
            case 1:
                setViewModel((SelectAddressViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectAddressViewModel ViewModel) {
    }


    @Override
    public void executeBindings() {
        // A rebind here only clears the flags, which turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending, so the initial -1 counts as pending before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is just a nonzero marker; executeBindings does not test individual bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
