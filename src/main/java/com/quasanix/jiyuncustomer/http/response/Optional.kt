/*
 * Lets a possibly null value travel as a non-null object. get throws NoSuchElementException when
 * the value is empty, while includeNull returns it unchecked.
 */
package com.quasanix.jiyuncustomer.http.response

import java.util.NoSuchElementException

class Optional<M>(val optional: M ) {


    fun get(): M {
        if (optional == null) {
            throw NoSuchElementException("No value Present")
        }
        return optional
    }

    val includeNull: M?
        get() = optional

    val isEmpty: Boolean
        get() = optional == null

}
