/*
 * Keeps four text views in step with four ObservableField<String> totals on the settlement view
 * model. setViewModel and the per-field handlers only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock and re-reads only the
 * totals whose mask matches. It moves each field listener to the current field and pushes the
 * strings into the views. Each total owns one observed slot, 0 to 3, shared by updateRegistration,
 * onFieldChange and its dirty bit.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel.SettlementWaybillViewModel;

/**
 * Binds the settlement waybill layout one way: the four text views in slots 1 to 4 show the
 * SettlementWaybillViewModel's totalWeight, totalAdvanceFee, totalPrice and receiveTotalPrice.
 */
public class ActivitySettlementWaybillBindingImpl extends ActivitySettlementWaybillBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View rootLayout;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivitySettlementWaybillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four text views tagged binding_1 to binding_4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySettlementWaybillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, ids 0 to 3 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Array order follows mapBindings: slot 0 is the root and slots 1 to 4 are the text views,
        // each cast to the type the layout must supply.
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag attaches this binding to the root; invalidateAll then requests the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set by replacement, not OR, and is part of every text mask (0x31, 0x32,
                // 0x34, 0x38). So the pass refreshes all four views and registers all four fields.
                mDirtyFlags = 0x20L;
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
            setViewModel((SettlementWaybillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettlementWaybillViewModel ViewModel) {
        // Stored before the bit is set and the rebind requested, so the next pass reads this
        // object. Null leaves every field and string null, which blanks all four views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks, so a new view model re-reads every total.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding, which is itself observable, that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the field was registered under: 0 totalWeight, 1
        // totalAdvanceFee, 2 totalPrice, 3 receiveTotalPrice. Any other id returns false.
        switch (localFieldId) {
            case 0:
                // Unchecked cast; it holds because slot 0 is only registered with
                // viewModel.getTotalWeight() in executeBindings.
                return onTotalWeightFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onTotalAdvanceFeeFieldChange((ObservableField<String>) object, fieldId);
            case 2:
                return onTotalPriceFieldChange((ObservableField<String>) object, fieldId);
            case 3:
                return onReceiveTotalPriceFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTotalWeightFieldChange(ObservableField<String> ViewModelTotalWeight, int fieldId) {
        // ObservableField.set reports fieldId 0. Any other id is ignored and returns false, so it
        // brings no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the totalWeight bit: 0x1 & 0x31 is nonzero, but 0x1 & 0x32, 0x34 and
                    // 0x38 are zero. So the next pass reads and writes only mboundView1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalAdvanceFeeFieldChange(ObservableField<String> ViewModelTotalAdvanceFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only the 0x32 mask, so only mboundView2 is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalPriceFieldChange(ObservableField<String> ViewModelTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 matches only 0x34, so only mboundView3 is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReceiveTotalPriceFieldChange(ObservableField<String> ViewModelReceiveTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 matches only 0x38, so only mboundView4 is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset in one locked step. A change that lands during the pass sets new bits for
        // the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every total in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        SettlementWaybillViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTotalWeight = null;
        String viewModelTotalWeightGet = null;
        ObservableField<String> viewModelTotalAdvanceFee = null;
        String viewModelTotalAdvanceFeeGet = null;
        ObservableField<String> viewModelTotalPrice = null;
        String viewModelTotalPriceGet = null;
        ObservableField<String> viewModelReceiveTotalPrice = null;
        String viewModelReceiveTotalPriceGet = null;

        // 0x3f spans bits 0 to 5; with none of them set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is totalWeight 0x1, view model 0x10 and all 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalWeight
                    viewModelTotalWeight = viewModel.getTotalWeight();
                }
                // Called even with a null field: it moves the slot 0 listener onto the current
                // field or drops it, so changes to a replaced field no longer mark this binding.
                updateRegistration(0, viewModelTotalWeight);


                // A null view model or field leaves the string null, and the text view then shows
                // no text.
                if (viewModelTotalWeight != null) {
                    // read viewModel.totalWeight.get()
                    viewModelTotalWeightGet = viewModelTotalWeight.get();
                }
            }
            // 0x32 is totalAdvanceFee 0x2 plus the view model and all bits; the same steps run for
            // slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalAdvanceFee
                    viewModelTotalAdvanceFee = viewModel.getTotalAdvanceFee();
                }
                updateRegistration(1, viewModelTotalAdvanceFee);


                if (viewModelTotalAdvanceFee != null) {
                    // read viewModel.totalAdvanceFee.get()
                    viewModelTotalAdvanceFeeGet = viewModelTotalAdvanceFee.get();
                }
            }
            // 0x34 uses totalPrice 0x4; slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPrice
                    viewModelTotalPrice = viewModel.getTotalPrice();
                }
                updateRegistration(2, viewModelTotalPrice);


                if (viewModelTotalPrice != null) {
                    // read viewModel.totalPrice.get()
                    viewModelTotalPriceGet = viewModelTotalPrice.get();
                }
            }
            // 0x38 uses receiveTotalPrice 0x8; slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiveTotalPrice
                    viewModelReceiveTotalPrice = viewModel.getReceiveTotalPrice();
                }
                updateRegistration(3, viewModelReceiveTotalPrice);


                if (viewModelReceiveTotalPrice != null) {
                    // read viewModel.receiveTotalPrice.get()
                    viewModelReceiveTotalPriceGet = viewModelReceiveTotalPrice.get();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is set only when its string was just
        // computed, and an untouched view keeps its text.
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapter skips the write when the text content is unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTotalWeightGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalAdvanceFeeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalPriceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelReceiveTotalPriceGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalWeight
        flag 1 (0x2L): viewModel.totalAdvanceFee
        flag 2 (0x4L): viewModel.totalPrice
        flag 3 (0x8L): viewModel.receiveTotalPrice
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
