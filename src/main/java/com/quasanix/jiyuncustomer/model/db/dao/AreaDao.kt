/*
 * Room DAO for the area table. It adds single insert, lookup by code or city code, name search, a
 * listing sorted by code and a full wipe to the batch calls it inherits from BaseDao. Room
 * generates the implementation.
 */
package com.quasanix.jiyuncustomer.model.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quasanix.jiyuncustomer.model.db.bean.AreaBean

/**
 * With REPLACE, inserting an area whose code already exists replaces that row. The name search
 * matches the text anywhere in the name. A null name matches nothing, since SQLite concatenation
 * with null gives null. getAllByDateDesc sorts by code, highest first.
 */
@Dao
interface AreaDao:BaseDao<AreaBean> {

    /**
     * 插入一个item
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(area: AreaBean)


    /**
     * 根据id查询
     */
    @Query("select * from area where code = :code")
    fun getArea(code: Int): AreaBean?



    /**
     * 根据城市编码查询
     */

    @Query("select * from area where cityCode = :cityCode")
    fun getAreas(cityCode: Int): List<AreaBean>

    /**
     * 获取表中全部数据
     */

    @Query("select * from area")
    fun getAllAreas(): List<AreaBean>

    /**
     * 模糊查询
     */
    @Query("select * from area where name LIKE '%' || :name || '%'")
    fun getNameLikeAreaList(name: String?): List<AreaBean>?

    /**
     * 降序
     */
    @Query("select * from area order by code desc ")
    fun getAllByDateDesc(): List<AreaBean>


    /**
     * 删除所有数据
     */
    @Query("delete from area")
    fun deleteAll()
}
