/*
 * Binds a login layout's three edit texts both ways to the account, password and code
 * ObservableField values of a LoginViewModel. Setting the view model or changing one of those
 * fields sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits, re-reads only the affected fields, writes their text into the views and re-registers
 * listeners on observable slots 0 to 2. In the other direction, the three InverseBindingListener
 * fields are attached as text watchers on the first full pass and copy each edit back into the
 * matching field. The remaining views are located once and handed to the superclass constructor.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quasanix.jiyuncustomer.R;
import com.quasanix.jiyuncustomer.ui.main.viewmodel.LoginViewModel;
import com.quasanix.jiyuncustomer.view.CommonEditText;
import com.google.android.material.tabs.TabLayout;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null for this.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each key to a slot in the bindings array. Slots 4 to 16 are views with no binding
     * expression and are found through this table. Keys appear both as R.id references and as
     * plain numeric literals.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296782, 4);
        sViewsWithIds.put(R.id.ll_mobile, 5);
        sViewsWithIds.put(R.id.iv_mobile, 6);
        sViewsWithIds.put(2131296569, 7);
        sViewsWithIds.put(R.id.iv_mode1_pwd, 8);
        sViewsWithIds.put(2131296527, 9);
        sViewsWithIds.put(2131296570, 10);
        sViewsWithIds.put(R.id.iv_mode2_check_code, 11);
        sViewsWithIds.put(2131296909, 12);
        sViewsWithIds.put(2131296868, 13);
        sViewsWithIds.put(2131296846, 14);
        sViewsWithIds.put(2131296900, 15);
        sViewsWithIds.put(2131296901, 16);
    }
    /**
     * Slot 0 of the bindings array, the root of the inflated layout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The inverse half of the account binding, attached to accountEditText by executeBindings and
     * run on each text change. If mViewModel or its account field is null, the typed text is
     * dropped. Otherwise set() on the field reports a change on slot 0, which sets bit 0x1 and
     * leads to a pass that writes the same text back into the view.
     */
    public InverseBindingListener accountTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.account
            String textString = TextViewBindingAdapter.getTextString(accountEditText);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.account
            ObservableField<String> viewModelAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.set(((String) (textString)));
                }
            }
        }
    };
    /**
     * Works like accountTextListener but for passwordEditText and viewModel.password, whose
     * changes come in on slot 1 and set bit 0x2.
     */
    public InverseBindingListener passwordTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.password
            String textString = TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((String) (textString)));
                }
            }
        }
    };
    /**
     * Works like accountTextListener but for codeEditText and viewModel.code, whose changes come
     * in on slot 2 and set bit 0x4.
     */
    public InverseBindingListener codeTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.code
            String textString = TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.code
            ObservableField<String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.set(((String) (textString)));
                }
            }
        }
    };

    /**
     * Builds a 17-slot bindings array from the inflated root, then delegates to the array
     * constructor. Slot 0 is the root, slots 1 to 3 are the three edit texts, and slots 4 to 16
     * come from sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of observable slots (account, password and code) used by
     * updateRegistration and onFieldChange. Each view is cast from a fixed slot, so these indexes
     * must stay in step with sViewsWithIds and the layout, or a cast fails.
     */
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CommonEditText) bindings[1]
            , (CommonEditText) bindings[2]
            , (CommonEditText) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (TabLayout) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            );
        // Clears the tags on the views that carry expressions, which mapBindings used to find
        // them.
        this.accountEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.codeEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to its root view, then marks everything dirty so the first pass sets
        // all text and attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x10 alone instead of OR-ing it in. Every mask tested in
     * executeBindings includes 0x10, so this one bit re-reads all three fields, rewrites all three
     * texts and reattaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the same id setViewModel reports through notifyPropertyChanged.
     * The cast throws ClassCastException if the object is not a LoginViewModel, while null passes
     * through. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, which may be null, and sets bit 0x8 before requesting a rebind.
     * Because the masks 0x19, 0x1a and 0x1c each include 0x8, the next pass re-reads all three
     * fields from the new model.
     */
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Sends a change from a registered field to its handler, chosen by the slot given to
     * updateRegistration: 0 for account, 1 for password, 2 for code. The unchecked casts depend on
     * those slots only ever holding ObservableField<String>. An unknown slot returns false, so
     * nothing is marked dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAccountFieldChange((ObservableField<String>) object, fieldId);
            case 1:
                return onPasswordFieldChange((ObservableField<String>) object, fieldId);
            case 2:
                return onCodeFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a whole-value change. Only in that case is bit 0x1 set and true returned
     * so that a rebind follows. The password and code handlers below do the same with bits 0x2 and
     * 0x4.
     */
    public final boolean onAccountFieldChange(ObservableField<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordFieldChange(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCodeFieldChange(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock before doing any work. A change that arrives
     * during the pass then sets fresh bits for a later pass instead of being wiped out.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAccountGet = null;
        LoginViewModel viewModel = mViewModel;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelAccount = null;
        String viewModelCodeGet = null;
        ObservableField<String> viewModelPassword = null;
        ObservableField<String> viewModelCode = null;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines account (0x1), viewModel (0x8) and all (0x10). Example: after a
            // password-only change, dirtyFlags is 0x2. Since 0x2 & 0x19 is 0, this block is
            // skipped, while 0x2 & 0x1a is 0x2, so the password block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                // Keeps slot 0 pointed at whichever account field the current view model holds, or
                // at none when the model or field is null.
                updateRegistration(0, viewModelAccount);


                // With no view model or no field, the text stays null and is still written below,
                // so the view gets null text.
                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
            }
            // 0x1a combines password (0x2), viewModel (0x8) and all (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // 0x1c combines code (0x4), viewModel (0x8) and all (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                updateRegistration(2, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
        }
        // The write masks match the read masks above, so a view's text is set only when its value
        // was just re-read.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.accountEditText, viewModelAccountGet);
        }
        // The watchers are attached only on a full pass with bit 0x10, which the constructor's
        // invalidateAll guarantees at least once. Swapping the view model alone does not reattach
        // them.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.accountEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.codeEditText, viewModelCodeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings
    flag mapping end*/
}
