/*
 * Carries a text message and a flag for whether to show it.
 */
package com.quasanix.jiyuncustomer.model.event

class Message(
    val isShow: Boolean,
    val message: String
)
