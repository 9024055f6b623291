/*
 * Retrofit declarations for the sales business card, where each call posts its matching
 * SalesBizCardParams nested class as the request body.
 */
package cn.zj189.cloudsale.api.salesbizcard

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Response
import cn.zj189.cloudsale.model.SalesBizCardDetailModel
import cn.zj189.cloudsale.model.SalesBizCardPickModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

@PathPrefix("/salesbizcard/")
interface SalesBizCard {
    @POST("detail")
    fun detail(@Body params: SalesBizCardParams.Detail): Observable<SalesBizCardDetailModel>

    /**
     * Edit and set return only a Response wrapper around a string, while detail and pick parse
     * their own full models.
     */
    @POST("edit")
    fun edit(@Body params: SalesBizCardParams.Edit): Observable<Response<String>>

    @POST("setting")
    fun set(@Body params: SalesBizCardParams.Setting): Observable<Response<String>>

    @POST("product/pick")
    fun pick(@Body params: SalesBizCardParams.Pick): Observable<SalesBizCardPickModel>
}
