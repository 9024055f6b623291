/*
 * Declares the Retrofit customer calls under /customer/, POSTing CustomerParams bodies. The lists
 * (customers, a customer's orders, tags) return their models without the Response wrapper, detail
 * comes wrapped, and each change returns Response<String>. Create and modify share CustomerInfo
 * and differ only by the id that createModify sets. Likewise, the remark and tag factories set id
 * only when they build a delete body.
 */
package cn.zj189.cloudsale.api.customer

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.CustomerDetailModel
import cn.zj189.cloudsale.model.CustomerModel
import cn.zj189.cloudsale.model.CustomerOrderModel
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.TargetModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The current user's customers, their remarks (work log) and the user's customer tags (targets).
 */
@PathPrefix("/customer/")
interface Customer {

    /**
     * Takes its filter from createIntentionList or createRegularList: an intention filter leaves
     * sort null, and a regular filter leaves level and buyRating null.
     */
    @POST("list")
    fun list(@Body params: CustomerParams): Observable<CustomerModel>

    @POST("detail")
    fun detail(@Body params: CustomerParams.Id): Observable<Response<CustomerDetailModel>>

    @POST("create")
    fun createCustomer(@Body params: CustomerParams.CustomerInfo): Observable<Response<String>>

    /**
     * Same body as createCustomer, except that createModify also sets the id of the customer to
     * change.
     */
    @POST("modify")
    fun modifyCustomer(@Body params: CustomerParams.CustomerInfo): Observable<Response<String>>

    @POST("delete")
    fun deleteCustomer(@Body params: CustomerParams.Id): Observable<Response<String>>

    /**
     * 客户的订单, found by the customer's phone
     */
    @POST("order/list")
    fun orderList(@Body params: CustomerParams.OrderList): Observable<CustomerOrderModel>

    @POST("remark/add")
    fun addRemark(@Body params: CustomerParams.Remark): Observable<Response<String>>

    @POST("remark/delete")
    fun deleteRemark(@Body params: CustomerParams.Remark): Observable<Response<String>>

    @POST("target/list")
    fun targetList(@Body params: CustomerParams): Observable<TargetModel>

    @POST("target/create")
    fun createTarget(@Body params: CustomerParams.Target): Observable<Response<String>>

    @POST("target/delete")
    fun deleteTarget(@Body params: CustomerParams.Target): Observable<Response<String>>
}
