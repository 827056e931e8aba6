/*
 * Holds data-binding fields for a customer form: contact details with a region, province, city and
 * district address, and billing details with a title, tax number, bank and a separate address.
 * Each ObservableField starts with a null value and notifies bound views when it is set.
 */
package app.viewmodel

import androidx.databinding.ObservableField

class FormViewModel {
    val customerName = ObservableField<String>()
    val legalPerson = ObservableField<String>()
    /**
     * Unlike the two fields above, these are var. FormViewModel itself is not observable, so
     * swapping in a new field object does not notify bindings that still hold the old one.
     */
    var contact = ObservableField<String>()
    var contactTel: ObservableField<String> = ObservableField()
    var contactRegion = ObservableField<String>()
    var contactProvince = ObservableField<String>()
    var contactCity = ObservableField<String>()
    var contactDistrict = ObservableField<String>()
    var addressDetail = ObservableField<String>()
    var billingTitle = ObservableField<String>()
    var taxNo = ObservableField<String>()
    var bankName = ObservableField<String>()
    var bankAccount = ObservableField<String>()
    var billingPhone = ObservableField<String>()
    var billingRegion = ObservableField<String>()
    var billingProvince = ObservableField<String>()
    var billingCity = ObservableField<String>()
    var billingDistrict = ObservableField<String>()
    var billingAddressDetail = ObservableField<String>()
}
