/*
 * Holds the feedback detail screen's views: three RelativeLayout rows, a ShowPicturesView and six
 * TextViews. The constructor takes the root view and each child view in a fixed order and stores
 * them in final fields, so the references never change afterwards. No view model field is
 * declared, so filling these views is left to whoever holds the binding or to a subclass.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.view.photo.ShowPicturesView;

/**
 * Base binding for the feedback detail layout: status, type, description, star rating, pictures,
 * the reply and the evaluate button.
 */
public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlFeedBackResult;
    @NonNull
    public final RelativeLayout rlPufCarCardPath;
    @NonNull
    public final RelativeLayout rlStar;
    @NonNull
    public final ShowPicturesView showPicturesView;
    @NonNull
    public final TextView tvEditEvaluate;
    @NonNull
    public final TextView tvFeedBackDesc;
    @NonNull
    public final TextView tvFeedBackResult;
    @NonNull
    public final TextView tvStar;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvType;

    /**
     * Six TextView parameters come one after another, so a misordered call still compiles but puts
     * text in the wrong place. The argument order must match the order the caller uses.
     */
    public ActivityFeedbackDetailBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rlFeedBackResult
        , RelativeLayout rlPufCarCardPath
        , RelativeLayout rlStar
        , ShowPicturesView showPicturesView
        , TextView tvEditEvaluate
        , TextView tvFeedBackDesc
        , TextView tvFeedBackResult
        , TextView tvStar
        , TextView tvStatus
        , TextView tvType
    ) {
        // localFieldCount is passed through so the base class can size its table of watched
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.rlFeedBackResult = rlFeedBackResult;
        this.rlPufCarCardPath = rlPufCarCardPath;
        this.rlStar = rlStar;
        this.showPicturesView = showPicturesView;
        this.tvEditEvaluate = tvEditEvaluate;
        this.tvFeedBackDesc = tvFeedBackDesc;
        this.tvFeedBackResult = tvFeedBackResult;
        this.tvStar = tvStar;
        this.tvStatus = tvStatus;
        this.tvType = tvType;
    }
}
