/*
 * Keeps thirteen text views of a company-information form in two-way sync with thirteen string
 * observables reached through viewModel.formData. Changes arrive through setViewModel,
 * invalidateAll and the onFieldNChanged handlers, and each of these only records a bit in
 * mDirtyFlags under the binding's lock and asks for a rebind. executeBindings later takes and
 * clears those bits in one step. It re-reads and re-registers only the observables whose bits are
 * set, then pushes their values into the matching views with setText. In the other direction, text
 * watchers attached on a full-invalidate pass call one InverseBindingListener per view, and each
 * listener writes that view's text back into its observable. For every field, the view, the bit it
 * owns and the local id used by updateRegistration and onFieldChange must stay matched.
 */
package com.quasanix.jiyuncustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasanix.jiyuncustomer.R;

import app.viewmodel.FormViewModel;

/**
 * Every access to mDirtyFlags outside its initializer happens inside synchronized(this). A bit set
 * on another thread while executeBindings runs therefore lands either in the snapshot that pass
 * takes or in the field after the pass clears it, and is not lost. The edit and text views used
 * here are inherited fields, since this class declares only scrollView.
 */
public class ActivityCompanyInformationBindingImpl extends ActivityCompanyInformationBinding  {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts and every slot in the
     * array holds a plain view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. It is used for views that have
     * an id but no binding expression, which mapBindings cannot find by a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root and slots 1 to 13 hold the thirteen bound views, so these three
        // id-only views take slots 14 to 16. Any index added here must stay below the slot count
        // of 17 passed to mapBindings.
        sViewsWithIds.put(R.id.bGetCode, 16);
        sViewsWithIds.put(R.id.ivAdd, 15);
        sViewsWithIds.put(R.id.llImg, 14);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Entry point that takes only the inflated root. mapBindings walks the view tree once and
     * returns the slot array, and the three-argument constructor unpacks that array by index.
     */
    public ActivityCompanyInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one more than the highest index, 16. If it were smaller, the cast
        // of bindings[16] below would throw ArrayIndexOutOfBoundsException when the binding is
        // built.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the type of the view that mapBindings put in that slot, or construction
     * fails with ClassCastException. Slots 14, 15 and 16 are the image view, image button and
     * button found through sViewsWithIds.
     */
    public ActivityCompanyInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding tracks, local ids 0 to 12. That is
        // exactly the range switched on in onFieldChange and passed to updateRegistration in
        // executeBindings, so the three must change together.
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
        // Clears the binding tags that mapBindings used to locate these views, leaving each tag
        // free for other use. The three views found by id through sViewsWithIds are not touched
        // here.
        this.etAddressDetail.setTag(null);
        this.etBank.setTag(null);
        this.etBankAccount.setTag(null);
        this.etBillingAddressDetail.setTag(null);
        this.etBillingPhone.setTag(null);
        this.etBillingTitle.setTag(null);
        this.etCompany.setTag(null);
        this.etContactName.setTag(null);
        this.etLegal.setTag(null);
        this.etPhone.setTag(null);
        this.etShuihao.setTag(null);
        // Slot 0 is assigned here because this class declares scrollView, while the other views
        // were handed to the superclass constructor above.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvBillingAddress.setTag(null);
        this.tvContactAddress.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be looked up from
        // the view itself.
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with the single full-invalidate bit. It also schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Marks the whole binding stale and asks for a rebind. The constructor calls this, and any
     * later caller gets the same full refresh, watchers included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings contains 0x4000, so this
                // one bit already makes every read block, every setText and the watcher block run,
                // and any finer bits pending before would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Called after the lock is released. It arranges a later executeBindings pass rather than
        // binding now, so several changes in a row can be applied in one pass.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags. It returns
     * true again whenever a setter, an observable change or invalidateAll has left any bit set.
     * The read is under the lock, so it sees a whole value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            // A null argument passes the cast and clears the view model. An object of any other
            // type throws ClassCastException here.
            setViewModel((com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x2000, which every read mask in executeBindings includes,
     * so all thirteen observables are re-read from the new formData and re-registered in place of
     * the old ones. Example: a switch from one view model to another leaves dirty 0x2000. That
     * runs all thirteen read blocks and all thirteen setText calls, but not the watcher block,
     * whose mask is 0x4000 alone.
     */
    public void setViewModel(@Nullable com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of the binding object itself that variable 1 changed. This is
        // separate from the view rebind requested on the next line.
        notifyPropertyChanged(1);
        // Schedules the executeBindings pass that acts on bit 0x2000.
        super.requestRebind();
    }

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
        // An id outside 0 to 12 has no registration in this binding, so no bit is marked, and
        // false tells the runtime no rebind is needed.
        return false;
    }
    // field id 0 means any property of the observable changed
    public final boolean onField0Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingTitleObservableField, int fieldId) {
        // The observable argument is not read. Only the slot chosen in onFieldChange decides which
        // bit gets set.
        if (fieldId == 0) {
            synchronized(this) {
                    // Local id 0 maps to bit 0x1 (billingTitle). Any other field id is ignored and
                    // returns false, so no rebind is requested for it.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the data binding runtime request a rebind, so the bit just set
            // is acted on in a later executeBindings.
            return true;
        }
        return false;
    }
    /**
     * Same rule as onField0Changed. Local id n sets bit 1 << n, here id 1 → 0x2 (billingAddressDetail), up to id
     * 12 → 0x1000 (billingPhone).
     */
    public final boolean onField1Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingAddressDetailObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates the contactRegion read block and the setText on tvContactAddress.
     * tvContactAddressListener writes arrive here through slot 2.
     */
    public final boolean onField2Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelContactRegionObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates the legalPerson read and the setText on etLegal. Typing in etLegal comes back
     * here through etLegalListener.
     */
    public final boolean onField3Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelLegalPersonObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to customerName, which is the field shown in etCompany. Example: setting
     * customerName gives dirty 0x10, and the only masks it matches are 0x6010 in both the read and
     * the setText stage.
     */
    public final boolean onField4Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelCustomerNameObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 gates the bankAccount read and the setText on etBankAccount.
     */
    public final boolean onField5Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelBankAccountObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 gates the addressDetail read and the setText on etAddressDetail.
     */
    public final boolean onField6Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelAddressDetailObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to taxNo, the field shown in etShuihao.
     */
    public final boolean onField7Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelTaxNoObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 belongs to bankName, the field shown in etBank. etBankListener writes come back
     * here.
     */
    public final boolean onField8Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelBankNameObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 belongs to contact, the field shown in etContactName.
     */
    public final boolean onField9Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelContactObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 belongs to contactTel, the field shown in etPhone. It is distinct from
     * billingPhone, which has its own bit.
     */
    public final boolean onField10Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelContactTelObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 belongs to billingRegion, the field shown in tvBillingAddress. The billing address
     * detail has its own bit, 0x2.
     */
    public final boolean onField11Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingRegionObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the highest field bit and belongs to billingPhone, which feeds etBillingPhone.
     * It is why that field's masks read 0x7000 instead of starting with 0x6.
     */
    public final boolean onField12Changed(androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingPhoneObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every change recorded since the last pass, in three stages. First it reads the
     * observables whose bits are set, then it attaches watchers on a full invalidate, then it
     * pushes each value read into its view. The string locals start as null, so a view should only
     * be given a value that this same pass actually read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a bit set while the rest of
            // this pass runs stays in mDirtyFlags for the next pass. A clear done at the end of
            // the pass would wipe such a bit instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FormViewModelBillingPhoneGet = null;
        java.lang.String FormViewModelContactGet = null;
        // Reading the field once into a local keeps the whole pass on one view model, even if
        // setViewModel is called midway on another thread.
        com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = this.viewModel;
        java.lang.String FormViewModelBillingTitleGet = null;
        FormViewModel FormViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingTitle = null;
        java.lang.String FormViewModelBillingRegionGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelContact = null;
        java.lang.String FormViewModelContactRegionGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelBankName = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelTaxNo = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelAddressDetail = null;
        java.lang.String FormViewModelCustomerNameGet = null;
        java.lang.String FormViewModelAddressDetailGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelBankAccount = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelLegalPerson = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelCustomerName = null;
        java.lang.String FormViewModelTaxNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelContactTel = null;
        java.lang.String FormViewModelBankNameGet = null;
        java.lang.String FormViewModelContactTelGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingPhone = null;
        java.lang.String FormViewModelLegalPersonGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingAddressDetail = null;
        java.lang.String FormViewModelBillingAddressDetailGet = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelContactRegion = null;
        androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingRegion = null;
        java.lang.String FormViewModelBankAccountGet = null;

        // 0x7fff covers all fifteen bits, 0 to 14. With dirty 0, as on a repeat call with nothing
        // changed, the reads are skipped, and so is every later step, because each of their masks
        // is a subset of these bits.
        if ((dirtyFlags & 0x7fffL) != 0) {



                // With no view model, FormViewModel stays null. Each read block that runs then
                // registers null, which drops any old observable in that slot, and each matching
                // setText receives null.
                if (viewModel != null) {
                    // read viewModel.formData
                    FormViewModel = viewModel.getFormData();
                }


                // 0x6001L is 0x4000 (full invalidate) | 0x2000 (viewModel replaced) | 0x1 (billingTitle
                // changed). billingTitle is re-read and re-registered only when one of these three
                // happened. Every later block follows the same pattern with its own field bit.
                if ((dirtyFlags & 0x6001L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.billingTitle
                            FormViewModelBillingTitle = FormViewModel.getBillingTitle();
                        }
                        // The local id passed here must equal the case number in onFieldChange and
                        // the bit that onField0Changed sets. Passing null when formData or billingTitle
                        // is absent still updates the slot, so the view stops following an
                        // observable it no longer reads.
                        updateRegistration(0, FormViewModelBillingTitle);


                        // An observable holding null leaves this string null, and the
                        // etBillingTitle setText below receives it as is.
                        if (FormViewModelBillingTitle != null) {
                            // read FormViewModel.billingTitle.get()
                            FormViewModelBillingTitleGet = FormViewModelBillingTitle.get();
                        }
                }
                // Example: a change to billingAddressDetail alone gives dirty 0x2. Here 0x2 &
                // 0x6002 is nonzero while every other read mask gives zero, so only this
                // observable is re-read and re-registered.
                if ((dirtyFlags & 0x6002L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.billingAddressDetail
                            FormViewModelBillingAddressDetail = FormViewModel.getBillingAddressDetail();
                        }
                        updateRegistration(1, FormViewModelBillingAddressDetail);


                        if (FormViewModelBillingAddressDetail != null) {
                            // read FormViewModel.billingAddressDetail.get()
                            FormViewModelBillingAddressDetailGet = FormViewModelBillingAddressDetail.get();
                        }
                }
                // contactRegion is read for tvContactAddress. Slot 2 and bit 0x4 pair with
                // onField2Changed.
                if ((dirtyFlags & 0x6004L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.contactRegion
                            FormViewModelContactRegion = FormViewModel.getContactRegion();
                        }
                        updateRegistration(2, FormViewModelContactRegion);


                        if (FormViewModelContactRegion != null) {
                            // read FormViewModel.contactRegion.get()
                            FormViewModelContactRegionGet = FormViewModelContactRegion.get();
                        }
                }
                // legalPerson is read for etLegal. Slot 3 and bit 0x8 pair with onField3Changed.
                if ((dirtyFlags & 0x6008L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.legalPerson
                            FormViewModelLegalPerson = FormViewModel.getLegalPerson();
                        }
                        updateRegistration(3, FormViewModelLegalPerson);


                        if (FormViewModelLegalPerson != null) {
                            // read FormViewModel.legalPerson.get()
                            FormViewModelLegalPersonGet = FormViewModelLegalPerson.get();
                        }
                }
                // customerName is read for etCompany. Slot 4 and bit 0x10 pair with
                // onField4Changed.
                if ((dirtyFlags & 0x6010L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.customerName
                            FormViewModelCustomerName = FormViewModel.getCustomerName();
                        }
                        updateRegistration(4, FormViewModelCustomerName);


                        if (FormViewModelCustomerName != null) {
                            // read FormViewModel.customerName.get()
                            FormViewModelCustomerNameGet = FormViewModelCustomerName.get();
                        }
                }
                if ((dirtyFlags & 0x6020L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.bankAccount
                            FormViewModelBankAccount = FormViewModel.getBankAccount();
                        }
                        updateRegistration(5, FormViewModelBankAccount);


                        if (FormViewModelBankAccount != null) {
                            // read FormViewModel.bankAccount.get()
                            FormViewModelBankAccountGet = FormViewModelBankAccount.get();
                        }
                }
                if ((dirtyFlags & 0x6040L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.addressDetail
                            FormViewModelAddressDetail = FormViewModel.getAddressDetail();
                        }
                        updateRegistration(6, FormViewModelAddressDetail);


                        if (FormViewModelAddressDetail != null) {
                            // read FormViewModel.addressDetail.get()
                            FormViewModelAddressDetailGet = FormViewModelAddressDetail.get();
                        }
                }
                // taxNo is read for etShuihao. Slot 7 and bit 0x80 pair with onField7Changed.
                if ((dirtyFlags & 0x6080L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.taxNo
                            FormViewModelTaxNo = FormViewModel.getTaxNo();
                        }
                        updateRegistration(7, FormViewModelTaxNo);


                        if (FormViewModelTaxNo != null) {
                            // read FormViewModel.taxNo.get()
                            FormViewModelTaxNoGet = FormViewModelTaxNo.get();
                        }
                }
                if ((dirtyFlags & 0x6100L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.bankName
                            FormViewModelBankName = FormViewModel.getBankName();
                        }
                        updateRegistration(8, FormViewModelBankName);


                        if (FormViewModelBankName != null) {
                            // read FormViewModel.bankName.get()
                            FormViewModelBankNameGet = FormViewModelBankName.get();
                        }
                }
                if ((dirtyFlags & 0x6200L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.contact
                            FormViewModelContact = FormViewModel.getContact();
                        }
                        updateRegistration(9, FormViewModelContact);


                        if (FormViewModelContact != null) {
                            // read FormViewModel.contact.get()
                            FormViewModelContactGet = FormViewModelContact.get();
                        }
                }
                // contactTel is read for etPhone. Slot 10 and bit 0x400 pair with
                // onField10Changed.
                if ((dirtyFlags & 0x6400L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.contactTel
                            FormViewModelContactTel = FormViewModel.getContactTel();
                        }
                        updateRegistration(10, FormViewModelContactTel);


                        if (FormViewModelContactTel != null) {
                            // read FormViewModel.contactTel.get()
                            FormViewModelContactTelGet = FormViewModelContactTel.get();
                        }
                }
                // billingRegion is read for tvBillingAddress. Slot 11 and bit 0x800 pair with
                // onField11Changed.
                if ((dirtyFlags & 0x6800L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.billingRegion
                            FormViewModelBillingRegion = FormViewModel.getBillingRegion();
                        }
                        updateRegistration(11, FormViewModelBillingRegion);


                        if (FormViewModelBillingRegion != null) {
                            // read FormViewModel.billingRegion.get()
                            FormViewModelBillingRegionGet = FormViewModelBillingRegion.get();
                        }
                }
                // Worked mask: 0x1000 (billingPhone) | 0x2000 (viewModel) | 0x4000 (invalidate) = 0x7000.
                // This is the only mask whose low digits are zero, because billingPhone holds the highest
                // field bit.
                if ((dirtyFlags & 0x7000L) != 0) {

                        if (FormViewModel != null) {
                            // read FormViewModel.billingPhone
                            FormViewModelBillingPhone = FormViewModel.getBillingPhone();
                        }
                        updateRegistration(12, FormViewModelBillingPhone);


                        if (FormViewModelBillingPhone != null) {
                            // read FormViewModel.billingPhone.get()
                            FormViewModelBillingPhoneGet = FormViewModelBillingPhone.get();
                        }
            }
        }
        // From here on, values go to the views. Each setText mask equals the mask of the read
        // block for its string. If a mask here matched a bit its read block did not, the string
        // would still be null and the view would be sent null instead of its current value.
        if ((dirtyFlags & 0x6040L) != 0) {

            // etAddressDetail gets its text before the watcher block below. On a full-invalidate
            // pass this write therefore happens before that pass attaches etAddressDetailListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressDetail, FormViewModelAddressDetailGet);
        }
        // Only invalidateAll sets 0x4000. Watchers are attached on the first pass and after each
        // full invalidate, not when only the view model or a single field changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Only the inverse listener is supplied, and the three null callbacks add nothing. The
            // watcher calls etAddressDetailListener whenever the text changes, which is how typed
            // text reaches formData.addressDetail.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressDetail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressDetailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBank, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBankListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBankAccountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBillingAddressDetail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBillingAddressDetailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBillingPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBillingPhoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBillingTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBillingTitleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContactName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLegal, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLegalListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneListener);
            // etShuihao's watcher feeds etShuihaoListener, which writes formData.taxNo.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etShuihao, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etShuihaoListener);
            // tvBillingAddress and tvContactAddress are plain TextViews but still get watchers. Text set on them by
            // code other than this binding is also copied back into formData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBillingAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBillingAddressListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContactAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvContactAddressListener);
        }
        // On a full-invalidate pass the watchers were attached just above. This setText and each
        // one after it therefore already go through their listener whenever they change the shown
        // text, writing that text back into formData.
        if ((dirtyFlags & 0x6100L) != 0) {

            // etBank shows formData.bankName, bit 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBank, FormViewModelBankNameGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // etBankAccount shows formData.bankAccount, bit 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBankAccount, FormViewModelBankAccountGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // etBillingAddressDetail shows formData.billingAddressDetail, bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBillingAddressDetail, FormViewModelBillingAddressDetailGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // The 0x7000 mask here matches the billingPhone read block, so the string is read
            // whenever this call runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBillingPhone, FormViewModelBillingPhoneGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // etBillingTitle shows formData.billingTitle, bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBillingTitle, FormViewModelBillingTitleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // etCompany shows formData.customerName, bit 0x10. Despite the view's name, the field
            // it reads is customerName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompany, FormViewModelCustomerNameGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // etContactName shows formData.contact, bit 0x200.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContactName, FormViewModelContactGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // etLegal shows formData.legalPerson, bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLegal, FormViewModelLegalPersonGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // etPhone shows formData.contactTel, bit 0x400, while billingPhone goes to
            // etBillingPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, FormViewModelContactTelGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // etShuihao shows formData.taxNo, bit 0x80.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etShuihao, FormViewModelTaxNoGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // tvBillingAddress shows formData.billingRegion, bit 0x800. The billing detail text
            // goes to etBillingAddressDetail instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillingAddress, FormViewModelBillingRegionGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // tvContactAddress shows formData.contactRegion, bit 0x4. This is the last view step
            // of the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactAddress, FormViewModelContactRegionGet);
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etAddressDetailListener = new androidx.databinding.InverseBindingListener() {
        // Runs when etAddressDetail's text changes through the watcher attached in executeBindings. It
        // copies the current text back into formData.addressDetail, the reverse of the setText above.
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.addressDetail.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressDetail);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> FormViewModelAddressDetail = null;
            // viewModel.formData
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.addressDetail != null
            boolean viewModelFormDataAddressDetailJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;



            // Each link in viewModel.formData.addressDetail is null-checked in turn. If any link is null,
            // the text the user typed is dropped without error and nothing in the view model
            // changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getFormData is called again on every change. The text therefore goes into
                // whatever formData the view model returns at that moment, not a copy held from
                // the last executeBindings.
                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelAddressDetail = FormViewModel.getAddressDetail();

                    viewModelFormDataAddressDetailJavaLangObjectNull = (FormViewModelAddressDetail) != (null);
                    if (viewModelFormDataAddressDetailJavaLangObjectNull) {




                        // This set notifies with field id 0, which marks bit 0x40 and schedules a
                        // rebind. That rebind pushes the same string back into etAddressDetail.
                        // TextViewBindingAdapter.setText skips text equal to what is shown, which
                        // keeps the round trip from looping or moving the cursor.
                        FormViewModelAddressDetail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same as etAddressDetailListener but for etBank and formData.bankName. Its writes mark bit 0x100 and
     * come back through onField8Changed.
     */
    public androidx.databinding.InverseBindingListener etBankListener = new androidx.databinding.InverseBindingListener() {
        // Runs from etBank's watcher, reading the text at call time rather than using any value
        // cached by executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.bankName.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBank);
            // localize variables for thread safety
            androidx.databinding.ObservableField<java.lang.String> FormViewModelBankName = null;
            // viewModel.formData
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.bankName != null
            boolean viewModelFormDataBankNameJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;



            // The view model is read from the outer binding when the listener fires. After
            // setViewModel(null) this check fails, and typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelBankName = FormViewModel.getBankName();

                    viewModelFormDataBankNameJavaLangObjectNull = (FormViewModelBankName) != (null);
                    if (viewModelFormDataBankNameJavaLangObjectNull) {




                        // Example: typing the last letter of ABC in etBank sets bankName to ABC.
                        // onField8Changed marks 0x100, and the next pass runs only the bankName
                        // read block and the etBank setText. That setText finds ABC already shown.
                        FormViewModelBankName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etBankAccount and formData.bankAccount. Its writes come back as bit 0x20
     * through onField5Changed.
     */
    public androidx.databinding.InverseBindingListener etBankAccountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.bankAccount.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBankAccount);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.bankAccount != null
            boolean viewModelFormDataBankAccountJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.bankAccount
            androidx.databinding.ObservableField<java.lang.String> FormViewModelBankAccount = null;


            // Like the other listeners, it does nothing while no view model is set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelBankAccount = FormViewModel.getBankAccount();

                    viewModelFormDataBankAccountJavaLangObjectNull = (FormViewModelBankAccount) != (null);
                    if (viewModelFormDataBankAccountJavaLangObjectNull) {




                        // The write goes into the observable that formData holds now, which is
                        // also the one executeBindings registered in slot 5 if formData has not
                        // been replaced since.
                        FormViewModelBankAccount.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etBillingAddressDetail and formData.billingAddressDetail. Its writes come
     * back as bit 0x2 through onField1Changed.
     */
    public androidx.databinding.InverseBindingListener etBillingAddressDetailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.billingAddressDetail.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBillingAddressDetail);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.billingAddressDetail != null
            boolean viewModelFormDataBillingAddressDetailJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.billingAddressDetail
            androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingAddressDetail = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelBillingAddressDetail = FormViewModel.getBillingAddressDetail();

                    viewModelFormDataBillingAddressDetailJavaLangObjectNull = (FormViewModelBillingAddressDetail) != (null);
                    if (viewModelFormDataBillingAddressDetailJavaLangObjectNull) {




                        // Example: text typed here marks 0x2, and the next pass runs only the
                        // 0x6002 read block and the etBillingAddressDetail setText.
                        FormViewModelBillingAddressDetail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etBillingPhone and formData.billingPhone. Its writes come back as bit 0x1000
     * through onField12Changed and match the 0x7000 masks.
     */
    public androidx.databinding.InverseBindingListener etBillingPhoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.billingPhone.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBillingPhone);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.billingPhone != null
            boolean viewModelFormDataBillingPhoneJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.billingPhone
            androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingPhone = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelBillingPhone = FormViewModel.getBillingPhone();

                    viewModelFormDataBillingPhoneJavaLangObjectNull = (FormViewModelBillingPhone) != (null);
                    if (viewModelFormDataBillingPhoneJavaLangObjectNull) {




                        // The next pass re-reads billingPhone under 0x7000 and gives
                        // etBillingPhone the same text.
                        FormViewModelBillingPhone.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etBillingTitle and formData.billingTitle. Its writes come back as bit 0x1
     * through onField0Changed.
     */
    public androidx.databinding.InverseBindingListener etBillingTitleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.billingTitle.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBillingTitle);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.billingTitle != null
            boolean viewModelFormDataBillingTitleJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.billingTitle
            androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingTitle = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelBillingTitle = FormViewModel.getBillingTitle();

                    viewModelFormDataBillingTitleJavaLangObjectNull = (FormViewModelBillingTitle) != (null);
                    if (viewModelFormDataBillingTitleJavaLangObjectNull) {




                        FormViewModelBillingTitle.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etCompany, but the target is formData.customerName. Its writes come back as
     * bit 0x10 through onField4Changed.
     */
    public androidx.databinding.InverseBindingListener etCompanyListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.customerName.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompany);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.customerName != null
            boolean viewModelFormDataCustomerNameJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.customerName
            androidx.databinding.ObservableField<java.lang.String> FormViewModelCustomerName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelCustomerName = FormViewModel.getCustomerName();

                    viewModelFormDataCustomerNameJavaLangObjectNull = (FormViewModelCustomerName) != (null);
                    if (viewModelFormDataCustomerNameJavaLangObjectNull) {




                        FormViewModelCustomerName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etContactName and formData.contact. Its writes come back as bit 0x200 through
     * onField9Changed.
     */
    public androidx.databinding.InverseBindingListener etContactNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.contact.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContactName);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.contact != null
            boolean viewModelFormDataContactJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.contact
            androidx.databinding.ObservableField<java.lang.String> FormViewModelContact = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelContact = FormViewModel.getContact();

                    viewModelFormDataContactJavaLangObjectNull = (FormViewModelContact) != (null);
                    if (viewModelFormDataContactJavaLangObjectNull) {




                        FormViewModelContact.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etLegal and formData.legalPerson. Its writes come back as bit 0x8 through
     * onField3Changed.
     */
    public androidx.databinding.InverseBindingListener etLegalListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.legalPerson.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLegal);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.legalPerson != null
            boolean viewModelFormDataLegalPersonJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.legalPerson
            androidx.databinding.ObservableField<java.lang.String> FormViewModelLegalPerson = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelLegalPerson = FormViewModel.getLegalPerson();

                    viewModelFormDataLegalPersonJavaLangObjectNull = (FormViewModelLegalPerson) != (null);
                    if (viewModelFormDataLegalPersonJavaLangObjectNull) {




                        FormViewModelLegalPerson.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etPhone, but the target is formData.contactTel. Its writes come back as bit
     * 0x400 through onField10Changed.
     */
    public androidx.databinding.InverseBindingListener etPhoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.contactTel.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.contactTel != null
            boolean viewModelFormDataContactTelJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.contactTel
            androidx.databinding.ObservableField<java.lang.String> FormViewModelContactTel = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelContactTel = FormViewModel.getContactTel();

                    viewModelFormDataContactTelJavaLangObjectNull = (FormViewModelContactTel) != (null);
                    if (viewModelFormDataContactTelJavaLangObjectNull) {




                        FormViewModelContactTel.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain for etShuihao, but the target is formData.taxNo. Its writes come back as bit 0x80
     * through onField7Changed.
     */
    public androidx.databinding.InverseBindingListener etShuihaoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.taxNo.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etShuihao);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.taxNo != null
            boolean viewModelFormDataTaxNoJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.taxNo
            androidx.databinding.ObservableField<java.lang.String> FormViewModelTaxNo = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelTaxNo = FormViewModel.getTaxNo();

                    viewModelFormDataTaxNoJavaLangObjectNull = (FormViewModelTaxNo) != (null);
                    if (viewModelFormDataTaxNoJavaLangObjectNull) {




                        FormViewModelTaxNo.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same as etAddressDetailListener but for tvBillingAddress and formData.billingRegion. Its writes mark bit 0x800 and
     * are echoed back through setText.
     */
    public androidx.databinding.InverseBindingListener tvBillingAddressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.billingRegion.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBillingAddress);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.billingRegion != null
            boolean viewModelFormDataBillingRegionJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.billingRegion
            androidx.databinding.ObservableField<java.lang.String> FormViewModelBillingRegion = null;


            // No view model, no formData or no billingRegion observable each make this listener
            // return without writing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelBillingRegion = FormViewModel.getBillingRegion();

                    viewModelFormDataBillingRegionJavaLangObjectNull = (FormViewModelBillingRegion) != (null);
                    if (viewModelFormDataBillingRegionJavaLangObjectNull) {




                        // The next pass runs only the 0x6800 read block and the tvBillingAddress
                        // setText.
                        FormViewModelBillingRegion.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same as etAddressDetailListener but for tvContactAddress and formData.contactRegion. Its writes mark bit 0x4 and are
     * echoed back through setText.
     */
    public androidx.databinding.InverseBindingListener tvContactAddressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formData.contactRegion.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvContactAddress);
            // localize variables for thread safety
            FormViewModel FormViewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formData != null
            boolean viewModelFormDataJavaLangObjectNull = false;
            // viewModel.formData.contactRegion != null
            boolean viewModelFormDataContactRegionJavaLangObjectNull = false;
            // viewModel
            com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel viewModel = ActivityCompanyInformationBindingImpl.this.viewModel;
            // viewModel.formData.contactRegion
            androidx.databinding.ObservableField<java.lang.String> FormViewModelContactRegion = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                FormViewModel = viewModel.getFormData();

                viewModelFormDataJavaLangObjectNull = (FormViewModel) != (null);
                if (viewModelFormDataJavaLangObjectNull) {


                    FormViewModelContactRegion = FormViewModel.getContactRegion();

                    viewModelFormDataContactRegionJavaLangObjectNull = (FormViewModelContactRegion) != (null);
                    if (viewModelFormDataContactRegionJavaLangObjectNull) {




                        // This write reaches onField2Changed as slot 2 and sets bit 0x4. The next
                        // pass then runs only the contactRegion read block and the
                        // tvContactAddress setText.
                        FormViewModelContactRegion.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formData.billingTitle
        flag 1 (0x2L): viewModel.formData.billingAddressDetail
        flag 2 (0x4L): viewModel.formData.contactRegion
        flag 3 (0x8L): viewModel.formData.legalPerson
        flag 4 (0x10L): viewModel.formData.customerName
        flag 5 (0x20L): viewModel.formData.bankAccount
        flag 6 (0x40L): viewModel.formData.addressDetail
        flag 7 (0x80L): viewModel.formData.taxNo
        flag 8 (0x100L): viewModel.formData.bankName
        flag 9 (0x200L): viewModel.formData.contact
        flag 10 (0x400L): viewModel.formData.contactTel
        flag 11 (0x800L): viewModel.formData.billingRegion
        flag 12 (0x1000L): viewModel.formData.billingPhone
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
