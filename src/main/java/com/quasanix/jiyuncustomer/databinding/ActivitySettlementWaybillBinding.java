package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the settlement waybill list layout. The screen reads its views through the layout ids, so the
 * binding exposes none of them.
 */
public abstract class ActivitySettlementWaybillBinding extends ViewDataBinding {

    public ActivitySettlementWaybillBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
