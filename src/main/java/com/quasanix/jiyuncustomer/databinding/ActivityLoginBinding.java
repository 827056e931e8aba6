/*
 * Holds the login screen's views and the LoginViewModel they read and write: three CommonEditText
 * boxes, four ImageViews, three layouts, a TabLayout and five TextViews. A caller passes the root
 * and every child view in the constructor's order, and the final fields keep those references for
 * the object's life. Because the class is abstract, it leaves rebinding to a subclass, which
 * shares the protected mViewModel field with it.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.quasanix.jiyuncustomer.ui.main.viewmodel.LoginViewModel;
import com.quasanix.jiyuncustomer.view.CommonEditText;

/**
 * Base binding for the login layout. The account, password and code boxes come first, then the
 * other views in alphabetical order of their field names.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final CommonEditText accountEditText;
    @NonNull
    public final CommonEditText passwordEditText;
    @NonNull
    public final CommonEditText codeEditText;
    @NonNull
    public final ImageView ivMobile;
    @NonNull
    public final ImageView ivMode1Pwd;
    @NonNull
    public final ImageView ivMode2CheckCode;
    @NonNull
    public final ImageView ivPwdVisible;
    /**
     * llMobile and llMode1Pwd are RelativeLayouts while llMode2CheckCode is a LinearLayout. Code
     * that builds layout params for their children must use the params type of the matching
     * layout.
     */
    @NonNull
    public final RelativeLayout llMobile;
    @NonNull
    public final RelativeLayout llMode1Pwd;
    @NonNull
    public final LinearLayout llMode2CheckCode;
    @NonNull
    public final TabLayout tlLoginMode;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvRegister2;
    @NonNull
    public final TextView tvSendCode;

    /**
     * The view model the two-way text bindings read and write. Set through setViewModel.
     */
    protected LoginViewModel mViewModel;

    /**
     * Order matters most here. Runs of three CommonEditText, four ImageView and five TextView
     * arguments each sit together, so a swap inside a run compiles and binds the wrong view.
     */
    public ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount
        , CommonEditText accountEditText
        , CommonEditText passwordEditText
        , CommonEditText codeEditText
        , ImageView ivMobile
        , ImageView ivMode1Pwd
        , ImageView ivMode2CheckCode
        , ImageView ivPwdVisible
        , RelativeLayout llMobile
        , RelativeLayout llMode1Pwd
        , LinearLayout llMode2CheckCode
        , TabLayout tlLoginMode
        , TextView tvForgetPassword
        , TextView tvLogin
        , TextView tvRegister
        , TextView tvRegister2
        , TextView tvSendCode
    ) {
        // localFieldCount is passed through so the base class can size its table of watched
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.accountEditText = accountEditText;
        this.passwordEditText = passwordEditText;
        this.codeEditText = codeEditText;
        this.ivMobile = ivMobile;
        this.ivMode1Pwd = ivMode1Pwd;
        this.ivMode2CheckCode = ivMode2CheckCode;
        this.ivPwdVisible = ivPwdVisible;
        this.llMobile = llMobile;
        this.llMode1Pwd = llMode1Pwd;
        this.llMode2CheckCode = llMode2CheckCode;
        this.tlLoginMode = tlLoginMode;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvRegister2 = tvRegister2;
        this.tvSendCode = tvSendCode;
    }
}
