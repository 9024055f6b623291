/*
 * Form-encoded calls to a short-URL service on its own base URL, each sending a single url field.
 */
package cn.zj189.cloudsale.api.shorturl

import cn.zj189.cloudsale.annotation.BaseUrl
import cn.zj189.cloudsale.model.ShortUrlModel

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@BaseUrl("http://ni2.org/api/")
interface ShortUrl {
    /**
     * Declared as an operator, so callers can write service[url] instead of service.get(url).
     */
    @FormUrlEncoded
    @POST("image.json")
    operator fun get(@Field("url") url: String): Observable<ShortUrlModel>

    @FormUrlEncoded
    @POST("parse.json")
    fun parse(@Field("url") url: String): Observable<ShortUrlModel>
}
