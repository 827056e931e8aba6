/*
 * Persists login state, a device id and two history lists as key-value entries, reading and
 * writing the store on every call instead of keeping values in fields. Saving login info writes
 * three keys together: the token, the user name as account, and the whole bean as JSON. A user
 * counts as logged in only while both the auto-login flag is set and a non-empty token is stored.
 * Both histories are stored as JSON text and read back through one shared Gson list type.
 */
package app.data.source.local

import app.data.source.LocalDataSource
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quasanix.jiyuncustomer.model.bean.LoginBean
import java.util.HashMap
import java.util.LinkedList
import java.util.UUID

/**
 * The app's local data, kept in the default SharedPreferences; the token under "token", which
 * RetrofitClient sends with every request.
 */
class LocalStorage private constructor() : LocalDataSource {
    /**
     * A getter, so each access fetches the default SPUtils instance rather than holding one.
     */
    private val sp: SPUtils get() = SPUtils.getInstance()
    private val gson = Gson()
    private val historyType = object : TypeToken<LinkedList<HashMap<String, String>>>() {}.type

    override fun getToken(): String = sp.getString(KEY_TOKEN)

    /**
     * The account, device id and histories survive this, and isLoggedIn turns false because both
     * the flag and the token are gone.
     */
    override fun clearCache() {
        sp.remove(KEY_TOKEN)
        sp.remove(KEY_LOGIN_INFO)
        sp.remove(KEY_AUTO_LOGIN)
    }

    /**
     * With no saved info the string is null and Gson returns null, so the result is null before
     * the first login and after clearCache.
     */
    override fun getLoginInfo(): LoginBean? = gson.fromJson(sp.getString(KEY_LOGIN_INFO, null), LoginBean::class.java)

    override fun getAccount(): String = sp.getString(KEY_ACCOUNT)

    override fun setAutoLogin(autoLogin: Boolean) = sp.put(KEY_AUTO_LOGIN, autoLogin)

    override fun isLoggedIn(): Boolean = sp.getBoolean(KEY_AUTO_LOGIN) && getToken().isNotEmpty()

    override fun saveAddressHistory(list: LinkedList<HashMap<String, String>>) = sp.put(KEY_ADDRESS_HISTORY, gson.toJson(list))

    override fun saveLoginInfo(loginInfoBean: LoginBean) {
        sp.put(KEY_TOKEN, loginInfoBean.mobileToken)
        sp.put(KEY_ACCOUNT, loginInfoBean.userName)
        sp.put(KEY_LOGIN_INFO, gson.toJson(loginInfoBean))
    }

    /**
     * Created on the first call and then stored, so later calls return the same id until the app's
     * data is cleared.
     */
    override fun getDeviceId(): String {
        if (sp.getString(KEY_DEVICE_ID).isEmpty()) sp.put(KEY_DEVICE_ID, UUID.randomUUID().toString())
        return sp.getString(KEY_DEVICE_ID)
    }

    override fun getAddressHistory(): LinkedList<HashMap<String, String>> = readList(KEY_ADDRESS_HISTORY)

    override fun saveSearchHistory(list: LinkedList<HashMap<String, String>>) = sp.put(KEY_SEARCH_HISTORY, gson.toJson(list))

    override fun getSearchHistory(): LinkedList<HashMap<String, String>> = readList(KEY_SEARCH_HISTORY)

    /**
     * A missing key gives a null string, which Gson turns into null, so callers get a new empty
     * list instead.
     */
    private fun readList(key: String): LinkedList<HashMap<String, String>> =
        gson.fromJson(sp.getString(key, null), historyType) ?: LinkedList()

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_ACCOUNT = "account"
        private const val KEY_LOGIN_INFO = "loginInfo"
        private const val KEY_AUTO_LOGIN = "autoLogin"
        private const val KEY_DEVICE_ID = "deviceId"
        private const val KEY_ADDRESS_HISTORY = "addressHistory"
        private const val KEY_SEARCH_HISTORY = "searchHistory"

        // Lazy, so the one instance is made on the first getInstance call; the private constructor
        // allows no other.
        private val storage: LocalStorage by lazy { LocalStorage() }

        @JvmStatic
        fun getInstance(): LocalStorage = storage
    }
}
