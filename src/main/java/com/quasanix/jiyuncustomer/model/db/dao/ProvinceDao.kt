/*
 * Room DAO for the province table. It adds single insert, lookup by code, a full listing, name
 * search and a full wipe to the batch calls inherited from BaseDao.
 */
package com.quasanix.jiyuncustomer.model.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quasanix.jiyuncustomer.model.db.bean.ProvinceBean

/**
 * REPLACE on insert swaps out any row with the same code. The name search matches the text
 * anywhere in the name, and a null name returns no rows.
 */
@Dao
interface ProvinceDao:BaseDao<ProvinceBean> {

    /**
     * 插入一个item
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(province: ProvinceBean)


    /**
     * 根据id查询
     */
    @Query("select * from province where code = :code")
    fun getProvince(code:Int): ProvinceBean?



    /**
     * 获取表中全部数据
     */
    @Query("select * from province")
    fun getAllProvinces(): List<ProvinceBean>

    /**
     * 模糊查询
     */
    @Query("select * from province where name LIKE '%' || :name || '%'")
    fun getNameLikeProvinceList(name: String?): List<ProvinceBean>?


    /**
     * 删除所有数据
     */
    @Query("delete from province")
    fun deleteAll()
}
