/*
 * Abstract binding that holds one CommonEditText in a final field, assigned by this constructor
 * when a concrete subclass passes it after the ViewDataBinding base is set up.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.view.CommonEditText;

public abstract class ActivityModifyUserNameBinding extends ViewDataBinding {

    @NonNull
    public final CommonEditText nameEditText;

    public ActivityModifyUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonEditText nameEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEditText = nameEditText;
    }

}
