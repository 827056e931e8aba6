/*
 * Plain class with one mutable String property, data, and no generated equals or copy.
 */
package com.quasanix.jiyuncustomer.model.bean

class SubmitSuggestBean(
    var data: String
)
