/*
 * Room entity for the area table: one row per area keyed by code, with its name and parent city
 * and province codes.
 */
package com.quasanix.jiyuncustomer.model.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName= "area")
class AreaBean(
    @PrimaryKey
    var code:Int?,
    @ColumnInfo(name = "name") var name:String?,
    @ColumnInfo(name = "cityCode") var cityCode:String?,
    @ColumnInfo(name = "provinceCode") var provinceCode:String?
)
