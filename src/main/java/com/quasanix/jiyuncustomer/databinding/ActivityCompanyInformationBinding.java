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
 * Base binding for the company information layout. Each etTextX/tvTextX field shows the form field
 * textX of the view model's formData.
 */
public abstract class ActivityCompanyInformationBinding extends ViewDataBinding {
    @NonNull
    public final Button bGetCode;
    @NonNull
    public final CommonEditText etTextI;
    @NonNull
    public final CommonEditText etTextL;
    @NonNull
    public final CommonEditText etTextM;
    @NonNull
    public final CommonEditText etTextS;
    @NonNull
    public final CommonEditText etTextN;
    @NonNull
    public final CommonEditText etTextJ;
    @NonNull
    public final CommonEditText etTextA;
    @NonNull
    public final CommonEditText etTextC;
    @NonNull
    public final CommonEditText etTextB;
    @NonNull
    public final CommonEditText etTextD;
    @NonNull
    public final CommonEditText etTextK;
    @NonNull
    public final ImageButton ivAdd;
    @NonNull
    public final ImageView llImg;
    @NonNull
    public final TextView tvTextO;
    @NonNull
    public final TextView tvTextE;

    /**
     * The view model whose formData the two-way text bindings read and write. Set through
     * setViewModel.
     */
    protected CompanyInformationViewModel viewModel;

    public ActivityCompanyInformationBinding(Object bindingComponent, View root, int localFieldCount
        , Button bGetCode
        , CommonEditText etTextI
        , CommonEditText etTextL
        , CommonEditText etTextM
        , CommonEditText etTextS
        , CommonEditText etTextN
        , CommonEditText etTextJ
        , CommonEditText etTextA
        , CommonEditText etTextC
        , CommonEditText etTextB
        , CommonEditText etTextD
        , CommonEditText etTextK
        , ImageButton ivAdd
        , ImageView llImg
        , TextView tvTextO
        , TextView tvTextE
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bGetCode = bGetCode;
        this.etTextI = etTextI;
        this.etTextL = etTextL;
        this.etTextM = etTextM;
        this.etTextS = etTextS;
        this.etTextN = etTextN;
        this.etTextJ = etTextJ;
        this.etTextA = etTextA;
        this.etTextC = etTextC;
        this.etTextB = etTextB;
        this.etTextD = etTextD;
        this.etTextK = etTextK;
        this.ivAdd = ivAdd;
        this.llImg = llImg;
        this.tvTextO = tvTextO;
        this.tvTextE = tvTextE;
    }
}
