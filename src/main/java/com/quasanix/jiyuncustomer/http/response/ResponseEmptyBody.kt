/*
 * Reply model with no data field, for calls whose body holds only status fields.
 */
package com.quasanix.jiyuncustomer.http.response

class ResponseEmptyBody {
    var code: Int = 0
    var message: String? = null
    var timestamp: String? = null
}
