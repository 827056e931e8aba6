/*
 * Plain class holding one read-only contractUrl string, without data-class equals or copy.
 */
package com.quasanix.jiyuncustomer.model.bean

class TransportContractData (
    val contractUrl: String
)
