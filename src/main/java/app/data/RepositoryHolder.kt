package app.data

import app.data.source.local.LocalStorage
import app.data.remote.ApiRepository
import app.data.remote.service.ApiService
import app.network.RetrofitClient

class RepositoryHolder {
    companion object {
        /**
         * 获取仓库实例
         * 使用工厂模式确保单例
         * @return AppRepository 实例
         */
        fun getRepository(): AppRepository {
            val apiService = RetrofitClient.createService(ApiService::class.java)
            val apiRepository = ApiRepository.obtain(apiService)
            val localStorage = LocalStorage.getInstance()
            // Only the first call's sources are kept; on later calls getOrCreate ignores the new
            // ones. Throws if obtain returns null.
            return AppRepository.getOrCreate(apiRepository!!, localStorage)
        }
    }
}
