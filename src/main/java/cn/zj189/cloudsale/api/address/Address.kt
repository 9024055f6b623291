/*
 * Retrofit GET against the host named in its BaseUrl annotation; the key is fixed in the path's
 * query, and subdistrict and keywords are appended as further query parameters.
 */
package cn.zj189.cloudsale.api.address

import cn.zj189.cloudsale.annotation.BaseUrl
import cn.zj189.cloudsale.model.AddressModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

@BaseUrl("http://restapi.amap.com/")
interface Address {

    @GET("v3/config/district?key=YOUR_AMAP_API_KEY")
    fun getAddress(
            @Query("subdistrict") subdistrict: Int,
            @Query("keywords") keywords: String): Observable<AddressModel>
}
