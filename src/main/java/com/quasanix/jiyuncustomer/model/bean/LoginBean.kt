/*
 * Holds a login result: customer details, a mobileToken and a list of Bill entries. Only name can
 * be reassigned after construction.
 */
package com.quasanix.jiyuncustomer.model.bean

data class LoginBean(
    val address: String,
    val bill: List<Bill>,
    val busLicense: String,
    val city: String,
    val customerId: Int,
    val customerName: String,
    val districts: String,
    val mobileToken: String,
    var name: String,
    val province: String,
    val userName: String
) {
    /**
     * Each Bill carries billing details: a title, a tax number, bank name and account, a contact
     * phone and an address.
     */
    data class Bill(
        val address: String,
        val bankAccount: String,
        val bankName: String,
        val city: String,
        val contact_tel: String,
        val districts: String,
        val province: String,
        val taxNo: String,
        val title: String
    )
}
