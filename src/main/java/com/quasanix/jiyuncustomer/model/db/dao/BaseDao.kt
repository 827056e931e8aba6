/*
 * Generic Room DAO base that the area, city and province DAOs extend for batch upsert, update and
 * delete.
 */
package com.quasanix.jiyuncustomer.model.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {

    /**
     * 批量插入或者更新
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<@JvmSuppressWildcards T>)


    /**
     * Update and delete both find rows by primary key.
     */
    @Update
    fun update(entity: T)


    @Delete
    fun delete(entity: T)

    @Delete
    fun deleteSome(vararg entity: T)

    @Delete
    fun deleteList(entity: List<@JvmSuppressWildcards T>)




}
