/*
 * Room row of the province table, keyed by code, holding a name and an order value stored as text.
 */
package com.quasanix.jiyuncustomer.model.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName= "province")
data class ProvinceBean(
    @PrimaryKey
    var code:Int?,
    @ColumnInfo(name = "name") var name:String?,
    @ColumnInfo(name = "order") var order:String?
)
