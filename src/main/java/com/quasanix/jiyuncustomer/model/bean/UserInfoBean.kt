/*
 * Holds one customer account's profile as immutable values: company and contact details, location,
 * ids and a numeric status, plus a list of nested Bill entries. Every field is non-null, and
 * data-class equality compares all of them.
 */
package com.quasanix.jiyuncustomer.model.bean

data class UserInfoBean(
        val address: String,
        val agreement: String,
        val bill: List<Bill>,
        val busLicense: String,
        val city: String,
        val contact: String,
        val contactTel: String,
        val customerId: String,
        val customerName: String,
        val customerStatus: Int,
        val districts: String,
        val memberId: Int,
        val mobileToken: String,
        val name: String,
        val province: String,
        val serviceTel: String,
        val userId: Int,
        val userName: String,
        val legalPerson:String
) {
    /**
     * Each Bill keeps its own address, bank and tax details, separate from the account's own
     * address fields.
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
