/*
 * Immutable data class holding three strings: mobileToken, name and userName.
 */
package com.quasanix.jiyuncustomer.model.bean

data class RegisterBean(
    val mobileToken: String,
    val name: String,
    val userName: String
)
