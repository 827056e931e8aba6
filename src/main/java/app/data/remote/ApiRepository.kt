/*
 * Implements HttpDataSource by handing each call to the Retrofit-backed ApiService and returning
 * the RxJava Observable that the service declares, without mapping it. Most methods pass their map
 * straight through. Three build the request here: feedback is serialized to JSON, a file path is
 * wrapped as a multipart part, and login picks one of two endpoints. One shared instance is
 * created lazily through the Provider companion.
 */
package app.data.remote

import app.data.remote.service.ApiService
import app.data.source.HttpDataSource
import com.google.gson.Gson

import java.io.File
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRepository(val apiService: ApiService) : HttpDataSource {

    override fun getVersionInfo(map: HashMap<String, String>) = apiService.getVersion(map)

    override fun editName(map: HashMap<String, String>) = apiService.editName(map)

    override fun getReconciledWaybill(map: Map<String, String>) = apiService.getSettleDetails(map)

    override fun getMessageCode(map: HashMap<String, String>) = apiService.getVerifyCode(map)

    /**
     * A new Gson turns the whole map into one JSON string and sends it as the raw body, so nested
     * values in the Any map become nested JSON rather than form fields.
     */
    override fun submitSuggest(map: HashMap<String, Any>) =
        apiService.addFeedback(Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))

    override fun getFeedBackHistory(map: Map<String, Int>) = apiService.getFeedbackHistory(map)

    override fun getOrderTrace(map: HashMap<String, Long>) = apiService.getOrderTrace(map)

    override fun getHistoryAddress(map: HashMap<String, String>) =
        apiService.getHistoryAddresses(map)

    override fun submitRequestBody(requestBody: RequestBody) =
        apiService.addMemberInfo(requestBody)

    override fun saveWill(map: HashMap<String, String>) = apiService.saveWill(map)

    override fun getOrderDetail(map: HashMap<String, Long>) = apiService.getOrderDetail(map)

    override fun getTransportContract(map: Map<String, Long?>) = apiService.previewContract(map)

    override fun getUserInfo() = apiService.getUserInfo()

    /**
     * asRequestBody does not read the file at this call; its bytes are read when the request body
     * is written, so a bad path fails then and not here.
     */
    override fun uploadFile(filePath: String) =
        File(filePath).run {
            val body = asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The form field is named picFile and the file name is the last path segment, e.g.
            // /sdcard/a/p.jpg is sent as p.jpg.
            val part = MultipartBody.Part.createFormData("picFile", name, body)
            apiService.uploadFilePart(part)
        }

    override fun resetPwd(map: Map<String, String>) =
        apiService.resetPassword(map)

    override fun register(map: HashMap<String, String>) =
        apiService.register(map)

    override fun getFindCarRecords() = apiService.getHistoryWillList()

    override fun getBillVerified(map: HashMap<String, Any>) = apiService.getSettleList(map)

    override fun getSettlementWaybill(map: HashMap<String, String>) =
        apiService.getSettlementOrders(map)

    override fun getReturnOrderDetail(map: HashMap<String, Long>) =
        apiService.getReturnOrderDetail(map)

    override fun editPwd(map: HashMap<String, String>) =
        apiService.editPassword(map)

    override fun queryWillList(map: HashMap<String, String>) = apiService.getWillList(map)

    override fun cancelWill(map: HashMap<String, String>) = apiService.cancelWill(map)

    /**
     * true goes to the password endpoint and false to the quick-login endpoint; both take the same
     * map and give a LoginBean response.
     */
    override fun login(map: Map<String, String>, passwordLogin: Boolean) =
        if (passwordLogin) apiService.passwordLogin(map)
        else apiService.quickLogin(map)

    override fun commitEvaluate(map: Map<String, Int>) = apiService.evaluateOrder(map)

    override fun confirmOrder(map: HashMap<String, Long>) = apiService.confirmOrder(map)

    override fun getVerifyImage(map: HashMap<String, String>) = apiService.getImageCode(map)

    override fun getWaybillList(map: Map<String, String>) = apiService.getOrderList(map)

    companion object Provider {
        // Volatile makes the write inside the lock visible to the first check on other threads,
        // which runs without the lock.
        @Volatile
        private var instance: ApiRepository? = null

        // Double-checked lazy creation of the shared instance
        fun obtain(apiService: ApiService): ApiRepository? {
            // Only the first call's apiService is used; later calls return the existing instance
            // and ignore their argument.
            if (ApiRepository.instance == null)
                synchronized(ApiRepository::class.java) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each building a repository.
                    if (ApiRepository.instance == null) {
                        ApiRepository.instance =
                            ApiRepository(apiService)
                    }
                }
            // The instance is never null once the block above has run and is never reset, but the
            // return type stays nullable, so callers still have to unwrap it.
            return ApiRepository.instance
        }
    }

}
