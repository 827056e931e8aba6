/*
 * Declares locally kept state: token, login info (null when absent), account, device id and
 * auto-login flag, plus address and search histories read and saved as whole LinkedLists of string
 * maps.
 */
package app.data.source

import com.quasanix.jiyuncustomer.model.bean.LoginBean
import java.util.HashMap
import java.util.LinkedList

interface LocalDataSource {
    fun getToken(): String
    fun clearCache()
    fun getLoginInfo(): LoginBean?
    fun getAccount(): String
    fun setAutoLogin(autoLogin: Boolean)
    fun isLoggedIn(): Boolean
    fun saveAddressHistory(list: LinkedList<HashMap<String, String>>)
    fun saveLoginInfo(loginInfoBean: LoginBean)
    fun getDeviceId(): String
    fun getAddressHistory(): LinkedList<HashMap<String, String>>
    fun saveSearchHistory(list: LinkedList<HashMap<String, String>>)
    fun getSearchHistory(): LinkedList<HashMap<String, String>>
}
