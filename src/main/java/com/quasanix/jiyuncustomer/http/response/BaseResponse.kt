/*
 * Gson model of a server reply, where transform wraps the generic data, possibly null, in
 * Optional.
 */
package com.quasanix.jiyuncustomer.http.response

import com.google.gson.annotations.SerializedName

class BaseResponse<T> {
    var code: Int = 0
    /**
     * Accepts either a "message" or a "msg" key in the JSON.
     */
    @SerializedName(value = "message", alternate = ["msg"])
    var message: String? = null

    var data: T? = null

    var timestamp: String? = null


    fun transform(): Optional<T?> {
        return Optional(data)
    }
}
