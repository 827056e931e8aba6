/*
 * Declares the HTTP endpoints as a Retrofit interface, with each method mapping one relative path
 * to a request and a response type. Most calls return an RxJava Observable of BaseResponse around
 * a bean, so the request runs when a caller subscribes. The two area lookups return Call instead,
 * and the ranged download returns the raw ResponseBody. Parameters travel as @QueryMap query
 * strings on GET, @FieldMap form bodies on POST, or @Body and @Part for JSON and multipart
 * uploads. The paths resolve against the base URL that Retrofit is built with.
 */
package app.data.remote.service

import com.quasanix.jiyuncustomer.http.response.BaseResponse
import com.quasanix.jiyuncustomer.model.bean.BillVerifiedBean
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.bean.FeedBackHistoryBean
import com.quasanix.jiyuncustomer.model.bean.FindCarRecordBean
import com.quasanix.jiyuncustomer.model.bean.HistoryAddressBean
import com.quasanix.jiyuncustomer.model.bean.ImageCatOutData
import com.quasanix.jiyuncustomer.model.bean.LoginBean
import com.quasanix.jiyuncustomer.model.bean.OrderDetailData
import com.quasanix.jiyuncustomer.model.bean.OrderTraceData
import com.quasanix.jiyuncustomer.model.bean.QuotingBean
import com.quasanix.jiyuncustomer.model.bean.ReconciledWaybillBean
import com.quasanix.jiyuncustomer.model.bean.RegisterBean
import com.quasanix.jiyuncustomer.model.bean.ReturnOrderDetailData
import com.quasanix.jiyuncustomer.model.bean.SettlementWaybillBean
import com.quasanix.jiyuncustomer.model.bean.SubmitSuggestBean
import com.quasanix.jiyuncustomer.model.bean.TransportContractData
import com.quasanix.jiyuncustomer.model.bean.UpLoadFileBean
import com.quasanix.jiyuncustomer.model.bean.UserInfoBean
import com.quasanix.jiyuncustomer.model.bean.VersionBean
import com.quasanix.jiyuncustomer.model.bean.WaybillListBean

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * quickLogin and passwordLogin take the same query map and both return a LoginBean;
     * ApiRepository.login chooses between them with a flag.
     */
    @GET("system/quickLogin/v1")
    fun quickLogin(@QueryMap map: Map<String, String>): Observable<BaseResponse<LoginBean>>

    @GET("system/login/v1")
    fun passwordLogin(@QueryMap map: Map<String, String>): Observable<BaseResponse<LoginBean>>

    @GET("user/userInfo/v1")
    fun getUserInfo(): Observable<BaseResponse<UserInfoBean>>

    @FormUrlEncoded
    @POST("system/editName/v1")
    fun editName(@FieldMap map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>

    /**
     * No content type is fixed here: the RequestBody carries its own, which ApiRepository sets to
     * JSON in UTF-8.
     */
    @POST("feedback/addFeedback/v1")
    fun addFeedback(@Body body: RequestBody): Observable<BaseResponse<SubmitSuggestBean>>

    @GET("feedback/feedbackList/v1")
    fun getFeedbackHistory(@QueryMap map: Map<String, Int>): Observable<BaseResponse<FeedBackHistoryBean>>

    @POST("system/uploadFile/v1")
    @Multipart
    fun uploadFilePart(@Part part: MultipartBody.Part): Observable<BaseResponse<UpLoadFileBean>>

    @GET("system/version/v1")
    fun getVersion(@QueryMap map: HashMap<String, String>): Observable<BaseResponse<VersionBean>>

    @Streaming
    @GET
    fun downloadRange(@Header("RANGE") start: String, @Url url: String): Observable<ResponseBody>

    @GET("system/getImageCode/v1")
    fun getImageCode(@QueryMap map: HashMap<String, String>): Observable<BaseResponse<ImageCatOutData>>

    /**
     * Long values are written into the query with toString, e.g. 42L is sent as 42.
     */
    @GET("order/orderDetail/v1")
    fun getOrderDetail(@QueryMap map: HashMap<String, Long>): Observable<BaseResponse<OrderDetailData>>

    @GET("order/orderList/v1")
    fun getOrderList(@QueryMap map: Map<String, String>): Observable<BaseResponse<WaybillListBean>>

    @GET("order/queryGps/v1")
    fun getOrderTrace(@QueryMap map: HashMap<String, Long>): Observable<BaseResponse<OrderTraceData>>

    /**
     * This GET carries the order id in the query string, not in a body, even though it changes
     * state.
     */
    @GET("order/confirmOrder/v1")
    fun confirmOrder(@QueryMap map: HashMap<String, Long>): Observable<BaseResponse<EmptyBean>>

    @FormUrlEncoded
    @POST("feedback/evaluate/v1")
    fun evaluateOrder(@FieldMap map: Map<String, Int>): Observable<BaseResponse<EmptyBean>>

    @FormUrlEncoded
    @POST("system/reset/v1")
    fun resetPassword(@FieldMap map: Map<String, String>): Observable<BaseResponse<EmptyBean>>

    @FormUrlEncoded
    @POST("system/editPwd/v1")
    fun editPassword(@FieldMap map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>

    @GET("system/getCode/v1")
    fun getVerifyCode(@QueryMap map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>

    @GET("will/historyWillCity/v1")
    fun getHistoryAddresses(@QueryMap map: HashMap<String, String>): Observable<BaseResponse<HistoryAddressBean>>

    @FormUrlEncoded
    @POST("will/saveWill/v1")
    fun saveWill(@FieldMap map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>

    @GET("will/willList/v1")
    fun getWillList(@QueryMap map: HashMap<String, String>): Observable<BaseResponse<QuotingBean>>

    @GET("will/historyWillList/v1")
    fun getHistoryWillList(): Observable<BaseResponse<FindCarRecordBean>>

    @FormUrlEncoded
    @POST("will/cancelWill/v1")
    fun cancelWill(@FieldMap map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>

    @POST("system/register/v1")
    @FormUrlEncoded
    fun register(@FieldMap map: HashMap<String, String>): Observable<BaseResponse<RegisterBean>>

    /**
     * Values typed Any are sent through toString, so one map can mix numbers and strings.
     */
    @GET("settle/settleList/v1")
    fun getSettleList(@QueryMap map: HashMap<String, Any>): Observable<BaseResponse<BillVerifiedBean>>

    @GET("settle/orderList/v1")
    fun getSettlementOrders(@QueryMap map: HashMap<String, String>): Observable<BaseResponse<SettlementWaybillBean>>

    @GET("settle/details/v1")
    fun getSettleDetails(@QueryMap map: Map<String, String>): Observable<BaseResponse<ReconciledWaybillBean>>

    /**
     * These return Call rather than Observable, so the caller must execute or enqueue them; here
     * the body is left raw for the caller to parse.
     */
    @GET("select/select_all_area.htm")
    fun getAllAreas(): Call<ResponseBody>

    @GET("select/select_all_area_version.htm")
    fun getAreaVersion(): Call<String>

    @GET("order/returnBillDetail/v1")
    fun getReturnOrderDetail(@QueryMap map: HashMap<String, Long>): Observable<BaseResponse<ReturnOrderDetailData>>

    /**
     * The fixed headers declare JSON for both the request and the response, and the body arrives
     * from ApiRepository.submitRequestBody unchanged.
     */
    @POST("user/addMemberInfo/v1")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun addMemberInfo(@Body requestBody: RequestBody): Observable<BaseResponse<EmptyBean>>

    /**
     * The value type allows null, but Retrofit throws if any value in a QueryMap is null, so every
     * key must hold a real Long.
     */
    @GET("order/previewCustomerContract/v1")
    fun previewContract(@QueryMap map: Map<String, Long?>): Observable<BaseResponse<TransportContractData>>
}
