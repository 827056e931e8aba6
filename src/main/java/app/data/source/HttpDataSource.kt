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
import g.a.e_2
import java.util.HashMap
import k.f0

/**
 * Each call returns an e_2 of BaseResponse. Most mark both the response and its payload nullable,
 * so callers must handle either being null.
 */
interface HttpDataSource {

    /**
     * Parameters typed HashMap need an actual HashMap; a read-only Map from mapOf must first be
     * copied into one.
     */
    fun submitSuggest(map: HashMap<String, Any>): e_2<BaseResponse<SubmitSuggestBean?>?>
    /**
     * Here the payload is non-null, but the response itself may be null.
     */
    fun uploadFile(filePath: String): e_2<BaseResponse<UpLoadFileBean>?>
    fun login(map: Map<String, String>, rememberBody: Boolean): e_2<BaseResponse<LoginBean?>?>
    /**
     * This signature allows both null keys and null counts.
     */
    fun submitCounts(map: Map<String?, Int?>): e_2<BaseResponse<EmptyBean?>?>
    fun getVersion(map: HashMap<String, String>): e_2<BaseResponse<VersionBean?>?>
    fun getReconciledWaybill(map: Map<String, String>): e_2<BaseResponse<ReconciledWaybillBean?>?>
    fun getReturnOrderDetail(map: HashMap<String?, Long>): e_2<BaseResponse<ReturnOrderDetailData?>?>
    fun getOrderDetail(map: HashMap<String?, Long?>): e_2<BaseResponse<OrderDetailData?>?>
    fun getOrderTrace(map: HashMap<String?, Long?>): e_2<BaseResponse<OrderTraceData?>?>
    fun submitRequestBody(requestBody: f0): e_2<BaseResponse<EmptyBean?>?>
    fun getHistoryAddress(map: HashMap<String, String>): e_2<BaseResponse<HistoryAddressBean?>?>
    fun getFeedbackHistory(map: Map<String?, Int?>): e_2<BaseResponse<FeedBackHistoryBean?>?>
    fun postForm(map: HashMap<String, String>): e_2<BaseResponse<EmptyBean?>?>
    fun updateProfile(map: Map<String, String>): e_2<BaseResponse<EmptyBean?>?>
    fun changePassword(map: HashMap<String, String>): e_2<BaseResponse<EmptyBean?>?>
    /**
     * Unlike most calls, this one declares both the response and its SettlementWaybillBean
     * non-null, so implementations must not yield null.
     */
    fun getSettlementWaybill(map: HashMap<String, String>): e_2<BaseResponse<SettlementWaybillBean>>
    fun getUserInfo(): e_2<BaseResponse<UserInfoBean?>?>
    fun register(map: HashMap<String?, String>): e_2<BaseResponse<RegisterBean?>?>
    fun resetPassword(map: HashMap<String, String>): e_2<BaseResponse<EmptyBean?>?>
    /**
     * This has the same non-null contract as getSettlementWaybill, here for BillVerifiedBean.
     */
    fun getBillVerified(map: HashMap<String, Any>): e_2<BaseResponse<BillVerifiedBean>>
    fun getImageCategories(map: HashMap<String, String>): e_2<BaseResponse<ImageCatOutData?>?>
    fun deleteOrder(map: HashMap<String?, Long>): e_2<BaseResponse<EmptyBean?>?>
    fun confirmOrder(map: HashMap<String?, String>): e_2<BaseResponse<EmptyBean?>?>
    fun getWaybillList(map: Map<String, String>): e_2<BaseResponse<WaybillListBean?>?>
    fun getQuoting(map: HashMap<String?, String>): e_2<BaseResponse<QuotingBean?>?>
    fun getFindCarRecords(): e_2<BaseResponse<FindCarRecordBean?>?>
    fun getTransportContract(map: Map<String?, Long?>): e_2<BaseResponse<TransportContractData?>?>
    /**
     * This signature allows both keys and values to be null.
     */
    fun cancelOrder(map: HashMap<String?, String?>): e_2<BaseResponse<EmptyBean?>?>

}
