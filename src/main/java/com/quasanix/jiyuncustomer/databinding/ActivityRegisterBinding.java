/*
 * Holds typed references to the register layout's views: the register button, the agreement
 * checkbox, four CommonEditText inputs, five icons, the agreement row and two text views. A
 * subclass finds these views and passes them all to the one constructor. The constructor assigns
 * each final field once, so the screen can use the views directly without lookups.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.ui.main.viewmodel.RegisterViewModel;
import com.quasanix.jiyuncustomer.view.CommonEditText;

/**
 * Base binding for the register layout. The four input boxes are passed as slot 1 (mobile), slot 4
 * (code), slot 2 (name) and slot 3 (password) of the layout.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final CommonEditText phoneInput;
    @NonNull
    public final CommonEditText codeInput;
    @NonNull
    public final CommonEditText passwordInput;
    @NonNull
    public final CommonEditText confirmInput;
    @NonNull
    public final ImageView ivMobile;
    @NonNull
    public final ImageView ivMode1Pwd;
    @NonNull
    public final ImageView ivMode2CheckCode;
    @NonNull
    public final ImageView ivName;
    @NonNull
    public final ImageView ivPwdVisible;
    @NonNull
    public final LinearLayout llJiyunAgreement;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvSendCode;

    /**
     * The view model the two-way text bindings read and write. Set through setViewModel.
     */
    protected RegisterViewModel viewModel;

    /**
     * Arguments are matched by position, not by name. The four CommonEditText and five ImageView
     * parameters share types, so a reordering still compiles but binds the wrong views.
     */
    public ActivityRegisterBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnRegister
        , CheckBox checkbox
        , CommonEditText phoneInput
        , CommonEditText codeInput
        , CommonEditText passwordInput
        , CommonEditText confirmInput
        , ImageView ivMobile
        , ImageView ivMode1Pwd
        , ImageView ivMode2CheckCode
        , ImageView ivName
        , ImageView ivPwdVisible
        , LinearLayout llJiyunAgreement
        , TextView tvAgreement
        , TextView tvSendCode
    ) {
        // Must come first, as Java requires; localFieldCount sizes the base class's table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.checkbox = checkbox;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.ivMobile = ivMobile;
        this.ivMode1Pwd = ivMode1Pwd;
        this.ivMode2CheckCode = ivMode2CheckCode;
        this.ivName = ivName;
        this.ivPwdVisible = ivPwdVisible;
        this.llJiyunAgreement = llJiyunAgreement;
        this.tvAgreement = tvAgreement;
        this.tvSendCode = tvSendCode;
    }
}
