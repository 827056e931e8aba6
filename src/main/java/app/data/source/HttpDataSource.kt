/*
 * Declares the remote calls as RxJava Observables that emit a BaseResponse wrapping a typed bean,
 * so callers subscribe to get each result and receive failures through the stream. AppRepository
 * implements this interface by handing each call to the HttpDataSource it was built with. Most
 * calls take a map of request parameters, and the map's value type differs by call (String, Long,
 * Int or Any). A few calls take no argument, a file path or a prepared request body instead.
 */
package app.data.source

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
import okhttp3.RequestBody

/**
 * Each call returns an Observable of BaseResponse, with the names that the view models call.
 */
interface HttpDataSource {

    /**
     * The map's values are typed Any, so one map may mix strings, numbers and other values, and a
     * plain Map will not do.
     */
    fun submitSuggest(map: HashMap<String, Any>): Observable<BaseResponse<SubmitSuggestBean>>
    /**
     * Uploads the file as the multipart part picFile.
     */
    fun uploadFile(filePath: String): Observable<BaseResponse<UpLoadFileBean>>
    /**
     * Besides the parameter map it takes the Boolean passwordLogin, so one method covers both
     * cases and the implementation picks the request from the flag.
     */
    fun login(map: Map<String, String>, passwordLogin: Boolean): Observable<BaseResponse<LoginBean>>
    /**
     * Values are Int here, so numeric parameters must be boxed as Int, not passed as strings.
     */
    fun commitEvaluate(map: Map<String, Int>): Observable<BaseResponse<EmptyBean>>
    fun getVersionInfo(map: HashMap<String, String>): Observable<BaseResponse<VersionBean>>
    fun getReconciledWaybill(map: Map<String, String>): Observable<BaseResponse<ReconciledWaybillBean>>
    /**
     * This call and the next two take Long-valued maps, so numeric parameters must be passed as
     * Long, not Int or String.
     */
    fun getReturnOrderDetail(map: HashMap<String, Long>): Observable<BaseResponse<ReturnOrderDetailData>>
    fun getOrderDetail(map: HashMap<String, Long>): Observable<BaseResponse<OrderDetailData>>
    fun getOrderTrace(map: HashMap<String, Long>): Observable<BaseResponse<OrderTraceData>>
    /**
     * Sends a RequestBody the caller has already built, so the caller chooses its content and
     * media type instead of passing a map.
     */
    fun submitRequestBody(requestBody: RequestBody): Observable<BaseResponse<EmptyBean>>
    fun getHistoryAddress(map: HashMap<String, String>): Observable<BaseResponse<HistoryAddressBean>>
    fun getFeedBackHistory(map: Map<String, Int>): Observable<BaseResponse<FeedBackHistoryBean>>
    fun editName(map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>
    fun editPwd(map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>
    fun getSettlementWaybill(map: HashMap<String, String>): Observable<BaseResponse<SettlementWaybillBean>>
    /**
     * Takes no parameters, so the implementation must supply whatever the request needs on its
     * own.
     */
    fun getUserInfo(): Observable<BaseResponse<UserInfoBean>>
    fun register(map: HashMap<String, String>): Observable<BaseResponse<RegisterBean>>
    fun resetPwd(map: Map<String, String>): Observable<BaseResponse<EmptyBean>>
    /**
     * Like submitSuggest, it takes Any values, so the caller may mix value types in one map.
     */
    fun getBillVerified(map: HashMap<String, Any>): Observable<BaseResponse<BillVerifiedBean>>
    fun getVerifyImage(map: HashMap<String, String>): Observable<BaseResponse<ImageCatOutData>>
    fun getMessageCode(map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>
    fun saveWill(map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>
    fun confirmOrder(map: HashMap<String, Long>): Observable<BaseResponse<EmptyBean>>
    fun getWaybillList(map: Map<String, String>): Observable<BaseResponse<WaybillListBean>>
    fun queryWillList(map: HashMap<String, String>): Observable<BaseResponse<QuotingBean>>
    fun getFindCarRecords(): Observable<BaseResponse<FindCarRecordBean>>
    /**
     * The only call whose map values are nullable, so a key may be present with a null Long.
     */
    fun getTransportContract(map: Map<String, Long?>): Observable<BaseResponse<TransportContractData>>
    fun cancelWill(map: HashMap<String, String>): Observable<BaseResponse<EmptyBean>>

}
