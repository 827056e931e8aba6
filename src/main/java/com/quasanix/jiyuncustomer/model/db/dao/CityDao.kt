/*
 * Room DAO for the city table. It adds single insert, lookup by code or province code, name
 * search, a listing sorted by code and a full wipe to the batch calls inherited from BaseDao.
 */
package com.quasanix.jiyuncustomer.model.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quasanix.jiyuncustomer.model.db.bean.CityBean

/**
 * With REPLACE, inserting a city whose code already exists replaces that row. The name search is a
 * substring match. A null name returns no rows, because concatenating null in SQLite yields null
 * and LIKE null matches nothing.
 */
@Dao
interface CityDao:BaseDao<CityBean> {

    /**
     * 插入一个item
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(city: CityBean)


    /**
     * 根据id查询
     */
    @Query("select * from city where code = :code")
    fun getCity(code:Int): CityBean?



    /**
     * 根据省份编码查询
     */
    @Query("select * from city where provinceCode = :provinceCode")
    fun getCities(provinceCode:Int): List<CityBean>

    /**
     * 获取表中全部数据
     */

    @Query("select * from city")
    fun getAllCities(): List<CityBean>

    /**
     * 模糊查询
     */
    @Query("select * from city where name LIKE '%' || :name || '%'")
    fun getNameLikeCityList(name: String?): List<CityBean>?

    /**
     * 降序
     */
    @Query("select * from city order by code desc ")
    fun getAllByDateDesc(): List<CityBean>


    /**
     * 删除所有数据
     */
    @Query("delete from city")
    fun deleteAll()
}
