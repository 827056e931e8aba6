/*
 * Joins an HTTP source and a local source into one object that implements both interfaces by
 * handing every call to them, and keeps one shared instance.
 */
package app.data

import app.base.BaseComponent
import app.data.source.HttpDataSource
import app.data.source.LocalDataSource

/**
 * 应用级仓库
 * 统一管理所有数据源，提供统一的数据访问接口
 *
 */
class AppRepository(
    private val httpDataSource: HttpDataSource,
    private val localDataSource: LocalDataSource
) : BaseComponent(), HttpDataSource by httpDataSource, LocalDataSource by localDataSource {

    companion object {
        /**
         * Volatile so the unlocked null check on another thread sees the instance written inside
         * the lock.
         */
        @Volatile
        private var INSTANCE: AppRepository? = null

        fun getOrCreate(
            httpDataSource: HttpDataSource,
            localDataSource: LocalDataSource
        ): AppRepository {
            if (INSTANCE == null) {
                synchronized(AppRepository::class) {
                    // Checked again under the lock so two racing threads build only one instance;
                    // later arguments are ignored.
                    if (INSTANCE == null) {
                        INSTANCE = AppRepository(httpDataSource, localDataSource)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
