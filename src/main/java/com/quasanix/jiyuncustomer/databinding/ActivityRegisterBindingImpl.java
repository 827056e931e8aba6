/*
 * Keeps four text inputs of a registration layout in two-way sync with four
 * ObservableField<String> values of a RegisterViewModel. From model to view, a field change or
 * setViewModel sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, re-reads and re-registers only the marked fields, and writes their text. From
 * view to model, a full rebind attaches one InverseBindingListener per input, and each copies
 * typed text back into its field. The pairs are phoneInput with getPhone, codeInput with
 * getMsgCode, passwordInput with getName, and confirmInput with getPassword.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.main.viewmodel.RegisterViewModel;
import com.quasanix.jiyuncustomer.view.CommonEditText;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Copies phoneInput's text into viewModel.getPhone(); executeBindings attaches it as the
     * change listener of the input's text watcher, and if the view model or its field is null the
     * text is simply not stored.
     */
    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //        变化后的新值
            String textString = TextViewBindingAdapter.getTextString(phoneInput);
//        获取到源头 然后把最新值设置进去
            RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
//            不等于空才等操作
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.getPhone();
//                不等于空才等操作
                if (phone != null) {
                    // Setting the field notifies its observers, which sets bit 0x1 and rebinds
                    // phoneInput; TextViewBindingAdapter.setText skips a value equal to the
                    // current text, so this echo does not loop.
                    phone.set(textString);
                }
            }

        }
    };
    /**
     * Same pattern for codeInput, writing into getMsgCode(), which executeBindings watches in
     * registration slot 3 (bit 0x8).
     */
    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //        变化后的新值
            String textString = TextViewBindingAdapter.getTextString(codeInput);
//        获取到源头 然后把最新值设置进去
            RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
//            不等于空才等操作
            if (viewModel != null) {
                ObservableField<String> msgCode = viewModel.getMsgCode();
//                不等于空才等操作
                if (msgCode != null) {
                    msgCode.set(textString);
                }
            }

        }
    };
    /**
     * Writes passwordInput's text into getName(), the field read back into passwordInput through
     * slot 1 (bit 0x2); the local msgCode holds that field.
     */
    public InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //        变化后的新值
            String textString = TextViewBindingAdapter.getTextString(passwordInput);
//        获取到源头 然后把最新值设置进去
            RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
//            不等于空才等操作
            if (viewModel != null) {
                ObservableField<String> msgCode = viewModel.getName();
//                不等于空才等操作
                if (msgCode != null) {
                    msgCode.set(textString);
                }
            }

        }
    };
    /**
     * Writes confirmInput's text into getPassword(), bound back to confirmInput through slot 2
     * (bit 0x4).
     */
    public InverseBindingListener fourthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //        变化后的新值
            String textString = TextViewBindingAdapter.getTextString(confirmInput);
//        获取到源头 然后把最新值设置进去
            RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
//            不等于空才等操作
            if (viewModel != null) {
                ObservableField<String> msgCode = viewModel.getPassword();
//                不等于空才等操作
                if (msgCode != null) {
                    msgCode.set(textString);
                }
            }

        }
    };
    // bits 0x1-0x8: observed fields, 0x10: view model, 0x20: full rebind
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps layout view ids to indexes of the array mapBindings fills; the constructor casts
        // each index to its typed argument, for example R.id.iv_mobile at 5 becomes an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mobile, 5);
        sViewsWithIds.put(R.id.iv_name, 6);
        sViewsWithIds.put(R.id.iv_mode1_pwd, 7);
        sViewsWithIds.put(2131296527, 8);
        sViewsWithIds.put(R.id.iv_mode2_check_code, 9);
        sViewsWithIds.put(2131296909, 10);
        sViewsWithIds.put(2131296564, 11);
        sViewsWithIds.put(androidx.appcompat.R.id.checkbox, 12);
        sViewsWithIds.put(2131296804, 13);
        sViewsWithIds.put(2131296357, 14);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 sizes the array for indexes 0 to 14; indexes 0 to 4, the root and the inputs, are not
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, matching registration ids 0 to 3 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
                , (Button) bindings[14]
                , (CheckBox) bindings[12]
                , (CommonEditText) bindings[1]
                , (CommonEditText) bindings[4]
                , (CommonEditText) bindings[2]
                , (CommonEditText) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
        );
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // invalidateAll comes last because the rebind it requests reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 phone, 1 name, 2 password, 3
        // message code; each handler turns its slot into one dirty bit, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onMobileFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onPasswordFieldChange((ObservableField<String>) object, fieldId);
            case 2:
                return onCodeFieldChange((ObservableField<String>) object, fieldId);
            case 3:
                return onStatusFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onMobileFieldChange(ObservableField<String> Mobile, int fieldId) {
        // fieldId 0 is the whole-object change ObservableField.set reports; a new phone value sets
        // 0x1, so the next executeBindings refreshes only phoneInput.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onPasswordFieldChange(ObservableField<String> Password, int fieldId) {
        // Slot 1, the getName() field, maps to bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCodeFieldChange(ObservableField<String> Code, int fieldId) {
        // Slot 2, the getPassword() field, maps to bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onStatusFieldChange(ObservableField<String> Status, int fieldId) {
        // Slot 3, the getMsgCode() field, maps to bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, cast to RegisterViewModel; other ids return false.
        switch (variableId) {
            case 1:
                setViewModel((RegisterViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // The field is stored before the flag so the rebind reads the new view model; bit 0x10 is
        // in all four field masks, so every input is re-read and re-registered, or unregistered if
        // the model is null.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change during the rebind sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel viewModel = this.viewModel;
        ObservableField<String> codeGet = null;
        ObservableField<String> passwordGet = null;
        ObservableField<String> mobileGet = null;
        ObservableField<String> confirmPasswordGet = null;
        String codeValue = null;
        String passwordValue = null;
        String mobileValue = null;
        String confirmPasswordValue = null;

        // 0x3f is the union of all bits, and each inner mask is one field's bit plus 0x10 and
        // 0x20; with dirtyFlags 0x4 only the 0x34 block runs and only confirmInput is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.getPhone()
                if (viewModel != null) {
                    mobileGet = viewModel.getPhone();
                }
                // Registration runs even with a null observable so the slot's previous listener is
                // dropped, and the null value still reaches setText.
                updateRegistration(0, mobileGet);
                if (mobileGet != null) {
                    mobileValue = mobileGet.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.getName()
                if (viewModel != null) {
                    passwordGet = viewModel.getName();
                }
                updateRegistration(1, passwordGet);
                if (passwordGet != null) {
                    passwordValue = passwordGet.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.getPassword()
                if (viewModel != null) {
                    confirmPasswordGet = viewModel.getPassword();
                }
                updateRegistration(2, confirmPasswordGet);
                if (confirmPasswordGet != null) {
                    confirmPasswordValue = confirmPasswordGet.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.getMsgCode()
                if (viewModel != null) {
                    codeGet = viewModel.getMsgCode();
                }
                updateRegistration(3, codeGet);
                if (codeGet != null) {
                    codeValue = codeGet.get();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, mobileValue);
        }
        // Watchers are attached only on a full rebind, never when just a field or the view model
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstInputListener);

            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondInputListener);

            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdInputListener);

            TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fourthInputListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, confirmPasswordValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 makes this true before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone still selects every block in executeBindings, since each mask
            // contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

}
