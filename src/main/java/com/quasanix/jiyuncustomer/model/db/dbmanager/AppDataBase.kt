/*
 * Declares the Room database over the area, city and province tables and hands out one shared
 * instance. The instance is built lazily on first access to DBInstance and is reused after that.
 * The file path joins DatabaseConfig.dbPath and dbName.
 */
package com.quasanix.jiyuncustomer.model.db.dbmanager

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.DatabaseConfig
import com.quasanix.jiyuncustomer.app.MyApp
import com.quasanix.jiyuncustomer.model.db.bean.AreaBean
import com.quasanix.jiyuncustomer.model.db.bean.CityBean
import com.quasanix.jiyuncustomer.model.db.bean.ProvinceBean
import com.quasanix.jiyuncustomer.model.db.dao.AreaDao
import com.quasanix.jiyuncustomer.model.db.dao.CityDao
import com.quasanix.jiyuncustomer.model.db.dao.ProvinceDao

@Database(entities = [AreaBean::class, CityBean::class, ProvinceBean::class], version = 1)
abstract class AppDataBase : RoomDatabase() {
    /**
     * Room generates these DAO getters from the abstract declarations.
     */
    abstract val areaDao: AreaDao?
    abstract val cityDao: CityDao?
    abstract val provinceDao: ProvinceDao?

    companion object {
        // @Volatile makes a write by one thread visible to other threads' unlocked reads in the
        // getter.
        @Volatile
        private var instance: AppDataBase? = null
        val DBInstance: AppDataBase
            get() {
                // The unlocked check skips locking once built. The second check inside the lock
                // stops two racing threads from each building a database.
                if (instance == null) {
                    synchronized(AppDataBase::class) {
                        if (instance == null) {
                            // allowMainThreadQueries stops Room from throwing when DAO methods run
                            // on the UI thread.
                            instance = Room.databaseBuilder(
                                MyApp.instance,
                                AppDataBase::class.java,
                                DatabaseConfig.dbPath + DatabaseConfig.dbName
                            )
                                .allowMainThreadQueries() //允许在UI线程中查询
                                .build()
                        }
                    }
                }
                // The checks above guarantee instance is set by this point.
                return instance!!
            }
    }
}
