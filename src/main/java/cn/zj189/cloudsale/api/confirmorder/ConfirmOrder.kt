/*
 * Retrofit service tagged with the root prefix, so each method spells out its full path for the
 * product detail and product spec lookups.
 */
package cn.zj189.cloudsale.api.confirmorder

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.ConfirmOrderModel
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.SpecModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/")
interface ConfirmOrder {

    @POST("shared/product/detail")
    fun getDetail(@Body params : ConfirmOrderParams.Detail):Observable<Response<ConfirmOrderModel>>

    /**
     * Unlike getDetail, emits SpecModel directly rather than inside the Response wrapper.
     */
    @POST("product/spec2")
    fun getSpec(@Body params  : ConfirmOrderParams.Spec):Observable<SpecModel>
}
