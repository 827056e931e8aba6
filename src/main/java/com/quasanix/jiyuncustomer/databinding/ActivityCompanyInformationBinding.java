/*
 * Keeps the views of the company information form together with the view model they are bound to:
 * one button, eleven CommonEditText boxes, an image button, an image view and two text views. A
 * caller builds it once, passing the root view and each child view in the constructor's fixed
 * order. The final fields then point at those same views for the object's life. Because the class
 * is abstract, it leaves the rebinding work of ViewDataBinding to a subclass, which shares the
 * protected viewModel field with it.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel;
import com.quasanix.jiyuncustomer.view.CommonEditText;

/**
 * Base binding for the company information layout. Each et/tv field shows one form field of the view
 * model's formData.
 */
public abstract class ActivityCompanyInformationBinding extends ViewDataBinding {
    @NonNull
    public final Button bGetCode;
    @NonNull
    public final CommonEditText etAddressDetail;
    @NonNull
    public final CommonEditText etBank;
    @NonNull
    public final CommonEditText etBankAccount;
    @NonNull
    public final CommonEditText etBillingAddressDetail;
    @NonNull
    public final CommonEditText etBillingPhone;
    @NonNull
    public final CommonEditText etBillingTitle;
    @NonNull
    public final CommonEditText etCompany;
    @NonNull
    public final CommonEditText etContactName;
    @NonNull
    public final CommonEditText etLegal;
    @NonNull
    public final CommonEditText etPhone;
    @NonNull
    public final CommonEditText etShuihao;
    @NonNull
    public final ImageButton ivAdd;
    @NonNull
    public final ImageView llImg;
    @NonNull
    public final TextView tvBillingAddress;
    @NonNull
    public final TextView tvContactAddress;

    /**
     * The view model whose formData the two-way text bindings read and write. Set through
     * setViewModel.
     */
    protected CompanyInformationViewModel viewModel;

    /**
     * Parameter order is the contract here. Eleven arguments share the CommonEditText type, so
     * swapping two of them still compiles but silently wires one form field to another field's
     * box.
     */
    public ActivityCompanyInformationBinding(Object bindingComponent, View root, int localFieldCount
        , Button bGetCode
        , CommonEditText etAddressDetail
        , CommonEditText etBank
        , CommonEditText etBankAccount
        , CommonEditText etBillingAddressDetail
        , CommonEditText etBillingPhone
        , CommonEditText etBillingTitle
        , CommonEditText etCompany
        , CommonEditText etContactName
        , CommonEditText etLegal
        , CommonEditText etPhone
        , CommonEditText etShuihao
        , ImageButton ivAdd
        , ImageView llImg
        , TextView tvBillingAddress
        , TextView tvContactAddress
    ) {
        // localFieldCount is passed on unchanged so the base class can size its table of watched
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.bGetCode = bGetCode;
        this.etAddressDetail = etAddressDetail;
        this.etBank = etBank;
        this.etBankAccount = etBankAccount;
        this.etBillingAddressDetail = etBillingAddressDetail;
        this.etBillingPhone = etBillingPhone;
        this.etBillingTitle = etBillingTitle;
        this.etCompany = etCompany;
        this.etContactName = etContactName;
        this.etLegal = etLegal;
        this.etPhone = etPhone;
        this.etShuihao = etShuihao;
        this.ivAdd = ivAdd;
        this.llImg = llImg;
        this.tvBillingAddress = tvBillingAddress;
        this.tvContactAddress = tvContactAddress;
    }
}
