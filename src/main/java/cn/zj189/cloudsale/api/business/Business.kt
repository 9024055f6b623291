/*
 * Retrofit service tagged with the /business/ prefix for listing, updating and querying businesses
 * and reading their commission records. Each method posts one nested BusinessParams class as the
 * request body and emits the server's Response wrapper as an RxJava Observable, so nothing is sent
 * until it is subscribed.
 */
package cn.zj189.cloudsale.api.business

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.BusinessCollectionModel
import cn.zj189.cloudsale.model.BusinessDetailModel
import cn.zj189.cloudsale.model.BusinessInfoModel
import cn.zj189.cloudsale.model.CommissionMonthRecordModel
import cn.zj189.cloudsale.model.Response

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/business/")
interface Business {

    @POST("list")
    fun list(@Body params : BusinessParams.BusinessCollection) : Observable<Response<List<BusinessCollectionModel>>>


    @POST("update")
    fun update(@Body  params : BusinessParams.BusinessInfo):Observable<Response<BusinessInfoModel>>


    @POST("info/query")
    fun businessDetail(@Body params : BusinessParams.BusinessDetail) : Observable<Response<BusinessDetailModel>>


    /**
     * Returns the same CommissionMonthRecordModel type as Commission.monthRecord, but is called
     * under this service's prefix.
     */
    @POST("commission/list")
    fun commisionList(@Body  params : BusinessParams.BusinessCommission) : Observable<Response<CommissionMonthRecordModel>>
}
