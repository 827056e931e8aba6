/*
 * Holds the forgotten password screen's views and the view model they read and write: a finish
 * button, three CommonEditText boxes, four ImageViews and the send code text. Construction passes
 * the root and each view, in a fixed order, into final fields. The protected mViewModel is the
 * state this class shares with its subclass, which is left to carry out the rebinding.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.ui.main.viewmodel.ForgetPwdViewModel;
import com.quasanix.jiyuncustomer.view.CommonEditText;

/**
 * Base binding for the forgotten password layout. The mobile, code and password boxes are slots
 * 1, 2 and 3 of the layout, passed in that order.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final CommonEditText etMobile;
    @NonNull
    public final CommonEditText etCode;
    @NonNull
    public final CommonEditText etPassword;
    @NonNull
    public final ImageView ivMobile;
    @NonNull
    public final ImageView ivMode1Pwd;
    @NonNull
    public final ImageView ivMode2CheckCode;
    @NonNull
    public final ImageView ivPwdVisible;
    @NonNull
    public final TextView tvSendCode;

    /**
     * The view model the two-way text bindings read and write. Set through setViewModel.
     */
    protected ForgetPwdViewModel mViewModel;

    /**
     * Same-typed arguments sit next to each other, three CommonEditText and then four ImageView,
     * so the compiler cannot catch a swap. Callers must pass them in the field order shown above.
     */
    public ActivityForgetPwdBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnFinish
        , CommonEditText etMobile
        , CommonEditText etCode
        , CommonEditText etPassword
        , ImageView ivMobile
        , ImageView ivMode1Pwd
        , ImageView ivMode2CheckCode
        , ImageView ivPwdVisible
        , TextView tvSendCode
    ) {
        // localFieldCount goes to the base class unchanged so it can size its watched-field table.
        super(bindingComponent, root, localFieldCount);
        this.btnFinish = btnFinish;
        this.etMobile = etMobile;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.ivMobile = ivMobile;
        this.ivMode1Pwd = ivMode1Pwd;
        this.ivMode2CheckCode = ivMode2CheckCode;
        this.ivPwdVisible = ivPwdVisible;
        this.tvSendCode = tvSendCode;
    }
}
