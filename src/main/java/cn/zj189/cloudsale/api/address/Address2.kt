/*
 * Retrofit GET to citys under the root prefix; it passes cid as a query parameter and emits
 * Address2Model, not wrapped in Response.
 */
package cn.zj189.cloudsale.api.address

import cn.zj189.cloudsale.annotation.PathPrefix
import cn.zj189.cloudsale.model.Address2Model

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

@PathPrefix(value = "/")
interface Address2 {
    @GET("citys")
    fun getAddress(@Query("cid") cid: Int): Observable<Address2Model>
}
