/*
 * Room row of the city table, keyed by code, holding its name and the code of its province.
 */
package com.quasanix.jiyuncustomer.model.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName= "city")
data class CityBean(
    @PrimaryKey
    var code:Int?,
    @ColumnInfo(name = "name") var name:String?,
    @ColumnInfo(name = "provinceCode") var provinceCode:String?
)
