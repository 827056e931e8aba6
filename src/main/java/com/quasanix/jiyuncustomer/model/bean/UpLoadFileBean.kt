/*
 * Plain class with one mutable fileUrl string that can be reassigned after construction.
 */
package com.quasanix.jiyuncustomer.model.bean

class UpLoadFileBean(
    var fileUrl: String
)
