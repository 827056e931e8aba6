package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasanix.jiyuncustomer.R;

import app.viewmodel.FormViewModel;

/**
 * Binds CompanyInformationViewModel.formData's 13 string fields two-way to 11 CommonEditText views
 * and 2 TextViews. Change notices are kept as one bit per field in mDirtyFlags and applied in
 * executeBindings.
 */
public class ActivityCompanyInformationBindingImpl extends ActivityCompanyInformationBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are given the slots after the bound ones
        // (14 to 16). Changing these numbers without changing the casts in the constructor hands
        // the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bGetCode, 16);
        sViewsWithIds.put(R.id.ivAdd, 15);
        sViewsWithIds.put(R.id.llImg, 14);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ActivityCompanyInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of binding slots. Index 0 is the root scroll view, 1 to 13 are views
        // carrying binding expressions, and 14 to 16 are the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityCompanyInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, local ids 0 to 12, matching the cases in
        // onFieldChange and the first 13 dirty bits. The casts must follow the parameter order of
        // the superclass constructor; a slot mismatch fails with ClassCastException at
        // construction.
        super(bindingComponent, root, 13
            , (android.widget.Button) bindings[16]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[6]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[9]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[10]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[13]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[11]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[7]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[1]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[3]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[2]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[4]
            , (com.quasanix.jiyuncustomer.view.CommonEditText) bindings[8]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag each bound view carried so mapBindings could find it. After this the tags
        // are free for other use.
        this.etTextI.setTag(null);
        this.etTextL.setTag(null);
        this.etTextM.setTag(null);
        this.etTextS.setTag(null);
        this.etTextN.setTag(null);
        this.etTextJ.setTag(null);
        this.etTextA.setTag(null);
        this.etTextC.setTag(null);
        this.etTextB.setTag(null);
        this.etTextD.setTag(null);
        this.etTextK.setTag(null);
        // Slot 0 is the layout root, kept here rather than in the superclass because no expression
        // binds to it.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvTextO.setTag(null);
        this.tvTextE.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Marks everything dirty and requests the first pass. Until then the views show only what
        // the layout itself sets.
        invalidateAll();
    }

    /**
     * A plain assignment rather than an OR loses nothing. Every mask tested in executeBindings
     * includes 0x4000, so this one bit already forces every field to be re-read and every view to
     * be re-set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, which includes the time before the first pass after
     * construction or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as every writer, so a flag set by another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 (viewModel) is accepted. Any other id leaves the binding untouched and
     * returns false so the caller can tell it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the view model without checking it against the current one. Passing the same instance
     * still forces a full re-read of every field.
     */
    public void setViewModel(@Nullable com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is included in every field mask, so swapping the view model re-reads all 13
            // fields and moves every registration to the new observables.
            mDirtyFlags |= 0x2000L;
        }
        // Variable id 1 is viewModel, the same id setVariable checks, so observers of this
        // binding's own properties see the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given to updateRegistration. The returned value says whether this
     * change dirtied the binding and needs a rebind; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onField4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onField5Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onField6Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onField7Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onField8Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onField9Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onField10Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onField11Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onField12Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    public final boolean onField0Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextJObservableField, int fieldId) {
        if (fieldId == 0) {
            // The lock guards mDirtyFlags because ObservableField.set may be called off the main
            // thread while executeBindings reads and clears the flags.
            synchronized(this) {
                    // Local id 0 maps to bit 0x1 (textJ). Any other field id is ignored and
                    // returns false, so no rebind is requested for it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onField0Changed. Local id n sets bit 1 << n, here id 1 → 0x2 (textS), up to id
     * 12 → 0x1000 (textN).
     */
    public final boolean onField1Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextSObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField2Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextEObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField3Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextBObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField4Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextAObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField5Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextMObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField6Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextIObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField7Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextKObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField8Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextLObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField9Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextCObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField10Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextDObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField11Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextOObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Highest field slot: id 12 → 0x1000. Bits 0x2000 and 0x4000 are reserved for the view model
     * and full invalidation, so a 14th observable would need those bits moved.
     */
    public final boolean onField12Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTextNObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending binding pass, reading only the fields whose dirty bits are set. Each block
     * reads the field from formData, re-registers it, then reads its string.
     */
    @Override
    public void executeBindings() {
        // Dirty bits are copied and cleared under the lock before any reading starts. A field that
        // changes while this pass runs sets its bit again and is picked up by the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FormViewModelTextNGet = null;
        java.lang.String FormViewModelTextCGet = null;
        com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = this.viewModel;
        java.lang.String FormViewModelTextJGet = null;
        FormViewModel FormViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextJ = null;
        java.lang.String FormViewModelTextOGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextC = null;
        java.lang.String FormViewModelTextEGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextL = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextK = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextI = null;
        java.lang.String FormViewModelTextAGet = null;
        java.lang.String FormViewModelTextIGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextM = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextB = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextA = null;
        java.lang.String FormViewModelTextKGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextD = null;
        java.lang.String FormViewModelTextLGet = null;
        java.lang.String FormViewModelTextDGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextN = null;
        java.lang.String FormViewModelTextBGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextS = null;
        java.lang.String FormViewModelTextSGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextE = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTextO = null;
        java.lang.String FormViewModelTextMGet = null;

        // 0x7fffL covers all 15 dirty bits (0 to 14). Every read block below is nested inside this
        // test, so a pass with no dirty bits reads nothing from the view model.
        if ((dirtyFlags & 0x7fffL) != 0) {



                // With a null viewModel, FormViewModel stays null, every read block leaves its
                // local null, and every dirty view gets null text. Replacing the view model with
                // null therefore clears the form instead of keeping old values.
                if (viewModel != null) {
                    // read viewModel.formData
                    FormViewModel = viewModel.getFormData();
                }


                // 0x6001L is 0x4000 (full invalidate) | 0x2000 (viewModel replaced) | 0x1 (textJ
                // changed). textJ is re-read and re-registered only when one of these three
                // happened. Every later block follows the same pattern with its own field bit.
                if ((dirtyFlags & 0x6001L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textJ
                            FormViewModelTextJ = FormViewModel.getTextJ();
                        }
                        // The local id passed here must equal the case number in onFieldChange and
                        // the bit that onField0Changed sets. Passing null when formData or textJ
                        // is absent still updates the slot, so the view stops following an
                        // observable it no longer reads.
                        updateRegistration(0, FormViewModelTextJ);


                        // get() may return null. The view is then set to null text, not skipped.
                        if (FormViewModelTextJ != null) {
                            // read FormViewModel.textJ.get()
                            FormViewModelTextJGet = FormViewModelTextJ.get();
                        }
                }
                if ((dirtyFlags & 0x6002L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textS
                            FormViewModelTextS = FormViewModel.getTextS();
                        }
                        updateRegistration(1, FormViewModelTextS);


                        if (FormViewModelTextS != null) {
                            // read FormViewModel.textS.get()
                            FormViewModelTextSGet = FormViewModelTextS.get();
                        }
                }
                if ((dirtyFlags & 0x6004L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textE
                            FormViewModelTextE = FormViewModel.getTextE();
                        }
                        updateRegistration(2, FormViewModelTextE);


                        if (FormViewModelTextE != null) {
                            // read FormViewModel.textE.get()
                            FormViewModelTextEGet = FormViewModelTextE.get();
                        }
                }
                if ((dirtyFlags & 0x6008L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textB
                            FormViewModelTextB = FormViewModel.getTextB();
                        }
                        updateRegistration(3, FormViewModelTextB);


                        if (FormViewModelTextB != null) {
                            // read FormViewModel.textB.get()
                            FormViewModelTextBGet = FormViewModelTextB.get();
                        }
                }
                if ((dirtyFlags & 0x6010L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textA
                            FormViewModelTextA = FormViewModel.getTextA();
                        }
                        updateRegistration(4, FormViewModelTextA);


                        if (FormViewModelTextA != null) {
                            // read FormViewModel.textA.get()
                            FormViewModelTextAGet = FormViewModelTextA.get();
                        }
                }
                if ((dirtyFlags & 0x6020L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textM
                            FormViewModelTextM = FormViewModel.getTextM();
                        }
                        updateRegistration(5, FormViewModelTextM);


                        if (FormViewModelTextM != null) {
                            // read FormViewModel.textM.get()
                            FormViewModelTextMGet = FormViewModelTextM.get();
                        }
                }
                if ((dirtyFlags & 0x6040L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textI
                            FormViewModelTextI = FormViewModel.getTextI();
                        }
                        updateRegistration(6, FormViewModelTextI);


                        if (FormViewModelTextI != null) {
                            // read FormViewModel.textI.get()
                            FormViewModelTextIGet = FormViewModelTextI.get();
                        }
                }
                if ((dirtyFlags & 0x6080L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textK
                            FormViewModelTextK = FormViewModel.getTextK();
                        }
                        updateRegistration(7, FormViewModelTextK);


                        if (FormViewModelTextK != null) {
                            // read FormViewModel.textK.get()
                            FormViewModelTextKGet = FormViewModelTextK.get();
                        }
                }
                if ((dirtyFlags & 0x6100L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textL
                            FormViewModelTextL = FormViewModel.getTextL();
                        }
                        updateRegistration(8, FormViewModelTextL);


                        if (FormViewModelTextL != null) {
                            // read FormViewModel.textL.get()
                            FormViewModelTextLGet = FormViewModelTextL.get();
                        }
                }
                if ((dirtyFlags & 0x6200L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textC
                            FormViewModelTextC = FormViewModel.getTextC();
                        }
                        updateRegistration(9, FormViewModelTextC);


                        if (FormViewModelTextC != null) {
                            // read FormViewModel.textC.get()
                            FormViewModelTextCGet = FormViewModelTextC.get();
                        }
                }
                if ((dirtyFlags & 0x6400L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textD
                            FormViewModelTextD = FormViewModel.getTextD();
                        }
                        updateRegistration(10, FormViewModelTextD);


                        if (FormViewModelTextD != null) {
                            // read FormViewModel.textD.get()
                            FormViewModelTextDGet = FormViewModelTextD.get();
                        }
                }
                if ((dirtyFlags & 0x6800L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textO
                            FormViewModelTextO = FormViewModel.getTextO();
                        }
                        updateRegistration(11, FormViewModelTextO);


                        if (FormViewModelTextO != null) {
                            // read FormViewModel.textO.get()
                            FormViewModelTextOGet = FormViewModelTextO.get();
                        }
                }
                // Worked mask: 0x1000 (textN) | 0x2000 (viewModel) | 0x4000 (invalidate) = 0x7000.
                // This is the only mask whose low digits are zero, because textN holds the highest
                // field bit.
                if ((dirtyFlags & 0x7000L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.textN
                            FormViewModelTextN = FormViewModel.getTextN();
                        }
                        updateRegistration(12, FormViewModelTextN);


                        if (FormViewModelTextN != null) {
                            // read FormViewModel.textN.get()
                            FormViewModelTextNGet = FormViewModelTextN.get();
                        }
            }
        }
        // Each setText mask is identical to the mask of the read block that fills its local, so a
        // view is written only on passes where its value was actually re-read. A view is never
        // overwritten with the null the local starts with just because some other field changed.
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextI, FormViewModelTextIGet);
        }
        // 0x4000 is set only by invalidateAll, so the inverse-binding watchers are attached on the
        // first pass after construction and on full invalidations. They are not attached on every
        // field change or view-model swap.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Only the after-change callback is given, so the view model is updated once per edit
            // with the final text. The before-change and on-change callbacks stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextI, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextIListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextL, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextLListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextM, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextMListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextS, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextSListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextN, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextNListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextJ, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextJListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextA, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextAListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextC, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextCListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextB, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextBListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextD, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextDListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextK, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextKListener);
            // tvTextO and tvTextE are plain TextViews but still get watchers. Text set on them by
            // code other than this binding is also copied back into formData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTextO, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTextOListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTextE, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTextEListener);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextL, FormViewModelTextLGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextM, FormViewModelTextMGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextS, FormViewModelTextSGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextN, FormViewModelTextNGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextJ, FormViewModelTextJGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextA, FormViewModelTextAGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextC, FormViewModelTextCGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextB, FormViewModelTextBGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextD, FormViewModelTextDGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextK, FormViewModelTextKGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextO, FormViewModelTextOGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextE, FormViewModelTextEGet);
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etTextIListener = new androidx.databinding.InverseBindingListener() {
        // Runs when etTextI's text changes through the watcher attached in executeBindings. It
        // copies the current text back into formData.textI, the reverse of the setText above.
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textI.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextI);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextI = null;
            // viewModel.formData
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textI != null
            boolean viewModelFormDataTextIJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;



            // Each link in viewModel.formData.textI is null-checked in turn. If any link is null,
            // the text the user typed is dropped without error and nothing in the view model
            // changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextI = FormViewModel.getTextI();

                    viewModelFormDataTextIJavaLangObjectNull = (FormViewModelTextI) != (null);
                    if (viewModelFormDataTextIJavaLangObjectNull) {




                        // This set notifies with field id 0, which marks bit 0x40 and schedules a
                        // rebind. That rebind pushes the same string back into etTextI.
                        // TextViewBindingAdapter.setText skips text equal to what is shown, which
                        // keeps the round trip from looping or moving the cursor.
                        FormViewModelTextI.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same as etTextIListener but for etTextL and formData.textL. Its writes mark bit 0x100 and
     * come back through onField8Changed.
     */
    public androidx.databinding.InverseBindingListener etTextLListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textL.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextL);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextL = null;
            // viewModel.formData
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textL != null
            boolean viewModelFormDataTextLJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextL = FormViewModel.getTextL();

                    viewModelFormDataTextLJavaLangObjectNull = (FormViewModelTextL) != (null);
                    if (viewModelFormDataTextLJavaLangObjectNull) {




                        FormViewModelTextL.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextMListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textM.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextM);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textM != null
            boolean viewModelFormDataTextMJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textM
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextM = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextM = FormViewModel.getTextM();

                    viewModelFormDataTextMJavaLangObjectNull = (FormViewModelTextM) != (null);
                    if (viewModelFormDataTextMJavaLangObjectNull) {




                        FormViewModelTextM.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextSListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textS.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextS);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textS != null
            boolean viewModelFormDataTextSJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textS
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextS = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextS = FormViewModel.getTextS();

                    viewModelFormDataTextSJavaLangObjectNull = (FormViewModelTextS) != (null);
                    if (viewModelFormDataTextSJavaLangObjectNull) {




                        FormViewModelTextS.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextNListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textN.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextN);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textN != null
            boolean viewModelFormDataTextNJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textN
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextN = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextN = FormViewModel.getTextN();

                    viewModelFormDataTextNJavaLangObjectNull = (FormViewModelTextN) != (null);
                    if (viewModelFormDataTextNJavaLangObjectNull) {




                        FormViewModelTextN.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextJListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textJ.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextJ);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textJ != null
            boolean viewModelFormDataTextJJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textJ
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextJ = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextJ = FormViewModel.getTextJ();

                    viewModelFormDataTextJJavaLangObjectNull = (FormViewModelTextJ) != (null);
                    if (viewModelFormDataTextJJavaLangObjectNull) {




                        FormViewModelTextJ.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextAListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textA.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextA);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textA != null
            boolean viewModelFormDataTextAJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textA
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextA = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextA = FormViewModel.getTextA();

                    viewModelFormDataTextAJavaLangObjectNull = (FormViewModelTextA) != (null);
                    if (viewModelFormDataTextAJavaLangObjectNull) {




                        FormViewModelTextA.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextCListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textC.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextC);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textC != null
            boolean viewModelFormDataTextCJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textC
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextC = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextC = FormViewModel.getTextC();

                    viewModelFormDataTextCJavaLangObjectNull = (FormViewModelTextC) != (null);
                    if (viewModelFormDataTextCJavaLangObjectNull) {




                        FormViewModelTextC.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextBListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textB.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextB);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textB != null
            boolean viewModelFormDataTextBJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textB
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextB = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextB = FormViewModel.getTextB();

                    viewModelFormDataTextBJavaLangObjectNull = (FormViewModelTextB) != (null);
                    if (viewModelFormDataTextBJavaLangObjectNull) {




                        FormViewModelTextB.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextDListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textD.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextD);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textD != null
            boolean viewModelFormDataTextDJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textD
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextD = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextD = FormViewModel.getTextD();

                    viewModelFormDataTextDJavaLangObjectNull = (FormViewModelTextD) != (null);
                    if (viewModelFormDataTextDJavaLangObjectNull) {




                        FormViewModelTextD.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener etTextKListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textK.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextK);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textK != null
            boolean viewModelFormDataTextKJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textK
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextK = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextK = FormViewModel.getTextK();

                    viewModelFormDataTextKJavaLangObjectNull = (FormViewModelTextK) != (null);
                    if (viewModelFormDataTextKJavaLangObjectNull) {




                        FormViewModelTextK.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same as etTextIListener but for tvTextO and formData.textO. Its writes mark bit 0x800 and
     * are echoed back through setText.
     */
    public androidx.databinding.InverseBindingListener tvTextOListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textO.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTextO);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textO != null
            boolean viewModelFormDataTextOJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textO
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextO = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextO = FormViewModel.getTextO();

                    viewModelFormDataTextOJavaLangObjectNull = (FormViewModelTextO) != (null);
                    if (viewModelFormDataTextOJavaLangObjectNull) {




                        FormViewModelTextO.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same as etTextIListener but for tvTextE and formData.textE. Its writes mark bit 0x4 and are
     * echoed back through setText.
     */
    public androidx.databinding.InverseBindingListener tvTextEListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.textE.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTextE);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.textE != null
            boolean viewModelFormDataTextEJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.textE
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTextE = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTextE = FormViewModel.getTextE();

                    viewModelFormDataTextEJavaLangObjectNull = (FormViewModelTextE) != (null);
                    if (viewModelFormDataTextEJavaLangObjectNull) {




                        FormViewModelTextE.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formData.textJ
        flag 1 (0x2L): viewModel.formData.textS
        flag 2 (0x4L): viewModel.formData.textE
        flag 3 (0x8L): viewModel.formData.textB
        flag 4 (0x10L): viewModel.formData.textA
        flag 5 (0x20L): viewModel.formData.textM
        flag 6 (0x40L): viewModel.formData.textI
        flag 7 (0x80L): viewModel.formData.textK
        flag 8 (0x100L): viewModel.formData.textL
        flag 9 (0x200L): viewModel.formData.textC
        flag 10 (0x400L): viewModel.formData.textD
        flag 11 (0x800L): viewModel.formData.textO
        flag 12 (0x1000L): viewModel.formData.textN
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
