/*
 * Holds the modify password screen's views: three CommonEditText password boxes, three ImageView
 * toggles and the finish text. The constructor stores each view, passed in a fixed order, into a
 * final field. No view model field is declared here.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.view.CommonEditText;

/**
 * Base binding for the modify password layout. It exposes the three password boxes, their
 * visibility toggles and the finish button.
 */
public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
    @NonNull
    public final CommonEditText etNewPwd;
    @NonNull
    public final CommonEditText etOldPwd;
    @NonNull
    public final CommonEditText etOnceAgainPwd;
    @NonNull
    public final ImageView ivNewConfirmVisible;
    @NonNull
    public final ImageView ivNewPwdVisible;
    @NonNull
    public final ImageView ivOldPwdVisible;
    @NonNull
    public final TextView tvFinish;

    /**
     * Three CommonEditText arguments and then three ImageView arguments come in runs, so a swap
     * within a run compiles. Keep the order equal to the field order.
     */
    public ActivityModifyPwdBinding(Object bindingComponent, View root, int localFieldCount
        , CommonEditText etNewPwd
        , CommonEditText etOldPwd
        , CommonEditText etOnceAgainPwd
        , ImageView ivNewConfirmVisible
        , ImageView ivNewPwdVisible
        , ImageView ivOldPwdVisible
        , TextView tvFinish
    ) {
        // localFieldCount goes to the base class unchanged.
        super(bindingComponent, root, localFieldCount);
        this.etNewPwd = etNewPwd;
        this.etOldPwd = etOldPwd;
        this.etOnceAgainPwd = etOnceAgainPwd;
        this.ivNewConfirmVisible = ivNewConfirmVisible;
        this.ivNewPwdVisible = ivNewPwdVisible;
        this.ivOldPwdVisible = ivOldPwdVisible;
        this.tvFinish = tvFinish;
    }
}
