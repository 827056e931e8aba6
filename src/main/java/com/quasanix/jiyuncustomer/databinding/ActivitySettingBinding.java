/*
 * Holds typed references to a settings layout's action button and two LinearLayout sections,
 * supplied by a subclass after it maps the layout.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout firstSection;

    @NonNull
    public final LinearLayout secondSection;

    public ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton
            , LinearLayout firstSection, LinearLayout secondSection
    ) {
        // Stores each view once; the subclass decides which array slot feeds each argument.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
    }

}
