/*
 * Retrofit declarations for the sales-expert rankings.
 */
package cn.zj189.cloudsale.api.salestalent

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.SalesTalentModel

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@PathPrefix("/")
interface SalesTalent {
    /**
     * Posts the chosen ranking period inside a SalesTalentParams body.
     */
    @POST("market/ranking")
    fun requestRank(@Body request: SalesTalentParams): Observable<SalesTalentModel>

    /**
     * Takes no parameters, yet yields the same SalesTalentModel shape as requestRank.
     */
    @GET("homepage/marketExpert")
    fun requestAllTheFirst(): Observable<SalesTalentModel>
}
