/*
 * Abstract binding that exposes a BottomBar and a MyViewPager as final fields, assigned by this
 * constructor from values the subclass passes after the ViewDataBinding base is constructed.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quasanix.jiyuncustomer.view.MyViewPager;
import com.quasanix.jiyuncustomer.view.bottombar.BottomBar;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final MyViewPager viewPager;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomBar bottomBar, MyViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
    }

}
