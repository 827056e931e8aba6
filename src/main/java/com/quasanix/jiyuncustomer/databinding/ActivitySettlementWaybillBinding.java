/*
 * Declares the settlement waybill binding's view model slot and passes construction through to
 * ViewDataBinding. The concrete subclass fills mViewModel and writes the totals to the views.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel.SettlementWaybillViewModel;

/**
 * Base binding for the settlement waybill layout. The screen reads its list and refresh layout
 * through the layout ids; the binding shows the view model's four totals.
 */
public abstract class ActivitySettlementWaybillBinding extends ViewDataBinding {

    /**
     * The view model whose totals the one-way text bindings show. Set through setViewModel.
     */
    protected SettlementWaybillViewModel mViewModel;

    /**
     * The concrete subclass passes 4 here, one observed slot per total.
     */
    public ActivitySettlementWaybillBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
