/*
 * Two-way binds the password reset screen's mobile, verification code and password inputs to three
 * observable string fields on a ForgetPwdViewModel. executeBindings reads the fields and writes
 * their text into the edit texts. The three InverseBindingListener fields go the other way,
 * copying an edit text's text back into its field after each change. Bits in mDirtyFlags decide
 * which steps run; setViewModel, invalidateAll and the per-field change callbacks set them.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quasanix.jiyuncustomer.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_mobile, 4);
        viewIdMap.put(R.id.iv_mode2_check_code, 5);
        viewIdMap.put(2131296909, 6);
        viewIdMap.put(R.id.iv_mode1_pwd, 7);
        viewIdMap.put(2131296527, 8);
        viewIdMap.put(2131296356, 9);
    }
    @NonNull
    public final LinearLayout rootLayout;
    // Inverse Binding Event Handlers: write the edited text back into the view model
    public InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMobile()
            //         is viewModel.getMobile().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // viewModel.getMobile()
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMobile() != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.main.viewmodel.ForgetPwdViewModel viewModel = mViewModel;



            // If the view model is not set yet, or its field is null, the typed text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMobile = viewModel.getMobile();

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches onChangeMobile
                    // through registration slot 0 and sets bit 0x1, so the next pass writes the
                    // same text back into etMobile.
                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as mobileListener, but for etPassword and viewModel.getPassword(); its write
     * comes back through onChangePassword as bit 0x4.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.getPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.main.viewmodel.ForgetPwdViewModel viewModel = mViewModel;
            // viewModel.getPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etCode and viewModel.getCode(); its write comes back through onChangeCode
     * as bit 0x2.
     */
    public InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCode()
            //         is viewModel.getCode().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel.getCode()
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.main.viewmodel.ForgetPwdViewModel viewModel = mViewModel;
            // viewModel.getCode() != null
            boolean viewModelCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the three edit texts at 1 to 3 and the six id-mapped views at
        // 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    public ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observed-field slots 0, 1 and 2, which executeBindings registers for
        // mobile, code and password and onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[1]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[2]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // These tags were needed only to find the views during mapping, so they are cleared once
        // the views are held in fields.
        this.etMobile.setTag(null);
        this.etPassword.setTag(null);
        this.etCode.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first executeBindings both attaches the text watchers and reads all
        // three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, but none is lost, because
                // each field mask in executeBindings (0x19, 0x1a, 0x1c) includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.quasanix.jiyuncustomer.ui.main.viewmodel.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quasanix.jiyuncustomer.ui.main.viewmodel.ForgetPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three field masks, so a new view model re-reads mobile, code
            // and password and rewrites all three texts. It does not reattach the watchers, which
            // need 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Announces property 1, the same id setVariable accepts, to listeners on this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings: 0 for
        // mobile, 1 for code, 2 for password. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMobile(androidx.databinding.ObservableField<java.lang.String> viewModelMobile, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set sends; any other id is
        // reported as unhandled and marks nothing dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Example: after a change to the mobile field only bit 0x1 is set. In executeBindings
            // 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only etMobile is
            // rewritten.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onChangeCode(androidx.databinding.ObservableField<java.lang.String> viewModelCode, int fieldId) {
        // Same rule as onChangeMobile, marking bit 0x2 for the code field.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    public final boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> viewModelPassword, int fieldId) {
        // Same rule, marking bit 0x4 for the password field.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the pass
        // runs then sets fresh bits for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quasanix.jiyuncustomer.ui.main.viewmodel.ForgetPwdViewModel viewModel = mViewModel;
        java.lang.String viewModelCodeValue = null;
        // viewModel.getCode()
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        java.lang.String viewModelPasswordValue = null;
        // viewModel.getPassword()
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelMobileValue = null;
        // viewModel.getMobile()
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;

        // 0x1f is the union of all five bits, so this block skips every field read when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMobile()
                    viewModelMobile = viewModel.getMobile();
                }
                // This runs even when the field is null; a null drops slot 0's old registration.
                // Otherwise slot 0 starts forwarding changes of the current field to
                // onFieldChange.
                updateRegistration(0, viewModelMobile);

                // A null field leaves the value null, which makes the setText below empty
                // etMobile.
                if (viewModelMobile != null) {
                    // read viewModel.getMobile().get()
                    viewModelMobileValue = viewModelMobile.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCode()
                    viewModelCode = viewModel.getCode();
                }
                // Slot 1 tracks the code field the same way slot 0 tracks mobile.
                updateRegistration(1, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.getCode().get()
                    viewModelCodeValue = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.getPassword().get()
                    viewModelPasswordValue = viewModelPassword.get();
                }
            }
        }
        // Example: with only 0x8 set after setViewModel, 0x8 & 0x19 is nonzero, so etMobile gets
        // the model's current mobile text.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.etMobile, viewModelMobileValue);
        }
        // Only a full invalidation attaches the watchers, so they are set after construction
        // rather than on every field change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three null callbacks leave only the inverse listener, which runs after each text
            // change and copies the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.etMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.etCode, viewModelCodeValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getMobile()
        flag 1 (0x2L): viewModel.getCode()
        flag 2 (0x4L): viewModel.getPassword()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
