/*
 * Runs one-off startup work on a background job: it sets up the pretty logger, copies a bundled
 * city database from assets on first run, and then asks the server for the current address-data
 * version. When the server's version differs from the one saved in SPUtils, it downloads the full
 * area tree, and DatabaseUpdateCallback rebuilds the province, city and area tables from it. The
 * steps in onHandleWork run in order on the worker thread, but both network calls use Retrofit's
 * enqueue, so their callbacks finish after onHandleWork has returned. Two SPUtils keys gate the
 * work: "dbAreaVersionCode" controls the asset copy, and the stored version string controls the
 * download.
 */
package com.quasanix.jiyuncustomer.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.database.DatabaseConfig
import app.data.remote.service.ApiService
import com.quasanix.jiyuncustomer.model.bean.DataBaseVersionData
import com.quasanix.jiyuncustomer.model.db.bean.AreaBean
import com.quasanix.jiyuncustomer.model.db.bean.CityBean
import com.quasanix.jiyuncustomer.model.db.bean.ProvinceBean
import com.quasanix.jiyuncustomer.model.db.dbmanager.AppDataBase
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AsyncInitService : JobIntentService() {
    companion object {
        fun enqueue(context: Context, work: Intent) {
            try {
                // Every enqueue uses the same fixed job ID for this service. Any exception from
                // queuing is printed and swallowed, so callers never see a failure.
                enqueueWork(context, AsyncInitService::class.java, 10001, work)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onHandleWork(intent: Intent) {
        initLogger()
        // The asset copy finishes before the version check starts. The check only queues a request
        // and returns.
        copyCityDatabase(DatabaseConfig.dbName)
        //地址数据库版本号检测
        checkDatabaseVersion()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy========")
    }

    /**
     * 初始化日志Logger
     */
    fun initLogger() {
        // With methodCount 0 and showThreadInfo false, log output has no stack or thread header.
        // Entries are tagged "jy".
        val formatStrategy: PrettyFormatStrategy = PrettyFormatStrategy
                .newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("jy")
                .build()

        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }


    fun checkDatabaseVersion() {
        // The base URL comes from the "jiyun.region.url" system property, with a fixed fallback.
        // The Gson converter is used to turn the reply into a String.
        val retrofit = Retrofit.Builder()
                // 设置网络请求Url
                .baseUrl(System.getProperty("jiyun.region.url", "https://api.example/"))
                //设置使用Gson解析
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        retrofit.create(ApiService::class.java).getAreaVersion().enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    val version = response.body().toString()
                    // The download starts for any mismatch, not only a newer version. For example,
                    // stored "5" and received "6" calls downloadDatabase("6"), while equal values
                    // skip it.
                    if (SPUtils.getInstance().getString("com.quasanix.jiyuncustomer.database.version") != version) {
                        downloadDatabase(version)
                    }
                }
            }

            // A failed check is dropped silently; the next run of this service checks again.
            override fun onFailure(call: Call<String>, t: Throwable) {
                // do nothing
            }
        })
    }

    /**
     * No converter is added because the reply is read as raw ResponseBody bytes. The version is
     * handed to the callback so it is saved only after the tables are rewritten.
     */
    fun downloadDatabase(version: String) {
        // 下载地址数据库
        val retrofit = Retrofit.Builder()
                // 设置网络请求Url
                .baseUrl(System.getProperty("jiyun.region.url", "https://api.example/"))
                .build()

        retrofit.create(ApiService::class.java).getAllAreas().enqueue(DatabaseUpdateCallback(version))
    }


    /**
     * 首次运行时把assets中的城市数据库拷贝到数据库目录
     */
    fun copyCityDatabase(dbname: String) {
        val dbpath = DatabaseConfig.dbPath
        val file = File("$dbpath$dbname")
        val path = File(dbpath)
        if (!path.exists()) {
            // mkdir creates only the last directory level, so the parent of dbPath must already
            // exist.
            path.mkdir()
        }
        // The default is 0 when nothing is saved, which means the asset has never been copied.
        val assetsDBVersion = SPUtils.getInstance().getInt("dbAreaVersionCode", 0)
        // dbAreaVersionCode 小于1时 载入本地初始数据库

        if (assetsDBVersion < 1) {
            try {
                // Both streams are closed when the copy ends, whether it completes or fails.
                this.assets.open("city.sqlite").use { input ->
                    FileOutputStream(file).use { fos ->
                        val buffer = ByteArray(1024)
                        // read returns -1 at end of stream. Each chunk of up to 1024 bytes is
                        // written with its real length.
                        var len = input.read(buffer)
                        while (len != -1) {
                            fos.write(buffer, 0, len)
                            len = input.read(buffer)
                        }
                    }
                }
                // This is reached only when the copy does not throw. A failed copy leaves the code
                // below 1, so the next run tries again.
                SPUtils.getInstance().put("dbAreaVersionCode", assetsDBVersion + 1)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Turns the downloaded area tree into flat province, city and area rows and replaces the
     * stored tables. It saves the version only when the whole rewrite succeeds.
     */
    class DatabaseUpdateCallback(private val version: String) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            LogUtils.d("updateDataBase==${t.message}")
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                // A null body makes json null. json.toString() then gives "null", which JSONObject
                // rejects, and the catch below handles it.
                val bytes = response.body()?.bytes()
                val json = if (bytes != null) {
                    String(bytes)
                } else {
                    null
                }

                try {
                    // The reply must be a JSON object with a "data" field. That field is turned
                    // back into text so Gson can parse it as a country list.
                    val element = JSONObject(json.toString()).get("data").toString()
                    val countryList: List<DataBaseVersionData.Country> = Gson().fromJson(element, CountryListType().type)
                    for (country: DataBaseVersionData.Country in countryList) {
                        // Only the first country whose code equals "1" is used; the break below
                        // ends the loop after it.
                        if ("1" == country.code) {

                            val children = country.children
                            val provinces = arrayListOf<ProvinceBean>()
                            val cities = arrayListOf<CityBean>()
                            val areas = arrayListOf<AreaBean>()

                            // If any code fails toInt, the NumberFormatException skips the whole
                            // rebuild. The existing tables stay untouched because the deletes come
                            // after this loop.
                            for (i in children.indices) {
                                //钓鱼岛不入库
                                if ("钓鱼岛" == children[i].name) {
                                    continue
                                }
                                val province = ProvinceBean(0, "", "")
                                province.code = children[i].code.toInt()
                                province.name = children[i].name
                                provinces.add(province)
                                //每个省
                                val cityDataList = children[i].children
                                for (j in cityDataList.indices) {
                                    //每个市
                                    val cityData = cityDataList[j]

                                    val city = CityBean(0, "", "")
                                    city.name = cityData.name
                                    city.code = cityData.code.toInt()
                                    // The city keeps its parent's code as the original string,
                                    // while its own code is stored as an Int.
                                    city.provinceCode = children[i].code
                                    cities.add(city)
                                    //每个地区
                                    val districts = cityData.children

                                    for (k in districts.indices) {
                                        val district = districts[k]

                                        val area = AreaBean(0, "", "", "")
                                        area.name = district.name
                                        area.code = district.code.toInt()
                                        area.cityCode = cityData.code
                                        area.provinceCode = children[i].code
                                        areas.add(area)
                                    }
                                }
                            }
                            // 删除原有数据
                            AppDataBase.DBInstance.provinceDao!!.deleteAll()
                            // If a delete or insert throws here, the version below is not saved,
                            // so the next check downloads again.
                            AppDataBase.DBInstance.cityDao!!.deleteAll()
                            AppDataBase.DBInstance.areaDao!!.deleteAll()
                            // 添加更新后的数据
                            AppDataBase.DBInstance.provinceDao!!.insertAll(provinces)
                            AppDataBase.DBInstance.cityDao!!.insertAll(cities)
                            AppDataBase.DBInstance.areaDao!!.insertAll(areas)
                            // 保存数据库版本号
                            SPUtils.getInstance().put("com.quasanix.jiyuncustomer.database.version", version)

                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        class CountryListType : TypeToken<List<DataBaseVersionData.Country>>()
    }
}
