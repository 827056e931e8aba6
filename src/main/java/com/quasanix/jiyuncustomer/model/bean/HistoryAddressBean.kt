/*
 * Holds a serializable list of history address entries. Each entry gives a province, a city and
 * districts, with numeric province and city codes.
 */
package com.quasanix.jiyuncustomer.model.bean

import java.io.Serializable

/**
 *数据实体类
 */
data class HistoryAddressBean(val historyCity: ArrayList<HistoryBean>) : Serializable {

    /**
     * Every field has a default, so a no-argument instance has empty names and zero codes.
     */
    data class HistoryBean(
        var province: String = "",
        var city: String = "",
        var districts: String = "",
        var provinceCode: Int = 0,
        var cityCode: Int = 0,
    ) : Serializable

}
