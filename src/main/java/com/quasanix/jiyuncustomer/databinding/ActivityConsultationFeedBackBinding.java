/*
 * Holds the consultation feedback screen's views: the suggestion box, three LinearLayout rows each
 * with a label TextView, the counter text, the picture upload view and the submit text. A caller
 * builds it with the root view and each child view in the constructor's order. After that, the
 * final fields keep pointing at those views for the object's whole life, and no view model field
 * is declared here.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.view.CommonEditText;
import com.quasanix.jiyuncustomer.view.photo.PicUploadFlexView;

/**
 * Base binding for the consultation feedback layout: the three type choices, the suggestion box
 * with its counter, the picture upload view and the submit button.
 */
public abstract class ActivityConsultationFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final CommonEditText cetSuggest;
    @NonNull
    public final LinearLayout llConsultationQuestion;
    @NonNull
    public final LinearLayout llFeedBack;
    @NonNull
    public final PicUploadFlexView pufUpload;
    @NonNull
    public final LinearLayout report;
    @NonNull
    public final TextView tvConsultationQuestion;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvFeedBack;
    @NonNull
    public final TextView tvReport;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Five parameters are TextViews and three are LinearLayouts, so a swap within either group
     * compiles but wires the wrong view. Keep this order in step with every caller.
     */
    public ActivityConsultationFeedBackBinding(Object bindingComponent, View root, int localFieldCount
        , CommonEditText cetSuggest
        , LinearLayout llConsultationQuestion
        , LinearLayout llFeedBack
        , PicUploadFlexView pufUpload
        , LinearLayout report
        , TextView tvConsultationQuestion
        , TextView tvCount
        , TextView tvFeedBack
        , TextView tvReport
        , TextView tvSubmit
    ) {
        // localFieldCount goes to the base class unchanged, and this class adds no watched fields
        // of its own.
        super(bindingComponent, root, localFieldCount);
        this.cetSuggest = cetSuggest;
        this.llConsultationQuestion = llConsultationQuestion;
        this.llFeedBack = llFeedBack;
        this.pufUpload = pufUpload;
        this.report = report;
        this.tvConsultationQuestion = tvConsultationQuestion;
        this.tvCount = tvCount;
        this.tvFeedBack = tvFeedBack;
        this.tvReport = tvReport;
        this.tvSubmit = tvSubmit;
    }
}
