/*
 * Connects the feedback detail layout to typed view fields without binding data into any of them:
 * three relative layouts, a picture view and six text views. Construction maps the hierarchy into
 * 11 slots and keeps the root layout in its own field. From then on mDirtyFlags is the only state:
 * invalidateAll raises it, hasPendingBindings reads it and executeBindings zeroes it.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedbackDetailBindingImpl extends ActivityFeedbackDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Sends each view id to a slot from 1 to 10; the bindings array reserves slot 0 for the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131296917, 1);
        viewIdMap.put(2131296939, 2);
        viewIdMap.put(2131296838, 3);
        viewIdMap.put(2131296670, 4);
        viewIdMap.put(2131296915, 5);
        viewIdMap.put(2131296669, 6);
        viewIdMap.put(2131296713, 7);
        viewIdMap.put(2131296667, 8);
        viewIdMap.put(2131296839, 9);
        viewIdMap.put(2131296833, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers the root and the ten ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public ActivityFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. Each view is cast to the type the
        // parent constructor declares for its position.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.quasanix.jiyuncustomer.view.photo.ShowPicturesView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flag value left by the field initializer and schedules the first
        // binding pass, which has nothing to bind.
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
            // True whenever invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 returns false.
        if (1 == variableId) {
            setModel((com.quasanix.jiyuncustomer.ui.my.viewmolel.FeedBackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quasanix.jiyuncustomer.ui.my.viewmolel.FeedBackDetailViewModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
