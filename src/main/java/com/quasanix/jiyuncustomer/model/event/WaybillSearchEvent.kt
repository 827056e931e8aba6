/*
 * Holds waybill search filter criteria as one Serializable bundle, with every text field
 * defaulting to an empty string and two nested address beans holding the loading and unloading
 * regions.
 */
package com.quasanix.jiyuncustomer.model.event

import java.io.Serializable

/**
 * 我的运单筛选条件
 *
 */
data class WaybillSearchEvent(
    var orderCode: String = "",
    var carNum: String = "",
    var loadAddress: String = "",
    var unloadAddress: String = "",
    var createTimeStart: String = "",
    var createTimeEnd: String = "",
    var status: String = "",
    //装货地址信息
    var loadAddressBean: AddressBean = AddressBean(),
    //卸货地
    var unLoadAddressBean: AddressBean = AddressBean(),
) : Serializable {
    /**
     * This must also be Serializable so Java serialization of the outer event succeeds; region
     * codes default to 0.
     */
    data class AddressBean(
        var province: String = "",
        var city: String = "",
        var area: String = "",
        var provinceCode: Int = 0,
        var cityCode: Int = 0,
        //是否显示不限（默认显示）
        var isShowNotSelect: Boolean = true
    ) : Serializable
}
