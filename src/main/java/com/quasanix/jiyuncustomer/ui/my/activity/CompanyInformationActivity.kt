/*
 * Shows a company information form in one of two modes picked by the "customerId" extra: an empty
 * id or "0" gives an editable form, and any other value gives a read-only view filled from the
 * view model. In editable mode, each text change, image pick or delete, and address event re-runs
 * refreshCommitButton. The chosen image path lives in imagePath, and the delete button's
 * visibility marks whether a locally picked image exists. Addresses are picked in
 * SelectAddressDialogActivity and come back as EventBus events handled by onMessage, which writes
 * the region fields into formData. EventBus registration in initView is paired with unregistration
 * in onDestroy.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityCompanyInformationBinding
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent.AddressBean
import com.quasanix.jiyuncustomer.ui.findcar.activity.SelectAddressDialogActivity
import com.quasanix.jiyuncustomer.ui.my.viewmolel.CompanyInformationViewModel
import com.quasanix.jiyuncustomer.view.CommonEditText
import app.util.CommonUtils
import app.util.ImageEngineProvider
import app.util.ImageLoaderUtils
import app.util.FileViewUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompanyInformationActivity : BaseActivty<CompanyInformationViewModel, ActivityCompanyInformationBinding>(),
    View.OnClickListener {
    /**
     * Holds the image picked in onActivityResult; onClick reads it for preview only while the
     * delete button is visible.
     */
    private var selectedMedia: LocalMedia? = null
    private var customerId: String? = null
    /**
     * An empty string means no licence image is chosen, which keeps commit disabled. The delete
     * button resets it to empty, and commit sends it to submitCompanyInfo.
     */
    private var imagePath: String = ""
    /**
     * The current address selections are handed to the address dialog as its starting value and
     * replaced by the AddressBean carried in the returned event.
     */
    private var contactAddress: AddressBean = AddressBean()
    private var billingAddress: AddressBean = AddressBean()
    override fun getVariableId() = BR.viewModel

    override fun getLayoutId() = R.layout.activity_company_information

    /**
     * Registers for EventBus first so that onMessage can receive address results; the registration
     * is undone in onDestroy.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initToolbar(getString(R.string.company_info), true)
        var imgUpload = findViewById<ImageView>(R.id.img_upload)
        var btnCommit = findViewById<Button>(R.id.btn_commit)
        var ibtnDelete = findViewById<ImageButton>(R.id.ibtn_delete)
        var tvContactAddress = findViewById<TextView>(R.id.tv_contact_address)
        var tvBillingAddress = findViewById<TextView>(R.id.tv_billing_address)
        FileViewUtils.setClickListener(
            this,
            imgUpload,
            btnCommit,
            ibtnDelete,
            tvContactAddress,
            tvBillingAddress
        )
        customerId = intent?.extras?.getString("customerId")
        // The mode is chosen here. For example, an id of null, "" or "0" gives the editable form
        // with watchers, while "15" gives the read-only form, which is then loaded from the
        // server.
        if (customerId.isNullOrEmpty() || customerId == "0") {
            var etCompany = findViewById<EditText>(R.id.et_company)
            var etCompanyField = findViewById<CommonEditText>(R.id.et_company)
            // Each watcher ignores which field changed and re-evaluates every required field at
            // once. The legal person field gets no watcher and is not among the required fields.
            etCompany.addTextChangedListener(FieldTextWatcher(etCompanyField))

            var etContactName = findViewById<EditText>(R.id.et_contact_name)
            var etContactNameField = findViewById<CommonEditText>(R.id.et_contact_name)
            etContactName.addTextChangedListener(FieldTextWatcher(etContactNameField))

            var etPhone = findViewById<EditText>(R.id.et_phone)
            var etPhoneField = findViewById<CommonEditText>(R.id.et_phone)
            etPhone.addTextChangedListener(FieldTextWatcher(etPhoneField))

            var etAddressDetail = findViewById<EditText>(R.id.et_address_detail)
            var etAddressDetailField = findViewById<CommonEditText>(R.id.et_address_detail)
            etAddressDetail.addTextChangedListener(FieldTextWatcher(etAddressDetailField))

            var etBillingTitle = findViewById<EditText>(R.id.et_billing_title)
            var etBillingTitleField = findViewById<CommonEditText>(R.id.et_billing_title)
            etBillingTitle.addTextChangedListener(FieldTextWatcher(etBillingTitleField))

            var etShuiHao = findViewById<EditText>(R.id.et_shuihao)
            var etShuiHaoField = findViewById<CommonEditText>(R.id.et_shuihao)
            etShuiHao.addTextChangedListener(FieldTextWatcher(etShuiHaoField))

            var etBank = findViewById<EditText>(R.id.et_bank)
            var etBankField = findViewById<CommonEditText>(R.id.et_bank)
            etBank.addTextChangedListener(FieldTextWatcher(etBankField))

            var etBankAccount = findViewById<EditText>(R.id.et_bank_account)
            var etBankAccountField = findViewById<CommonEditText>(R.id.et_bank_account)
            etBankAccount.addTextChangedListener(FieldTextWatcher(etBankAccountField))

            var etBillingPhone = findViewById<EditText>(R.id.et_billing_phone)
            var etBillingPhoneField = findViewById<CommonEditText>(R.id.et_billing_phone)
            etBillingPhone.addTextChangedListener(FieldTextWatcher(etBillingPhoneField))

            var etBillingAddressDetail = findViewById<EditText>(R.id.et_billing_address_detail)
            var etBillingAddressDetailField = findViewById<CommonEditText>(R.id.et_billing_address_detail)
            etBillingAddressDetail.addTextChangedListener(FieldTextWatcher(etBillingAddressDetailField))
        } else {
            // An existing customer is shown read-only
            var etCompany = findViewById<CommonEditText>(R.id.et_company)
            var etLegal = findViewById<CommonEditText>(R.id.et_legal)
            var etContactName = findViewById<CommonEditText>(R.id.et_contact_name)
            var etPhone = findViewById<CommonEditText>(R.id.et_phone)
            var tvContactAddress = findViewById<TextView>(R.id.tv_contact_address)
            var etAddressDetail = findViewById<CommonEditText>(R.id.et_address_detail)
            var etBillingTitle = findViewById<CommonEditText>(R.id.et_billing_title)
            var etShuiHao = findViewById<CommonEditText>(R.id.et_shuihao)
            var etBank = findViewById<CommonEditText>(R.id.et_bank)
            var etBankAccount = findViewById<CommonEditText>(R.id.et_bank_account)
            var etBillingPhone = findViewById<CommonEditText>(R.id.et_billing_phone)
            var tvBillingAddress = findViewById<TextView>(R.id.tv_billing_address)
            var etBillingAddressDetail = findViewById<CommonEditText>(R.id.et_billing_address_detail)
            // Passes false for every form field, including both address TextViews. The commit
            // button is then hidden, so no submission can happen in this mode.
            FileViewUtils.setViewsEnabled(
                false,
                etCompany,
                etLegal,
                etContactName,
                etPhone,
                tvContactAddress,
                etAddressDetail,
                etBillingTitle,
                etShuiHao,
                etBank,
                etBankAccount,
                etBillingPhone,
                tvBillingAddress,
                etBillingAddressDetail
            )
            var btnCommit = findViewById<Button>(R.id.btn_commit)
            btnCommit.visibility = View.GONE
            loadUserInfo()
        }
    }

    /**
     * A retry reloads customer info through the same path the read-only mode uses.
     */
    override fun onRetry() {
        super.onRetry()
        loadUserInfo()
    }
    /**
     * Only afterTextChanged acts, so any edit to a watched field recomputes the commit state.
     */
    inner class FieldTextWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            refreshCommitButton()
        }
    }
    // Commit is enabled only when every field is filled in and a licence image is chosen
    private fun refreshCommitButton() {
        var btnCommit = findViewById<Button>(R.id.btn_commit)
        // The region TextViews count as required. In editable mode they get their text only
        // through the formData binding that onMessage flushes, so choosing an address is what
        // satisfies those two checks.
        btnCommit.isEnabled =
            findViewById<CommonEditText>(R.id.et_company)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_contact_name)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_phone)?.text.toString().isNotEmpty() &&
                    findViewById<TextView>(R.id.tv_contact_address)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_address_detail)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_billing_title)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_shuihao)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_bank)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_bank_account)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_billing_phone)?.text.toString().isNotEmpty() &&
                    findViewById<TextView>(R.id.tv_billing_address)?.text.toString().isNotEmpty() &&
                    findViewById<CommonEditText>(R.id.et_billing_address_detail)?.text.toString().isNotEmpty() &&
                    imagePath.isNotEmpty()
    }
    /**
     * Shows the loading state until the observed info arrives, then fills formData. The layout's
     * bindings carry those values into the disabled fields.
     */
    private fun loadUserInfo() {
        showLoading()
        viewModel?.fetchUserInfo()?.observe(this) {
            showContent()
            // customerStatus 0 or 2 shows the under-review tip, and 3 shows the disabled tip. Any
            // other status shows no tip.
            when(it.customerStatus) {
                0, 2 -> {
                    showStatusTip(getString(R.string.under_review), null)
                }
                3 -> {
                    showStatusTip(getString(R.string.disabled), null)
                }
            }
            // Expects bill to hold at least one entry; only the first entry is shown.
            var bill = it.bill[0]
            viewModel?.formData?.customerName?.set(it.customerName)
            viewModel?.formData?.legalPerson?.set(it.legalPerson)
            // With no legal person on record, the hint is blanked so the disabled field shows
            // nothing rather than placeholder text.
            if (it.legalPerson.isEmpty()) {
                var etLegal = findViewById<EditText>(R.id.et_legal)
                etLegal.hint = ""
            }
            viewModel?.formData?.customerName?.set(it.customerName)
            viewModel?.formData?.contact?.set(it.contact)
            viewModel?.formData?.contactTel?.set(it.contactTel)
            // The region is built as "province - city - districts"; for example "A", "B" and "C"
            // give "A - B - C".
            viewModel?.formData?.contactRegion?.set("${it.province} - ${it.city} - ${it.districts}")
            viewModel?.formData?.contactProvince?.set(it.province)
            viewModel?.formData?.contactCity?.set(it.city)
            viewModel?.formData?.contactDistrict?.set(it.districts)
            viewModel?.formData?.addressDetail?.set(it.address)
            viewModel?.formData?.billingTitle?.set(bill.title)
            viewModel?.formData?.taxNo?.set(bill.taxNo)
            viewModel?.formData?.bankName?.set(bill.bankName)
            viewModel?.formData?.bankAccount?.set(bill.bankAccount)
            viewModel?.formData?.billingPhone?.set(bill.contact_tel)
            viewModel?.formData?.billingRegion?.set("${bill.province} - ${bill.city} - ${bill.districts}")
            viewModel?.formData?.billingProvince?.set(bill.province)
            viewModel?.formData?.billingCity?.set(bill.city)
            viewModel?.formData?.billingDistrict?.set(bill.districts)
            viewModel?.formData?.billingAddressDetail?.set(bill.address)
            ImageLoaderUtils.loadImage(this, it.busLicense, findViewById<ImageView>(R.id.img_upload))
            var imgUpload = findViewById<ImageView>(R.id.img_upload)
            // The licence URL is kept on the view's tag so that tapping the image in read-only
            // mode can preview it.
            imgUpload.tag = it.busLicense
        }
    }

    /**
     * Opens PhotoActivity on the first item of the given list.
     */
    private fun previewMedia(selectedList: ArrayList<LocalMedia>) {
        val startIntent = Intent(this, PhotoActivity::class.java)
        startIntent.putExtra("currentIndex", 0)
        startIntent.putParcelableArrayListExtra("media", selectedList)
        startActivity(startIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results with REQUEST_SELECT_MEDIA are handled; a cancelled pick leaves
        // the current image and path unchanged.
        if (resultCode == Activity.RESULT_OK) {
           when (requestCode) {
               REQUEST_SELECT_MEDIA -> {
                   var selectedList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                   // The picker runs in single-selection mode, so the first item is the chosen
                   // image. Its compressed path is preferred when one was produced.
                   selectedMedia = selectedList[0]
                   imagePath = if (selectedMedia!!.isCompressed) selectedMedia!!.compressPath else selectedMedia!!.path
                   // Uncompressed content:// paths are loaded as a Uri
                   var modelData = if(imagePath.startsWith("content://") && !selectedMedia!!.isCompressed) Uri.parse(imagePath) else imagePath
                   ImageLoaderUtils.loadImage(this, modelData, findViewById<ImageView>(R.id.img_upload))
                   var ibtnDelete = findViewById<ImageButton>(R.id.ibtn_delete)
                   // Showing the delete button marks that a local image now exists, which changes
                   // what tapping the image does in onClick.
                   ibtnDelete.visibility = View.VISIBLE
                   refreshCommitButton()
               }
           }
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            // Three cases apply. With no local image in editable mode, the gallery picker opens.
            // With no local image in read-only mode, the server licence from the tag is previewed.
            // With a local image, selectedMedia is previewed.
            R.id.img_upload -> {
                var ibtnDelete = findViewById<ImageButton>(R.id.ibtn_delete)
                if (ibtnDelete.visibility == View.GONE) {
                    if (customerId.isNullOrEmpty() || customerId == "0") {
                        var pictureStyle: PictureParameterStyle = CommonUtils.getPictureStyle(this)
                        PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(ImageEngineProvider.getInstance())
                            .isWeChatStyle(true)
                            .setPictureStyle(pictureStyle)
                            .setPictureCropStyle(CommonUtils.getCropStyle(this, pictureStyle))
                            .selectionMode(1)
                            .previewImage(true)
                            .isCamera(true)
                            .compress(true)
                            .isGif(false)
                            .minimumCompressSize(5120)
                            .forResult(REQUEST_SELECT_MEDIA)
                    } else {
                        var selectedList: ArrayList<LocalMedia> = java.util.ArrayList()
                        var media = LocalMedia()
                        var imgUpload = findViewById<ImageView>(R.id.img_upload)
                        // Wraps the licence URL stored on the tag in a LocalMedia so that
                        // PhotoActivity can show it like a picked image.
                        media.path = imgUpload.tag.toString()
                        selectedList.add(media)
                        previewMedia(selectedList)
                    }
                } else {
                    var selectedList: ArrayList<LocalMedia> = java.util.ArrayList()
                    selectedList.add(selectedMedia!!)
                    previewMedia(selectedList)
                }
            }
            R.id.btn_commit -> {
                showLoading(*emptyArray())
                // On success, the activity shows a toast, posts "refreshUserInfo" so that other
                // subscribers can reload, and closes. On false it only hides the loading state,
                // and the form stays open for another try.
                viewModel?.submitCompanyInfo(imagePath)?.observe(this) {
                    hideLoading()
                    if (it) {
                        CommonUtils.showToast(getString(R.string.commit_success))
                        EventBus.getDefault().post(EventBusEvent("refreshUserInfo", null))
                        finish()
                    }
                }
            }
            R.id.ibtn_delete -> {
                // Clearing imagePath is what makes refreshCommitButton disable commit.
                // selectedMedia keeps its value but is not read while the delete button is hidden.
                imagePath = ""
                var ibtnDelete = findViewById<ImageButton>(R.id.ibtn_delete)
                ibtnDelete.visibility = View.GONE
                findViewById<ImageView>(R.id.img_upload).setImageResource(R.drawable.sczp2)
                refreshCommitButton()
            }
            R.id.tv_contact_address -> {
                val bundle = Bundle()
                // The "from" strings match the event names that onMessage checks, which keeps the
                // contact and billing results apart.
                bundle.putString("from", "contactAddress")
                contactAddress.isShowNotSelect = false
                bundle.putSerializable("addressBean", contactAddress)
                SelectAddressDialogActivity.start(this, bundle)
            }
            R.id.tv_billing_address -> {
                val bundle = Bundle()
                bundle.putString("from", "billingAddress")
                billingAddress.isShowNotSelect = false
                bundle.putSerializable("addressBean", billingAddress)
                SelectAddressDialogActivity.start(this, bundle)
            }
        }
    }

    /**
     * Unregistering here pairs with the register call in initView, so the destroyed activity stops
     * receiving address events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it writes binding fields and reads views. Events with any
     * other name skip both branches but still flush bindings and recompute the commit button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: EventBusEvent) {
        if ("contactAddress" == message.eventName) {
            // The value is cast straight to AddressBean, so these two event names must carry one.
            // The bean's area fills the district field.
            contactAddress = message.value as AddressBean
            viewModel?.formData?.contactProvince?.set(contactAddress.province)
            viewModel?.formData?.contactCity?.set(contactAddress.city)
            viewModel?.formData?.contactDistrict?.set(contactAddress.area)
            // An empty province clears the region text, and the empty region TextView then keeps
            // commit disabled.
            if (contactAddress.province.isNotEmpty()) {
                viewModel?.formData?.contactRegion?.set("${contactAddress.province} - ${contactAddress.city} - ${contactAddress.area}")
            } else {
                viewModel?.formData?.contactRegion?.set("")
            }
        } else if("billingAddress" == message.eventName) {
            billingAddress = message.value as AddressBean
            viewModel?.formData?.billingProvince?.set(billingAddress.province)
            viewModel?.formData?.billingCity?.set(billingAddress.city)
            viewModel?.formData?.billingDistrict?.set(billingAddress.area)
            if (billingAddress.province.isNotEmpty()) {
                viewModel?.formData?.billingRegion?.set("${billingAddress.province} - ${billingAddress.city} - ${billingAddress.area}")
            } else {
                viewModel?.formData?.billingRegion?.set("")
            }
        }
        // The region texts reach their views with the bindings, and count for the commit button.
        bindingView.executePendingBindings()
        refreshCommitButton()
    }
    companion object {
        /**
         * This request code ties the picker launched in onClick to the branch in onActivityResult.
         */
        private const val REQUEST_SELECT_MEDIA = 188

        /**
         * Copies the given bundle into the intent extras, so the caller's "customerId" decides
         * which mode the form opens in.
         */
        fun launch(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, CompanyInformationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }


}
