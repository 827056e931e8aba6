/*
 * Connects the consultation feedback layout to typed view fields without binding any data into
 * them. The constructor maps the inflated hierarchy into an 11-slot array, passes ten views to the
 * parent binding and keeps the root itself. After that the only moving part is mDirtyFlags, which
 * invalidateAll raises, hasPendingBindings reports and executeBindings clears.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityConsultationFeedBackBindingImpl extends ActivityConsultationFeedBackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each entry sends a view id to its slot in the bindings array; slots 1 to 10 are used here,
     * because slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131296561, 1);
        viewIdMap.put(2131296817, 2);
        viewIdMap.put(2131296660, 3);
        viewIdMap.put(2131296904, 4);
        viewIdMap.put(2131296563, 5);
        viewIdMap.put(2131296837, 6);
        viewIdMap.put(2131296375, 7);
        viewIdMap.put(2131296823, 8);
        viewIdMap.put(2131296654, 9);
        viewIdMap.put(2131296918, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityConsultationFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 sizes the array: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public ActivityConsultationFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        // Views are passed in the order of the parent constructor's parameters, so the slot
        // indices do not run in sequence.
        super(bindingComponent, root, 0
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.quasanix.jiyuncustomer.view.photo.PicUploadFlexView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the flag field's initializer, so the all-ones start value is replaced
        // and a first binding pass is requested.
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
        // Only id 1 is accepted; any other id returns false, which tells the caller the value was
        // not applied.
        if (1 == variableId) {
            setModel((com.quasanix.jiyuncustomer.ui.my.viewmolel.ConsultationFeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quasanix.jiyuncustomer.ui.my.viewmolel.ConsultationFeedBackViewModel Model) {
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
